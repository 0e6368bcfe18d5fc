package com.syroto.app.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syroto.app.R;
import com.syroto.app.model.event.BindEventBus;
import com.syroto.app.ui.Display;

import org.greenrobot.eventbus.EventBus;

/**
 * Base Activity: layout, ButterKnife binding, title bar (toolbar + toolbar_title), back, loading
 * dialog, and EventBus registration for classes marked @BindEventBus. onCreate calls
 * initializeViews(Bundle), initView(), then initData().
 */
public abstract class BaseActivity extends AppCompatActivity {
    Toolbar mToolbar;
    TextView mTitleView;

    private Unbinder mUnbinder;
    private Display mDisplay;
    private ProgressDialog mLoadingDialog;
    private boolean mKeepTitle;

    protected abstract int getContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        mUnbinder = ButterKnife.bind(this);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // Title in toolbar_title; no navigation back button when the layout has its own iv_back
            getSupportActionBar().setDisplayShowTitleEnabled(mTitleView == null);
            getUiDisplay().showUpNavigation(isShowBack() && findViewById(R.id.iv_back) == null);
            mToolbar.setNavigationOnClickListener(v -> handleBackClick());
        }
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().register(this);
        }
        onViewsBound();
        initializeViews(savedInstanceState);
        initView();
        initData();
    }

    /** Hook after binding, before the subclass sets up (the list bases build their list here) */
    void onViewsBound() {
    }

    protected void initializeViews(Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // onPostCreate passes the manifest label on; a title the screen wrote itself stays
        mKeepTitle = mTitleView != null && mTitleView.length() > 0;
        super.onPostCreate(savedInstanceState);
        mKeepTitle = false;
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mTitleView != null && !mKeepTitle) {
            mTitleView.setText(title);
        }
    }

    protected void handleBackClick() {
        finish();
    }

    protected boolean isShowBack() {
        return true;
    }

    protected int getType() {
        return 0;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * This screen's Display. Not named getDisplay(): since API 30 Context.getDisplay() returns
     * android.view.Display.
     */
    public Display getUiDisplay() {
        if (mDisplay == null) {
            mDisplay = new Display(this);
        }
        return mDisplay;
    }

    public void showLoading(int resId) {
        showLoading(getString(resId));
    }

    public void showLoading(String message) {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.setMessage(message);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void cancelLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /** Opens this app's system settings, to allow a refused permission by hand */
    public void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        cancelLoading();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
