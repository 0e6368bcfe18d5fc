package com.syroto.app.util;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.syroto.app.R;

/**
 * Press back again to exit: the first back shows a hint; another within 2 seconds returns true and
 * the caller exits the app.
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
