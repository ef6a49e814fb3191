/*
 * Receives the result of a contact import started from the Excel receive screen. The loading
 * dialog is closed whether the import succeeds or fails.
 */
package app.listener;

import app.common.util.MainHandler;
import app.common.util.MessageTask;
import app.common.base.util.ToastUtil;
import com.taltazo.keyuanbao.ui.ExcelReceiveActivity;
import com.taltazo.keyuanbao.util.ContactManager;

public class ContactImportCallback implements ContactManager.ImportCallback {

	public final ExcelReceiveActivity activity;
	public ContactImportCallback(ExcelReceiveActivity activity2) {
		this.activity = activity2;
	}
	@Override
	public void onError(String str) {
		this.activity.loadingDialog.dismiss();
		MainHandler instance = MainHandler.getInstance();
		// The error text is not shown here directly. It is posted to the main handler as a
		// MessageTask.
		instance.handler.post(new MessageTask(instance, str, 0));
	}
	@Override
	public void onSuccess() {
		this.activity.loadingDialog.dismiss();
		ToastUtil.showSuccess("导入通讯录成功");
	}
}
