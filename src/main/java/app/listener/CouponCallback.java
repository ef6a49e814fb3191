/*
 * Handles the coupon API response for the VIP center. Both outcomes hide the loading dialog, and a
 * failure toasts its message. A non-null coupon is stored on the activity and shown in the coupon
 * layout, and then updateView runs.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.CouponDO;

import app.common.base.util.ToastUtil;

public class CouponCallback implements Api.Callback {
    public final VipCenterListener holder;

    public CouponCallback(VipCenterListener vipCenterListener) {
        this.holder = vipCenterListener;
    }

    @Override
    public void onFial(int code, String msg) {
        holder.activity.loadingDialog.dismiss();
        ToastUtil.show(msg);
    }

    @Override
    public void onSuccess(Object result) {
        CouponDO coupon = (CouponDO) result;
        holder.activity.loadingDialog.dismiss();
        // A null result leaves the coupon layout unchanged and skips updateView.
        if (coupon != null) {
            holder.activity.couponLayout.setVisibility(View.VISIBLE);
            holder.activity.coupon = coupon;
            holder.activity.couponCodeView.setText(coupon.code);
            holder.activity.couponMoneyView.setText(String.valueOf(coupon.money));
            holder.activity.updateView();
        }
    }
}
