/*
 * Groups the thermal-imaging view callbacks: a paged warning-event list with a count bean, a
 * monitoring detail view fed ThermalDetail's nested Base, Point and Area parts, a device view, and
 * a chart view for area or point temperature data. The point and area details each have a
 * parameterless counterpart for when there is no data.
 */
package com.syroto.app.view;

import com.syroto.app.model.bean.TemperArea;
import com.syroto.app.model.bean.TemperPoint;
import com.syroto.app.model.bean.ThermalDetail;
import com.syroto.app.model.bean.ThermalDevices;
import com.syroto.app.model.bean.ThermalEvent;
import com.syroto.app.model.bean.ThermalWarnCount;
import com.syroto.app.mvp.MvpView;

import java.util.List;

public interface ThermalView {
    /**
     * des:告警在线 汇总统计
     */
    interface ThermalWarnView extends ListUiView<ThermalEvent> {
        void showCount(ThermalWarnCount data);
    }
    /**
     * des:热成像温度监测
     */
    interface ThermalMoniDetailView extends MvpView {
        /**
         * The base, point list and area list arrive through separate methods, so each panel can be
         * filled on its own. showNoAreaData and showNoPointData are the matching no-argument
         * signals.
         */
        void showBase(ThermalDetail.Base data);
        void showPointDetails(List<ThermalDetail.Point> data);
        void showAreaDetails(List<ThermalDetail.Area> data);
        void showNoAreaData();
        void showNoPointData();
    }

    interface ThermalDeviceView extends MvpView  {
        void showNoDevices();
        /**
         * This uses the same ThermalWarnCount bean as ThermalWarnView.showCount.
         */
        void showCount(ThermalWarnCount data);
        void showDevices(ThermalDevices data);
    }
    interface ThermalTemperChart extends MvpView {
        void showAreaChart(TemperArea data);

        void showPointChart(TemperPoint data);
    }
}
