package com.taltazo.keyuanbao.util;

import java.util.regex.Pattern;

/**
 * Number shapes accepted when numbers are read from a spreadsheet.
 */
public class PhoneNumberUtil {
    /** An 11-digit mobile number, e.g. 13812345678. */
    public static final Pattern MOBILE_PATTERN = Pattern.compile("1[3-9]\\d{9}");
    /** A fixed-line number with its area code, e.g. 010-12345678 or 075512345678. */
    public static final Pattern PHONE_PATTERN = Pattern.compile("0\\d{2,3}-?\\d{7,8}");
}
