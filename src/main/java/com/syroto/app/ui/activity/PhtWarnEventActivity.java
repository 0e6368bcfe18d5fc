/*
 * Shows one company's warning events as a paged list. The company id comes from the launching
 * intent, and each first load, refresh or next-page call asks the presenter for the page number
 * tracked here.
 */
package com.syroto.app.ui.activity;

import com.syroto.app.R;
import com.syroto.app.base.MvpListActivity;
import com.syroto.app.model.bean.ExceptionItem;
import com.syroto.app.present.PhtWarnEventPresent;
import com.syroto.app.ui.adapter.PhtWarnEventAdapter;

public class PhtWarnEventActivity extends MvpListActivity<PhtWarnEventPresent, ExceptionItem> {
    /**
     * Pages count from 1. refreshPage resets to 1 and nextPage advances before requesting, so the
     * first scroll load asks for page 2.
     */
    private int pageNum = 1;
    private String companyId;
    @Override
    protected int getContentView() {
        return R.layout.act_pht_warn;
    }

    @Override
    protected PhtWarnEventPresent createPresenter() {
        return new PhtWarnEventPresent(this);
    }

    @Override
    protected PhtWarnEventAdapter getAdapter() {
        return new PhtWarnEventAdapter();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }
    @Override
    protected void initData() {
        super.initData();
        // With no intent no request is made; a missing extra leaves companyId null, and it is
        // passed on as is.
        if (getIntent()!=null){
            companyId = getIntent().getStringExtra("companyId");
            presenter.getWarnEvent(companyId,pageNum);
        }
    }

    @Override
    protected void refreshPage() {
        super.refreshPage();
        pageNum = 1;
        presenter.getWarnEvent(companyId,pageNum);
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        pageNum++;
        presenter.getWarnEvent(companyId,pageNum);
    }
}
