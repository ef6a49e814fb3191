/*
 * Turns a throwable into a crash record when its stack trace can be tied to a registered
 * component. report prints the full trace and cause chain into text. It then picks the first
 * SdkInfo in SdkStackStore.records whose package prefixes appear in a frame line. If none match,
 * it falls back to the built-in descriptors from SdkInfoFactory, chosen by substring checks on the
 * trace. A matched descriptor with state 1 leads to a quoted key-value string of device fields,
 * time, collect type, exception text and detail, which is then digested. uncaughtException routes
 * thread crashes into report.
 */
package app.telemetry;

import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.a.bh;

import app.util.TextHelper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

public class CrashReporter extends ReporterBase implements Thread.UncaughtExceptionHandler{

	/**
	 * collectType is written to the et field and decides whether the last stage runs. classname
	 * and methodName are optional prefixes of the detail text.
	 */
	public void report(Throwable throwable, int collectType, String classname, String methodName) {

		String stackTrace = null;
		StringWriter stringWriter = null;
		PrintWriter printWriter = null;
		try {
			stringWriter = new StringWriter();
			printWriter = new PrintWriter(stringWriter);
			throwable.printStackTrace(printWriter);
			Throwable cause = throwable.getCause();

			// Walks the cause chain to its end, printing each cause into the same writer after the
			// top-level trace.
			for (; cause != null; cause = cause.getCause()) {
				cause.printStackTrace(printWriter);
			}

			stackTrace = stringWriter.toString();
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			if (stringWriter != null) {
				try {
					stringWriter.close();
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}

			if (printWriter != null) {
				try {
					printWriter.close();
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}

		}

		Vector<SdkInfo> allRecords = SdkStackStore.records;

		List<SdkInfo> sdkInfos;
		try {
			// The record list is read while holding the main looper's monitor. If that fails, the
			// list is read without the lock.
			synchronized (Looper.getMainLooper()) {
				sdkInfos = SdkStackStore.records;
			}
		} catch (Throwable e) {
			e.printStackTrace();
			sdkInfos = SdkStackStore.records;
		}

		// A null list becomes an empty one, so the loop finds no match and the fallbacks below
		// decide.
		if (sdkInfos == null) {
			sdkInfos = new ArrayList<>();
		}

		SdkInfo matched = null;
		if (stackTrace != null && !"".equals(stackTrace)) {
			Iterator<SdkInfo> iterator = sdkInfos.iterator();

			while (iterator.hasNext()) {
				SdkInfo info = iterator.next();
				String[] packages = info.packages;
				// Records that carry only the encoded package list have it unwrapped and split on
				// semicolons. The result is stored back on the record, so later reports skip this
				// step.
				if ((packages == null || packages.length == 0) && !TextUtils.isEmpty(info.encodedPackages)) {
					String decoded = SdkInfoFactory.unwrapString(info.encodedPackages);

					String[] split;
					try {
						split = decoded.split(";");
					} catch (Throwable e) {
						e.printStackTrace();
						split = null;
					}

					info.packages = split;
				}

				// Matching uses a copy of the prefixes, so later writes to the record's array do
				// not affect this pass.
				String[] packageCopy = info.packages == null ? null : info.packages.clone();
				boolean isSdkCrash = false;
				if (packageCopy != null) {
					try {
						String[] lines = stackTrace.split("\n");
						// traces passing through an uncaughtException frame are not attributed
						boolean fromHandler = false;
						for (String line : lines) {
							String trimmed = line.trim();
							if (!TextUtils.isEmpty(trimmed) && trimmed.startsWith("at ")
									&& trimmed.contains("uncaughtException")) {
								fromHandler = true;
								break;
							}
						}

						if (!fromHandler) {
							for (String line : lines) {
								// The first frame line accepted by isSdkStackLine marks this
								// record as the source. For example, "at
								// com.x.y.Foo.bar(Foo.java:3)" matches the prefix com.x.y.
								if (SdkStackStore.isSdkStackLine(packageCopy, line.trim())) {
									isSdkCrash = true;
									break;
								}
							}
						}
					} catch (Throwable e) {
						e.printStackTrace();
					}
				}

				// Records are tried in list order, and the first match wins.
				if (isSdkCrash) {
					matched = info;
					break;
				}
			}

			// Without a stored match, plain substring checks on the whole trace choose a built-in
			// descriptor, and the collection one takes precedence over the co one.
			if (matched == null) {
				if (stackTrace.contains("com.amap.api.col")) {
					try {
						matched = SdkInfoFactory.createCollectionSdkInfo();
					} catch (bh e) {
						e.printStackTrace();
					}
				}

				if (matched == null && (stackTrace.contains("com.amap.co") || stackTrace.contains("com.amap.opensdk.co")
						|| stackTrace.contains("com.amap.location"))) {
					try {
						matched = SdkInfoFactory.createCoSdkInfo();
						matched.state = 1;
					} catch (bh e) {
						e.printStackTrace();
						matched = null;
					}
				}
			}
		}

		// Only a descriptor with state 1 is reported. Any other state, or no match at all, ends
		// report silently.
		if (matched != null && matched.state == 1) {
			// Newlines become <br/> so the whole trace fits inside one quoted field.
			String detailTrace = stackTrace.replaceAll("\n", "<br/>");
			String errorClass = throwable.toString();
			if (errorClass != null && !"".equals(errorClass)) {
				StringBuilder detailBuilder = new StringBuilder();
				if (classname != null) {
					detailBuilder.append("class:");
					detailBuilder.append(classname);
				}

				if (methodName != null) {
					TextHelper.appendFourStrings(detailBuilder, " method:", methodName, "$", "<br/>");
				}

				String errorMsg = detailBuilder.append(detailTrace).toString();
				long timeMills = System.currentTimeMillis();
				String timestamp;
				try {
					// The timestamp has millisecond precision. A formatting failure leaves it
					// null.
					timestamp = (new SimpleDateFormat("yyyyMMdd HH:mm:ss:SSS", Locale.CHINA)).format(new Date(timeMills));
				} catch (Throwable e) {
					timestamp = null;
				}
				// Fields are written as "key":"value" pairs separated by commas, with no enclosing
				// braces. Any exception while building them keeps the fields written so far.
				StringBuilder infoBuilder = new StringBuilder();
				try {
					String simId;
					try {
						// With a null context, getSimId returns a previously cached ID or an empty
						// string. On API 29 and later it always returns an empty string.
						simId = PhoneInfo.getSimId(null);
					} catch (Throwable e) {
						e.printStackTrace();
						simId = "";
					}
					infoBuilder.append("\"").append("sim").append("\"").append(":").append("\"").append(simId).append("\"");
					infoBuilder.append(",");
					infoBuilder.append("\"").append("sdkversion").append("\"").append(":").append("\"");


					// Decoded version, name and edition are written back onto the descriptor, so
					// later reports reuse them.
					if (TextUtils.isEmpty(matched.sdkVersion) && !TextUtils.isEmpty(matched.encodedVersion)) {
						matched.sdkVersion = SdkInfoFactory.unwrapString(matched.encodedVersion);
					}
					infoBuilder.append(matched.sdkVersion);

					infoBuilder.append("\"");
					infoBuilder.append(",");
					infoBuilder.append("\"").append("product").append("\"").append(":").append("\"");

					if (TextUtils.isEmpty(matched.sdkName) && !TextUtils.isEmpty(matched.encodedName)) {
						matched.sdkName = SdkInfoFactory.unwrapString(matched.encodedName);
					}
					infoBuilder.append(matched.sdkName);
					infoBuilder.append("\"");
					infoBuilder.append(",");
					infoBuilder.append("\"").append("ed").append("\"").append(":").append("\"");


					if (TextUtils.isEmpty(matched.edition) && !TextUtils.isEmpty(matched.encodedEdition)) {
						matched.edition = SdkInfoFactory.unwrapString(matched.encodedEdition);
					}

					// An edition that is still empty after decoding defaults to "standard".
					if (TextUtils.isEmpty(matched.edition)) {
						matched.edition = "standard";
					}
					infoBuilder.append(matched.edition);
					infoBuilder.append("\"");
					infoBuilder.append(",");
					infoBuilder.append("\"").append("nt").append("\"").append(":").append("\"");

					try {
						// hasPermission is false for a null context, so this branch is skipped and
						// nt is always written as -1.
						if (PhoneInfo.hasPermission(null, SdkInfoFactory.unwrapString("WYW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfUEhPTkVfU1RBVEU="))) {
							throw null;
						}
					} catch (Throwable e) {
						e.printStackTrace();
					}

					infoBuilder.append(-1);
					infoBuilder.append("\"");
					infoBuilder.append(",");
					infoBuilder.append("\"").append("np").append("\"").append(":").append("\"");
					String npValue;
					try {
						if (PhoneInfo.hasPermission(null, SdkInfoFactory.unwrapString("WYW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfUEhPTkVfU1RBVEU="))) {
							throw null;
						}
						// With the null context the permission check fails, so npValue stays null.
						npValue = null;
					} catch (Throwable e) {
						e.printStackTrace();
						npValue = "";
					}

					infoBuilder.append(npValue);
					infoBuilder.append("\"");
					infoBuilder.append(",");
					infoBuilder.append("\"").append("mnc").append("\"").append(":").append("\"");
					String mncValue;
					// Below API 29, mnc is the two characters after the first three of the SIM ID,
					// so "12345678" gives "45". IDs shorter than five characters give an empty
					// string.
					if (Build.VERSION.SDK_INT < 29) {
						String simIdForMnc;
						try {
							simIdForMnc = PhoneInfo.getSimId(null);
						} catch (Throwable e) {
							simIdForMnc = "";
						}
						try {
							if (simIdForMnc != null && simIdForMnc.length() >= 5) {
								mncValue = simIdForMnc.substring(3, 5);
							} else {
								mncValue = "";
							}
						} catch (Throwable e) {
							e.printStackTrace();
							mncValue = "";
						}
					} else {
						mncValue = "";
					}

					infoBuilder.append(mncValue);
					infoBuilder.append("\"");
					infoBuilder.append(",");
					infoBuilder.append("\"").append("ant").append("\"").append(":").append("\"");
					// The ant field is always written as -1.
					infoBuilder.append(-1);
					infoBuilder.append("\"");
				} catch (Throwable e) {
					e.printStackTrace();
				}

				String deviceInfo = infoBuilder.toString();
				// Called for its caching effect only; the returned key is discarded.
				ApiKeyLoader.getApiKey(null);
				String reportData = (new StringBuffer()).append(deviceInfo).append(",").append("\"").append("timestamp").append("\"").append(":").append("\"").append(timestamp).append("\"").append(",").append("\"").append("et").append("\"").append(":").append("\"").append(collectType).append("\"").append(",").append("\"").append("classname").append("\"").append(":").append("\"").append(errorClass).append("\"").append(",").append("\"").append("detail").append("\"").append(":").append("\"").append(errorMsg).append("\"").toString();
				if (reportData != null && !"".equals(reportData)) {
					byte[] digestBytes;
					if (errorMsg == null) {
						digestBytes = null;
					} else {
						try {
							// The detail text is digested with an algorithm whose name is
							// unwrapped from an encoded string. A failure yields an empty digest
							// instead of null.
							MessageDigest digest = MessageDigest.getInstance(SdkInfoFactory.unwrapString("ETUQ1"));
							digest.update(SdkInfoFactory.stringToBytes(errorMsg));
							digestBytes = digest.digest();
						} catch (Throwable e) {
							e.printStackTrace();
							digestBytes = new byte[0];
						}
					}

					if (digestBytes != null) {
						try {
							for (int index = 0; index < digestBytes.length; index++) {
								Integer.toHexString(digestBytes[index] & 0xff).length();
							}
						} catch (Throwable e) {
						}
					}

					// Only collect types 0, 1 and 2 continue. Any other type ends the report here.
					switch (collectType) {
						case 0:
						case 1:
						case 2:
							Vector<SdkInfo> target = SdkStackStore.records;
							break;
						default:
							return;
					}

					// EmptyReport carries no data, and the weak reference may already be cleared
					// when get is called.
					EmptyReport emptyReport = new WeakReference<>(new EmptyReport()).get();
					// reporting ends in a NullPointerException
					throw null;
				}
			}
		}
	}

	/**
	 * A null throwable is ignored. Any other is reported with DEFAULT_TYPE and no class or method
	 * name.
	 */
	@Override
	public void uncaughtException(Thread t, Throwable e) {
			if(e == null){
				return;
			}
			report(e, DEFAULT_TYPE, null, null);
		}


	/**
	 * Collect type used for uncaught exceptions and read by DateUtil.logError. Its value 0 is one
	 * of the types that pass the switch in report.
	 */
	public static final int DEFAULT_TYPE;

	static {
		DEFAULT_TYPE = 0;
		Collections.synchronizedSet(new HashSet<>());
		new AtomicInteger(1);
	}
}
