/*
 * A page of News entries, with the paging fields taken from PageBean.
 */
package com.syroto.app.model.bean;

public class NewsInfo extends PageBean<News> {
}
