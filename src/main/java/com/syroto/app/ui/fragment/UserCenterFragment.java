/*
 * User centre screen. It shows the signed-in user, shares an app link to WeChat, checks for a
 * newer version, offers a call to the contact number and opens settings. The presenter fills the
 * profile through showUserInfo. The update button shows a loading state and asks the presenter for
 * version data, which returns in onGetVersionFinish or onResponseError. showDialog builds one of
 * three dialogs by type. The download manager is created in initData, and the resume and pause
 * events are passed on to it.
 */
package com.syroto.app.ui.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.MvpFragment;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.AppSetting;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.User;
import com.syroto.app.present.UserCenterPresent;
import com.syroto.app.ui.activity.SettingActivity;
import com.syroto.app.util.AppDownloadManager;
import com.syroto.app.util.CustomDialog;
import com.syroto.app.view.UserCenterView;
import com.syroto.app.widget.PicassoImageView;
import com.syroto.app.widget.section.SectionTextItemView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;

public class UserCenterFragment extends MvpFragment<UserCenterPresent> implements UserCenterView.UserView {

    private static final String TAG="UserCenterFragment";
    @BindView(R.id.txt_username) TextView mUserNameTxt;
    @BindView(R.id.txt_company_name) TextView mCompanyNameTxt;
    @BindView(R.id.btn_contact) SectionTextItemView mContactBtn;
    /**
     * Created in initData; the lifecycle methods check it for null before using it.
     */
    private AppDownloadManager mDownloadManager;
    @BindView(R.id.img_avatar) PicassoImageView imgAvatar;
    @BindView(R.id.btn_share) SectionTextItemView btnShare;
    @BindView(R.id.btn_update) SectionTextItemView btnUpdate;
    @BindView(R.id.btn_settings) SectionTextItemView btnSettings;

    @Override protected UserCenterPresent createPresenter() {
        return new UserCenterPresent(mActivity);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override protected void initData() {
        super.initData();
        mPresenter.populateUserCenterUi();
        // Built after the user-info request. The update dialog's download button and
        // onResume/onPause depend on it.
        mDownloadManager = new AppDownloadManager(mActivity);
    }

    /**
     * A null user leaves the views unchanged. The second text line depends on the role:
     * "ROLE_USER" shows the company, and any other role shows the role description.
     */
    @Override public void showUserInfo(User userInfo) {
        if (userInfo != null) {
            imgAvatar.loadProfile(userInfo);
            if(userInfo.getRname().equals("ROLE_USER")){
                mUserNameTxt.setText(userInfo.getName());
                mCompanyNameTxt.setText(userInfo.getCompany());
            }else {
                mUserNameTxt.setText(userInfo.getName());
                mCompanyNameTxt.setText(userInfo.getRoleDesc());
            }


        }
    }


    @OnClick({ R.id.btn_share, R.id.btn_update, R.id.btn_contact, R.id.btn_settings})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_share:
                // The shared link comes from the stored AppSetting when one exists; otherwise a
                // fixed fallback address is used.
                AppSetting appSetting = AppCookie.getAppSetting();


                WXWebpageObject webpage = new WXWebpageObject();
                if (appSetting!=null){
                    webpage.webpageUrl = appSetting.getWechatLink();
                }else {
                    webpage.webpageUrl = "http://app.example/share/index.html";
                }

                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = "某某科技：“智慧用电”的引领者";
                msg.description = "智慧式掌上巡检电工，全方位排查电气安全隐患，合理管控能源，提高用电管理水平。";
                // The launcher icon is PNG-compressed as the share thumbnail. PNG is lossless, so
                // the quality value 80 has no effect.
                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                thumb.compress(Bitmap.CompressFormat.PNG, 80, baos);

                msg.thumbData = baos.toByteArray();

                SendMessageToWX.Req req = new SendMessageToWX.Req();

                // The current time in milliseconds serves as the transaction id for this request.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;

                // WXSceneSession sends the link to a chat rather than to the timeline.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                //调用api接口，发送数据到微信
                AppContext.getContext().getWXAPI().sendReq(req);
                break;
            case R.id.btn_update:
                // This loading state is cleared by onGetVersionFinish on success or by
                // onResponseError on failure.
                showLoading(R.string.rc_waiting);
                mPresenter.doFetchVersion();
                break;
            case R.id.btn_contact:
                 // Type 2 matches neither 0 nor 1, so showDialog builds the contact-call dialog.
                 showDialog(2);
                break;
            case R.id.btn_settings:
                //跳转到设置界面
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    /**
     * Compares the server's Android version with the installed versionCode. For example, server 12
     * against installed 11 opens dialog 1 (update available), while 11 or lower opens dialog 0 (up
     * to date). If the package lookup throws NameNotFoundException, only the stack trace is
     * printed and no dialog opens.
     */
    @Override public void onGetVersionFinish(AppSetting appSetting) {
        cancelLoading();

        PackageManager packageManager = getContext().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(
                    getContext().getPackageName(), 0);
            Log.e(TAG, "onGetVersionFinish: "+appSetting.getAndroidVersion()+",pi.versionCode:"+packageInfo.versionCode );
            if (appSetting.getAndroidVersion() > packageInfo.versionCode) {
                showDialog(1);
            } else {
                showDialog(0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }



    }

    /**
     * Type 0 is an up-to-date notice with one confirm button. Type 1 offers an upgrade with a
     * download button and a cancel button. Any other value builds the contact-call dialog.
     */
    private void showDialog(final int dialogtype) {
        CustomDialog.Builder mBuilder = new CustomDialog.Builder(mActivity);

        if (dialogtype == 0) {
            mBuilder.setMessage(
                    "当前已是最新版本。");
            mBuilder.setTitle("版本更新");
            mBuilder.setPositiveButton(
                    getResources().getString(R.string.dialog_confirm),
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(
                                DialogInterface dialogInterface,
                                int which) {
                            dialogInterface.dismiss();
                        }
                    });
        } else if(dialogtype == 1) {
            mBuilder.setTitle("版本更新");
            mBuilder.setMessage("有新版本更新，请及时升级。");
            mBuilder.setPositiveButton("升级",
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(
                                DialogInterface dialogInterface,
                                int i) {
                            // Uses the download link from AppSetting when present, otherwise the
                            // fixed fallback address. The download is handed to the manager
                            // created in initData.
                            AppSetting appSetting  =
                                    AppCookie.getAppSetting();
                            String updateURL="https://download.example/app-android.apk";
                            if (appSetting!=null){
                                updateURL = appSetting.getAndroidLink();
                            }
                            mDownloadManager.downloadApk(updateURL, "", "");
                            dialogInterface.dismiss();
                        }
                    });
            mBuilder.setNegativeButton(
                    getResources().getString(R.string.dialog_cancel),
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(
                                DialogInterface dialogInterface,
                                int which) {
                            dialogInterface.dismiss();
                        }
                    });
        }else {
            mBuilder.setTitle(getString(R.string.toast_call_phone));
            mBuilder.setMessage(getString(R.string.phone));
            mBuilder.setPositiveButton(
                    getResources().getString(R.string.dialog_confirm),
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(
                                DialogInterface dialogInterface,
                                int which) {
                            // Uses ACTION_CALL when CALL_PHONE is granted. Otherwise it switches
                            // to ACTION_DIAL, which only opens the dialer with the number filled
                            // in and needs no permission.
                            Intent intent=new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+getString(R.string.phone)));
                            if (ActivityCompat.checkSelfPermission(getActivity(),
                                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+getString(R.string.phone)));
                            }
                            startActivity(intent);
                            dialogInterface.dismiss();
                        }
                    });
            mBuilder.setNegativeButton(
                    getResources().getString(R.string.dialog_cancel),
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(
                                DialogInterface dialogInterface,
                                int which) {
                            dialogInterface.dismiss();
                        }
                    });
        }

        // Touching outside the dialog does not close it, so the dialog's buttons are the way to
        // dismiss it.
        CustomDialog mDialog = mBuilder.create(2);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();

    }

    @Override public void onResponseError(ResponseError error) {
        cancelLoading();
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: " );
    }

    @Override public void onResume() {
        super.onResume();
        // Passes the resume event to the download manager once initData has created it.
        if (mDownloadManager != null) {
            mDownloadManager.resume();
        }
    }

    @Override public void onPause() {
        super.onPause();
        // Passes the pause event to the download manager, with the same null check as onResume.
        if (mDownloadManager != null) {
            mDownloadManager.onPause();
        }
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only logs the visibility hint before the default handling.
        Log.e(TAG, "setUserVisibleHint: "+isVisibleToUser );
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override public void onHiddenChanged(boolean hidden) {
        // Only logs the change; the default handling does the rest.
        Log.e(TAG, "onHiddenChanged: "+hidden );
        super.onHiddenChanged(hidden);

    }

    @Override protected int getContentView() {
        return R.layout.frag_user_center;
    }

    /**
     * Fixed page title, not taken from a string resource.
     */
    @Override protected String getTitle() {
        return "用户中心";
    }
    //隐藏左上角返回按钮
    @Override protected boolean isShowBack() {
        return false;
    }

    @Override protected String setPageName() {
        return TAG;
    }
}
