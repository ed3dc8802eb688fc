/*
 * Wraps android.util.Log so that calls at every level, verbose through error, with or without a
 * Throwable, go through one static switch; when LOG_ENABLE is false each method returns without
 * logging anything.
 */
package com.obdatec.catpocket.utils;

import android.util.Log;

/**
 * 提供统一的debug log控制，方便投产等
 */
public class Logger {
    /**
     * Read by all methods; nothing in this class changes it, so turning logging off means editing
     * this initializer.
     */
    private static boolean LOG_ENABLE = true;

    /**
     * Tag and content pass to Log unchanged; the Throwable overloads below also log that
     * Throwable's stack trace.
     */
    public static void i(String tag, String content) {
        if (LOG_ENABLE) {
            Log.i(tag, content);
        }
    }

    public static void i(String tag, String content, Throwable tr) {
        if (LOG_ENABLE) {
            Log.i(tag, content, tr);
        }
    }


    public static void v(String tag, String content) {
        if (LOG_ENABLE) {
            Log.v(tag, content);
        }
    }

    public static void v(String tag, String content, Throwable tr) {
        if (LOG_ENABLE) {
            Log.v(tag, content, tr);
        }
    }

    public static void d(String tag, String content) {
        if (LOG_ENABLE) {
            Log.d(tag, content);
        }
    }

    public static void d(String tag, String content, Throwable tr) {
        if (LOG_ENABLE) {
            Log.d(tag, content, tr);
        }
    }

    public static void w(String tag, String content) {
        if (LOG_ENABLE) {
            Log.w(tag, content);
        }
    }

    public static void w(String tag, String content, Throwable tr) {
        if (LOG_ENABLE) {
            Log.w(tag, content, tr);
        }
    }


    public static void e(String tag, String content) {
        if (LOG_ENABLE) {
            Log.e(tag, content);
        }
    }

    public static void e(String tag, String content, Throwable tr) {
        if (LOG_ENABLE) {
            Log.e(tag, content, tr);
        }
    }

}
