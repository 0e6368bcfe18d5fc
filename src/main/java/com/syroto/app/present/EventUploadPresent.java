/*
 * Uploads a service report for an event: a photo read from a file path, a memo and a user name.
 * uploadEventDetail decodes and recompresses the image on the calling thread. It then sends the
 * image as a Base64 string on the io scheduler and passes the response's data string to
 * onFinishUploadEvent on the main thread. Status 401 or 403 routes to a Display on the held
 * activity; other errors go to onResponseError.
 */
package com.syroto.app.present;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.EventServiceView;

import java.io.ByteArrayOutputStream;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//维修事件上报
public class EventUploadPresent extends BasePresent<EventServiceView.UploadEventView> {
    private RestApiClient mRestApiClient;
    private AppCompatActivity mActivity;

    public EventUploadPresent(AppCompatActivity activity) {
        mActivity = activity;
        mRestApiClient = new RestApiClient(AppContext.getContext());
    }

    public void uploadEventDetail(String eventId, String imagePath, String memorandum, String userName) {
        // Decoding and JPEG compression happen before subscribing, so they run on the thread that
        // calls this method, not on the io scheduler.
        Bitmap bm = BitmapFactory.decodeFile(imagePath);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 60 out of 100 trades some image detail for a smaller request body.
        bm.compress(Bitmap.CompressFormat.JPEG, 60, baos);
        byte[] iconByte = baos.toByteArray();
        // NO_WRAP leaves out line breaks, so the Base64 text is sent as one unbroken string.
        String iconBase64 = Base64.encodeToString(iconByte, Base64.NO_WRAP);

        Subscription sub = mRestApiClient.setToken(AppCookie.getAccessToken())
                .appService()
                .uploadEventDetail(eventId, iconBase64, memorandum, userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<String>>() {
                    @Override
                    public void onResponse(ResResult<String> bean) {
                        // The string in the response data is passed to the view as it is.
                        getView().onFinishUploadEvent(bean.getData());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        // On 401 or 403 onFinishUploadEvent and onResponseError are both skipped.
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
