/*
 * Handles the closing of the settings popup opened from LbsNaviController.onClick. It stops the
 * popup tick, restores full window opacity, and refreshes the broadcast buttons and the volume
 * view. If the route strategy changed while the popup was open, it stores the new strategy,
 * recalculates the route and reports the change.
 */
package app.navi.observer;

import android.view.WindowManager;
import android.widget.PopupWindow;

import com.alipay.sdk.app.PayResultActivity;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.INaviInfoCallback;
import com.autonavi.amap.navicore.AMapNaviCoreLogger;

/**
 * OnDismissListener for the navigation settings popup.
 */
public final class LbsNaviDismissListener implements PopupWindow.OnDismissListener {

	// ========== Section: Fields ==========
	public final LbsNaviController controller;
	public final WindowManager.LayoutParams params;

	// ========== Section: Constructor ==========
	public LbsNaviDismissListener(LbsNaviController controller, WindowManager.LayoutParams params) {
		this.controller = controller;
		this.params = params;
	}

	// ========== Section: Overridden Methods ==========

	@Override
	public final void onDismiss() {
		try {
			// Message 2 clears isTicking, so the one-second tick stops reposting itself.
			controller.handler.sendEmptyMessage(2);
			params.alpha = 1.0F;
			controller.activity.getWindow().setAttributes(params);
			controller.updateBroadcastButtons(PayResultActivity.b_2
					.d(
							controller.context,
							"SCALE_BROADCAST_CHANGE", 2));
			if (controller.statusBarView != null && controller.statusBarView.getVolumeView() != null) {
				controller.statusBarView.getVolumeView().updateMuteMode();
			}
			// The strategy is read again after dismissal; a recalculation happens only if it
			// differs from the value the controller last stored.
			int strategy = RouteStrategyUtil.getStrategy(controller.activity);
			if (strategy != controller.strategy) {
				AMapNaviCoreLogger.addInfoLog("composite", "strategy:"
						+ strategy);
				controller.strategy = strategy;
				controller.recalculateRoute(strategy);
				INaviInfoCallback callback = AmapNaviPage.getInstance()
						.getCallback();
				if (callback != null)
					callback.onStrategyChanged(strategy);
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
