/*
 * Loads the details of one device and spreads them over three parts of a ThermalMoniDetailView:
 * the point list, the area list and the base information. getDetails runs the request on the io
 * scheduler and handles the result on the main thread. A 401 or 403 status closes the screen and
 * opens login.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.ThermalDetail;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.ThermalView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ThermalDetailPresent extends BasePresent<ThermalView.ThermalMoniDetailView> {

    private AppCompatActivity mActivity;
    private RestApiClient mRestApiClient;

    public ThermalDetailPresent(AppCompatActivity activity) {
        mActivity = activity;
        mRestApiClient = new RestApiClient(AppContext.getContext());
    }

    /**
     * A single request supplies every part of the screen, so point, area and base data come from
     * one consistent reply.
     */
    public void getDetails(String devId) {
        addIOSubscription(mRestApiClient.setToken(AppCookie.getAccessToken()).appService()
                .getDetails(devId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<ThermalDetail>>() {
                    @Override
                    public void onResponse(ResResult<ThermalDetail> response) {
                        ThermalDetail data = response.getData();
                        // A null point list and an empty one are treated the same, so either case
                        // leads to showNoPointData and never to an empty details list.
                        if (data.getPointList() != null && data.getPointList().size() > 0) {
                            getView().showPointDetails(response.getData().getPointList());
                        } else {
                            getView().showNoPointData();
                        }
                        // Areas are checked separately from points, so a device can show point
                        // details together with the no-area state, or the other way around.
                        if (data.getAreaList() != null && data.getAreaList().size() > 0) {
                            getView().showAreaDetails(response.getData().getAreaList());
                        } else {
                            getView().showNoAreaData();
                        }
                        // The base information is shown last and does not depend on either list,
                        // so it appears even when both lists are empty.
                        getView().showBase(response.getData().getBase());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        if (error.getStatus() == 401 || error.getStatus() == 403) {
                            Display display = new Display(mActivity);
                            display.finishActivity();
                            display.showLogin(true);
                        } else {
                            getView().onResponseError(error);
                        }
                    }
                }));
    }
}
