/*
 * Home screen callbacks: a list of Top items, the SafeElecHomeData summary and radar data each
 * arrive through their own method. The parameterless showNotData is declared beside them.
 */
package com.syroto.app.view;

import com.syroto.app.model.bean.SafeElecHomeData;
import com.syroto.app.model.bean.SafeHomeRadarData;
import com.syroto.app.model.bean.Top;
import com.syroto.app.mvp.MvpView;

import java.util.List;

public interface HomeView extends MvpView {
    void finishTop(List<Top> data);
    void finishSafeHomeData(SafeElecHomeData data);
    void showNotData();
    void showRadar(SafeHomeRadarData data);
}
