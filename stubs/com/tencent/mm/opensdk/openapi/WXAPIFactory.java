package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the WeChat OpenSDK factory. The real SDK only talks to the signed WeChat app, a
 * host that is not here, so this API plays WeChat's part: sendReq records the request and answers
 * it by starting the app's own {@code <package>.wxapi.WXEntryActivity} (login, share) or
 * {@code WXPayEntryActivity} (pay), whose handleIntent then delivers the stored response.
 * Login answers an auth code, a share answers "sent", a payment answers NOT paid (user cancel)
 * unless a test sets {@link #payAnswersPaid}.
 */
public final class WXAPIFactory {

    /** Tests only: the billing stand-in answers unpaid unless a test switches this on. */
    public static boolean payAnswersPaid = false;

    /** Every request sent, newest last (for tests to inspect). */
    public static final List<BaseReq> sentRequests = new ArrayList<>();

    static final String EXTRA_RESPONSE_KEY = "_wxapi_standin_response_key";
    static final Map<String, BaseResp> pendingResponses = new HashMap<>();
    static int sequence = 0;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context, appId);
    }

    static final class StandInApi implements IWXAPI {
        final Context context;
        String appId;

        StandInApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            BaseResp resp;
            String entry = ".wxapi.WXEntryActivity";
            if (req instanceof SendAuth.Req) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.errCode = BaseResp.ErrCode.ERR_OK;
                auth.code = "standin_auth_code_" + (++sequence);
                auth.state = ((SendAuth.Req) req).state;
                resp = auth;
            } else if (req instanceof SendMessageToWX.Req) {
                resp = new SendMessageToWX.Resp();
                resp.errCode = BaseResp.ErrCode.ERR_OK;
            } else if (req instanceof PayReq) {
                PayResp pay = new PayResp();
                pay.prepayId = ((PayReq) req).prepayId;
                pay.errCode = payAnswersPaid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
                resp = pay;
                entry = ".wxapi.WXPayEntryActivity";
            } else {
                return false;
            }
            synchronized (WXAPIFactory.class) {
                sentRequests.add(req);
                resp.transaction = req.transaction;
                String key = "resp_" + (++sequence);
                pendingResponses.put(key, resp);
                Intent intent = new Intent();
                intent.setClassName(context.getPackageName(), context.getPackageName() + entry);
                intent.putExtra(EXTRA_RESPONSE_KEY, key);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            String key = intent == null ? null : intent.getStringExtra(EXTRA_RESPONSE_KEY);
            BaseResp resp;
            synchronized (WXAPIFactory.class) {
                resp = key == null ? null : pendingResponses.remove(key);
            }
            if (resp == null || handler == null) {
                return false;
            }
            handler.onResp(resp);
            return true;
        }
    }
}
