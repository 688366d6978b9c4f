/*
 * Routes registration and posting through the default EventBus, so all subscribers and posters
 * share one bus; the guards make register and unregister no-ops for null or repeated calls.
 */
package com.hyphenate.easeui.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Title: 事件总线 (greenrobot EventBus, default instance)
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        if (subscriber != null && !EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (subscriber != null && EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void postSticky(Object event) {
        // A sticky event is also kept by the bus and delivered to subscribers that register later.
        EventBus.getDefault().postSticky(event);
    }
}
