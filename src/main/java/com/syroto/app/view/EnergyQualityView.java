/*
 * Collects view callbacks for power-quality screens: paged lists for harmonic monitoring and
 * three-phase imbalance, detail views that receive one bean through both a bar-data method and a
 * main-data method, and a voltage-qualification view. HarmonicView's type parameter happens to
 * share its name with the bean, but it is a separate generic parameter. The list element type is
 * fixed by the fully qualified bean name.
 */
package com.syroto.app.view;

import com.syroto.app.model.VoltageRate;
import com.syroto.app.model.bean.AnalyDevice;
import com.syroto.app.model.bean.EnerHarmonic;
import com.syroto.app.model.bean.EnerOutofBalanceDetail;
import com.syroto.app.model.bean.VoltageRateRange;
import com.syroto.app.mvp.MvpView;

import java.util.List;

/**
 * des:电能质量视图接口
 */

public interface EnergyQualityView {


    /**
     * des:三相不平衡 & 谐波监测 列表
     */
    interface HarmonicView<EnerHarmonic> extends ListUiView<com.syroto.app.model.bean.EnerHarmonic> {
        void setScrollView();
    }
    /**
     * Here too the type parameter is not used by the supertype, which names the EnerOutofBalance
     * bean in full, so changing the parameter does not change what onFinishRequest receives.
     */
    interface OutofBalanceView<EnerOutofBalance> extends ListUiView<com.syroto.app.model.bean.EnerOutofBalance> {
        void setScrollView();
    }


    /**
     * des:谐波监测详情
     */
    interface HarmonicDetailView extends MvpView {
        /**
         * HarmonicDetailView lies outside HarmonicView's scope, so EnerHarmonic here means the
         * imported bean class, not HarmonicView's type parameter.
         */
        void showBarData(EnerHarmonic enerHarmonic);
        void showHarmonicData(EnerHarmonic enerHarmonic);
    }


    /**
     * des:三相不平衡详情
     */
    interface OutofRateDetailView extends MvpView {
        void showBarData(EnerOutofBalanceDetail enerOutofBalanceDetail);
        void showOutofRateData(EnerOutofBalanceDetail enerOutofBalanceDetail);
    }


    /**
     * des:电压合格率详情
     */
    interface VoltageRateView extends MvpView {
        /**
         * The String array of areas comes with the VoltageRate value. VoltageRate is imported from
         * the model package, not from model.bean.
         */
        void showMaxValue(VoltageRate voltageRate, String[] area);
        void showRange(List<VoltageRateRange> list);
        void showDeviceFirst(List<AnalyDevice> data);
    }


}
