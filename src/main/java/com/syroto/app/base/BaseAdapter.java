package com.syroto.app.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syroto.app.util.ViewEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base list adapter. Subclasses give the layout, create the ViewHolder and bind the data;
 * BaseViewHolder gets the row's data and the event listener first, and notifyItemAction reaches the
 * listener through it.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> mList = new ArrayList<>();
    private ViewEventListener<T> mListener;

    public abstract RecyclerView.ViewHolder createViewHolder(View itemView, int viewType);

    public abstract void bindViewHolder(RecyclerView.ViewHolder holder, T item, int position);

    public abstract int getViewLayoutId(int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Held as a View first so that createViewHolder(View, int) above is the one called
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getViewLayoutId(viewType), parent, false);
        return createViewHolder(itemView, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = getItem(position);
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder<T>) holder).setup(item, mListener);
        }
        bindViewHolder(holder, item, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public List<T> getList() {
        return mList;
    }

    /** Replaces all data; null means empty */
    public void setItems(List<T> items) {
        mList.clear();
        if (items != null) {
            mList.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        if (items != null) {
            mList.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void clearItems() {
        mList.clear();
        notifyDataSetChanged();
    }

    /** Rebinds every row with the current settings; the data stays */
    public void clearAndAdd() {
        notifyDataSetChanged();
    }

    public void setViewEventListener(ViewEventListener<T> listener) {
        mListener = listener;
    }
}
