/*
 * Shows a paged list of events for the current company, using EventDetailPresent and an
 * EnergyEarlyWarnAdapter. Each request passes the company id from AppCookie, the fixed value 2,
 * state 0 and a page number. initData loads page 1, refreshPage resets to 1, and nextPage
 * increments before loading. The event-handled and total callbacks do nothing here.
 */
package com.syroto.app.ui.activity;

import com.syroto.app.R;
import com.syroto.app.base.MvpListActivity;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.Event;
import com.syroto.app.present.EventDetailPresent;
import com.syroto.app.ui.adapter.EnergyEarlyWarnAdapter;
import com.syroto.app.view.EventView;

/**
 * 早期预警
 */
public class EarlyWarnActivity extends MvpListActivity<EventDetailPresent, Event> implements EventView {



    private static final String TAG = "EarlyWarnActivity";
    private int pageNum = 1;
    /**
     * No code in this class changes state, so every load uses 0.
     */
    private int state = 0;

    @Override
    protected EventDetailPresent createPresenter() {
        return new EventDetailPresent(this);
    }

    @Override
    protected EnergyEarlyWarnAdapter<Event> getAdapter() {
        return new EnergyEarlyWarnAdapter<>();
    }

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        // This passes the literal 1 instead of pageNum; both are 1 at this point.
        presenter.getEarlyEvent(AppCookie.getCompany().getId(),2,state, 1);
    }

    @Override
    protected void refreshPage() {
        super.refreshPage();
        pageNum = 1;
        presenter.getEarlyEvent(AppCookie.getCompany().getId(),2,state,pageNum);
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        pageNum++;
        presenter.getEarlyEvent(AppCookie.getCompany().getId(),2,state,pageNum);

    }

    @Override
    public void detailSuccess() {

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void onGetTotal(int total) {

    }

}
