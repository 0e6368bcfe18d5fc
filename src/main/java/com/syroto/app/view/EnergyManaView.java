/*
 * Groups two energy-management view callbacks. PowerMonitorView receives charge data, electricity
 * data, a day-and-count index and a monthly design list through four separate methods, so an
 * implementation can fill each part of the screen on its own. EnergyEarlyWarnView receives a list
 * of early-warning events.
 */
package com.syroto.app.view;

import com.syroto.app.model.bean.EnergyEarlyWarn;
import com.syroto.app.model.bean.EneryAnalyIndex;
import com.syroto.app.model.bean.PowerCharge;
import com.syroto.app.model.bean.PowerElec;
import com.syroto.app.model.bean.PowerElecDesign;
import com.syroto.app.mvp.MvpView;

import java.util.List;

/**
 * 能源管理Fragment
 */
public interface EnergyManaView {

    /**
     * 能源管理Fragment视图
     */
    interface PowerMonitorView extends MvpView {
        void finishCharge(PowerCharge data);

        void finishElec(PowerElec data);

        void finishDayAndCount(EneryAnalyIndex data);

        void finishMonthDesign(List<PowerElecDesign> data);
    }


    /**
     * 能源预警Fragment视图
     */
    interface EnergyEarlyWarnView extends MvpView {
        void finishWarnEvent(List<EnergyEarlyWarn> data);
    }
}
