package com.obdatec.catpocket.utils;

import java.util.regex.Pattern;

/**
 * String checks.
 */
public class StrUtil {

    /**
     * Mainland China mobile numbers: 11 digits, a leading 1 and a second digit from 3 to 9.
     */
    private static final Pattern CHINA_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isChinaPhoneLegal(String str) {
        // matches() needs the whole string to fit, so spaces or a +86 prefix fail. "13800138000"
        // passes.
        return str != null && CHINA_PHONE.matcher(str).matches();
    }
}
