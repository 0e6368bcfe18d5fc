/*
 * Creates and attaches the presenter in onAttach, after BaseListFragment has set mActivity and
 * before the list view is built, and detaches it in onDestroy.
 */
package com.syroto.app.base;

import android.content.Context;

import com.syroto.app.view.ListUiView;

/**
 * List Fragment with a Presenter. The field is named presenter (not mPresenter); it may be null.
 */
public abstract class MvpListFragment<P extends BasePresent, T> extends BaseListFragment<T> implements ListUiView<T> {
    protected P presenter;

    protected abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(Context context) {
        super.onAttach(context);
        // A reattach of the same instance keeps the existing presenter.
        if (presenter == null) {
            presenter = createPresenter();
            if (presenter != null) {
                presenter.attachView(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView(false);
            // Nulled so the detached presenter is not used again and the onAttach guard would
            // build a new one.
            presenter = null;
        }
        super.onDestroy();
    }
}
