package shared.app.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date keys for per-day counters such as "today_dial_count_" + today().
 */
public class DateUtil {

    /**
     * Today's date as "yyyy-MM-dd" in the device time zone.
     */
    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
