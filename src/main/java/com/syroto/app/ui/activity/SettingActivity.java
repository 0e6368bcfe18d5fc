/*
 * Settings screen that shows the app version and the current cache size, and turns taps on its
 * rows into cache clearing, a password change, the about and privacy pages, logout and an update
 * check. Actions that need the server go to SettingPresent, which answers through the SettingView
 * callbacks logoutFinish, onGetVersionFinish and onResponseError. Cache clearing and logout each
 * wait for a confirmation dialog. The update check shows a loading indicator that both of its
 * callbacks cancel. The download manager created in initData is shared by the upgrade dialog and
 * the resume and pause hooks.
 */
package com.syroto.app.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.syroto.app.R;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.AppSetting;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.present.SettingPresent;
import com.syroto.app.ui.Display;
import com.syroto.app.util.AppDownloadManager;
import com.syroto.app.util.CustomDialog;
import com.syroto.app.util.DataCleanManager;
import com.syroto.app.util.SystemUtil;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.UserCenterView;
import com.syroto.app.widget.section.SectionTextItemView;

public class SettingActivity extends MvpActivity<SettingPresent> implements UserCenterView.SettingView{


    @BindView(R.id.btn_clear)
    SectionTextItemView mClearCacheBtn;//清空缓存

    @BindView(R.id.btn_feedback)
    SectionTextItemView mFeedbackBtn;//意见反馈

    @BindView(R.id.btn_version)
    SectionTextItemView mVersionBtn;//版本号

    @BindView(R.id.btn_pwd)
    SectionTextItemView mChangePwdBtn;//修改密码


    @BindView(R.id.layout_logout)
    View mLogoutLayout;//退出登录框整体
    @BindView(R.id.btn_logout)
    TextView mLogoutBtn;//退出登录

    //专门用来处理清除缓存等
    private DataCleanManager cleanManager;
    @Override
    protected int getContentView() {
        return R.layout.act_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        String version = SystemUtil.getAppVersionName(this);
        // The change-password row appears only when the role name is exactly "ROLE_COMPANY_GROUP".
        // Because equals is called on the literal, a null role name just hides the row.
        mChangePwdBtn.setVisibility( "ROLE_COMPANY_GROUP".equals(AppCookie.getUserInfo().getRname()) ? View.VISIBLE : View.GONE);

        // The version row shows versionName from the package manager. If the lookup fails, the
        // stack trace is printed and the row keeps whatever the layout gave it.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = info.versionName;
            mVersionBtn.setValue(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Both the upgrade dialog and the onResume and onPause hooks use this one instance; until
        // this line runs, those hooks see null.
        mDownloadManager = new AppDownloadManager(this);
        cleanManager=new DataCleanManager();
        //缓存值
        try {
            String cacheSize =  cleanManager.getTotalCacheSize(this);
            mClearCacheBtn.setValue(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected SettingPresent createPresenter() {
        return new SettingPresent(this);
    }

    /**
     * Every id listed here reaches this one handler, which picks the action by view id.
     */
    @OnClick({R.id.btn_about, R.id.btn_clear, R.id.btn_feedback, R.id.btn_logout, R.id.btn_privacy, R.id.btn_pwd,R.id.btn_update})
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            // Only opens the confirmation dialog; nothing is cleared until confirm is pressed.
            case R.id.btn_clear://清空缓存
                showDialog();
                break;
            case R.id.btn_feedback:// 意见反馈
                ToastUtil.showToast("还未开发");
                break;
            case R.id.btn_pwd:// 修改密码
                intent = new Intent(this, UpdatePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_logout:
                handleLogoutClick();
                break;
            case R.id.btn_about:
                // The about and privacy rows open the same AboutUsActivity and differ only in the
                // flag extra: 1 for about, 3 for privacy.
                intent = new Intent(this, AboutUsActivity.class);
                intent.putExtra("flag",1);
                startActivity(intent);
                break;
            case R.id.btn_privacy:
                intent = new Intent(this, AboutUsActivity.class);
                intent.putExtra("flag",3);
                startActivity(intent);
                break;
            case R.id.btn_update:
                // The indicator stays up until the presenter calls onGetVersionFinish or
                // onResponseError, and both of those cancel it.
                showLoading(R.string.rc_waiting);
                mPresenter.doFetchVersion();
                break;

        }
    }

    /**
     * 显示提示框
     */
    private void showDialog() {
        CustomDialog.Builder builder=new CustomDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.set_conf_txt));
        builder.setPositiveButton(getResources().getString(R.string.dialog_confirm),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // After clearing, the size is measured again so the row shows what remains
                        // rather than the old figure; if measuring throws, the old figure stays.
                        cleanManager.clearAllCache(SettingActivity.this);
                        try {
                            String cacheSize =  cleanManager.getTotalCacheSize(SettingActivity.this);
                            mClearCacheBtn.setValue(cacheSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.dialog_cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        CustomDialog dialog = builder.create(2);
        // Taps outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    /**
     * 确定是否退出登录
     */
    private void handleLogoutClick() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(R.string.dialog_logout_title);
        builder.setMessage(getResources().getString(R.string.dialog_logout_message));
        builder.setPositiveButton(getResources().getString(R.string.dialog_confirm),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the confirm button starts logout. The screen change waits until the
                        // presenter calls logoutFinish.
                        mPresenter.logout();
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.dialog_cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        CustomDialog dialog = builder.create(2);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void handleBackClick() {
        finish();
    }

    @Override
    public void logoutFinish() {
        ToastUtil.showToast(R.string.toast_success_logout);
        //注销推送
        JPushInterface.deleteAlias(this, 1);
        //跳转
        Display display = getUiDisplay();
        if (display != null) {
            display.finishActivity();
            display.showLogin(false);
        }
    }


    @Override
    public void onGetVersionFinish(AppSetting appSetting) {
        cancelLoading();
        // If the package lookup fails, no dialog appears, but the loading indicator has already
        // been cancelled.
        try {
            PackageInfo packageInfo = AppContext.getContext().getPackageManager()
                    .getPackageInfo(AppContext.getContext().getPackageName(), 0);
            // Compares the server's Android version number with the installed versionCode. For
            // example, a server value of 12 against an installed 11 shows the upgrade dialog,
            // while 11 against 11 shows the up-to-date notice.
            if (appSetting.getAndroidVersion()>packageInfo.versionCode) {
                showsDialog(1);
            } else {
                showsDialog(0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示提示框
     */
    private void showsDialog(int isUpdate) {
        // isUpdate 0 builds a notice with a single confirm button, and 1 builds upgrade and cancel
        // buttons; the only caller passes one of those two values.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        if (isUpdate == 0){
            builder.setMessage("当前已是最新版本。");
            builder.setTitle("版本更新");
            builder.setPositiveButton(getResources().getString(R.string.dialog_confirm),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }else if(isUpdate == 1){
            builder.setTitle("版本更新");
            builder.setMessage("有新版本更新，请及时升级。");
            builder.setPositiveButton("升级",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The download link comes from the setting saved in AppCookie, not
                            // from the appSetting just fetched. When nothing is saved, the
                            // built-in address below is used.
                            AppSetting appSetting = AppCookie.getAppSetting();
                            String apkUrl="https://downloads.example/app-android.apk";
                            if (appSetting != null) {
                                apkUrl = appSetting.getAndroidLink();
                            }
                            mDownloadManager.downloadApk(apkUrl, "", "");
                            dialog.dismiss();
                        }
                    });
            builder.setNegativeButton(getResources().getString(R.string.dialog_cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
        CustomDialog dialog = builder.create(2);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Holds the APK download manager created in initData; the upgrade button and the lifecycle
     * hooks below all use it.
     */
    private AppDownloadManager mDownloadManager; // 下载Apk管理类

    @Override
    public void onResume() {
        super.onResume();
        // 恢复下载响应
        if (mDownloadManager != null) {
            // The null check covers the case where initData has not yet created the manager.
            mDownloadManager.resume();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (mDownloadManager != null) {
            // Mirrors the resume call in onResume, with the same null check.
            mDownloadManager.onPause();
        }
    }

    @Override
    public void onResponseError(ResponseError error) {
        // An error only dismisses the loading indicator; no message is shown here.
        cancelLoading();
    }
}
