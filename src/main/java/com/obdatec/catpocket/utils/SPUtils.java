package com.obdatec.catpocket.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obdatec.catpocket.PocketApplication;

/**
 * Key-value settings in the SharedPreferences file "catpocket". The type of the default value
 * picks how a key is read, so a value comes back as the type it was put in. Double, which
 * SharedPreferences lacks, is kept as its String form.
 */
public class SPUtils {

    private static final String FILE_NAME = "catpocket";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores Integer, Long, Float, Double, Boolean or String; anything else as its toString().
     */
    public static void put(String key, Object value) {
        // Always uses the application context, so every caller shares the same file.
        SharedPreferences.Editor editor = getSp(PocketApplication.getContext()).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            // For example, 1.5 is stored as "1.5" and read back through Double.valueOf.
            editor.putString(key, String.valueOf(value));
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // putString with null removes the key, so a later get returns the default.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once, so get sees the value right away. The file is written
        // later.
        editor.apply();
    }

    /**
     * @param defaultValue returned when the key is missing; its type says how the key is read
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        SharedPreferences sp = getSp(PocketApplication.getContext());
        Object result;
        // A null default falls through to the String branch.
        if (defaultValue instanceof Integer) {
            // SharedPreferences throws ClassCastException when the stored type differs from the
            // default's type.
            result = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            result = sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            result = sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Double) {
            String s = sp.getString(key, null);
            // Throws NumberFormatException if the key holds a String that is not a number.
            result = s == null ? defaultValue : Double.valueOf(s);
        } else if (defaultValue instanceof Boolean) {
            result = sp.getBoolean(key, (Boolean) defaultValue);
        } else {
            // A default of any other type fails at this cast.
            result = sp.getString(key, (String) defaultValue);
        }
        return (T) result;
    }

    /**
     * Removes every stored value.
     */
    public static void clear(Context context) {
        getSp(context).edit().clear().apply();
    }
}
