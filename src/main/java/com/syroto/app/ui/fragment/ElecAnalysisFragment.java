/*
 * Shows the electrical analysis entries as a two-column grid of cards, each opening its own
 * analysis screen. initData picks a label array from the app-wide isBreaker flag and pairs each
 * label with an icon at the same index. It builds the item list from these pairs and hands it to
 * the adapter. A tap is first filtered through AntiShake by view id, then mapped by grid position
 * to an activity that receives the position as "type".
 */
package com.syroto.app.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.BasePresent;
import com.syroto.app.base.MvpFragment;
import com.syroto.app.context.AppContext;
import com.syroto.app.model.bean.ElecAnalysisItem;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.ui.activity.AnalysisChargeActivity;
import com.syroto.app.ui.activity.AnalysisElectricActivity;
import com.syroto.app.ui.activity.AnalysisEnergyActivity;
import com.syroto.app.ui.activity.AnalysisPowerActivity;
import com.syroto.app.ui.activity.AnalysisVoltageActivity;
import com.syroto.app.ui.activity.EnerHarmonicActivity;
import com.syroto.app.ui.activity.EnerOutofBalanceRateActivity;
import com.syroto.app.ui.activity.EnerVoltageRateActivity;
import com.syroto.app.ui.adapter.ElecAnalysisAdapter;
import com.syroto.app.util.AntiShake;
import com.syroto.app.util.ViewEventListener;
import com.syroto.app.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ElecAnalysisFragment extends MvpFragment {
    private static final String TAG = "ElecAnalysisFragment";


    /**
     * Built fresh in initData; position i holds the pair contents[i] and icon[i].
     */
    private List<ElecAnalysisItem> itemList;
    private ElecAnalysisAdapter adapter;
    @BindView(R.id.rv_analysis)
    RecyclerView rvAnalysis;
    @BindView(R.id.ll_analysis_bg)
    LinearLayout llAnalysisBg;

    @Override
    protected BasePresent createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.frag_elec_analysis;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.elec_monitor);
    }

    @Override
    protected boolean isShowBack() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // The background is set here in initView, before initData fills the grid.
        llAnalysisBg.setBackgroundResource(R.drawable.main_bg);
    }

    @Override
    protected void initData() {
        super.initData();
        itemList = new ArrayList<>();

        String[] contents;

        int[] icon;
        //断路器
        if(AppContext.getContext().isBreaker) {
            contents =getResources().getStringArray(R.array.elec_analysis_breaker);
            icon = new int[]{
                    R.drawable.ic_analy_elec,
                    R.drawable.ic_analy_power,
                    R.drawable.ic_analy_voltage,
                    R.drawable.ic_analy_factor,
                    R.drawable.ic_analy_current,
            };

        }else{
            contents =getResources().getStringArray(R.array.elec_analysis);
            icon = new int[]{
                    R.drawable.ic_analy_elec,
                    R.drawable.ic_analy_power,
                    R.drawable.ic_analy_voltage,
                    R.drawable.ic_analy_factor,
                    R.drawable.ic_analy_current,
                    R.drawable.ic_analy_power,
                    R.drawable.ic_analy_voltage,
                    R.drawable.ic_analy_current
            };
        }

        // The loop runs over the labels, so each label needs an icon at the same index. Example:
        // in non-breaker mode, entry 5 pairs contents[5] with ic_analy_power.
        for (int i = 0; i < contents.length; i++) {
            itemList.add(new ElecAnalysisItem(icon[i], contents[i]));
        }
        adapter = new ElecAnalysisAdapter();
        adapter.setItems(itemList);
        rvAnalysis.setLayoutManager(new GridLayoutManager(mActivity, 2));

        // The first argument matches the layout manager's span count of 2.
        rvAnalysis.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));

        rvAnalysis.setAdapter(adapter);

        adapter.setViewEventListener(new ViewEventListener<ElecAnalysisItem>() {
            @Override
            public void onViewEvent(int eventType, ElecAnalysisItem item, int postion, View view) {
                if (AntiShake.check(view.getId())) {                                 //判断是否多次点击
                    return;
                }
                Class cls = null;
                // The position alone decides the screen. Example: tapping the fourth card,
                // position 3, opens AnalysisPowerActivity with "type" set to 3.
                switch (postion) {
                    case 0:
                        cls = AnalysisEnergyActivity.class;
                        break;
                    case 1:
                        cls = AnalysisChargeActivity.class;
                        break;
                    case 2:
                        cls = AnalysisVoltageActivity.class;
                        break;
                    case 3:
                        cls = AnalysisPowerActivity.class;
                        break;
                    case 4:
                        cls = AnalysisElectricActivity.class;
                        break;
                    case 5:
                        cls = EnerHarmonicActivity.class;
                        break;
                    case 6:
                        cls = EnerVoltageRateActivity.class;
                        break;
                    case 7:
                        cls = EnerOutofBalanceRateActivity.class;
                        break;
                }

                Intent mIntent = new Intent(mActivity, cls);
                // The receiving activity gets the raw grid position under "type".
                mIntent.putExtra("type", postion);
                startActivity(mIntent);

            }
        });
    }

    @Override
    public void onResponseError(ResponseError e) {

    }

    @Override
    protected String setPageName() {
        return TAG;
    }
}
