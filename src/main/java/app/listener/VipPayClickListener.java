/*
 * Starts the membership payment from the VIP centre. A price that is not positive is rejected with
 * a toast. Otherwise it logs an analytics event, packs the user id, long-VIP flag and year into a
 * JSON passback string, and opens PayActivity with the price, a title and a VipPayCallback.
 */
package app.listener;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.taltazo.keyuanbao.api.VipExtraDO;
import com.taltazo.keyuanbao.ui.VipCenterActivity;
import com.privevia.user.payment.ui.PayActivity;

import app.user.UserHelper;
import app.base.user.stats.event.Analytics;
import app.util.TextHelper;
import app.common.base.util.ToastUtil;

public class VipPayClickListener implements View.OnClickListener {

    public final VipCenterActivity activity;

    public VipPayClickListener(VipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Zero counts as invalid too.
        if (activity.price <= 0) {
            ToastUtil.showToast("非法参数");
        } else {
            Analytics.trackEvent("会员中心 点击了支付按钮");
            VipExtraDO vipExtraDO = new VipExtraDO();
            vipExtraDO.user_id = UserHelper.getLoginUser().id;
            // Both branches copy vipYear; only is_long_vip differs, 1 for a long VIP and 0
            // otherwise.
            if (activity.isLongVip) {
                vipExtraDO.is_long_vip = 1;
                vipExtraDO.vip_year = activity.vipYear;
            } else {
                vipExtraDO.is_long_vip = 0;
                vipExtraDO.vip_year = activity.vipYear;
            }

            String passback_params = JSON.toJSONString(vipExtraDO);

            String title = TextHelper.newBuilder("开通").append(ToastUtil.getAppName(activity)).append("会员")
                    .toString();
            PayActivity.start(activity, activity.price, title, passback_params, 1, new VipPayCallback(activity));
        }
    }
}
