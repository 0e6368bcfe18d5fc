/*
 * Base contract for paged list screens. onStartRequest announces a request for a page, and
 * onFinishRequest delivers the items together with a page number and a hasMore flag. Failures go
 * to onResponseError.
 */
package com.syroto.app.view;

import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.mvp.MvpView;

import java.util.List;

/**
 * des:List的默认请求
 */
public interface ListUiView<T> extends MvpView {
    /**
     * 开始请求
     */
    void onStartRequest(int page);

    /**
     * 请求结果返回
     */
    void onFinishRequest(List<T> list, int page, boolean hasMore);

    /**
     * This method is redeclared with MvpView's exact signature, so list views and plain MvpView
     * implementations share a single error callback.
     */
    @Override
    void onResponseError(ResponseError errorMsg);
}
