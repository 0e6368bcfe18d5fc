/*
 * Pairs two parallel report sections, dl and wd. Each has a message String, an int status field
 * and a list of RealtimeData, all stored as given with no cross-checks.
 */
package com.syroto.app.model.bean;

import java.util.List;

public class ReportZdDetail {

    private String dlMessage;
    private String wdMessage;
    /**
     * dlOk and wdOk are plain ints defaulting to 0. The class gives no meaning to particular
     * values and does not tie them to the matching message or list.
     */
    private int dlOk;
    private int wdOk;
    private List<RealtimeData> dlData;
    private List<RealtimeData> wdData;

    public String getDlMessage() {
        return dlMessage;
    }

    public void setDlMessage(String dlMessage) {
        this.dlMessage = dlMessage;
    }

    public String getWdMessage() {
        return wdMessage;
    }

    public void setWdMessage(String wdMessage) {
        this.wdMessage = wdMessage;
    }

    public int getDlOk() {
        return dlOk;
    }

    public void setDlOk(int dlOk) {
        this.dlOk = dlOk;
    }

    public int getWdOk() {
        return wdOk;
    }

    public void setWdOk(int wdOk) {
        this.wdOk = wdOk;
    }

    public List<RealtimeData> getDlData() {
        return dlData;
    }

    public void setDlData(List<RealtimeData> dlData) {
        this.dlData = dlData;
    }

    public List<RealtimeData> getWdData() {
        return wdData;
    }

    public void setWdData(List<RealtimeData> wdData) {
        this.wdData = wdData;
    }
}
