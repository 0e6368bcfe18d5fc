/*
 * Admin home screen callbacks, one per section: the user, the PhtAdminIndex summary, a list of
 * ExceptionItem entries and a list of GroupItem data for a pie chart. Because each section arrives
 * through its own method, an implementation can update the sections independently.
 */
package com.syroto.app.view;

import com.syroto.app.model.bean.ExceptionItem;
import com.syroto.app.model.bean.GroupItem;
import com.syroto.app.model.bean.PhtAdminIndex;
import com.syroto.app.model.bean.User;
import com.syroto.app.mvp.MvpView;

import java.util.List;

public interface PhtAdminMainView extends MvpView {

    void showUserInfo(User data);

    void showMainInfo(PhtAdminIndex data);

    void showException(List<ExceptionItem> data);

    void showGroupPie(List<GroupItem> data);
}
