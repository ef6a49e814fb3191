/*
 * Shows an order's description and amount, lets the user pick WeChat Pay (1) or Alipay (2), and on
 * the pay button asks the payment server for order data for that channel. The WeChat branch turns
 * the reply into a PayReq, opens the app's wxapi.WXPayEntryActivity for request code 256 and sends
 * the request through the WeChat SDK; the result returns through onActivityResult to onPayResult.
 * The Alipay branch runs an AliPayTask on ThreadUtil's pool. The caller's PayCallback sits in a
 * static field that PayResultActivity also reads, so the screen should be opened through start().
 * A loading dialog covers each server request.
 */
package com.privevia.user.payment.ui;

import app.util.TextHelper;
import app.core.base.config.AppConfig;
import app.core.base.security.codec.DeviceInfoEncoder;
import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;
import app.net.http.HttpRequest;
import app.user.UserHelper;
import shared.core.user.payment.AliResponseHandler;
import app.ui.widget.TextLoadingDialog;
import shared.core.user.payment.RequestSender;
import shared.core.user.payment.WxResponseHandler;
import shared.core.user.payment.task.AliPayTask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taltazo.keyuanbao.R;
import com.privevia.assemble.base.BaseActivity;
import com.privevia.user.api.domain.UserDO;
import com.privevia.user.payment.ThreadUtil;
import com.privevia.user.payment.WXPaymentInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * One onClick handles the back button, both channel rows and the pay button by comparing view
 * identity.
 */
public class PayActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backButton;
    public LinearLayout wxLayout;
    public ImageView wxSelect;
    public LinearLayout aliLayout;
    public ImageView aliSelect;
    public TextView descText;
    public TextView moneyText;
    public View payButton;

    public TextLoadingDialog loadingDialog;


    /**
     * Amount in yuan from key_money; onCreate closes the screen when it is zero or less.
     */
    public double money;
    public String desc;
    /**
     * Sent to the server unchanged; onCreate does not check it, so it may be null.
     */
    public String extra;
    public int defaultPayType = 1;


    /**
     * onSuccess and onFail come from onPayResult; onCancel comes from PayResultActivity when the
     * user leaves it.
     */
    public interface PayCallback {
        void onSuccess();

        void onCancel();

        void onFail(String error);
    }

    /**
     * Static, so it outlives this activity; each start() call replaces the previous listener.
     */
    public static PayCallback listener;

    /**
     * Extras keys must match those read in onCreate, including the spelling key_dafault_paytype;
     * spec is stored under key_des and becomes desc.
     */
    public static void start(Context context, double money, String spec, String extra, int defaultPayType, PayCallback listener) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("key_money", money);
        intent.putExtra("key_des", spec);
        intent.putExtra("key_extra", extra);
        intent.putExtra("key_dafault_paytype", defaultPayType);
        PayActivity.listener = listener;
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ToastUtil.setupStatusBar(this);
        // Kept so the anonymous callbacks can reach this activity for the dialog, the entry intent
        // and the WeChat API.
        activity2 = this;

        Intent intent = getIntent();
        money = intent.getDoubleExtra("key_money", 0);
        desc = intent.getStringExtra("key_des");
        extra = intent.getStringExtra("key_extra");
        defaultPayType = intent.getIntExtra("key_dafault_paytype", 1);
        // For example, money 0 or an empty desc shows a toast and finishes before any view is
        // found, so no click listener is set.
        if (money <= 0 || TextUtils.isEmpty(desc)) {
            ToastUtil.showMessage("参数异常");
            finish();
            return;
        }


        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this);

        descText = findViewById(R.id.tv_desc);
        descText.setText(desc);

        moneyText = findViewById(R.id.tv_money);
        // %s on a double uses its Double.toString form: 9.9 shows as 9.9元, and 10 shows as 10.0元.
        moneyText.setText(String.format("%s元", money));

        wxLayout = findViewById(R.id.layout_wx);
        wxSelect = findViewById(R.id.select_wx);
        wxLayout.setOnClickListener(this);

        aliLayout = findViewById(R.id.layout_zfb);
        aliSelect = findViewById(R.id.select_zfb);
        aliLayout.setOnClickListener(this);


        payButton = findViewById(R.id.pay);
        payButton.setOnClickListener(this);

        // A type other than 1 or 2 leaves payType at 1 and sets neither icon.
        selectPayType(defaultPayType);
    }

    /**
     * Nulls the field before dismissing, so a second call does nothing and the next pay tap builds
     * a fresh dialog.
     */
    public void dismissDialog() {
        if (loadingDialog != null) {
            TextLoadingDialog d = loadingDialog;
            loadingDialog = null;
            d.dismiss();
        }
    }

    // 1: 微信支付, 2: 支付宝
    public int payType = 1;

    /**
     * Swaps the selected and unselected icons and stores the type; any other value is ignored.
     */
    public void selectPayType(int type) {
        if (type == 1) {
            payType = type;
            wxSelect.setImageResource(R.drawable.icon_pay_selected);
            aliSelect.setImageResource(R.drawable.icon_pay_select);
        } else if (type == 2) {
            payType = type;
            aliSelect.setImageResource(R.drawable.icon_pay_selected);
            wxSelect.setImageResource(R.drawable.icon_pay_select);
        }
    }


    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == wxLayout) {
            payType = 1;
            selectPayType(1);
        } else if (v == aliLayout) {
            payType = 2;
            selectPayType(2);
        } else if (v == payButton) {
            RequestSender sender = new RequestSender();
            // getLoginUser() is used without a null check, so paying needs a logged-in user.
            int user_id = UserHelper.getLoginUser().getId();

            // The dialog is reused while the field is non-null; back cancels it but a touch
            // outside does not.
            if (loadingDialog == null) {
                loadingDialog = new TextLoadingDialog(activity2);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setCancelable(true);
            }
            loadingDialog.show();

            switch (payType) {
                case 1:
                    RequestSender.ResultCallback wxcallback = new RequestSender.ResultCallback() {
                        @Override
                        public void onError(String error) {
                            ToastUtil.showToast(error);
                            dismissDialog();
                        }

                        @Override
                        public void onSuccess(Object result2) {
                            // The cast relies on WxResponseHandler delivering a WXPaymentInfo to
                            // this callback.
                            WXPaymentInfo wxPayInfo = (WXPaymentInfo) result2;
                            dismissDialog();

                            PayReq req = new PayReq();
                            req.appId = wxPayInfo.getAppId();
                            req.partnerId = wxPayInfo.getMchId();
                            req.prepayId = wxPayInfo.getPrepayId();
                            // Fixed packageValue used by WeChat app payment, not taken from the
                            // server reply.
                            req.packageValue = "Sign=WXPay";
                            req.nonceStr = wxPayInfo.getNonceStr();
                            req.timeStamp = wxPayInfo.getTimeStamp();
                            req.sign = wxPayInfo.getSign();

                            try {
                                // The class name is the running app's package plus
                                // .wxapi.WXPayEntryActivity. If it is missing, a toast and a log
                                // line report it, and the SDK request below is still sent.
                                Class WXPayEntryClass = Class.forName(ToastUtil.getPackageName(PayActivity.this) + ".wxapi.WXPayEntryActivity");
                                Intent intent2 = new Intent(activity2, WXPayEntryClass);
                                // onActivityResult matches this 256 to route the reply to
                                // onPayResult.
                                startActivityForResult(intent2, 256);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.showMessage("没有找到微信支付实体类");
                                LogUtils.log("没有找到微信支付实体类：" + e.getMessage());
                            }

                            // The SDK app id comes from UserHelper.cachedText, not from
                            // wxPayInfo.getAppId().
                            IWXAPI msgApi = WXAPIFactory.createWXAPI(activity2, UserHelper.cachedText, false);
                            msgApi.sendReq(req);
                        }
                    };
                    HttpRequest req3 = TextHelper.createParams("https://api.payserver.example", "/user_payment/fetchWXPaymentInfo");
                    req3.addParam("user_id", String.valueOf(user_id));
                    // The amount is String.valueOf(money) passed through
                    // DeviceInfoEncoder.encrypt, e.g. 9.9 is sent as the encrypted form of "9.9".
                    req3.addParam("encrypt_money", DeviceInfoEncoder.encrypt(String.valueOf(money)));
                    req3.addParam("desc", desc);
                    req3.addParam("extra", extra);
                    // Same package name used above to locate WXPayEntryActivity.
                    req3.addParam("app_package", ToastUtil.getPackageName(AppConfig.context));
                    // All params are added before build(), and build() runs before requestString
                    // sends the request.
                    req3.build();
                    // wxcallback goes into the handler; both its paths dismiss the dialog.
                    sender.requestString(req3, new WxResponseHandler(sender, wxcallback));
                    break;
                case 2:
                    RequestSender.ResultCallback alicallback = new RequestSender.ResultCallback() {
                        @Override
                        public void onError(String error) {
                            ToastUtil.showToast(error);
                            dismissDialog();
                        }

                        @Override
                        public void onSuccess(Object result2) {
                            // Order info string from the server, passed unchanged to AliPayTask.
                            String orinfo = (String) result2;
                            dismissDialog();

                            Runnable alipayRunnable = new AliPayTask(PayActivity.this, orinfo);
                            // getInstance() is called first because it is what creates the static
                            // pool; the task then runs off the main thread.
                            ThreadUtil.getInstance().threadPool.execute(alipayRunnable);
                        }
                    };
                    HttpRequest req2 = TextHelper.createParams("https://api.payserver.example", "/user_payment/fetchAliPaymentInfo");
                    req2.addParam("user_id", String.valueOf(user_id));
                    req2.addParam("encrypt_money", DeviceInfoEncoder.encrypt(String.valueOf(money)));
                    req2.addParam("desc", desc);
                    req2.addParam("extra", extra);
                    req2.addParam("app_package", ToastUtil.getPackageName(AppConfig.context));
                    req2.build();
                    sender.requestString(req2, new AliResponseHandler(sender, alicallback));
                    break;
                default:
                    // With no known payType, no request is sent, so the dialog just shown is
                    // closed here.
                    dismissDialog();
                    break;
            }
        }
    }

    public Activity activity2;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any open dialog so it does not outlive the window.
        dismissDialog();
    }


    /**
     * On success, marks the cached login user vip = 1 and saves it, notifies the listener, opens
     * PayResultActivity and finishes. On failure it only notifies the listener and this screen
     * stays open for another try.
     */
    public final void onPayResult(boolean success) {
        if (success) {
            UserDO udo = UserHelper.getLoginUser();
            udo.vip = 1;
            UserHelper.saveUser(udo);
            if (listener != null) {
                listener.onSuccess();
            }
            Intent intent = new Intent();
            intent.setClass(PayActivity.this, PayResultActivity.class);
            startActivity(intent);
            finish();
        } else {
            if (listener != null) {
                listener.onFail("支付失败");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as the user backing out with RESULT_CANCELED, is
        // ignored and no callback fires.
        if (requestCode == 256 && resultCode == RESULT_OK) {
            // A value of 0 counts as success; a missing key gives -3 and counts as failure.
            onPayResult(data.getIntExtra("wx_key_pay_result", -3) == 0);
        }
    }
}
