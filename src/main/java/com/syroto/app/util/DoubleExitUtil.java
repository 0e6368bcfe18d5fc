package com.syroto.app.util;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.syroto.app.R;

/**
 * 再按一次退出：第一次返回键提示，2 秒内再按返回 true，由调用方退出应用。
 */
public class DoubleExitUtil {
    private static final long WINDOW = 2000;
    private final Activity mActivity;
    private long mLastBack = -WINDOW;

    public DoubleExitUtil(Activity activity) {
        mActivity = activity;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        long now = SystemClock.elapsedRealtime();
        if (now - mLastBack < WINDOW) return true;
        mLastBack = now;
        ToastUtil.showToast(mActivity.getString(R.string.util_exit_again));
        return false;
    }
}
