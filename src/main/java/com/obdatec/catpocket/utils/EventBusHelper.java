package com.obdatec.catpocket.utils;

import com.obdatec.catpocket.MyEventBusIndex;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Holds the app's own EventBus, built with the committed subscriber index.
 */
public class EventBusHelper {

    /**
     * Set by init. Every other method needs init to have run first.
     */
    private static EventBus sEventBus;

    /**
     * Builds the bus; called from PocketApplication.onCreate. Not the default bus, so it can be
     * built again (each Robolectric test makes a new application).
     */
    public static void init() {
        sEventBus = EventBus.builder().addIndex(new MyEventBusIndex()).build();
    }

    /**
     * Registers the subscriber once. A class without any @Subscribe method (in itself or a parent)
     * is skipped, since EventBus would throw for it.
     */
    public static void register(Object subscriber) {
        // Checking isRegistered first makes a repeated register a no-op.
        if (sEventBus.isRegistered(subscriber) || !hasSubscriberAnnotation(subscriber.getClass())) {
            return;
        }
        sEventBus.register(subscriber);
    }

    public static void unregister(Object subscriber) {
        // Unregistering an object that was never registered does nothing.
        if (sEventBus.isRegistered(subscriber)) {
            sEventBus.unregister(subscriber);
        }
    }

    public static void post(Object event) {
        sEventBus.post(event);
    }

    /**
     * Looks at declared methods, private ones included, of the class and each parent up to the
     * first system class.
     */
    private static boolean hasSubscriberAnnotation(Class<?> clazz) {
        while (clazz != null) {
            String name = clazz.getName();
            // EventBus itself stops at the system classes.
            if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")) {
                return false;
            }
            for (Method method : clazz.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
            clazz = clazz.getSuperclass();
        }
        return false;
    }
}
