package com.syroto.app.base;

import android.os.Bundle;

import com.syroto.app.mvp.MvpView;

/**
 * Activity with a Presenter. The Presenter is created and attached before the layout and initView;
 * it may be null.
 */
public abstract class MvpActivity<P extends BasePresent> extends BaseActivity implements MvpView {
    protected P mPresenter;

    protected abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView(false);
        }
        super.onDestroy();
    }
}
