/*
 * Shows a web page from the url intent extra. It uses a BridgeWebView created in code and added to
 * the layout_report container, and the screen has no presenter. initView must run before initData,
 * since initData configures the view created there. The loading indicator shows while the page
 * loads and closes when progress reaches 100, and onDestroy tears the web view down.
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
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;

public class NewsDetailActivity extends MvpActivity {

    private static final String TAG = "NewsDetailActivity";
    @BindView(R.id.layout_report)
    LinearLayout layoutReport;
    BridgeWebView wvNews;

    private String url;

    @Override
    protected BasePresent createPresenter() {
        return null;
    }

    @Override
    public void onResponseError(ResponseError e) {

    }

    @Override
    protected int getContentView() {
        return R.layout.act_report;
    }

    @Override
    protected void initView() {
        super.initView();
        // Built in code rather than bound, which is why the binding class binds only the
        // container.
        wvNews = new BridgeWebView(this);
        layoutReport.addView(wvNews);
    }

    @Override
    protected void initData() {
        super.initData();
        // With no intent nothing is configured or loaded, and the added web view stays blank.
        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
            // Messages from the page that name no handler go to the DefaultHandler.
            wvNews.setDefaultHandler(new DefaultHandler());
            wvNews.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // showLoading is called at every progress step below 100, for example at 10,
                    // 40 and 80, and cancelLoading is called only at exactly 100.
                    if (newProgress == 100) {
                        cancelLoading();
                    } else {
                        showLoading(R.string.label_being_something);
                    }
                }
            });
            wvNews.getSettings().setJavaScriptEnabled(true);
            // A plain WebViewClient keeps link navigation inside this web view instead of handing
            // it to another app.
            wvNews.setWebViewClient(new WebViewClient());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // LOAD_CACHE_ELSE_NETWORK uses a cached copy even when it is expired and goes to
                // the network only when there is none. This is applied from KitKat on.
                wvNews.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }
            wvNews.loadUrl(url);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and the reset after destroy make this block run at most once.
        // removeAllViews detaches the children before the web view is destroyed.
        if (wvNews != null) {
            wvNews.removeAllViews();
            wvNews.destroy();
            wvNews = null;
        }
    }
}
