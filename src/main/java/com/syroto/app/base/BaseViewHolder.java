package com.syroto.app.base;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.syroto.app.util.ViewEventListener;

/**
 * Base ViewHolder: binds ButterKnife in the constructor; notifyItemAction hands the action code
 * with this row's data to the adapter's listener.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    private T mItem;
    private ViewEventListener<T> mListener;

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    void setup(T item, ViewEventListener<T> listener) {
        mItem = item;
        mListener = listener;
    }

    public void bind(T item) {
    }

    public void bind(T item, int arg1, int arg2) {
    }

    /** With the current row's data and the whole row view */
    protected void notifyItemAction(int action) {
        notifyItemAction(action, mItem, itemView);
    }

    protected void notifyItemAction(int action, T item, View view) {
        if (mListener != null) {
            mListener.onViewEvent(action, item, getAdapterPosition(), view);
        }
    }

    protected int getColor(int resId) {
        return ContextCompat.getColor(itemView.getContext(), resId);
    }

    protected String getString(int resId) {
        return itemView.getContext().getString(resId);
    }
}
