/*
 * Passes a chosen list of search types to the listener of the MailListLauncher singleton, but only
 * when its searchCallback is set. It then always clears SelectSearchActivity.callback.
 */
package app.listener;

import app.ui.launcher.MailListLauncher;
import com.taltazo.keyuanbao.ui.SelectSearchActivity;
import com.taltazo.keyuanbao.ui.WxPlugActivity;

import java.util.List;

public class SelectSearchListener implements SelectSearchActivity.SearchTypeListener {
	public SelectSearchListener(WxPlugActivity.WxPlugListener wxPlugListener) {
	}
	public void onSelected(List<String> list) {
		MailListLauncher launcher2 = MailListLauncher.getInstance();
		if (launcher2.searchCallback != null) {
			launcher2.listener.onSelected(list);
		}
		SelectSearchActivity.callback = null;
	}
}
