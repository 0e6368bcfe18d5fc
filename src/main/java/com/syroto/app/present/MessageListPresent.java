/*
 * Loads one page of notice messages, 10 per page, and hands the items, page number and next-page
 * flag to a generic list view. The request runs on the io scheduler and delivers on the main
 * thread. A 401 or 403 closes the current activity and opens the login screen, while any other
 * error goes to the view.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.model.bean.ListBean;
import com.syroto.app.model.bean.Message;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.ListUiView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MessageListPresent extends BasePresent<ListUiView<Message>> {
    private RestApiClient mRestApiClient;
    private AppCompatActivity mActivity;

    public MessageListPresent(AppCompatActivity activity){
        mActivity = activity;
        // The client is built on the application-wide context from AppContext rather than on the
        // activity; the activity is kept only for Display on auth failure.
        mRestApiClient = new RestApiClient(AppContext.getContext());
    }

    public void getMessageList(int page){
        Subscription s = mRestApiClient.appService()
                .notice(page,10)
                .map(new Func1<ResResult<ListBean<Message>>, ListBean<Message>>() {
                    @Override
                    public ListBean<Message> call(ResResult<ListBean<Message>> dataResResult) {
                        return dataResResult.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ListBean<Message>>() {
                    @Override
                    public void onResponse(ListBean<Message> response) {
                        // hasNextPage lets the view decide whether to request page plus one.
                        getView().onFinishRequest(response.getList(),response.getPageNum(),response.isHasNextPage());
                    }
                    @Override
                    public void onFailure(ResponseError error) {
                        if(error.getStatus() == 401 || error.getStatus() == 403){
                            Display display=new Display(mActivity);
                            display.finishActivity();
                            display.showLogin(true);
                        }else{
                            getView().onResponseError(error);
                        }
                    }
                });
        addIOSubscription(s);
    }
}
