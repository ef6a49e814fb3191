/*
 * Builds a fresh CouponDialog on each click, sets a VipCenterListener for the VIP center screen as
 * its listener, and shows it.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.VipCenterActivity;

import app.listener.dialog.CouponDialog;

public class VipDialogClickListener implements View.OnClickListener {
    public final VipCenterActivity activity;

    public VipDialogClickListener(VipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CouponDialog dialog = new CouponDialog(activity);
        dialog.listener = new VipCenterListener(activity);
        dialog.show();
    }
}
