/*
 * Adds a fixed pixel gap above each item except the first, so the space appears only between
 * items.
 */
package com.syroto.app.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing between items (pixels).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no gap, and so does a view whose position reads -1, such as one being
        // removed.
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = space;
    }
}
