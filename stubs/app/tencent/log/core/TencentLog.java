package app.tencent.log.core;

import android.util.Log;

/**
 * Stand-in for the QQ Open SDK log (SLog), under the package name the code uses: writes to logcat.
 */
public class TencentLog {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
