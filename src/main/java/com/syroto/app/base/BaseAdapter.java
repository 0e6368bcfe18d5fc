package com.syroto.app.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syroto.app.util.ViewEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类。子类给出布局、创建ViewHolder并绑定数据；
 * BaseViewHolder会先拿到当前行的数据和事件监听，notifyItemAction由此回调到监听者。
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> mList = new ArrayList<>();
    private ViewEventListener<T> mListener;

    public abstract RecyclerView.ViewHolder createViewHolder(View itemView, int viewType);

    public abstract void bindViewHolder(RecyclerView.ViewHolder holder, T item, int position);

    public abstract int getViewLayoutId(int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 先存成View，才会调用到上面的createViewHolder(View, int)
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

    /** 替换全部数据，null视为空 */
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

    /** 数据不变，按当前设置重新绑定所有行 */
    public void clearAndAdd() {
        notifyDataSetChanged();
    }

    public void setViewEventListener(ViewEventListener<T> listener) {
        mListener = listener;
    }
}
