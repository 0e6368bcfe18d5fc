/*
 * Loads paged event lists and marks an event as handled, all for an EventView. getEventDetail and
 * getEarlyEvent both ask for 10 items per page and signal onStartRequest(page) before the request.
 * Any response whose code is not 200 gets a newly constructed EventDetailData before it reaches
 * the callback. dealEvent sends one event id and calls detailSuccess on a successful response. In
 * all three, status 401 or 403 routes to a Display on the held activity and other errors go to
 * onResponseError.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.EventDetailData;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.EventView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

//事件详情
public class EventDetailPresent extends BasePresent<EventView> {
    private RestApiClient mRestApiClient;
    private AppCompatActivity mActivity;

    public EventDetailPresent(AppCompatActivity activity) {
        mActivity = activity;
        mRestApiClient = new RestApiClient(AppContext.getContext());
    }

    /**
     * companyId, type and state go to either endpoint. groupId picks the endpoint, and page is
     * final for the start callback.
     */
    public void getEventDetail(String companyId, int type, int state, String groupId, final int page) {
        boolean isBreaker = AppContext.getContext().isBreaker;
        Observable<ResResult<EventDetailData>> eventInfoData = null;
        // An empty groupId selects getEventDetail, which takes the isBreaker flag. Any other
        // groupId selects getEventByGroupId, which gets the groupId instead of isBreaker. null
        // also takes this second path, since "".equals(null) is false.
        if ("".equals(groupId)) {
            eventInfoData = mRestApiClient
                    .setToken(AppCookie.getAccessToken())
                    .appService()
                    .getEventDetail(companyId, type, state, isBreaker, page, 10);
        } else {
            eventInfoData = mRestApiClient
                    .setToken(AppCookie.getAccessToken())
                    .appService()
                    .getEventByGroupId(companyId, type, state, groupId, page, 10);
        }
        // The map runs on the io scheduler and unwraps ResResult, so the callback below is typed
        // on EventDetailData itself.
        Subscription sub = eventInfoData.map(new Func1<ResResult<EventDetailData>, EventDetailData>() {
            @Override
            public EventDetailData call(ResResult<EventDetailData> resResult) {
                // A code other than 200 replaces the payload with a new EventDetailData.
                // onResponse then receives that bean instead of the data sent with the non-200
                // result.
                if (resResult.getCode() != 200) {
                    resResult.setData(new EventDetailData());
                }
                return resResult.getData();
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getView().onStartRequest(page);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<EventDetailData>() {
                    @Override
                    public void onResponse(EventDetailData pageBean) {
                        // The total count is passed on through onGetTotal after the page;
                        // getEarlyEvent does not do this.
                        getView().onFinishRequest(pageBean.getList(), pageBean.getPageNum(), pageBean.isHasNextPage());
                        getView().onGetTotal(pageBean.getTotal());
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
                });
        addIOSubscription(sub);
    }

    /**
     * Follows the same flow as getEventDetail, but with a single endpoint and no group filter, so
     * isBreaker is sent on every call.
     */
    public void getEarlyEvent(String companyId, int type, int state, final int page) {
        final boolean isBreaker = AppContext.getContext().isBreaker;
        Observable<ResResult<EventDetailData>> earlyEventData;
        earlyEventData = mRestApiClient
                .setToken(AppCookie.getAccessToken())
                .appService()
                .getEarlyEvent(companyId, type, state, isBreaker, page, 10);

        Subscription sub = earlyEventData.map(new Func1<ResResult<EventDetailData>, EventDetailData>() {
            @Override
            public EventDetailData call(ResResult<EventDetailData> resResult) {
                // Uses the same non-200 replacement as getEventDetail, so the callback always gets
                // a bean.
                if (resResult.getCode() != 200) {
                    resResult.setData(new EventDetailData());
                }
                return resResult.getData();
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getView().onStartRequest(page);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<EventDetailData>() {
                    @Override
                    public void onResponse(EventDetailData pageBean) {
                        // The page requested, not the bean's pageNum, is reported to the view, and
                        // no total is sent.
                        getView().onFinishRequest(pageBean.getList(), page, pageBean.isHasNextPage());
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
                });

        addIOSubscription(sub);
    }

    /**
     * Marks the event with this id through dealEvent. There is no start callback.
     */
    public void dealEvent(String eventId) {
        Subscription sub = mRestApiClient
                .setToken(AppCookie.getAccessToken())
                .appService()
                .dealEvent(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult>() {
                    @Override
                    public void onResponse(ResResult result) {
                        // The result body is not read, so any response that reaches onResponse
                        // counts as success.
                        getView().detailSuccess();
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        // On 401 or 403 detailSuccess and onResponseError are both skipped; the
                        // activity is finished and login is shown.
                        if (error.getStatus() == 401 || error.getStatus() == 403) {
                            Display display = new Display(mActivity);
                            display.finishActivity();
                            display.showLogin(true);
                        } else {
                            getView().onResponseError(error);
                        }
                    }
                });
        addIOSubscription(sub);
    }
}
