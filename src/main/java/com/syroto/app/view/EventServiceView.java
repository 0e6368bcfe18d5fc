/*
 * Callback that receives a list of Record objects. Its nested UploadEventView extends MvpView
 * directly and gets upload results only as a String message.
 */
package com.syroto.app.view;

import com.syroto.app.model.bean.Record;
import com.syroto.app.mvp.MvpView;

import java.util.List;

/**
 * des:事件服务推送接口
 */
public interface EventServiceView extends MvpView {
    void onFinishSerice(List<Record> data);

    interface UploadEventView extends MvpView {
        void onFinishUploadEvent(String msg);
    }
}
