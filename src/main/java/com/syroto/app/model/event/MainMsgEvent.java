/*
 * Event carrying four device counts and a company id, plus a flag for whether the information
 * changed. The five-argument constructor sets everything except isChange, which stays false until
 * setChange(true) is called. The no-argument constructor leaves the counts at 0 and companyId
 * null.
 */
package com.syroto.app.model.event;

public class MainMsgEvent {
    private int onlineNum;//在线
    private int offNum; //脱线
    private int warnNum; //报警趋势
    private int errorNum; //设备异常
    private String companyId;
    private boolean isChange ; //是否改变信息
    public MainMsgEvent() {
    }

    public MainMsgEvent(int onlineNum, int offNum, int warnNum, int errorNum,String companyId) {
        this.onlineNum = onlineNum;
        this.offNum = offNum;
        this.warnNum = warnNum;
        this.errorNum = errorNum;
        this.companyId = companyId;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public int getOffNum() {
        return offNum;
    }

    public void setOffNum(int offNum) {
        this.offNum = offNum;
    }

    public int getWarnNum() {
        return warnNum;
    }

    public void setWarnNum(int warnNum) {
        this.warnNum = warnNum;
    }

    public int getErrorNum() {
        return errorNum;
    }

    public void setErrorNum(int errorNum) {
        this.errorNum = errorNum;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * The accessor pair isChange/setChange follows bean naming for the boolean field isChange, so
     * property lookups see a property named change.
     */
    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }
}
