// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), written from the project's callers:
// the result of a push command (such as register), carried to PushMessageReceiver as a
// Serializable Intent extra.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushCommandMessage implements Serializable {
    private final String mCommand;
    private final long mResultCode;

    public MiPushCommandMessage(String command, long resultCode) {
        mCommand = command;
        mResultCode = resultCode;
    }

    public String getCommand() {
        return mCommand;
    }

    public long getResultCode() {
        return mResultCode;
    }
}
