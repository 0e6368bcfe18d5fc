/*
 * Callbacks for a device screen: one delivers a DeviceMonitor, and the other reports a completed
 * operation as an int flag whose values the caller defines.
 */
package com.syroto.app.view;

import com.syroto.app.model.bean.DeviceMonitor;
import com.syroto.app.mvp.MvpView;

/**
 * des:设备
 */
public interface DeviceView extends MvpView {

    void onfinishDevice(DeviceMonitor data);

    void operationSuccess(int flag);

}
