/*
 * A page of Device entries, with the paging fields taken from PageBean.
 */
package com.syroto.app.model.bean;

public class DeviceDetailData extends PageBean<Device> {
}
