/*
 * Receives WeChat payment results. For a pay response, onResp shows a toast chosen by errCode and
 * returns that code to the caller in the "wx_key_pay_result" extra before closing. Any other
 * response type just closes the activity.
 */
package com.taltazo.keyuanbao.wxapi;

import app.share.config.WxConfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, WxConfig.appId, false);
        // Exceptions from handling the launch intent are printed and swallowed. onNewIntent has no
        // such guard.
        try {
            Intent intent = getIntent();
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent means a later getIntent returns this one.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }


    /**
     * 微信返回支付结果
     */
    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 0 means success and -2 means the user cancelled. Any other code, such as -1, gets
            // the error toast.
            if (baseResp.errCode == 0) {
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            } else if (baseResp.errCode == -2) {
                Toast.makeText(this, "您已取消付款!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
            }
            //返回结果
            Intent intent = new Intent();
            // The raw errCode is passed on while the result code is always RESULT_OK, so a caller
            // must read this extra to tell success from cancel or failure.
            intent.putExtra("wx_key_pay_result", baseResp.errCode);
            this.setResult(RESULT_OK, intent);
            //关闭当前
            finish();
        } else {
            // Responses that are not payments set no result and just close the activity.
            finish();
        }
    }
}
