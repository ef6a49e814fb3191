package app.main.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The current time as stored in the create_time columns.
 */
public class TimeUtil {
    public static String currentTime() {
        return format("yyyy-MM-dd HH:mm:ss");
    }

    public static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
