/*
 * Shows a device's report page in a web view. initData takes a Device or DeviceSearch from the
 * intent, shows a loader and asks the presenter for the report address by device id. The presenter
 * answers through onfinishUrl, which sets up the web view and loads the address, or through
 * onResponseError, which hides the loader and shows the message. The web view is created in code,
 * added to the bound container and destroyed in onDestroy.
 */
package com.syroto.app.ui.activity;

import android.os.Build;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.Device;
import com.syroto.app.model.bean.DeviceSearch;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.present.ReportPresent;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.ReportView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;

public class ReportActivity extends MvpActivity<ReportPresent> implements ReportView {
    private static final String TAG = "ReportActivity";
    /**
     * Built in initView rather than declared in the layout; it is null after onDestroy.
     */
    BridgeWebView wvReport;
    private String reportUrl = "";
    @BindView(R.id.layout_report)
    LinearLayout layoutReport;
    private String compId;
    private String deviceId;
    private String deviceNo;
    @Override
    protected int getContentView() {
        return R.layout.act_report;
    }
    @Override
    protected void initView() {
        super.initView();
        // layoutReport must already be bound here, since the new web view is added to it.
        wvReport = new BridgeWebView(this);
        layoutReport.addView(wvReport);
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent()!=null){
            // An extra of any other type leaves all ids null, and the guard below then returns
            // with no request.
            if (getIntent().getSerializableExtra("item") instanceof Device){
                Device item = (Device) getIntent().getSerializableExtra("item");
                deviceId = item.getId();
                compId = AppCookie.getCompany().getId();
                deviceNo = item.getDeviceId();
            }else if (getIntent().getSerializableExtra("item") instanceof DeviceSearch){
                DeviceSearch item = (DeviceSearch) getIntent().getSerializableExtra("item");
                deviceId = item.getId();
                compId = AppCookie.getCompany().getId();
                deviceNo = item.getDeviceId();
            }

            // The guard tests deviceNo while the request sends deviceId, so an item whose
            // getDeviceId() is null is not requested even if getId() is set.
            if (deviceNo == null) return;
            showLoading(R.string.label_being_loading);
            mPresenter.getReportUrl(deviceId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected ReportPresent createPresenter() {
        return new ReportPresent(this);
    }
    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }
    @Override
    public void onResponseError(ResponseError error) {
        cancelLoading();
        ToastUtil.showToast(error.getMessage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            if(wvReport != null) {
                // Child views are removed before destroy; any exception is printed and swallowed
                // so onDestroy returns normally.
                wvReport.removeAllViews();
                wvReport.destroy();
                wvReport = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onfinishUrl(String reportUrl) {
        cancelLoading();
        wvReport.setDefaultHandler(new DefaultHandler());

        wvReport.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress below 100 shows the loader, and it is hidden once loading reaches 100.
                if (newProgress==100){
                    cancelLoading();
                }else {
                    showLoading("诊断报告正在生成...");
                }
            }
        });
        //设置内置浏览器打开网页，覆盖默认使用第三方打开方式
        WebSettings settings = wvReport.getSettings();
        // JavaScript is turned on so the page's scripts and the bridge's default handler can run.
        settings.setJavaScriptEnabled(true);
        wvReport.setWebViewClient(new WebViewClient());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // LOAD_DEFAULT serves a cached copy only while it is still valid, so a report
            // regenerated at the same URL is fetched again.
            wvReport.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        Log.e(TAG, "onfinishUrl: "+reportUrl );
        wvReport.loadUrl(reportUrl);
    }
}
