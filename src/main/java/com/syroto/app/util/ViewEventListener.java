package com.syroto.app.util;

import android.view.View;

/**
 * List item event: event code, item, position and the View that fired it.
 */
public interface ViewEventListener<T> {
    void onViewEvent(int eventId, T item, int position, View view);
}
