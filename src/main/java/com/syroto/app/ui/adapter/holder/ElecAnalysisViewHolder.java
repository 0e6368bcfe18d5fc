/*
 * Shows one energy-analysis entry: an image loaded by drawable id through GlideUtil, plus a
 * description. A tap on the whole row is reported as item action 1009 through notifyItemAction.
 */
package com.syroto.app.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.context.AppContext;
import com.syroto.app.model.bean.ElecAnalysisItem;
import com.syroto.app.util.GlideUtil;

/**
 * 电能分析条目
 */
public class ElecAnalysisViewHolder extends BaseViewHolder<ElecAnalysisItem> {
    @BindView(R.id.rl_analy_item)
    RelativeLayout relativeLayout;
    @BindView(R.id.iv_item_analy)
    ImageView ivItemAnaly;
    @BindView(R.id.tv_item_analy)
    TextView tvItemAnaly;

    public ElecAnalysisViewHolder(View itemView, int viewType) {
        super(itemView);
    }

    @Override
    public void bind(ElecAnalysisItem item) {

        // The image load goes through the application context rather than the row's view.
        GlideUtil.intoDefault(AppContext.getContext(), item.getDrawId(), ivItemAnaly);
        tvItemAnaly.setText(item.getDesp());
    }


    @OnClick(R.id.rl_analy_item)
    public void onViewClicked() {
        notifyItemAction(1009);
    }
}
