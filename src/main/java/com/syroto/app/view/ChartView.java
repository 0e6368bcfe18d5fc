/*
 * Callback for a chart screen that receives realtime monitor data as a map from a String key to
 * its own list of MonitorRealtimeData.
 */
package com.syroto.app.view;

import com.syroto.app.model.bean.MonitorRealtimeData;
import com.syroto.app.mvp.MvpView;

import java.util.List;
import java.util.Map;

/**
 * des:图表
 */
public interface ChartView extends MvpView {
    void onfinishChart(Map<String, List<MonitorRealtimeData>> data);
}
