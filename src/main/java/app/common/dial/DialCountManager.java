package app.common.dial;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.common.base.util.ToastUtil;
import app.core.base.config.AppConfig;
import shared.app.core.util.DateUtil;

import java.nio.charset.Charset;

/**
 * Today's auto-dial count (dial_config/today_dial_count_&lt;date&gt;, written by DialingActivity)
 * and small text helpers used beside it.
 */
public class DialCountManager {
    /** Cities that are provinces themselves (直辖市). */
    public static final String[] SPECIAL_CITIES = {"北京", "上海", "天津", "重庆"};

    /** First GB2312 code of each pinyin initial A..Z (I, U, V have none). */
    public static final int[] GB_INITIAL_STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE,
            0xBBF7, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA,
            0xCDDA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    public static final String INITIALS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public static int getTodayDialCount() {
        return ToastUtil.getInt("dial_config", "today_dial_count_" + DateUtil.today(), 0);
    }

    public static int getTodayCount() { return getTodayDialCount(); }

    public static boolean isSpecialCity(String city) {
        if (TextUtils.isEmpty(city)) {
            return false;
        }
        for (String special : SPECIAL_CITIES) {
            if (city.startsWith(special)) {
                return true;
            }
        }
        return false;
    }

    public static String getVersionName() {
        try {
            return AppConfig.context.getPackageManager().getPackageInfo(AppConfig.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isNullOrEmpty(String s) { return isEmpty(s); }

    public static boolean isEmptyOrNull(String s) { return isEmpty(s); }

    /** Upper-case initial of name (pinyin initial for a common Chinese character), else def. */
    public static char getFirstLetter(String name, char def) {
        if (TextUtils.isEmpty(name)) {
            return def;
        }
        char c = name.charAt(0);
        if (c < 128) {
            c = Character.toUpperCase(c);
            return c >= 'A' && c <= 'Z' ? c : def;
        }
        byte[] gb = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (gb.length < 2) {
            return def;
        }
        int code = ((gb[0] & 0xFF) << 8) | (gb[1] & 0xFF);
        if (code < GB_INITIAL_STARTS[0] || code >= GB_INITIAL_STARTS[26]) {
            return def;
        }
        for (int i = 25; i >= 0; i--) {
            if (code >= GB_INITIAL_STARTS[i]) {
                return INITIALS.charAt(i);
            }
        }
        return def;
    }
}
