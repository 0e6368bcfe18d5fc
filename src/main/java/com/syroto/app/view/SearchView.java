/*
 * SearchView is the shared MvpView supertype of the search screens, so one caller can hold any of
 * them as a SearchView. Device search adds relay status and operation results. Company search
 * receives matching companies and a list of CompanyCity. Area search combines SearchView with the
 * ListUiView paging contract.
 */
package com.syroto.app.view;

import com.syroto.app.model.bean.Company;
import com.syroto.app.model.bean.CompanyCity;
import com.syroto.app.model.bean.DeviceSearch;
import com.syroto.app.mvp.MvpView;

import java.util.List;

public interface SearchView extends MvpView {

    interface SearchDeviceView extends SearchView {
        void finishDevive(List<DeviceSearch> data);
        /**
         * These callbacks have the same signatures as the ones in MonitView. The deviceId tells
         * which listed device the status belongs to.
         */
        void onGetRelayStatus(int status,String deviceId);
        void operationSuccess(int flag);
    }

    /**
     * A list view that SearchPresent also reports errors to as a SearchView.
     */
    interface SearchAreaView<T> extends ListUiView<T>, SearchView {
    }

    interface SearchCompView extends SearchView {
        void finishCompany(List<Company> data);
        void finishAllCompany(List<CompanyCity> data);
    }

}
