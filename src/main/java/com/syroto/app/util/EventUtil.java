package com.syroto.app.util;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts events on the default EventBus.
 */
public class EventUtil {
    public static void sendEvent(Object event) {
        EventBus.getDefault().post(event);
    }
}
