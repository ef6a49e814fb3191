/*
 * ExcelImportTarget that only stores the Excel receive screen it was created for.
 */
package app.listener;

import app.contacts.dial.excel.ExcelImportTarget;
import com.taltazo.keyuanbao.ui.ExcelReceiveActivity;

public class ExcelReceiveListener implements ExcelImportTarget {

	public final ExcelReceiveActivity activity;
	public ExcelReceiveListener(ExcelReceiveActivity activity2) {
		this.activity = activity2;
	}
}
