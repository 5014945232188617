/*
 * Stand-in for the Meishu SDK's log helper, which is not served: android.util.Log.
 */
package com.meishu.sdk.core.utils;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
