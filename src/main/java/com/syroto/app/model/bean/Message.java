/*
 * One message with a title, creation time and content text, all read-only with no setters.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.Date;

public class Message implements Serializable {

    private String title;
    private Date createdAt;
    private String content;

    public String getTitle() {
        return title;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getContent() {
        return content;
    }
}
