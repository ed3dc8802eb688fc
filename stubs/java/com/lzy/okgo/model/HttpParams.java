// Stand-in for OkGo's HttpParams (com.lzy.okgo.model.HttpParams): form parameters kept in
// insertion order as strings in urlParamsMap, which HttpLoader sends. Putting a key again
// replaces its value; a null String value is not kept. Only the members the app calls.
package com.lzy.okgo.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {

    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (value == null) {
            return;
        }
        List<String> values = new ArrayList<>();
        values.add(value);
        urlParamsMap.put(key, values);
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, double value) {
        put(key, String.valueOf(value));
    }
}
