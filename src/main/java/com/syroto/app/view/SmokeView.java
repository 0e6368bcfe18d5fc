/*
 * Groups two paged smoke-detector list views. showDeviceCount lists SmokeBean devices and also
 * receives a DeviceTotalCount. SmokeWarnView lists SmokeWarnEvent items and has only the inherited
 * ListUiView callbacks.
 */
package com.syroto.app.view;

import com.syroto.app.model.bean.DeviceTotalCount;
import com.syroto.app.model.bean.SmokeBean;
import com.syroto.app.model.bean.SmokeWarnEvent;

public interface SmokeView {

    /**
     * des:设备列表接口
     */
    interface showDeviceCount extends ListUiView<SmokeBean> {
        void showTabCount(DeviceTotalCount data);
    }
    /**
     * des:电气火灾故障事件
     */
    interface SmokeWarnView extends ListUiView<SmokeWarnEvent> {
    }

}
