/*
 * Resolves an API key once and caches it in a static field. The key comes first from the
 * application's manifest metadata; if that has none, it comes from a key file in private storage,
 * and the file's text is kept only if it is exactly 32 characters long. getApiKey wraps
 * loadApiKey, catches any failure and returns whatever the cache holds.
 */
package app.telemetry;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.FileInputStream;

public class ApiKeyLoader {


	/**
	 * Shared cache for every caller. A null or empty value makes loadApiKey search again; any
	 * other value is returned unchanged.
	 */
	public static String apiKey = "";

	/**
	 * 获取 api key
	 *
	 * @param context
	 * @return api key，获取失败时为空字符串
	 */
	public static String getApiKey(Context context) {

		try {
			return loadApiKey(context);
		} catch (Throwable e) {
            e.printStackTrace();
		}

		return apiKey;
	}

	/**
	 * Throws if the package lookup fails. getApiKey catches that and falls back to the cached
	 * value.
	 */
	public static String loadApiKey(Context context) throws PackageManager.NameNotFoundException {

		FileInputStream fis = null;
		if (apiKey == null || apiKey.equals("")) {
			PackageManager localPackageManager = context.getPackageManager();
			ApplicationInfo localApplicationInfo = localPackageManager.getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);

			if (localApplicationInfo == null || localApplicationInfo.metaData == null)
				return apiKey;

			apiKey = localApplicationInfo.metaData.getString("com.amap.api.v2.apikey");

			// The file fallback runs only when the metadata has no key under that name. Its
			// result, possibly empty, replaces the null.
			if (apiKey == null) {
				String apikeyTxtPath = SdkStackStore.getStoragePath(context, "k.store");
				File localFile = new File(apikeyTxtPath);
				String str = "";
				if (localFile.exists()) {
					try {
						fis = new FileInputStream(localFile);
						byte[] arrayOfByte = new byte[fis.available()];
						fis.read(arrayOfByte);

						str = SdkInfoFactory.bytesToString(arrayOfByte);
						// Text of any other length is discarded, so a 31-character file leaves the
						// cache empty and the next call reads the file again.
						if (str.length() != 32) {
							str = "";
						}
					} catch (Throwable localThrowable) {
						// an unreadable key file is removed
						try {
							if (localFile.exists())
								localFile.delete();
						} catch (Throwable localThrowable2) {
							localThrowable2.printStackTrace();
						}
					} finally {
						if ((fis != null)) {
							try {
								fis.close();
							} catch (Throwable localThrowable3) {
								localThrowable3.printStackTrace();
							}

						}
					}
				}
				// Stores an empty string rather than null, which keeps the later equals check from
				// failing.
				apiKey = str;
			}
		}
		return apiKey;
	}
}
