/*
 * Runs the search screens' server queries for companies, devices, relay state, device switching
 * and area groups. Each query is an RxJava chain that calls the REST service on the IO scheduler,
 * hands the result to the attached view on the main thread and is registered through
 * addIOSubscription. Every success callback casts getView() to the sub-view its result needs, so
 * the attached view must implement that sub-interface or the cast throws. Failures share one rule:
 * a 401 or 403 finishes the current activity and opens the login screen, and any other status goes
 * to the view's onResponseError.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.R;
import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.AreaGroup;
import com.syroto.app.model.bean.Company;
import com.syroto.app.model.bean.CompanyCity;
import com.syroto.app.model.bean.DeviceSearch;
import com.syroto.app.model.bean.PageBean;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.SearchView;
import com.syroto.app.view.SearchView.SearchAreaView;
import com.syroto.app.view.SearchView.SearchCompView;
import com.syroto.app.view.SearchView.SearchDeviceView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * The activity is kept only to build Display on a 401 or 403 and to read string resources for
 * error messages; the REST client is built from the context that AppContext returns, not from this
 * activity.
 */
public class SearchPresent<T> extends BasePresent<SearchView> {
    private AppCompatActivity mActivity;
    private RestApiClient    mRestApiClient;

    public SearchPresent(AppCompatActivity activity) {
        this.mActivity = activity;
        mRestApiClient = new RestApiClient(AppContext.getContext());
    }

    /**
     * Looks up companies matching the name and passes the returned list, unchanged, to the company
     * sub-view's finishCompany.
     */
    public void searchCompany(String name) {
        // The token is read from AppCookie and set on the client each time a request is built, so
        // a token saved after this presenter was created is still used.
        addIOSubscription(mRestApiClient.setToken(AppCookie.getAccessToken())
                .appService()
                .getCompanyInfo(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<List<Company>>>() {
                    @Override
                    public void onResponse(ResResult<List<Company>> result) {
                        ((SearchCompView) getView()).finishCompany(result.getData());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        // 401 and 403 are both handled as a lost login: the activity is finished
                        // first and then the login screen is shown with the flag true.
                        if (error.getStatus() == 401 || error.getStatus() == 403) {
                            Display displayUtil = new Display(mActivity);
                            displayUtil.finishActivity();
                            displayUtil.showLogin(true);
                        } else {
                            getView().onResponseError(error);
                        }
                    }
                }));
    }

    /**
     * Fetches every company, grouped as CompanyCity entries, with no filter; the result goes to
     * finishAllCompany on the same company sub-view that searchCompany uses, so that view must
     * handle both calls.
     */
    public void searchAllCompany() {
        addIOSubscription(mRestApiClient.setToken(AppCookie.getAccessToken())
                .appService()
                .getAllComp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<List<CompanyCity>>>() {
                    @Override
                    public void onResponse(ResResult<List<CompanyCity>> result) {
                        ((SearchCompView) getView()).finishAllCompany(result.getData());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        if (error.getStatus() == 401 || error.getStatus() == 403) {
                            Display displayUtil = new Display(mActivity);
                            displayUtil.finishActivity();
                            displayUtil.showLogin(true);
                        } else {
                            getView().onResponseError(error);
                        }
                    }
                }));
    }

    /**
     * The breaker flag from the app context is sent along with the company id and keyword, so
     * results depend on that global setting at call time.
     */
    public void searchDevice(String companyId, String keyword) {
        // The breaker flag is read from AppContext when this chain is built, so a change made
        // while the request runs does not affect it.
        addIOSubscription(mRestApiClient.setToken(AppCookie.getAccessToken())
                .appService()
                .getDeviceInfo(companyId, keyword, AppContext.getContext().isBreaker)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<List<DeviceSearch>>>() {
                    // The device list is passed as received to the device sub-view's finishDevive.
                    @Override
                    public void onResponse(ResResult<List<DeviceSearch>> result) {
                        ((SearchDeviceView) getView()).finishDevive(result.getData());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        if (error.getStatus() == 401 || error.getStatus() == 403) {
                            Display displayUtil = new Display(mActivity);
                            displayUtil.finishActivity();
                            displayUtil.showLogin(true);
                        } else {
                            getView().onResponseError(error);
                        }
                    }
                }));
    }

    /**
     * Asks for the relay state of one device; deviceId is final so the callback can hand it back
     * with the status, telling the view which device the answer is for.
     */
    public void getStatus(final String deviceId) {
        addIOSubscription(mRestApiClient.appService()
                .getRelayStatus(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<Object>>() {
                    @Override
                    public void onResponse(ResResult<Object> result) {
                        try {
                            // The data arrives as a plain Object, so it is turned into text and
                            // parsed as JSON, and only the integer field "status" is read; for
                            // example the text {"status":1} leads to onGetRelayStatus(1,
                            // deviceId).
                            JSONObject jsonObject = new JSONObject(result.getData().toString());
                            ((SearchDeviceView) getView())
                                    .onGetRelayStatus(jsonObject.getInt("status"), deviceId);
                        } catch (JSONException e) {
                            // If the text is not JSON or "status" is missing or not a number, the
                            // exception is only printed and the view receives no callback for this
                            // request.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        if (error.getStatus() == 401 || error.getStatus() == 403) {
                            Display displayUtil = new Display(mActivity);
                            displayUtil.finishActivity();
                            displayUtil.showLogin(true);
                        } else {
                            // A 400 has its server message replaced by the toast_status_fail
                            // string before it reaches the view; other statuses keep the server's
                            // message.
                            if (error.getStatus() == 400) {
                                error.setMessage(mActivity.getString(R.string.toast_status_fail));
                            }
                            getView().onResponseError(error);
                        }
                    }
                }));
    }

    /**
     * Sends an operation code for one device; operation is final so the success callback can pass
     * the same code back to operationSuccess.
     */
    public void deviceOperation(String deviceId, final int operation) {
        addIOSubscription(mRestApiClient.appService()
                .deviceOperate(deviceId, operation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<Object>>() {
                    @Override
                    public void onResponse(ResResult<Object> result) {
                        ((SearchDeviceView) getView())
                                .operationSuccess(operation);
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        if (error.getStatus() == 401 || error.getStatus() == 403) {
                            Display displayUtil = new Display(mActivity);
                            displayUtil.finishActivity();
                            displayUtil.showLogin(true);
                        } else {
                            if (error.getStatus() == 400) {
                                // For a 400 the message depends on the code: 0 gets the
                                // toast_close_fail string, and every other value, such as 1, gets
                                // toast_open_fail.
                                if (operation == 0)
                                    error.setMessage(mActivity.getString(R.string.toast_close_fail));
                                else
                                    error.setMessage(mActivity.getString(R.string.toast_open_fail));
                            }
                            getView().onResponseError(error);
                        }
                    }
                }));
    }

    /**
     * Loads one page of area groups for the stored company, 20 per page; AppCookie.getCompany()
     * must return a company, because its id is read while the chain is built.
     */
    public void getAreaList(final int page) {
        addIOSubscription(mRestApiClient.setToken(AppCookie.getAccessToken())
                .appService()
                .getAreaList(AppCookie.getCompany().getId(), page, 20)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ((SearchAreaView) getView()).onStartRequest(page);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<PageBean<AreaGroup>>>() {
                    @Override
                    public void onResponse(ResResult<PageBean<AreaGroup>> result) {
                        // The page handed to the view is the page argument that was requested, not
                        // a page number taken from the response.
                        PageBean<AreaGroup> data = result.getData();
                        List<AreaGroup> list = data.getList();
                        // The first page gets an entry with an empty id inserted at index 0. The
                        // list from the response must therefore be mutable, and the view
                        // receives one more item than the server sent.
                        if (page == 1) list.add(0, new AreaGroup("", "全部区域"));
                        ((SearchAreaView) getView())
                                .onFinishRequest(list, page, data.isHasNextPage());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        if (error.getStatus() == 401 || error.getStatus() == 403) {
                            Display displayUtil = new Display(mActivity);
                            displayUtil.finishActivity();
                            displayUtil.showLogin(true);
                        } else {
                            getView().onResponseError(error);
                        }
                    }
                }));
    }

    /**
     * Uses the same paging and start signal as getAreaList but filters by name, and adds no extra
     * entry on page 1, so the view receives only what the server matched.
     */
    public void getAreaListForKeywords(final int page, String name) {
        addIOSubscription(mRestApiClient.setToken(AppCookie.getAccessToken())
                .appService()
                .getAreaListForName(AppCookie.getCompany().getId(), name, page, 20)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ((SearchAreaView) getView()).onStartRequest(page);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<PageBean<AreaGroup>>>() {
                    @Override
                    public void onResponse(ResResult<PageBean<AreaGroup>> result) {
                        // Unlike the unfiltered load, the list is passed straight through, so its
                        // size equals what the server sent for this page.
                        PageBean<AreaGroup> data = result.getData();
                        ((SearchAreaView) getView())
                                .onFinishRequest(data.getList(), page, data.isHasNextPage());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        if (error.getStatus() == 401 || error.getStatus() == 403) {
                            Display displayUtil = new Display(mActivity);
                            displayUtil.finishActivity();
                            displayUtil.showLogin(true);
                        } else {
                            getView().onResponseError(error);
                        }
                    }
                }));
    }
}
