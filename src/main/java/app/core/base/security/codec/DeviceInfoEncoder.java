package app.core.base.security.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes values sent as request parameters (device info, amounts) as Base64 text of their UTF-8
 * bytes.
 */
public class DeviceInfoEncoder {
    public static String encode(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String encrypt(String value) { return encode(value); }
}
