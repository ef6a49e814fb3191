/*
 * Shared single-instance Runnable whose run only reads NearCostomerListActivity.ZERO into a local
 * and changes nothing else.
 */
package app.listener;

import com.taltazo.keyuanbao.ui.NearCostomerListActivity;

public final class NearCustomerNoopTask implements Runnable {
	public static final NearCustomerNoopTask INSTANCE = new NearCustomerNoopTask();

	@Override
	public final void run() {
		int value = NearCostomerListActivity.ZERO;
	}
}
