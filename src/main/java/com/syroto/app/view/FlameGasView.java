/*
 * Groups two paged list views for fire-related screens. One lists FlameGasWarnEvent items and adds
 * nothing to ListUiView. The other lists FlameGas devices and also receives a DeviceTotalCount
 * through showTabCount.
 */
package com.syroto.app.view;

import com.syroto.app.model.bean.DeviceTotalCount;
import com.syroto.app.model.bean.FlameGas;
import com.syroto.app.model.bean.FlameGasWarnEvent;

/**
 * des:火灾事件接口
 */

public interface FlameGasView {


    /**
     * des:火灾预警事件列表接口
     */
 interface FlameWarnView extends ListUiView<FlameGasWarnEvent> {

    }
    /**
     * des:火灾设备列表接口
     */
    interface FlameDeviceCount extends ListUiView<FlameGas> {

        void showTabCount(DeviceTotalCount data);
    }


}
