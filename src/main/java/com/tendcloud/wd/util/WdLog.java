/*
 * Error logging under the tag WdLog; loge logs whether or not debug is set.
 */
package com.tendcloud.wd.util;

import android.util.Log;

public class WdLog {
    public static boolean debug;

    public static void loge(String msg) {
        Log.e("WdLog", msg);
    }

    public static void loge(String msg, Throwable e) {
        Log.e("WdLog", msg, e);
    }
}
