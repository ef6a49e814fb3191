/*
 * Builds the two fixed descriptors that CrashReporter falls back on and converts between strings,
 * UTF-8 bytes and the encoded form stored in SdkInfo. encodeString writes one prefix letter
 * followed by TextCodec output. unwrapString drops that first character and decodes the rest with
 * TextCodec.
 */
package app.telemetry;

import android.text.TextUtils;

import com.amap.api.services.a.bh;

import java.io.UnsupportedEncodingException;

public class SdkInfoFactory {
	public static SdkInfo createCollectionSdkInfo() throws bh {
		SdkInfo.SdkInfoBuilder infoBuilder = new SdkInfo.SdkInfoBuilder("collection", "1.0", "AMap_collection_1.0");
		String[] packs = new String[]{"com.amap.api.collection"};
		infoBuilder.packageList = packs.clone();
		if (infoBuilder.packageList != null) {
			return new SdkInfo(infoBuilder);
		}
		throw new bh("sdk packages is null");

	}

	public static String bytesToString(byte[] jsonBytes) {
		// Null or empty input gives an empty string. Otherwise UTF-8 is used, with the platform
		// charset as a fallback.
		if (jsonBytes == null || jsonBytes.length == 0) {
			return "";
		}
		try {
			return new String(jsonBytes, "UTF-8");
		} catch (UnsupportedEncodingException ex) {
			return new String(jsonBytes);
		}
	}

	public static byte[] stringToBytes(String jsonStr) {
		// Null or empty input gives a zero-length array, and UTF-8 falls back to the platform
		// charset.
		if (TextUtils.isEmpty(jsonStr)) {
			return new byte[0];
		}
		try {
			return jsonStr.getBytes("UTF-8");
		} catch (UnsupportedEncodingException ex) {
			return jsonStr.getBytes();
		}
	}

	/**
	 * 创建 co sdk 信息。
	 *
	 * @return
	 */
	public static SdkInfo createCoSdkInfo() throws bh {
		SdkInfo.SdkInfoBuilder builder = new SdkInfo.SdkInfoBuilder("co", "1.0.0", "AMap_co_1.0.0");
		String[] packs = new String[]{"com.amap.co", "com.amap.opensdk.co", "com.amap.location"};
		builder.packageList = packs.clone();
		if (builder.packageList != null) {
			return new SdkInfo(builder);
		}
		throw new bh("sdk packages is null");
	}

	public static String encodeString(String value) {
		if (value == null)
			return null;
		byte[] bytes = stringToBytes(value);
		char[] table = TextCodec.charTable;
		String encoded = null;
		try {
			encoded = TextCodec.encode(bytes);
		} catch (Throwable ex) {
			ex.printStackTrace();
		}
		// If encoding failed, the prefix step throws and the result stays empty. Otherwise the
		// letter is 'A' plus the length mod 26, so an encoded length of 30 gives 'E'.
		String result = "";
		try {
			// prefix letter derived from the encoded length
			result = String.valueOf((char)(encoded.length() % 26 + 65)) + encoded;
		} catch (Throwable ignored) {
		}
		return result;
	}

	public static String unwrapString(String encryptedStr) {
		// Inputs shorter than two characters, such as a bare prefix letter, give an empty string
		// without decoding.
		if (encryptedStr.length() < 2) {
			return "";
		}

		String sub = encryptedStr.substring(1);

		byte[] decodeBytes = TextCodec.decode(sub);
		return bytesToString(decodeBytes);
	}
}
