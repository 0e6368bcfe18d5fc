/*
 * Paged Device list view that also receives a total count, an operation result flag, and a relay
 * status paired with the id of the device it belongs to.
 */
package com.syroto.app.view;

import com.syroto.app.model.bean.Device;

/**
 * des: 监测视图接口
 */

public interface MonitView extends ListUiView<Device> {

    void onGetTotal(int total);

    void operationSuccess(int flag);

    void onGetRelayStatus(int status,String deviceId);

}
