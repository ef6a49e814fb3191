package app.rom;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Tells which vendor ROM the phone runs, from the build fields and the system properties that each
 * vendor sets.
 */
public class RomUtils {

    /**
     * Value of a system property, "" when it is not set or cannot be read.
     */
    public static String getSystemProperty(String name) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            String value = (String) get.invoke(null, name);
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isMeizuRom() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    public static boolean isQikuRom() {
        return "QiKU".equalsIgnoreCase(Build.MANUFACTURER) || "360".equals(Build.MANUFACTURER);
    }

    public static boolean isOppoRom() {
        return "OPPO".equalsIgnoreCase(Build.MANUFACTURER) || !TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom"));
    }
}
