// Stand-in for UMeng's UMConfigure: the real SDK sends statistics to UMeng's servers, a host that is
// not here. It keeps the settings it is given and logs the calls when logging is enabled.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static boolean logEnabled;
    public static String appKey;
    public static String channel;
    public static boolean initialized;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
        log("preInit " + key + " " + channelName);
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        preInit(context, key, channelName);
        initialized = true;
        log("init, device type " + deviceType);
    }

    public static void log(String message) {
        if (logEnabled) {
            Log.i("UMConfigure", message);
        }
    }
}
