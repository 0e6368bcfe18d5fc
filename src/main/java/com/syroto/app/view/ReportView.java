package com.syroto.app.view;

import com.syroto.app.mvp.MvpView;

/**
 * des:诊断
 */
public interface ReportView  extends MvpView {

    /**
     * Delivers only a URL string; loading or showing it is left to the implementer.
     */
    void onfinishUrl(String url);

}
