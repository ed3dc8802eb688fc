package com.obdatec.catpocket.utils;

import android.widget.Toast;

import com.obdatec.catpocket.PocketApplication;

/**
 * Short toasts from anywhere on the main thread.
 */
public class ToastUtil {

    public static void show(String msg) {
        // The application context keeps the toast from holding an activity.
        Toast.makeText(PocketApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
