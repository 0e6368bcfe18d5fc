package com.syroto.app.base;

import android.os.Bundle;

import com.syroto.app.view.ListUiView;

/**
 * List Activity with a Presenter. The field is named presenter (not mPresenter); it may be null.
 */
public abstract class MvpListActivity<P extends BasePresent, T> extends BaseListActivity<T> implements ListUiView<T> {
    protected P presenter;

    protected abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView(false);
        }
        super.onDestroy();
    }
}
