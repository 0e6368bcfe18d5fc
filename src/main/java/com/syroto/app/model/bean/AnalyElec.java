/*
 * A page of AnalyElecItem entries, with the paging fields taken from PageBean.
 */
package com.syroto.app.model.bean;

public class AnalyElec extends PageBean<AnalyElecItem> {
}
