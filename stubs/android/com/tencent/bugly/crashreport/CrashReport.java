// Stand-in for Bugly's CrashReport: no crash reporting service; crashes stay with the default handler.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
