package com.syroto.app.view;

/**
 * des:区域列表
 */
public interface AreaListView<T> extends ListUiView<T> {
}
