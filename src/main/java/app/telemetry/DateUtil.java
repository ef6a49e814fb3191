/*
 * Formats and parses times in HH:mm form and tests strings for blankness. A parse failure goes
 * through logError and gives back null.
 */
package app.telemetry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil{

    /**
     * 格式化时间（HH:mm形式）
     *
     * @param date Date
     * @return String
     */
    public static String formatTime(Date date) {
        // A new formatter is built on each call, using the default locale and time zone.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

        return date != null ? timeFormat.format(date) : "";
    }

    /**
     * Prints only the stack trace. The class and method names are not used, and the empty
     * synchronized block only takes and releases the class lock.
     */
    public static void logError(Throwable e, String className,
                                String methodName) {
        try {
            int collectType = CrashReporter.DEFAULT_TYPE;
            synchronized (CrashReporter.class) {
            }
            e.printStackTrace();
        } catch (Throwable e1) {
            e1.printStackTrace();
        }
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().length() == 0;
    }


    /**
     * 解析时间（HH:mm形式）
     *
     * @param dateStr
     * @return Date对象
     */
    public static Date parseTime(String dateStr) {
        Date date = null;
        // Null, empty or whitespace-only input returns null without parsing.
        if (dateStr != null && !dateStr.trim().equals("")) {
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
            try {
                // Parsing only a time gives a Date on the epoch day, so "09:30" becomes 09:30 on
                // the first day of 1970 in the default zone.
                date = timeFormat.parse(dateStr);
                return date;
            } catch (ParseException e) {
                logError(e, "CoreUtil", "parseTime");
            }
        }
        return date;
    }
}
