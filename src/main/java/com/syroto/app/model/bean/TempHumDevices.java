/*
 * Wraps a PageBean of TempHumDevice entries together with online and offline totals.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

public class TempHumDevices implements Serializable {

    /**
     * The totals are separate ints, not counted from the page, so they need not match how many
     * devices the page holds.
     */
    private int offlineTotal;
    private int onlineTotal;
    private PageBean<TempHumDevice> pageInfo;

    public PageBean<TempHumDevice> getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageBean<TempHumDevice> pageInfo) {
        this.pageInfo = pageInfo;
    }

    public int getOnlineTotal() {
        return onlineTotal;
    }

    public void setOnlineTotal(int onlineTotal) {
        this.onlineTotal = onlineTotal;
    }

    public int getOfflineTotal() {
        return offlineTotal;
    }

    public void setOfflineTotal(int offlineTotal) {
        this.offlineTotal = offlineTotal;
    }
}
