/*
 * Holds the personal-center view callbacks. CompanyView receives one Company bean for the company
 * archive.
 */
package com.syroto.app.view;

import com.syroto.app.model.bean.Company;
import com.syroto.app.mvp.MvpView;

/**
 * des:个人中心的信息
 */
public interface PersonalView {

    interface CompanyView extends MvpView {
        void finishCompArchives(Company data);
    }

}
