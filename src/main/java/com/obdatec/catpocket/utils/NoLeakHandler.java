/*
 * A Handler that holds its target only weakly and drops messages once that target is gone or no
 * longer usable. Before dispatch, and again before handling, checkNotLeak resolves the weak
 * reference. For an Activity, a platform Fragment or a support Fragment, it also requires a host
 * Activity that exists and is not finishing. Messages that pass go to processMessage, which
 * subclasses override to receive the live target. The Fragment classes and their getActivity
 * methods are looked up once by reflection, so the check works whether or not either Fragment
 * class can be loaded.
 */
package com.obdatec.catpocket.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

/**
 * 带弱引用的方式，杜绝内存泄漏
 */

public class NoLeakHandler<T> extends Handler {
    private static Class<?> sFragmentClassSupport = null;
    private static Class<?> sFragmentClass = null;
    private static Method sGetActivitySupport = null;
    private static Method sGetActivity = null;

    static {
        // Each lookup fails on its own; a failure leaves that pair null, which checkNotLeak treats
        // as "target is not this kind".
        try {
            sFragmentClassSupport = Class.forName("android.support.v4.app.Fragment", false, Thread.currentThread().getContextClassLoader());
            sGetActivitySupport = sFragmentClassSupport.getDeclaredMethod("getActivity");
        } catch (Exception e) {
            sFragmentClassSupport = null;
            sGetActivitySupport = null;
        }


        try {
            sFragmentClass = Class.forName("android.app.Fragment", false, Thread.currentThread().getContextClassLoader());
            sGetActivity = sFragmentClass.getDeclaredMethod("getActivity");
        } catch (Exception e) {
            sFragmentClass = null;
            sGetActivity = null;
        }
    }

    private final WeakReference<T> mTargetRef;

    public NoLeakHandler(T t) {
        super();
        mTargetRef = new WeakReference(t);
    }

    public NoLeakHandler(Looper looper, T t) {
        super(looper);
        mTargetRef = new WeakReference(t);
    }

    public NoLeakHandler(Handler.Callback callback, T t) {
        super(callback);
        mTargetRef = new WeakReference(t);
    }

    public NoLeakHandler(Looper looper, Handler.Callback callback, T t) {
        super(looper, callback);
        mTargetRef = new WeakReference(t);
    }

    public final void dispatchMessage(Message msg) {
        // Checked here as well so that posted Runnables and a supplied Callback, which run inside
        // super.dispatchMessage, are skipped too.
        if (checkNotLeak(mTargetRef) == null)
            return;

        super.dispatchMessage(msg);
    }

    /**
     * Final, so subclasses put their logic in processMessage and cannot bypass the check.
     */
    public final void handleMessage(Message msg) {
        T target = checkNotLeak(mTargetRef);
        if (target == null)
            return;

        processMessage(target, msg);
    }

    /**
     * Does nothing by default; it is called only with a non-null target that passed the check.
     */
    protected void processMessage(T target, Message msg) {
    }

    public static <T> T checkNotLeak(WeakReference<T> ref) {
        boolean isLeak = false;
        boolean needCheckActivity = false;
        Activity activity = null;
        T t = (ref != null) ? ref.get() : null;
        if (t != null) {
            // The support Fragment is tested first, then Activity, then platform Fragment; a
            // target matching none of them is returned whenever it is still reachable.
            if (sFragmentClassSupport != null && sFragmentClassSupport.isInstance(t)) {
                needCheckActivity = true;
                try {
                    // If invoke throws, activity stays null and the target counts as gone.
                    activity = (Activity) sGetActivitySupport.invoke(t);
                } catch (Exception ex) {
                }
            } else if (t instanceof Activity) {
                needCheckActivity = true;
                activity = (Activity) t;
            } else if (sFragmentClass != null && sFragmentClass.isInstance(t)) {
                needCheckActivity = true;
                try {
                    activity = (Activity) sGetActivity.invoke(t);
                } catch (Exception ex) {
                }
            }
            if (needCheckActivity) {
                // A Fragment not attached to an Activity yields null here and is treated the same
                // as a finishing Activity.
                if (activity == null || activity.isFinishing()) {
                    isLeak = true;
                }
            }
        }
        if (isLeak) {
            t = null;
        }
        return t;
    }
}
