/*
 * Wraps an AppCompatActivity to carry out screen-level actions for the presenters and screens:
 * setting the action bar title, subtitle and up button, reading and popping the fragment back
 * stack, finishing or navigating up, opening the dialer, and starting the main, message list and
 * login activities. The presenters in this code create a Display on the fly when a request fails
 * with 401 or 403, calling finishActivity and then showLogin(true). Every action goes through the
 * single activity passed to the constructor.
 */
package com.syroto.app.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.syroto.app.R;
import com.syroto.app.model.TimeLineModel;
import com.syroto.app.model.bean.DeviceData;
import com.syroto.app.model.event.AccountChangedEvent;
import com.syroto.app.ui.activity.ElecSafeActivity;
import com.syroto.app.ui.activity.LoginActivity;
import com.syroto.app.ui.activity.MessageListActivity;
import com.syroto.app.util.EventUtil;
import com.syroto.app.util.MainTab;
import com.syroto.app.util.ToastUtil;
import com.google.common.base.Preconditions;

public class Display {

    public static final String PARAM_ID = "_id";
    /**
     * Intent extra key under which showMain stores the chosen tab.
     */
    public static final String PARAM_OBJ = "_obj";

    private final AppCompatActivity mActivity;

    public Display(AppCompatActivity activity) {
        // checkNotNull throws a NullPointerException with this message at construction time, so
        // later methods can use mActivity without null checks.
        mActivity = Preconditions.checkNotNull(activity, "activity cannot be null");
    }

    /**
     * 设置Actionbar的title
     */
    public void setActionBarTitle(CharSequence title) {
        // getSupportActionBar returns null when the activity has no action bar, and these action
        // bar methods then do nothing.
        ActionBar actionBar = mActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }
    /**
     * 设置Actionbar的SubTitle
     */
    public void setActionBarSubtitle(CharSequence title) {
        ActionBar actionBar = mActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(title);
        }
    }

    /**
     * 显示返回按钮
     */
    public void showUpNavigation(boolean show) {
        ActionBar actionBar = mActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(show);
            actionBar.setHomeButtonEnabled(show);
            if (show) {
                // The custom back icon is set only when showing; hiding turns off the button but
                // leaves the indicator as it was.
                actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            }
        }
    }

    public boolean hasMainFragment() {
        return getBackStackFragmentCount() > 0;
    }

    public int getBackStackFragmentCount() {
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        return fragmentManager.getBackStackEntryCount();
    }

    public boolean popTopFragmentBackStack() {
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();

        // Pops only while more than one entry is present, so the bottom fragment stays: with 1
        // entry it returns false and pops nothing, with 3 entries it pops one and returns true.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    public boolean popEntireFragmentBackStack() {
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        // popBackStack is asynchronous, so each call queues one pop; looping over the count read
        // beforehand queues the removal of every entry present at the start, and the result tells
        // whether there was anything to pop.
        for (int i = 0; i < count; i++) {
            fragmentManager.popBackStack();
        }
        return count > 0;
    }

    public void navigateUp() {
        // getParentActivityIntent returns null when the activity declares no parent, and then the
        // screen is simply finished.
        Intent intent = NavUtils.getParentActivityIntent(mActivity);
        if (intent != null) {
            NavUtils.navigateUpTo(mActivity, intent);
        } else {
            finishActivity();
        }
    }

    public void finishActivity() {
        mActivity.finish();
    }

    public void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no call permission is needed.
        Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        mActivity.startActivity(call);
    }

    public void showMain(MainTab tab) {
        Intent intent = new Intent(mActivity, ElecSafeActivity.class);
        intent.putExtra(PARAM_OBJ, tab);
        mActivity.startActivity(intent);
    }


    public void showTicket(TimeLineModel model) {

    }

    public void showMessageList() {
        mActivity.startActivity(new Intent(mActivity, MessageListActivity.class));
    }

    public void showEnergy() {

    }

    public void showSetting() {

    }

    public void showDeviceList(String did) {


    }

    public void showEventList(int faultFlag) {

    }

    public void showChart() {

    }

    public void showDevice(DeviceData deviceData) {

    }

    public void showMap(TimeLineModel model) {

    }
    public void showMonitor() {

    }
    public void showAbout() {

    }

    public void showLogin(boolean tokenExpired) {
        // On expiry an AccountChangedEvent with a null account is posted and a long toast asks the
        // user to log in again because authentication timed out.
        if (tokenExpired) {
            EventUtil.sendEvent(new AccountChangedEvent(null));
            ToastUtil.showLongToast("认证信息超时，请重新登录。");
        }
        // NEW_TASK together with CLEAR_TASK removes the existing task, so back from login can't
        // return to the old screens; this happens whether or not tokenExpired is set.
        Intent intent = new Intent(mActivity, LoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mActivity.startActivity(intent);

    }
}
