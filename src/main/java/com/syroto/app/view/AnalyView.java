/*
 * Groups the callback interfaces for the energy-efficiency analysis screens. Each nested view
 * receives beans that its caller has already loaded: device lists, comparison lists, electricity
 * and charge detail, voltage balance detail, and a paged index list. Every nested view except
 * AnalyEleView extends MvpView directly. AnalyEleView extends ListUiView, so it inherits the paged
 * start and finish contract.
 */
package com.syroto.app.view;

import com.syroto.app.model.bean.AnalyChargeDetail;
import com.syroto.app.model.bean.AnalyChargeDetailItem;
import com.syroto.app.model.bean.AnalyChargeMonthDetail;
import com.syroto.app.model.bean.AnalyDevice;
import com.syroto.app.model.bean.AnalyDeviceComp;
import com.syroto.app.model.bean.AnalyElecDetail;
import com.syroto.app.model.bean.AnalyVolDetail;
import com.syroto.app.mvp.MvpView;

import java.util.List;

/**
 * des:能效分析
 */
public interface AnalyView {
    /**
     * 能效分析->末级回路列表
     */
    interface AnalyDevieView extends MvpView {
        void showDevice(List<AnalyDevice> list);
    }

 

    /**
     * 能效分析->全部能效指数分析->能效指数列表
     */
    interface AnalyAllDeivceView extends MvpView {
        void showDevice(List<AnalyDeviceComp> data);
    }



    /**
     * 能效详情->能效详情
     */
    interface AnalyDetailView extends MvpView {
        void showAnalyDetail(AnalyElecDetail data);
        /**
         * This method takes charge data as a list, while AnalyDetailChargeView.showAnalyCharge
         * takes a single AnalyChargeDetail, so the two methods are not interchangeable even though
         * they share a name.
         */
        void showAnalyCharge(List<AnalyChargeDetail> data);
    }


    /**
     * 能效详情->费用信息
     */
    interface AnalyDetailChargeView  extends MvpView {
        void showAnalyCharge(AnalyChargeDetail data);
        void showAnalyMonCharge(AnalyChargeMonthDetail data);
        void showAnalyDayCharge(List<AnalyChargeDetailItem> data);
    }

    /**
     * 能效详情->平衡率信息
     */
    interface AnalyDetailVolView extends MvpView {
        void showAnalyVoltage(List<AnalyVolDetail> data);
    }



    /**
     * 能效指数列表
     */
    interface AnalyEleView<T> extends ListUiView<T> {
        /**
         * This extra hook takes no data and sits beside the inherited paging callbacks.
         */
        void setScrollView();
    }
}
