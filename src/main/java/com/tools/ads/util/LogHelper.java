/*
 * Forwards info, debug and error messages, with their tags unchanged, to android.util.Log at the
 * matching level.
 */
package com.tools.ads.util;

import android.util.Log;

/**
 * The ad library's logging, over android.util.Log.
 */
public final class LogHelper {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
