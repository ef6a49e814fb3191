/*
 * Holds the shared list of component descriptors that CrashReporter matches against. It also
 * provides the frame-line test used for that match and builds file paths in private storage.
 */
package app.telemetry;

import android.content.Context;

import java.util.Vector;

public class SdkStackStore {

	public static boolean isSdkStackLine(String[] packages, String line) {
		if (line == null) {
			return false;
		}
		try {
			for (String pkg : packages) {
				line = line.trim();
				// The first prefix found in a well-formed frame line decides the result. "at
				// a.b.C.d(C.java:1)" with prefix a.b is true unless the line also names
				// uncaughtException.
				if (line.startsWith("at ") && line.contains(pkg + ".") && line.endsWith(")")) {
					if (!line.contains("uncaughtException")) {
						return true;
					} else {
						return false;
					}
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return false;
	}

	public static String getStoragePath(Context context, String fileName) {
		// Files sit in an "a" subfolder of the app's files directory, so k.store ends up at
		// files/a/k.store.
		return context.getFilesDir().getAbsolutePath() + "/a/" + fileName;
	}

	/**
	 * Shared, synchronized list of registered descriptors that CrashReporter scans in order.
	 */
	public static Vector<SdkInfo> records = new Vector<SdkInfo>();
	
}
