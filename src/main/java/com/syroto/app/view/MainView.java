/*
 * Main screen view: it inherits the paged News list from ListUiView and adds separate callbacks
 * for the app version setting, the current user, map data and MoreFunc data.
 */
package com.syroto.app.view;

import com.syroto.app.model.bean.AppSetting;
import com.syroto.app.model.bean.MapBean;
import com.syroto.app.model.bean.MoreFunc;
import com.syroto.app.model.bean.News;
import com.syroto.app.model.bean.User;

/**
 * 主页
 */
public interface MainView extends ListUiView<News>{

    void onGetVersionFinish(AppSetting data);

    void showUserInfo(User data);

    void showMapInfo(MapBean data);

    void showIsFun(MoreFunc data);

}
