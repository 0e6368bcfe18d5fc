package com.syroto.app.util;

import org.greenrobot.eventbus.EventBus;

/**
 * 通过默认EventBus发送事件。
 */
public class EventUtil {
    public static void sendEvent(Object event) {
        EventBus.getDefault().post(event);
    }
}
