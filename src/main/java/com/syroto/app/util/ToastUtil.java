/*
 * Shows short or long Toasts through the application Context, so callers need no Activity; the
 * resource-id overload resolves the string first and then delegates to the String overload.
 */
package com.syroto.app.util;

import android.widget.Toast;

import com.syroto.app.context.AppContext;

/**
 * Shows a Toast with the app Context; call it on the main thread.
 */
public class ToastUtil {

    public static void showToast(String message) {
        Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        showToast(AppContext.getContext().getString(resId));
    }

    public static void showToast(String message, int gravity) {
        Toast toast = Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT);
        // Both offsets are zero, so the Toast sits right at the edge the gravity names.
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    public static void showLongToast(String message) {
        Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_LONG).show();
    }
}
