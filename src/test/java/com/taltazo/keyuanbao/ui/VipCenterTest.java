package com.taltazo.keyuanbao.ui;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.privevia.assemble.base.H5WebviewActivity;
import com.privevia.user.login.ui.LoginPwActivity;
import com.privevia.user.login.ui.Screens;
import com.privevia.user.payment.ui.PayActivity;
import com.privevia.user.payment.ui.PayResultActivity;
import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.user.UserHelper;
import backend.BackendRule;
import backend.BackendServer;

import static com.privevia.user.login.ui.Screens.text;
import static com.privevia.user.login.ui.Screens.click;
import static com.privevia.user.login.ui.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The VIP centre from the 我的 tab (server prices, coupon, rules page) and paying by WeChat Pay or Alipay. */
@RunWith(RobolectricTestRunner.class)
public class VipCenterTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void unpaidAgain() {
        WXAPIFactory.payAnswersPaid = false;
        PayTask.answerPaid = false;
    }

    static VipCenterActivity open() throws InterruptedException {
        click(Screens.mainOnMyTab(), R.id.vip_ll);
        VipCenterActivity vip = next(VipCenterActivity.class);
        BackendRule.waitFor(() -> !text(vip, R.id.tv_price_long).isEmpty() && !vip.loadingDialog.isShowing());
        return vip;
    }

    /** The WeChat stand-in answers through WXPayEntryActivity, which hands its result back to the pay screen. */
    static void answerWeChatPay(PayActivity pay) throws InterruptedException {
        Intent[] opened = new Intent[1];
        BackendRule.waitFor(() -> (opened[0] = Screens.started(WXPayEntryActivity.class)) != null);
        ActivityController<WXPayEntryActivity> entry = Robolectric.buildActivity(WXPayEntryActivity.class, opened[0]).setup();
        entry.newIntent(Screens.started(WXPayEntryActivity.class));
        assertTrue(entry.get().isFinishing());
        // as Android does for startActivityForResult(entry, 256): the entry's result goes back to the pay screen
        pay.onActivityResult(256, shadowOf(entry.get()).getResultCode(), shadowOf(entry.get()).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void useCoupon(VipCenterActivity vip, String code) {
        click(vip, R.id.tv_use_coupon);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_coupon_code)).setText(code);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void showsTheServersPricesAndPayingEitherWayEndsUnpaid() throws Exception {
        BackendRule.login();
        VipCenterActivity vip = open();
        assertEquals("¥198.0", text(vip, R.id.tv_price_1year));
        assertEquals("¥298.0", text(vip, R.id.tv_price_2year));
        assertEquals("¥398.0", text(vip, R.id.tv_price_3year));
        assertEquals("¥698.0", text(vip, R.id.tv_price_long));
        assertEquals("未开通", text(vip, R.id.tv_vip_end));
        click(vip, R.id.layout_plan_3year);
        assertEquals("¥398.0", text(vip, R.id.tv_pay_price));

        click(vip, R.id.btn_pay);
        PayActivity pay = next(PayActivity.class);
        assertEquals("398.0元", text(pay, R.id.tv_money));
        click(pay, R.id.pay);
        answerWeChatPay(pay);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        click(pay, R.id.layout_zfb);
        click(pay, R.id.pay);
        BackendRule.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(UserHelper.getLoginUser().isVip());
        assertEquals(0, backend.server.rows("users").get(0).getIntValue("vip"));
        assertEquals(2, backend.server.rows("orders").size());
        assertEquals("{\"is_long_vip\":0,\"user_id\":1,\"vip_year\":3}", backend.server.rows("orders").get(1).getString("extra"));
        assertFalse(vip.isFinishing());
        assertFalse(pay.isFinishing());
        assertEquals(null, Screens.started(PayResultActivity.class));
    }

    @Test
    public void onlyAPaidAnswerSetByATestMakesVipAndClosesTheCentre() throws Exception {
        BackendRule.login();
        VipCenterActivity vip = open();
        WXAPIFactory.payAnswersPaid = true;
        click(vip, R.id.btn_pay);
        PayActivity pay = next(PayActivity.class);
        click(pay, R.id.pay);
        answerWeChatPay(pay);
        assertTrue(UserHelper.getLoginUser().isVip());
        assertTrue(vip.isFinishing());
        assertTrue(pay.isFinishing());
        click(next(PayResultActivity.class), R.id.go_main);
    }

    @Test
    public void guestsLogInFirstAndCouponsRulesAndMissingPricesFollowTheServer() throws Exception {
        click(Screens.mainOnMyTab(), R.id.vip_ll);
        assertNotNull(next(LoginPwActivity.class));

        BackendRule.login("13957100002", "135790");
        VipCenterActivity vip = open();
        assertEquals("至 2099-12-31", text(vip, R.id.tv_vip_end));
        useCoupon(vip, "OLD2020");
        BackendRule.waitFor(() -> "优惠券已过期".equals(ShadowToast.getTextOfLatestToast()));
        useCoupon(vip, "YF2024");
        BackendRule.waitFor(() -> vip.coupon != null);
        assertEquals("YF2024", text(vip, R.id.tv_coupon_code));
        assertEquals("¥178.0", text(vip, R.id.tv_pay_price));

        click(vip, R.id.tv_vip_rule);
        assertEquals(backend.server.baseUrl() + "/index.php/home/index/page.html?id=53",
                shadowOf(next(H5WebviewActivity.class).webView).getLastLoadedUrl());

        backend.server.on("/handkeyuan/fetchUserVipPrice", r -> {
            throw new BackendServer.Fail(500, "价格获取失败");
        });
        click(Screens.mainOnMyTab(), R.id.vip_ll);
        VipCenterActivity unpriced = next(VipCenterActivity.class);
        BackendRule.waitFor(() -> "价格获取失败".equals(ShadowToast.getTextOfLatestToast()));
        click(unpriced, R.id.btn_pay);
        assertEquals("非法参数", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Screens.started(PayActivity.class));
    }
}
