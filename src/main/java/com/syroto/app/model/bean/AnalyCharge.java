/*
 * A page of AnalyChargeItem entries, with the paging fields taken from PageBean.
 */
package com.syroto.app.model.bean;

public class AnalyCharge extends PageBean<AnalyChargeItem> {
}
