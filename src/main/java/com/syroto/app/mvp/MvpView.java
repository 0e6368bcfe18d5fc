package com.syroto.app.mvp;

import com.syroto.app.model.bean.ResponseError;

/**
 * MVP中的V接口，View包含数据的展现逻辑。
 */
public interface MvpView {

    /**
     * 请求出错时回调。
     * @param error 错误信息
     */
    void onResponseError(ResponseError error);

}
