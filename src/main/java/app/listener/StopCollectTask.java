/*
 * Main-thread task that shows the collection-stopped toast. It does not store the activity passed
 * to it.
 */
package app.listener;

import app.common.base.util.ToastUtil;
import com.taltazo.keyuanbao.ui.MapSearchResultActivity;

public class StopCollectTask implements Runnable {
	public StopCollectTask(MapSearchResultActivity mapSearchResultActivity) {
	}
	@Override
	public void run() {
		ToastUtil.show("停止采集了");
	}
}
