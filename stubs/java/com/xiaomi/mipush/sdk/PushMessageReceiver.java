// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), written from the project's callers: a
// receiver that hands each push broadcast to the callback its action names. A message action
// carries a MiPushMessage in EXTRA_MESSAGE, a command action a MiPushCommandMessage in
// EXTRA_COMMAND_MESSAGE.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_NOTIFICATION_CLICKED = "com.xiaomi.mipush.NOTIFICATION_CLICKED";
    public static final String ACTION_PASS_THROUGH_MESSAGE = "com.xiaomi.mipush.PASS_THROUGH_MESSAGE";
    public static final String ACTION_REGISTER_RESULT = "com.xiaomi.mipush.REGISTER_RESULT";
    public static final String ACTION_COMMAND_RESULT = "com.xiaomi.mipush.COMMAND_RESULT";
    public static final String EXTRA_MESSAGE = "com.xiaomi.mipush.MESSAGE";
    public static final String EXTRA_COMMAND_MESSAGE = "com.xiaomi.mipush.COMMAND_MESSAGE";

    /**
     * Calls each callback directly on the thread running onReceive, the main thread, unlike the
     * Xiaomi SDK, which documents these callbacks as running off the UI thread.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_NOTIFICATION_CLICKED.equals(action) || ACTION_PASS_THROUGH_MESSAGE.equals(action)) {
            MiPushMessage message = (MiPushMessage) intent.getSerializableExtra(EXTRA_MESSAGE);
            if (message == null) {
                return;
            }
            if (ACTION_NOTIFICATION_CLICKED.equals(action)) {
                onNotificationMessageClicked(context, message);
            } else {
                onReceivePassThroughMessage(context, message);
            }
        } else if (ACTION_REGISTER_RESULT.equals(action) || ACTION_COMMAND_RESULT.equals(action)) {
            MiPushCommandMessage message = (MiPushCommandMessage) intent.getSerializableExtra(EXTRA_COMMAND_MESSAGE);
            if (message == null) {
                return;
            }
            if (ACTION_REGISTER_RESULT.equals(action)) {
                onReceiveRegisterResult(context, message);
            } else {
                onCommandResult(context, message);
            }
        }
    }

    /**
     * This stub has no onNotificationMessageArrived callback, which the Xiaomi SDK provides for a
     * shown notification.
     */
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}
