/*
 * Serializes any object to JSON with a new default Gson each call.
 */
package com.obdatec.catpocket.utils;

import com.google.gson.Gson;

/**
 * JSON through Gson.
 */
public class JsonUtils {

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
