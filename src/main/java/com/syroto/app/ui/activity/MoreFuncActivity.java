/*
 * Menu screen with four feature tiles. On start it shows a loading indicator and calls
 * getCompArchives on MoreFuncPresent. showIsFun then stores whether thermal imaging and
 * temperature-humidity are available and closes the indicator, while onResponseError closes it and
 * shows the message. Tiles one and three always open their screens. Tiles two and four open theirs
 * only when the matching flag is set, and otherwise show a not-available toast. Each navigation
 * also finishes this screen.
 */
package com.syroto.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.context.AppContext;
import com.syroto.app.model.bean.MoreFunc;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.present.MoreFuncPresent;
import com.syroto.app.util.AntiShake;
import com.syroto.app.util.GlideUtil;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.MoreFunView;

public class MoreFuncActivity extends MvpActivity<MoreFuncPresent> implements MoreFunView {

    @BindView(R.id.iv_safe)
    ImageView ivSafe;
    @BindView(R.id.lay_fun1)
    LinearLayout layFun1;
    @BindView(R.id.iv_video_moni)
    ImageView ivVideoMoni;
    @BindView(R.id.lay_fun2)
    LinearLayout layFun2;
    @BindView(R.id.iv_ener_analy)
    ImageView ivEnerAnaly;
    @BindView(R.id.lay_fun3)
    LinearLayout layFun3;
    @BindView(R.id.iv_envir_moni)
    ImageView ivEnvirMoni;
    @BindView(R.id.lay_fun4)
    LinearLayout layFun4;
    @BindView(R.id.ll_fun_env)
    LinearLayout layFunEnv;
    /**
     * Both flags start false and are set only in showIsFun. Until the presenter answers, or if it
     * never succeeds, tiles two and four only show a toast.
     */
    private boolean isHavThermalImagery;//是否有热成像
    private boolean isHavHumiture;//是否有温湿度


    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }


    @Override
    protected int getContentView() {
        return R.layout.act_func;
    }

    @Override
    protected MoreFuncPresent createPresenter() {
        return new MoreFuncPresent(this);
    }

    @Override
    protected void initView() {
        super.initView();
        GlideUtil.intoDefault(this, R.drawable.ic_main_ele, ivSafe);
        GlideUtil.intoDefault(this, R.drawable.ic_video_sel, ivVideoMoni);
        GlideUtil.intoDefault(this, R.drawable.ic_main_moni, ivEnerAnaly);
        GlideUtil.intoDefault(this, R.drawable.ic_envir_moni, ivEnvirMoni);
    }

    @Override
    protected void initData() {
        super.initData();
        // The indicator stays up until showIsFun or onResponseError calls cancelLoading.
        showLoading(R.string.rc_waiting);
        mPresenter.getCompArchives();
    }

    @OnClick({R.id.lay_fun1, R.id.lay_fun2, R.id.lay_fun3, R.id.lay_fun4})
    public void onViewClicked(View view) {
        // Runs after Butter Knife's own debounce, as a second guard keyed by view id.
        if (AntiShake.check(view.getId()))    //判断是否多次点击
            return;
        switch (view.getId()) {
            case R.id.lay_fun1:
                // Clears the shared isBreaker flag on the application context, then opens the
                // electrical-safety screen with breakerType 0, so that screen starts from both
                // values.
                AppContext.getContext().isBreaker = false;
                startActivity(new Intent(this, ElecSafeActivity.class).putExtra("breakerType", 0));
                // finish removes this menu from the back stack, so pressing back from the opened
                // screen skips it.
                finish();
                break;
            case R.id.lay_fun2:
                if (isHavThermalImagery) {
                    // Opens thermal monitoring at index 0 only when the presenter reported thermal
                    // imaging as available.
                    Intent intent = new Intent(this, ThermalMonitActivity.class);
                    intent.putExtra("index", 0);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showToast(getResources().getString(R.string.toast_not_function));
                }
                break;
            case R.id.lay_fun3:
                startActivity(new Intent(this, EnergyManaActivity.class));
                finish();
                break;
            case R.id.lay_fun4:
                if (isHavHumiture) {
                    Intent intent = new Intent(this, TemperHumidityActivity.class);
                    intent.putExtra("index", 0);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showToast(getResources().getString(R.string.toast_not_function));
                }
                break;
        }
    }

    @Override
    public void showIsFun(MoreFunc func) {
        cancelLoading();
        isHavThermalImagery = func.isHavThermalImagery();
        isHavHumiture = func.isHavHumiture();
    }

    @Override
    public void onResponseError(ResponseError e) {
        // The flags keep whatever showIsFun last set, which is false if it never ran, so a failed
        // load leaves tiles two and four showing the toast.
        cancelLoading();
        ToastUtil.showToast(e.getMessage());
    }
}
