package com.syroto.app.ui.broast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network change listener (CONNECTIVITY_ACTION): -1 no network, 0 mobile network, 1 WiFi or other.
 */
public class NetWorkChangReceiver extends BroadcastReceiver {

    public interface NetEvevt {
        void onNetChange(int netMobile);
    }

    private NetEvevt mNetEvevt;
    /** State received before setNetEvevt, handed over when the listener arrives. */
    private Integer mPending;

    public void setNetEvevt(NetEvevt netEvevt) {
        mNetEvevt = netEvevt;
        if (netEvevt != null && mPending != null) {
            int state = mPending;
            mPending = null;
            netEvevt.onNetChange(state);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) return;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        int state;
        if (info == null || !info.isConnected()) {
            state = -1;
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            state = 0;
        } else {
            state = 1;
        }
        if (mNetEvevt != null) {
            mNetEvevt.onNetChange(state);
        } else {
            // The sticky broadcast can arrive while registerReceiver runs, before the listener.
            mPending = state;
        }
    }
}
