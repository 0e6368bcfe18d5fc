/*
 * Groups the fiber temperature-measurement view callbacks. The device view receives the device
 * list and a TempFiberException through separate methods, and the part view receives one
 * TempFiberPartDetail. The warning view gets a paged TempFiberEvent list plus an int count and a
 * parameterless dealSuccess signal, and the chart view gets one FiberRealtimeData.
 */
package com.syroto.app.view;

import com.syroto.app.model.bean.FiberRealtimeData;
import com.syroto.app.model.bean.TempFiberDevice;
import com.syroto.app.model.bean.TempFiberEvent;
import com.syroto.app.model.bean.TempFiberException;
import com.syroto.app.model.bean.TempFiberPartDetail;
import com.syroto.app.mvp.MvpView;

import java.util.List;

/**
 * des:光纤测温接口
 */

public interface TempFiberView {
    interface TempFiberDeviceView extends MvpView {

        void finishDevices(List<TempFiberDevice> data);

        /**
         * Despite the get prefix this is a void callback: the implementation receives the
         * exception data and returns nothing.
         */
        void getExceptions(TempFiberException data);
    }

    interface TempFiberPartView extends MvpView {

        void showPartInfo(TempFiberPartDetail data);
    }


    /**
     * des:告警在线详情 历史 条形统计图、告警事件列表
     */
    interface TempFiberWarnView extends ListUiView<TempFiberEvent> {
        void showCount(int count);
        void dealSuccess();
    }

    /**
     * des:实时图
     */
    interface FiberChartView extends MvpView {

        void showChart(FiberRealtimeData data);
    }
}
