/*
 * Shows the signed-in user's profile screen with four actions: call support, share the app to a
 * WeChat chat, check for an app update, and open settings. User data is requested from
 * UserCenterPresent in initData and comes back through showUserInfo. The update check also goes
 * through the presenter and returns through onGetVersionFinish or onResponseError, both of which
 * cancel the loading indicator shown on click. showsDialog builds one of three dialogs from an int
 * flag. The upgrade dialog hands the download to AppDownloadManager, whose pause and resume follow
 * the activity's lifecycle.
 */
package com.syroto.app.ui.activity;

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
import com.syroto.app.base.MvpActivity;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.AppSetting;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.User;
import com.syroto.app.present.UserCenterPresent;
import com.syroto.app.util.AppDownloadManager;
import com.syroto.app.util.CustomDialog;
import com.syroto.app.view.UserCenterView;
import com.syroto.app.widget.PicassoImageView;
import com.syroto.app.widget.section.SectionTextItemView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;

public class UserCenterActivity extends MvpActivity<UserCenterPresent> implements UserCenterView.UserView {

    private static final String TAG = "UserCenterFragment";
    @BindView(R.id.txt_username)
    TextView mUserNameTxt;
    @BindView(R.id.txt_company_name)
    TextView mCompanyNameTxt;
    @BindView(R.id.btn_contact)
    SectionTextItemView mContactBtn;
    @BindView(R.id.img_avatar)
    PicassoImageView imgAvatar;
    @BindView(R.id.btn_share)
    SectionTextItemView btnShare;
    @BindView(R.id.btn_update)
    SectionTextItemView btnUpdate;
    @BindView(R.id.btn_settings)
    SectionTextItemView btnSettings;

    /**
     * The download manager is created in initData and is null until then, which is why the
     * lifecycle hooks check it.
     */
    private AppDownloadManager mDownloadManager;

    @Override
    protected int getContentView() {
        return R.layout.frag_user_center;
    }

    @Override
    protected UserCenterPresent createPresenter() {
        return new UserCenterPresent(this);
    }

    @Override
    protected boolean isShowBack() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // User data is requested before the download manager exists; the manager is first used
        // only when an upgrade button is pressed.
        mPresenter.populateUserCenterUi();
        mDownloadManager = new AppDownloadManager(this);
    }

    @Override
    public void showUserInfo(User user) {
        // A null user leaves the views unchanged. The name is always shown. For the role
        // "ROLE_USER" the second line shows the company, and for any other role it shows the role
        // description.
        if (null == user) return;
        imgAvatar.loadProfile(user);
        if (user.getRname().equals("ROLE_USER")) {
            mUserNameTxt.setText(user.getName());
            mCompanyNameTxt.setText(user.getCompany());
        } else {
            mUserNameTxt.setText(user.getName());
            mCompanyNameTxt.setText(user.getRoleDesc());
        }
    }

    @OnClick({R.id.btn_contact, R.id.btn_share, R.id.btn_update, R.id.btn_settings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_contact:
                // Flag 2 matches neither 0 nor 1, so showsDialog falls through to its last branch,
                // the call-support dialog.
                showsDialog(2);
                break;
            case R.id.btn_share:
                // The share link comes from the cached AppSetting when one exists; otherwise a
                // fixed fallback URL is used.
                AppSetting setting = AppCookie.getAppSetting();
                WXWebpageObject webpage = new WXWebpageObject();
                if (setting != null) {
                    webpage.webpageUrl = setting.getWechatLink();
                } else {
                    webpage.webpageUrl = "http://share.example/share/index.html";
                }
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = "示例科技：“智慧用电”的引领者";
                msg.description = "智慧式掌上巡检电工，全方位排查电气安全隐患，合理管控能源，提高用电管理水平。";
                // The launcher icon is compressed into PNG bytes to serve as the message
                // thumbnail.
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.PNG, 80, bos);
                msg.thumbData = bos.toByteArray();

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds is used as the transaction id that identifies
                // this request in WeChat's response.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // WXSceneSession sends the page to a chat conversation rather than to the moments
                // feed or favourites.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                AppContext.getContext().getWXAPI().sendReq(req);
                break;
            case R.id.btn_update:
                // The loading indicator shown here is cleared in onGetVersionFinish or
                // onResponseError.
                super.showLoading(R.string.rc_waiting);
                mPresenter.doFetchVersion();
                break;
            case R.id.btn_settings:
                startActivity(new Intent(this, SettingActivity.class));
                break;
        }
    }

    @Override
    public void onResponseError(ResponseError error) {
        // An error only stops the loading indicator; no message is shown to the user.
        super.cancelLoading();
    }

    @Override
    public void onGetVersionFinish(AppSetting setting) {
        super.cancelLoading();
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            Log.e(TAG, "onGetVersionFinish: " + setting.getAndroidVersion() + ",pi.versionCode:" + info.versionCode);
            // The server's Android version number is compared with the installed versionCode.
            // Server 12 against installed 10 gives flag 1, the upgrade dialog; 10 against 10, or 9
            // against 10, gives 0, the up-to-date notice.
            int flag = setting.getAndroidVersion() > info.versionCode ? 1 : 0;
                showsDialog(flag);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Flag 0 shows the up-to-date notice with a single confirm button. Flag 1 shows the upgrade
     * prompt with upgrade and cancel buttons. Any other value shows the call-support prompt with
     * confirm and cancel buttons.
     */
    private void showsDialog(int flag) {
        CustomDialog.Builder builder = new CustomDialog.Builder(UserCenterActivity.this);
        if (flag == 0) {
            builder.setMessage("当前已是最新版本。");
            builder.setTitle("版本更新");
            builder.setPositiveButton(getResources().getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else if(flag == 1){
            builder.setTitle("版本更新");
            builder.setMessage("有新版本更新，请及时升级。");
            builder.setPositiveButton("升级", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The setting is read again when the button is pressed rather than when the
                    // dialog is built, so the newest cached link is used.
                    AppSetting appSetting = AppCookie.getAppSetting();
                    // The cached AppSetting link replaces this fallback when one is present.
                    String appUrl = "https://downloads.example/app-android.apk";
                    if (appSetting != null) {
                        appUrl = appSetting.getAndroidLink();
                    }
                    mDownloadManager.downloadApk(appUrl, "", "");
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }else {
            builder.setTitle(getString(R.string.toast_call_phone));
            builder.setMessage(getString(R.string.phone));
            builder.setPositiveButton(getResources().getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String phone = "tel:" + getString(R.string.phone);
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(phone));
                    // Without the CALL_PHONE permission the intent falls back to ACTION_DIAL. That
                    // opens the dialer with the number filled in instead of placing the call, so
                    // no permission request is needed here.
                    if (ActivityCompat.checkSelfPermission(UserCenterActivity.this,
                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        intent = new Intent(Intent.ACTION_DIAL, Uri.parse(phone));
                    }
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        CustomDialog dialog = builder.create(2);
        dialog.setCanceledOnTouchOutside(false);// 设置点击屏幕Dialog不消失
        dialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lifecycle events are forwarded to the download manager, skipped while it has not been
        // created yet.
        if (mDownloadManager != null) {
            mDownloadManager.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mDownloadManager != null) {
            mDownloadManager.onPause();
        }
    }
}
