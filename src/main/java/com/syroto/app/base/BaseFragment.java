package com.syroto.app.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syroto.app.R;
import com.syroto.app.model.event.BindEventBus;

import org.greenrobot.eventbus.EventBus;

/**
 * Base Fragment. The title bar is in the Fragment's own layout: title from getTitle(), back button
 * per isShowBack(), menu per isMenu(), menu clicks go to onOptionsItemSelected. Once the view is
 * built, initView() then initData() run.
 */
public abstract class BaseFragment extends Fragment {
    protected AppCompatActivity mActivity;
    /** The view is built and initView, initData have run */
    protected boolean isViewInitiated;
    /** Visible to the user now, with the view built */
    protected boolean isDataInitiated;

    Toolbar mToolbar;
    TextView mTitleView;

    private Unbinder mUnbinder;

    protected abstract int getContentView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getClass().isAnnotationPresent(BindEventBus.class) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getContentView(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        if (mToolbar != null) {
            // A list nested in a host fragment sits under the host's bar and tabs, with no bar of its own
            if (getParentFragment() != null) mToolbar.setVisibility(View.GONE);
            // A layout with its own iv_back goes back through it; no navigation back button then
            if (isShowBack() && view.findViewById(R.id.iv_back) == null) {
                mToolbar.setNavigationIcon(R.drawable.ic_back);
                mToolbar.setNavigationOnClickListener(v -> handleBackClick());
            }
            if (isMenu() != 0) {
                mToolbar.inflateMenu(isMenu());
                mToolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);
            }
        }
        setTitle(getTitle());
        onViewsBound();
        initView();
        initData();
        isViewInitiated = true;
        isDataInitiated = getUserVisibleHint();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isDataInitiated = isVisibleToUser && isViewInitiated;
    }

    /** Hook after binding, before the subclass sets up (the list bases build their list here) */
    void onViewsBound() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected String getTitle() {
        return null;
    }

    /** Page name for the log */
    protected String setPageName() {
        return getClass().getSimpleName();
    }

    protected boolean isShowBack() {
        return true;
    }

    protected int getType() {
        return 0;
    }

    /** Resource id of the title bar menu, 0 for none */
    protected int isMenu() {
        return 0;
    }

    protected void handleBackClick() {
        mActivity.finish();
    }

    /** Called in onDestroy; subclasses release their own resources here */
    protected void destory() {
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    /** A null title keeps the text from the layout */
    public void setTitle(String title) {
        if (mTitleView != null && title != null) {
            mTitleView.setText(title);
        }
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public void showLoading(int resId) {
        showLoading(getString(resId));
    }

    public void showLoading(String message) {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showLoading(message);
        }
    }

    public void cancelLoading() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).cancelLoading();
        }
    }

    @Override
    public void onDestroyView() {
        isViewInitiated = false;
        isDataInitiated = false;
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        destory();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
