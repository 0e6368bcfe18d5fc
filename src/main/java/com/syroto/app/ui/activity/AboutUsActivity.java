/*
 * Shows one of three fixed web pages in a WebView under a toolbar title, chosen by an integer
 * "flag" extra. initView creates the BridgeWebView in code and adds it to the bound layout, and
 * initData then picks the title and address, configures the view and starts loading, so initView
 * must run first. A progress dialog is shown while the page loads and is dismissed at full
 * progress. onDestroy tears the WebView down.
 */
package com.syroto.app.ui.activity;

import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.BasePresent;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.widget.ScaleTextView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;

public class AboutUsActivity extends MvpActivity {

    @BindView(R.id.layout_report)
    LinearLayout layoutReport;
    @BindView(R.id.toolbar_title)
    ScaleTextView tvTitle;
    /**
     * Not set by the view binder. It is created in initView, so it is null before initView and
     * again after onDestroy.
     */
    BridgeWebView wvAboutUs;

    private String title = "";
    private String loadUrl = "";

    @Override
    protected BasePresent createPresenter() {
        // This screen makes no presenter calls, so it has no presenter.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.act_report;
    }

    @Override
    protected void initView() {
        super.initView();
        wvAboutUs = new BridgeWebView(this);
        layoutReport.addView(wvAboutUs);
    }

    @Override
    protected void initData() {
        super.initData();

        if (getIntent() != null) {
            // A missing extra defaults to 1. Any value other than 1 or 2 falls through to the last
            // branch.
            int flag = getIntent().getIntExtra("flag",1);
            if (flag == 1) {
                title = "关于我们";
                loadUrl = "https://mp.weixin.qq.com/s/JR_N9XBKnjiubmOxYFGv3g";
            } else if (flag == 2){
                title = "用户协议";
                loadUrl = "https://app.vendor.example/share/userAgreen.html";
            } else {
                title = "隐私政策";
                loadUrl = "https://app.vendor.example/share/privacy.html";
            }
        }

        tvTitle.setText(title);
        wvAboutUs.setDefaultHandler(new DefaultHandler());
        wvAboutUs.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // showLoading runs on every progress step below 100, and the dialog closes only
                // once progress reaches 100.
                if (newProgress == 100) {
                    cancelLoading();
                } else {
                    showLoading(R.string.label_being_something);
                }
            }
        });
        wvAboutUs.getSettings().setJavaScriptEnabled(true);
        // A plain client keeps navigation inside this view instead of handing links to another
        // app.
        wvAboutUs.setWebViewClient(new WebViewClient());//设置支持重定向
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Cached copies are used whenever present, even stale ones; the network is used only
            // on a cache miss.
            wvAboutUs.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        wvAboutUs.loadUrl(loadUrl);
    }

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }

    @Override
    public void onResponseError(ResponseError e) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy. The field is then nulled so that a repeated call
        // skips this block.
        if(wvAboutUs!=null){
            wvAboutUs.removeAllViews();
            wvAboutUs.destroy();
            wvAboutUs = null;
        }
    }
}
