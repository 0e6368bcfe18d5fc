package com.syroto.app.util;

import android.view.View;

/**
 * 列表条目事件：事件码、条目、位置和触发的 View。
 */
public interface ViewEventListener<T> {
    void onViewEvent(int eventId, T item, int position, View view);
}
