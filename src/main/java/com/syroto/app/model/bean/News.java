/*
 * One news item with link, title, time, abstract, cover and a click flag, all read-only. NewsInfo
 * pages it.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.Date;

public class News implements Serializable {

    private String url;
    private String title;
    private Date createdAt;
    private String newsAbstract;
    private String cover;
    /**
     * A primitive, so it reads false unless a value is set.
     */
    private boolean click;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getNewsAbstract() {
        return newsAbstract;
    }

    public String getCover() {
        return cover;
    }

    public boolean isClick() {
        return click;
    }
}
