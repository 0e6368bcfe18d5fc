/*
 * Paged Event list view that adds a total-count callback and a parameterless detailSuccess signal.
 */
package com.syroto.app.view;

import com.syroto.app.model.bean.Event;

/**
 * des:事件推送
 */
public interface EventView extends ListUiView<Event> {

    void onGetTotal(int total);

    void detailSuccess();

}
