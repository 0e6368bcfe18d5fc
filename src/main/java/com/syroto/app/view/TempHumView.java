/*
 * Groups the temperature and humidity view callbacks. The device and warning views are paged lists
 * that add counts, either online and offline as two ints or a TempHumWarnCount bean. The detail
 * view receives TempHumDetail's nested BaseInfo and RealData parts separately, and the chart view
 * receives one TemphumChart.
 */
package com.syroto.app.view;

import com.syroto.app.model.bean.TempHumDetail;
import com.syroto.app.model.bean.TempHumDevice;
import com.syroto.app.model.bean.TempHumEvent;
import com.syroto.app.model.bean.TempHumWarnCount;
import com.syroto.app.model.bean.TemphumChart;
import com.syroto.app.mvp.MvpView;

/**
 * des:温湿度接口
 */

public interface TempHumView {
    interface TempHumDeviceView extends ListUiView<TempHumDevice> {
       /**
        * The online count comes first and the offline count second. Both are plain ints, so
        * swapped arguments still compile but mislabel the tabs.
        */
       void showTabCount(int onlCount,int offlCount);
    }
    /**
     * des:告警统计
     */
    interface TempHumWarnView extends ListUiView<TempHumEvent> {

        void showCount(TempHumWarnCount data);
    }

    /**
     * des:当前温湿度信息
     */
    interface TempHumDetailView extends MvpView {

        void showBaseInfo(TempHumDetail.BaseInfo data);
        void showRealData(TempHumDetail.RealData data);
    }
    /**
     * des:实时图
     */
    interface TempHumChartView extends MvpView {

        void showChartInfo(TemphumChart data);
    }
}
