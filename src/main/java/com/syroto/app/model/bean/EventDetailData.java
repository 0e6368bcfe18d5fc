/*
 * A page of Event entries, with the paging fields taken from PageBean.
 */
package com.syroto.app.model.bean;

public class EventDetailData extends PageBean<Event> {
}
