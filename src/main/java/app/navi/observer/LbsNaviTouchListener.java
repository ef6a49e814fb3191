/*
 * Hit-tests a touch on the full-screen top layer against the broadcast panel's bounds on screen. A
 * touch outside the panel closes it and consumes the event; a touch inside returns false so the
 * panel's buttons still get it.
 */
package app.navi.observer;

import android.view.MotionEvent;
import android.view.View;

/**
 * View.OnTouchListener that closes the broadcast control panel when the user
 * taps outside it.
 */
public final class LbsNaviTouchListener implements View.OnTouchListener {

	// ========== Section: Fields ==========
	public final LbsNaviController controller;

	// ========== Section: Constructor ==========
	public LbsNaviTouchListener(LbsNaviController controller) {
		this.controller = controller;
	}

	// ========== Section: Overridden Methods ==========

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		int rawX;
		int rawY;
		boolean isTouchInsideBroadcastBtnGroup;
		isTouchInsideBroadcastBtnGroup = false;
		rawX = (int) motionEvent.getRawX();
		rawY = (int) motionEvent.getRawY();

		View broadcastBtnGroup = controller.broadcastBtnGroup;
		if (broadcastBtnGroup != null) {
			int broadcastLoc[] = new int[2];
			broadcastBtnGroup.getLocationOnScreen(broadcastLoc);
			int xMin = broadcastLoc[0];
			int yMin = broadcastLoc[1];
			int xMax = broadcastBtnGroup.getMeasuredWidth() + xMin;
			int yMax = broadcastBtnGroup.getMeasuredHeight() + yMin;
			// The bounds are inclusive on all edges and use raw screen coordinates, matching
			// getLocationOnScreen. A null panel counts as outside.
			if (rawY >= yMin && rawY <= yMax && rawX >= xMin && rawX <= xMax)
				isTouchInsideBroadcastBtnGroup = true;
		}

		// hideBroadcastPanel also hides topLayer, so this listener stops receiving touches once
		// the panel closes.
		if (isTouchInsideBroadcastBtnGroup) {
			return false;
		} else{
			controller.hideBroadcastPanel();
			return true;
		}
	}

}
