package com.obdatec.catpocket;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Bugly's crash reporting in tests: its servers are outside this machine, so the
 * report client is not started and sends nothing.
 */
@Implements(CrashReport.class)
public class ShadowCrashReport {

    /**
     * The body is empty on purpose. The arguments are ignored and no report client is set up.
     */
    @Implementation
    protected static void initCrashReport(Context context, String appId, boolean isDebug,
                                          CrashReport.UserStrategy strategy) {
    }
}
