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
 * Fragment基类。标题栏在Fragment自己的布局里：标题取自getTitle()，返回键按isShowBack()，
 * 菜单按isMenu()，菜单点击交给onOptionsItemSelected。视图建好后依次调用initView()、initData()。
 */
public abstract class BaseFragment extends Fragment {
    protected AppCompatActivity mActivity;
    /** 视图已建好，initView、initData已执行 */
    protected boolean isViewInitiated;
    /** 视图建好后已对用户可见过 */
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
            // 布局自带iv_back时由它返回，不再加导航返回键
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
        if (isVisibleToUser && isViewInitiated) {
            isDataInitiated = true;
        }
    }

    /** 绑定之后、子类初始化之前的钩子（列表基类在此建立列表） */
    void onViewsBound() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected String getTitle() {
        return null;
    }

    /** 日志用的页面名 */
    protected String setPageName() {
        return getClass().getSimpleName();
    }

    protected boolean isShowBack() {
        return true;
    }

    protected int getType() {
        return 0;
    }

    /** 标题栏菜单的资源id，0表示没有菜单 */
    protected int isMenu() {
        return 0;
    }

    protected void handleBackClick() {
        mActivity.finish();
    }

    /** 在onDestroy中调用，子类在此释放自己的资源 */
    protected void destory() {
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    /** title为null时保留布局里的文字 */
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
