package com.syroto.app.base;

import com.syroto.app.mvp.MvpPresenter;
import com.syroto.app.mvp.MvpView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base Presenter. detachView cancels every registered request and drops the View, so no callback
 * lands on a destroyed screen.
 */
public class BasePresent<V extends MvpView> implements MvpPresenter<V> {
    private V mView;
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView(boolean retainInstance) {
        mSubscriptions.clear();
        mView = null;
    }

    protected V getView() {
        return mView;
    }

    protected void addIOSubscription(Subscription subscription) {
        if (subscription != null) {
            mSubscriptions.add(subscription);
        }
    }
}
