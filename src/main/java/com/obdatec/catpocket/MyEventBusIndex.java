/*
 * Builds the subscriber index that EventBus consults when an object registers, so it can find
 * handler methods from this table instead of scanning classes. The static block fills one shared
 * map once, when the class loads, by calling putIndex for each subscriber class. getSubscriberInfo
 * is then only a lookup in that map. Each entry lists one handler run on the main thread. All but
 * one take EventMessage; EventBusHelper's onEventBus takes an EventBusHelper.
 */
package com.obdatec.catpocket;

import com.obdatec.catpocket.activity.RefundActivity;
import com.obdatec.catpocket.activity.ShopGoodsActivity;
import com.obdatec.catpocket.common.BaseActivity;
import com.obdatec.catpocket.fragment.AllStateOrderFragment;
import com.obdatec.catpocket.fragment.ClassifyFragment;
import com.obdatec.catpocket.fragment.GoodsFragment;
import com.obdatec.catpocket.utils.EventBusHelper;
import com.obdatec.catpocket.utils.EventMessage;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MyEventBusIndex implements SubscriberInfoIndex{
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // A plain HashMap is enough because it is written only inside this static initializer,
        // which the JVM runs once before any lookup, and is only read after that.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag asks EventBus to also check superclasses for handlers. Each handler is
        // named by a string and a parameter type, so renaming a handler method or changing its
        // parameter without updating its entry here stops the lookup from matching that method.
        putIndex(new SimpleSubscriberInfo(RefundActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("event", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ClassifyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("event", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AllStateOrderFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("event", EventMessage.class, ThreadMode.MAIN),
        }));

        // Unlike the other entries, this handler's event type is EventBusHelper itself, not
        // EventMessage.
        putIndex(new SimpleSubscriberInfo(EventBusHelper.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBus", EventBusHelper.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ShopGoodsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("event", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(GoodsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("event", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(BaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("event", EventMessage.class, ThreadMode.MAIN),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        // Entries are keyed by subscriber class, so a second putIndex for the same class replaces
        // the first one.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A class that is not listed gives null, which tells EventBus that this index holds no
        // entry for it.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
