package com.syroto.app.base;

import android.content.Context;

import com.syroto.app.mvp.MvpView;

/**
 * 带Presenter的Fragment。Presenter在onAttach之后（mActivity已有值）、视图创建之前生成，可以为null。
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
