/*
 * Builds an .xls path under <filesDir>/xls/ from a phone value, the current date and the current
 * millis. The folder is created once and cached in a volatile static, with double-checked locking
 * so only one thread creates it.
 */
package app.contactsupport;

import android.text.TextUtils;

import com.taltazo.keyuanbao.app.MyApp;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ExportFileName {
	
	/**
	 * excel存放的文件是:/xls/名称日期_时间戳.xls */
	public static volatile String cacheDir = null;
	public static String buildFileName(String phone) {
		
		// Checked again inside the lock so a second thread does not redo the work.
		if(TextUtils.isEmpty(cacheDir)) {
			synchronized (ExportFileName.class) {
				if(TextUtils.isEmpty(cacheDir)) {
					String dir = MyApp.appContext.getFilesDir().getAbsolutePath() + (File.separator + "xls" + File.separator);
					File file = new File(dir);
					if (!file.exists()){
						file.mkdirs();
					}
					cacheDir = dir;
				}
			}
		}
		
		long currentTimeMillis = System.currentTimeMillis();
		// Phone "138" gives <filesDir>/xls/138<yyyy-MM-dd>_<millis>.xls, with no separator before
		// the date; the date is left out if the clock reads 0 or less.
		return new StringBuilder().append(cacheDir).append(phone).append(currentTimeMillis <= 0L ? ""
				: new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(currentTimeMillis)))
			.append("_") .append(currentTimeMillis).append(".xls").toString();
	}
}
