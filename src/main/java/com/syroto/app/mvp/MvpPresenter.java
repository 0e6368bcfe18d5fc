package com.syroto.app.mvp;

import android.support.annotation.UiThread;

/**
 * MVP中的P接口，Presenter包含了业务逻辑。
 */
public interface MvpPresenter<V extends MvpView> {

    /**
     * 注入View
     * @param view View对象
     */
    @UiThread
    void attachView(V view);

    /**
     * 与View解除绑定
     */
    @UiThread
    void detachView(boolean retainInstance);
}
