/*
 * App-level settings record: message count, remark, per-platform content and link strings, an
 * Android version number, a wechat link, a run environment code, an update date and about text.
 * Unlike most beans alongside it, it does not implement Serializable. It only stores and returns
 * values.
 */
package com.syroto.app.model.bean;

import java.util.Date;

public class AppSetting {
    /**
     * Integer rather than int, so a missing count is null. Unboxing it to int without a check
     * throws.
     */
    private Integer msgTotalCount;

    private String remark;

    private String androidContent;

    /**
     * Boxed Integer that may be null. Nothing in this class gives meaning to its values.
     */
    private Integer ios;

    public String getAndroidLink() {
        return androidLink;
    }

    public void setAndroidLink(String androidLink) {
        this.androidLink = androidLink;
    }

    public float getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(float androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getIosLink() {
        return iosLink;
    }

    public void setIosLink(String iosLink) {
        this.iosLink = iosLink;
    }

    private String androidLink;
    /**
     * A primitive float, so an unset version reads as 0.
     */
    private float androidVersion;
    private String iosLink;

    public Integer getMsgTotalCount() {
        return msgTotalCount;
    }

    public void setMsgTotalCount(Integer msgTotalCount) {
        this.msgTotalCount = msgTotalCount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAndroidContent() {
        return androidContent;
    }

    public void setAndroidContent(String androidContent) {
        this.androidContent = androidContent;
    }

    public Integer getIos() {
        return ios;
    }

    public void setIos(Integer ios) {
        this.ios = ios;
    }

    public String getWechatLink() {
        return wechatLink;
    }

    public void setWechatLink(String wechatLink) {
        this.wechatLink = wechatLink;
    }

    private String wechatLink;

    public Integer getRunEnv() {
        return runEnv;
    }

    public void setRunEnv(Integer runEnv) {
        this.runEnv = runEnv;
    }

    /**
     * Boxed Integer and may be null. Its codes are not interpreted in this class.
     */
    private Integer runEnv;

    private String iosContent;

    public String getIosContent() {
        return iosContent;
    }

    public void setIosContent(String iosContent) {
        this.iosContent = iosContent;
    }

    /**
     * Stored by reference, and java.util.Date is mutable. Changing the Date object after
     * setUpdateDate therefore also changes what getUpdateDate returns.
     */
    private Date updateDate;

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Free text that is null until set.
     */
    private String about;

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }
}
