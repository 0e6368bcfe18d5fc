package com.syroto.app.base;

import android.content.Context;

import com.syroto.app.mvp.MvpView;

/**
 * Fragment with a Presenter. The Presenter is made after onAttach (mActivity is set) and before the
 * view is created; it may be null.
 */
public abstract class MvpFragment<P extends BasePresent> extends BaseFragment implements MvpView {
    protected P mPresenter;

    protected abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(Context context) {
        super.onAttach(context);
        if (mPresenter == null) {
            mPresenter = createPresenter();
            if (mPresenter != null) {
                mPresenter.attachView(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView(false);
            mPresenter = null;
        }
        super.onDestroy();
    }
}
