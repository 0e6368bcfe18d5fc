/*
 * Supplies the app's version name and the device's Android id, each with a fixed fallback so
 * callers always get a non-null string, and hides the soft keyboard of an Activity's focused view.
 */
package com.syroto.app.util;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Version, device id and soft keyboard. The first two go into HTTP request headers, so they never
 * return null.
 */
public class SystemUtil {

    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (name != null) {
                return name;
            }
        } catch (Exception ignored) {
        }
        // Reached when the package lookup throws or reports a null versionName.
        return "1.0";
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Null and empty ids both map to one fallback, so the value is never blank.
        return id == null || id.isEmpty() ? "unknown" : id;
    }

    public static void hideKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused there is no window token to pass, so the keyboard is left alone.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
