/*
 * Province-level home screen callbacks. Each section is filled by its own method: user, index
 * summary, top list, exception list, monthly comparison, map companies and today's power list.
 * hasNotData and hasNotMapInfo take no arguments and sit beside showMainInfo and showMapInfo as
 * separate signals.
 */
package com.syroto.app.view;

import com.syroto.app.model.bean.ProvinceAdminIndex;
import com.syroto.app.model.bean.ProvinceCompany;
import com.syroto.app.model.bean.ProvinceExceptionItem;
import com.syroto.app.model.bean.User;
import com.syroto.app.mvp.MvpView;

import java.util.List;

public interface ProvinceMainView extends MvpView {

    void showUserInfo(User data);

    void showMainInfo(ProvinceAdminIndex data);

    void showElecTop(List<ProvinceAdminIndex.ProTop> data);

    void showExceptionList(List<ProvinceExceptionItem> data);

    /**
     * Two float arrays: last month's usage comes first and this month's second. Swapping them
     * still compiles but mislabels the data.
     */
    void showMonthTotalElec(float[] lastMonthUse, float[] currMonthUse);

    void showMapInfo(List<ProvinceCompany> data);

    void hasNotData();

    void showTodayPowerList(List<ProvinceAdminIndex.TodayUsePower> data);

    void hasNotMapInfo();
}
