/*
 * Row holder for a monitoring tile: bind copies an ItemTerminal's image, description and value
 * into three bound views, loading the image through GlideUtil with the application context.
 */
package com.syroto.app.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.BaseListActivity;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.context.AppContext;
import com.syroto.app.model.bean.ItemTerminal;
import com.syroto.app.model.bean.RealtimeData;
import com.syroto.app.util.GlideUtil;

public class MonitorBlockViewHolder extends BaseViewHolder<RealtimeData> {

    private BaseListActivity activity;
    @BindView(R.id.iv_moni)
    ImageView ivMoni;
    @BindView(R.id.tv_moni_desp)
    TextView tvMoniDesp;
    @BindView(R.id.tv_moni_data)
    TextView tvMoniData;
    @BindView(R.id.layout_item_block)
    LinearLayout llItem;
    public MonitorBlockViewHolder(View itemView , int viewType) {
        super(itemView);
    }

    /**
     * Each call overwrites all three views, so a recycled holder keeps nothing from its previous
     * tile; the tile container llItem is bound but left unchanged here.
     */
    public void bind(ItemTerminal baseBlock){
        GlideUtil.intoDefault(AppContext.getContext(), baseBlock.getImgId(), ivMoni);
        tvMoniDesp.setText(baseBlock.getDes());
        tvMoniData.setText(baseBlock.getValue());
    }
}
