/*
 * Shows a two-column grid of power-quality menu entries and opens a detail activity for the tapped
 * entry. initData builds the entries by pairing the power_quality string array with three icons by
 * index and hands them to the adapter. It then registers a click listener that first drops
 * repeated taps through AntiShake and then maps the tapped position to an activity. No presenter
 * is created and response errors are ignored, so the page loads nothing of its own.
 */
package com.syroto.app.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.BasePresent;
import com.syroto.app.base.MvpFragment;
import com.syroto.app.model.bean.ElecAnalysisItem;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.ui.activity.EnerHarmonicActivity;
import com.syroto.app.ui.activity.EnerOutofBalanceRateActivity;
import com.syroto.app.ui.activity.EnerVoltageRateActivity;
import com.syroto.app.ui.adapter.ElecAnalysisAdapter;
import com.syroto.app.util.AntiShake;
import com.syroto.app.util.CustomDialog;
import com.syroto.app.util.ViewEventListener;
import com.syroto.app.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PowerQualityFragment extends MvpFragment{

    /**
     * Returned as the page name by setPageName.
     */
    private static final String TAG="PowerQualityFragment";
    @BindView(R.id.rv_analysis)
    RecyclerView rvAnalysis;
    @BindView(R.id.ll_analysis_bg)
    LinearLayout llAnalysisBg;
    private ElecAnalysisAdapter adapter;
    private List<ElecAnalysisItem> itemList;
    @Override
    protected void initView() {
        super.initView();

        // The background is set in code rather than from the layout.
        llAnalysisBg.setBackgroundResource(R.drawable.main_bg);
    }

    @Override
    protected void initData() {
        super.initData();
        itemList = new ArrayList<>();
        // Titles and icons are paired by index, so the string array may hold at most three
        // entries. A fourth would index past imgArray and throw ArrayIndexOutOfBoundsException.
        // With fewer entries the extra icons are simply unused.
        String[] menuArray = getResources().getStringArray(R.array.power_quality);
        int[] imgArray = new int[]{R.drawable.ic_analy_power,R.drawable.ic_analy_voltage
                ,R.drawable.ic_analy_current};
        for (int i = 0; i < menuArray.length; i++) {
            itemList.add(new ElecAnalysisItem(imgArray[i], menuArray[i]));
        }


        adapter = new ElecAnalysisAdapter();
        adapter.setItems(itemList);
        // The span count 2 here and the first argument 2 of GridSpacingItemDecoration should
        // change together so the spacing matches the columns.
        rvAnalysis.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rvAnalysis.addItemDecoration(new GridSpacingItemDecoration(2,
                20, false));
        // The adapter gets its items before it is attached, so the first layout pass already has
        // all entries.
        rvAnalysis.setAdapter(adapter);

        adapter.setViewEventListener(new ViewEventListener<ElecAnalysisItem>() {
            @Override
            public void onViewEvent(int action, ElecAnalysisItem item, int position, View view) {
                if (AntiShake.check(view.getId())) {//判断是否多次点击
                    return;
                }
                // position comes from the adapter: 0 opens EnerHarmonicActivity, 1
                // EnerVoltageRateActivity and 2 EnerOutofBalanceRateActivity. Any other value is
                // ignored.
                switch (position) {
                    case 0:
                        mActivity.startActivity(new Intent(mActivity,EnerHarmonicActivity.class));

                        break;
                    case 1:
                        mActivity.startActivity(new Intent(mActivity,EnerVoltageRateActivity.class));
                        break;
                    case 2:
                        mActivity.startActivity(new Intent(mActivity,EnerOutofBalanceRateActivity.class));
                        break;

                    default:
                        break;
                }
            }
        });

    }

    private void showsDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(mActivity);
        builder.setMessage("即将上线，敬请期待！");
        builder.setPositiveButton(getResources().getString(R.string.dialog_confirm),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        CustomDialog dialog = builder.create(2);
        // The dialog closes only through its confirm button; touches outside it are ignored.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only passes the hint to the base class; visibility changes trigger nothing here.
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected BasePresent createPresenter() {
        // No presenter backs this page.
        return null;
    }

    @Override
    public void onResponseError(ResponseError error) {

    }

    @Override
    protected String getTitle() {
        return getString(R.string.tab_power_quality);
    }

    @Override
    protected String setPageName() {
        return TAG;
    }
    /**
     * 是否显示返回按钮
     */
    @Override
    protected boolean isShowBack() {
        return false;
    }
    @Override
    protected int getContentView() {
        // This layout must contain rv_analysis and ll_analysis_bg, or binding fails.
        return R.layout.frag_elec_analysis;
    }
}
