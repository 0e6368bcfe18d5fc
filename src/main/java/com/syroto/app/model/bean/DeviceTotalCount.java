/*
 * Three device counts (online, offline and with exceptions), each an int that reads zero when
 * unset.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

public class DeviceTotalCount implements Serializable {

    private int onlineCount;
    private int offlineCount;
    private int exceptionsCount;

    public int getOnlineCount() {
        return onlineCount;
    }

    public int getOfflineCount() {
        return offlineCount;
    }

    public int getExceptionsCount() {
        return exceptionsCount;
    }
}
