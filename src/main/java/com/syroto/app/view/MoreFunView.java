/*
 * Single callback that receives MoreFunc data. MainView declares a method with the same name and
 * signature.
 */
package com.syroto.app.view;

import com.syroto.app.model.bean.MoreFunc;
import com.syroto.app.mvp.MvpView;

/**
 * des:更多接口
 */
public interface MoreFunView extends MvpView {

    void showIsFun(MoreFunc data);

}
