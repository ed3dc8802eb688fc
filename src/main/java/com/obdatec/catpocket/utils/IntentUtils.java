/*
 * Static utility holding a generic helper that takes an Intent and any value.
 */
package com.obdatec.catpocket.utils;

import android.content.Intent;

public class IntentUtils {
    public static <T> void fillIntent(Intent intent, T t) {
    }
}
