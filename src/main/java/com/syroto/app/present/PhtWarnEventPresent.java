/*
 * Loads one page of warning events for a company into a ListUiView. getWarnEvent asks for that
 * page with a fixed page size of 20. It tells the view a page load has begun when the subscription
 * starts. On the main thread it passes the returned list, its page number and whether another page
 * exists. The caller drives paging by passing the page number to load. 401/403 ends the activity
 * and opens login; other errors go to the view.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.ExceptionItem;
import com.syroto.app.model.bean.PageBean;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.ListUiView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class PhtWarnEventPresent extends BasePresent<ListUiView> {
    private RestApiClient mRestApiClient;
    private AppCompatActivity mActivity;

    public PhtWarnEventPresent(AppCompatActivity activity){
        this.mActivity = activity;
        this.mRestApiClient = new RestApiClient(AppContext.getContext());
    }


    /**
     * page is final so the anonymous Action0 below can capture it and pass it to onStartRequest.
     */
    public void getWarnEvent(String companyId, final int page){
        addIOSubscription(this.mRestApiClient.setToken(AppCookie.getAccessToken()).appService().getPhtException(companyId, page, 20)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getView().onStartRequest(page);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<PageBean<ExceptionItem>>>() {
                    @Override
                    public void onResponse(ResResult<PageBean<ExceptionItem>> response) {
                        PageBean<ExceptionItem> exceptionItemPageBean = response.getData();
                        // The page number and hasNextPage come from the server's PageBean, not
                        // from the page argument. The view therefore learns which page actually
                        // came back and whether to ask for more.
                        getView().onFinishRequest(exceptionItemPageBean.getList(), exceptionItemPageBean.getPageNum(), exceptionItemPageBean.isHasNextPage());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        // A 401 or 403 leads to login rather than to onResponseError, so the list
                        // view gets no error call in that case.
                        if (error.getStatus() == 401 || error.getStatus() == 403) {
                            Display display = new Display(mActivity);
                            display.finishActivity();
                            display.showLogin(true);
                        }else {
                            getView().onResponseError(error);
                        }

                    }
                }));
    }
}
