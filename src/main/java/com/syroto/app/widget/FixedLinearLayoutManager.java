package com.syroto.app.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 不自行滚动的纵向列表，嵌在外层滚动视图中时由外层滚动。
 */
public class FixedLinearLayoutManager extends LinearLayoutManager {

    public FixedLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
