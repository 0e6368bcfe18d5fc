/*
 * A generic one-line row that shows a company's name or an area group's name. It adds a location
 * icon before the all-areas entry and reports taps on the row as action 1007 through
 * notifyItemAction.
 */
package com.syroto.app.ui.adapter.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.model.bean.AreaGroup;
import com.syroto.app.model.bean.Company;

public class SearchViewHolder<T> extends BaseViewHolder<T> {
    @BindDrawable(R.drawable.ic_local)
    Drawable drawa;
    @BindView(R.id.tv_item_se_name)
    TextView tvItemSeName;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;

    public SearchViewHolder(View itemView, int type) {
        super(itemView);
    }

    public void bind(T t) {
        // Items of any other type leave the label text as it was.
        if (t instanceof Company) {
            tvItemSeName.setText(((Company) t).getName());
        } else if (t instanceof AreaGroup) {
            AreaGroup area = (AreaGroup) t;
            // Only the all-areas entry (全部区域) gets the icon, with 20 pixels of padding. Every
            // other area clears the compound drawables, so a recycled row does not keep the icon.
            if ("全部区域".equals(area.getName())) {
                drawa.setBounds(0, 0, drawa.getMinimumWidth(), drawa.getMinimumHeight());
                tvItemSeName.setCompoundDrawablesRelative(drawa, null, null, null);
                tvItemSeName.setCompoundDrawablePadding(20);
            } else {
                tvItemSeName.setCompoundDrawablesRelative(null, null, null, null);
            }
            tvItemSeName.setText(area.getName());
        }
    }

    @OnClick(R.id.layout_search)
    public void onViewClicked() {
        notifyItemAction(1007);
    }




}
