package com.syroto.app.model.bean;

import java.io.Serializable;

public class Record implements Serializable {

    private String noticeDateStr;
    private String noticeUser;
    private String noticeContent;

    public String getNoticeDateStr() {
        return noticeDateStr;
    }

    public void setNoticeDateStr(String noticeDateStr) {
        this.noticeDateStr = noticeDateStr;
    }

    public String getNoticeUser() {
        return noticeUser;
    }

    public void setNoticeUser(String noticeUser) {
        this.noticeUser = noticeUser;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }
}
