/*
 * Writes Android log lines tagged with the calling class's source file name. logDebug and logInfo
 * record the caller into static fields, then format2 builds the text from those fields. Both entry
 * points are synchronized on the class, so one call's caller data is not overwritten before it is
 * formatted.
 */
package app.support.util;

import android.util.Log;

import app.util.TextHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger {

	public static int lineNumber;
	public static String fileName;
	public static String methodName;

	/**
	 * The time is formatted as HH:mm:ss and followed by "[method:line]" and the message, for
	 * example "[onCreate:42]started". Called directly, it uses whatever caller was recorded last.
	 */
	public static String format2(String logStr) {
		StringBuilder sb = TextHelper.newBuilder("Log [");
		String timeStr = "";
		long time = System.currentTimeMillis();
		if (time <= 0) {

		}
		else {
			Date d = new Date();
			d.setTime(time);
			SimpleDateFormat dd = new SimpleDateFormat("HH:mm:ss");
			timeStr = dd.format(d);
		}
		String time2 = TextHelper.appendPairAndGet(sb, timeStr, "]:");
		StringBuffer sb2 = new StringBuffer(time2);
		sb2.append("[").append(methodName).append(":").append(lineNumber).append("]").append(logStr);
		return sb2.toString();
	}

	public static synchronized void logDebug(String logStr) {
		getMethodNames(new Throwable().getStackTrace());
		Log.d(fileName, format2(logStr));
	}

	public static void getMethodNames(StackTraceElement[] sElements) {
		// In a Throwable created inside logDebug or logInfo, index 0 is that method itself, so
		// index 1 is the code that called it.
		fileName = sElements[1].getFileName();
		methodName = sElements[1].getMethodName();
		lineNumber = sElements[1].getLineNumber();
	}

	public static synchronized void logInfo(String logStr) {
		getMethodNames(new Throwable().getStackTrace());
		Log.i(fileName, format2(logStr));
	}
}
