package app.common.base.util;

import android.util.Log;

/**
 * Debug log under one tag; log, d, debug, info, print and logDebug are the names callers use.
 */
public class LogUtils {
    public static final String TAG = "keyuanbao";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String msg) { log(msg); }

    public static void debug(String msg) { log(msg); }

    public static void logDebug(String msg) { log(msg); }

    public static void print(String msg) { log(msg); }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
