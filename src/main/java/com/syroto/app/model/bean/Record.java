/*
 * One notice record with its date, user and content, all read-only.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

public class Record implements Serializable {

    /**
     * Kept as text rather than a Date, so no parsing or formatting happens here.
     */
    private String noticeDateStr;
    private String noticeUser;
    private String noticeContent;

    public String getNoticeDateStr() {
        return noticeDateStr;
    }

    public String getNoticeUser() {
        return noticeUser;
    }

    public String getNoticeContent() {
        return noticeContent;
    }
}
