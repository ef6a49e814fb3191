/*
 * CouponDialog listener that holds the VIP center screen it was created for and adds no methods of
 * its own.
 */
package app.listener;

import app.listener.dialog.CouponDialog;
import com.taltazo.keyuanbao.ui.VipCenterActivity;

public class VipCenterListener implements CouponDialog.CouponListener {

	public final VipCenterActivity activity;
	public VipCenterListener(VipCenterActivity activity2) {
		this.activity = activity2;
	}
}
