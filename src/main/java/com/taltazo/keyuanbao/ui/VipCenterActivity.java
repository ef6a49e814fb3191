package com.taltazo.keyuanbao.ui;

import app.common.base.util.ToastUtil;
import app.contactsupport.AppHelper;
import app.listener.VipDialogClickListener;
import app.listener.VipInfoCallback;
import app.listener.VipPayClickListener;
import app.listener.VipWebPageClickListener;
import app.ui.widget.TextLoadingDialog;
import app.user.UserHelper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.CouponDO;

/**
 * VIP center: the member's end date, three plans (1 year, 3 years, long-term) priced by the app
 * config keys vip_price_1year / vip_price_3year / vip_price_long, an optional coupon that lowers
 * the price, and payment through PayActivity.
 */
public class VipCenterActivity extends AppCompatActivity {

    public Context context;
    public TextLoadingDialog loadingDialog;
    public TextView vipEndText;
    public View[] planViews;
    public TextView[] planPriceViews;
    public final String[] planKeys = {"vip_price_1year", "vip_price_3year", "vip_price_long"};
    public final int[] planYears = {1, 3, 0};
    public int planIndex = 0;
    public View couponLayout;
    public TextView couponCodeView;
    public TextView couponMoneyView;
    public TextView payPriceView;
    public CouponDO coupon;
    /** Price to pay after the coupon. */
    public double price;
    public boolean isLongVip;
    public int vipYear;

    /**
     * Logged-out users are sent to login instead.
     */
    public static void start(Context context) {
        if (!UserHelper.isLoggedIn()) {
            AppHelper.startLogin(context);
            return;
        }
        context.startActivity(new Intent(context, VipCenterActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_center);
        context = this;
        loadingDialog = new TextLoadingDialog(this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        vipEndText = findViewById(R.id.tv_vip_end);
        planViews = new View[]{findViewById(R.id.layout_plan_1year), findViewById(R.id.layout_plan_3year), findViewById(R.id.layout_plan_long)};
        planPriceViews = new TextView[]{findViewById(R.id.tv_price_1year), findViewById(R.id.tv_price_3year), findViewById(R.id.tv_price_long)};
        for (int i = 0; i < planViews.length; i++) {
            final int index = i;
            planPriceViews[i].setText("¥" + planPrice(i));
            planViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    planIndex = index;
                    updateView();
                }
            });
        }
        couponLayout = findViewById(R.id.layout_coupon);
        couponCodeView = findViewById(R.id.tv_coupon_code);
        couponMoneyView = findViewById(R.id.tv_coupon_money);
        payPriceView = findViewById(R.id.tv_pay_price);
        findViewById(R.id.tv_use_coupon).setOnClickListener(new VipDialogClickListener(this));
        findViewById(R.id.btn_pay).setOnClickListener(new VipPayClickListener(this));
        findViewById(R.id.tv_vip_rule).setOnClickListener(new VipWebPageClickListener(this));
        updateView();

        loadingDialog.show();
        new Api().fetchUserVipInfo(String.valueOf(UserHelper.getLoginUser().getId()), new VipInfoCallback(this));
    }

    public double planPrice(int index) {
        String value = ToastUtil.getConfig(planKeys[index]);
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Marks the chosen plan and recomputes the price: plan price minus the coupon, not below 0.
     */
    public void updateView() {
        for (int i = 0; i < planViews.length; i++) {
            planViews[i].setBackgroundColor(i == planIndex ? Color.parseColor("#FFFFF3E0") : Color.parseColor("#FFF6F6F6"));
        }
        isLongVip = planYears[planIndex] == 0;
        vipYear = planYears[planIndex];
        double discount = coupon != null ? coupon.money : 0;
        price = Math.max(planPrice(planIndex) - discount, 0);
        payPriceView.setText("¥" + price);
    }
}
