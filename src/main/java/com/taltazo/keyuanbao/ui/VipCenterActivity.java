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
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.CouponDO;
import com.taltazo.keyuanbao.api.VipPriceDO;

/**
 * VIP center: the member's end date, four plans (1, 2, 3 years, long-term) priced by the server
 * (Api.fetchUserVipPrice), an optional coupon that lowers the price, and payment through PayActivity.
 */
public class VipCenterActivity extends AppCompatActivity {

    public Context context;
    public TextLoadingDialog loadingDialog;
    public TextView vipEndText;
    public View[] planViews;
    public TextView[] planPriceViews;
    /** The server's prices per plan, null until loaded. */
    public VipPriceDO.PriceDO[] planPrices = new VipPriceDO.PriceDO[4];
    public final int[] planYears = {1, 2, 3, 0};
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
        planViews = new View[]{findViewById(R.id.layout_plan_1year), findViewById(R.id.layout_plan_2year), findViewById(R.id.layout_plan_3year), findViewById(R.id.layout_plan_long)};
        planPriceViews = new TextView[]{findViewById(R.id.tv_price_1year), findViewById(R.id.tv_price_2year), findViewById(R.id.tv_price_3year), findViewById(R.id.tv_price_long)};
        for (int i = 0; i < planViews.length; i++) {
            final int index = i;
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
        new Api().fetchUserVipPrice(new Api.Callback<VipPriceDO>() {
            @Override
            public void onSuccess(VipPriceDO prices) {
                if (prices != null) {
                    planPrices = new VipPriceDO.PriceDO[]{prices.vip_1_year, prices.vip_2_year, prices.vip_3_year, prices.vip_long_year};
                    updateView();
                }
            }

            @Override
            public void onFial(int code, String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    public double planPrice(int index) {
        return planPrices[index] == null ? 0 : planPrices[index].nowPrice;
    }

    /**
     * Marks the chosen plan and recomputes the price: plan price minus the coupon, not below 0.
     */
    public void updateView() {
        for (int i = 0; i < planViews.length; i++) {
            planPriceViews[i].setText(planPrices[i] == null ? "" : "¥" + planPrice(i));
            planViews[i].setBackgroundColor(i == planIndex ? Color.parseColor("#FFFFF3E0") : Color.parseColor("#FFF6F6F6"));
        }
        isLongVip = planYears[planIndex] == 0;
        vipYear = planYears[planIndex];
        double discount = coupon != null ? coupon.money : 0;
        price = Math.max(planPrice(planIndex) - discount, 0);
        payPriceView.setText("¥" + price);
    }
}
