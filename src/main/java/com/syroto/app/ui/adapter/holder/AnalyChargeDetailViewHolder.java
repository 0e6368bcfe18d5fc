/*
 * Row holder for charge-type detail items; binding leaves the inflated item view unchanged.
 */
package com.syroto.app.ui.adapter.holder;

import android.view.View;

import com.syroto.app.base.BaseViewHolder;

/**
 * 计费类型明细
 */

public class AnalyChargeDetailViewHolder<T1> extends BaseViewHolder<T1> {

    public AnalyChargeDetailViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * bind is empty, so the row keeps whatever the layout shows when inflated.
     */
    @Override
    public void bind(T1 data) {

    }
}
