/*
 * Shows the service records of one event as a paged banner. The event id from the "eid" extra goes
 * to EventServicePresent. Its onFinishSerice reply either fills the banner and shows the indicator
 * area or shows the no-record text, and its onResponseError only dismisses the loader. The close
 * icon finishes the screen.
 */
package com.syroto.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.syroto.app.R;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.model.bean.Record;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.present.EventServicePresent;
import com.syroto.app.ui.adapter.holder.SerRecordViewHolder;
import com.syroto.app.view.EventServiceView;

import java.util.List;

public class ServiceRecordActivity extends MvpActivity<EventServicePresent> implements EventServiceView {

    @BindView(R.id.iv_ser_cancel)ImageView ivSerCancel;
    @BindView(R.id.cb_record)ConvenientBanner cbRecord;
    @BindView(R.id.rl_paper_indic)RelativeLayout rlPaperIndic;
    @BindView(R.id.tv_not_serc)TextView tvNotSerc;

    @Override
    protected void initData() {
        super.initData();
        // The loader is shown before the request and dismissed in both callbacks. A missing "eid"
        // extra gives a null id.
        if (getIntent()!=null){
            String eId = getIntent().getStringExtra("eid");
            showLoading(R.string.label_being_loading);
            mPresenter.getSerciceRecord(eId);
        }

    }

    @Override
    protected EventServicePresent createPresenter() {
        return new EventServicePresent(this);
    }

    @Override
    public void onResponseError(ResponseError e) {
        cancelLoading();
    }

    @OnClick(R.id.iv_ser_cancel)
    public void onViewClicked() {
        finish();
    }


    private void initBanner(List<Record> serviceList){
        // The creator makes a new SerRecordViewHolder for the pages. The two drawables are given
        // in the order ConvenientBanner expects for its indicator: unselected, then selected.
        cbRecord.setPages(new CBViewHolderCreator<SerRecordViewHolder>(){
            @Override
            public SerRecordViewHolder createHolder() {
                return new SerRecordViewHolder();
            }
        },serviceList).setPageIndicator(new int[]{R.drawable.ic_ban_nor, R.drawable.ic_ban_sel});
    }


    @Override
    public void onFinishSerice(List<Record> records) {
        cancelLoading();
        // Null and an empty list both fall to the no-record branch, which also hides the indicator
        // area.
        if (records!=null && records.size()>0){
            tvNotSerc.setVisibility(View.GONE);
            rlPaperIndic.setVisibility(View.VISIBLE);
            initBanner(records);
        }else {
            tvNotSerc.setVisibility(View.VISIBLE);
            rlPaperIndic.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.act_service;
    }
}
