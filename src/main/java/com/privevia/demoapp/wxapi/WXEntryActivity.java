/*
 * Receives WeChat SDK callbacks in an activity that only passes them through. onCreate or
 * onNewIntent creates and registers an IWXAPI if none exists yet, then hands the intent to it with
 * this activity as the event handler. The SDK then calls onReq or onResp, and both close the
 * activity at once.
 */
package com.privevia.demoapp.wxapi;

import app.share.core.InstanceHolder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Objects;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new activity instance has no API object yet, so onCreate always takes this branch. The
        // same check in onNewIntent avoids registering twice.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        // Storing the new intent means a later getIntent returns this one rather than the intent
        // that first launched the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        baseReq.getType();
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Throws NullPointerException when InstanceHolder holds no instance, so finish is then
        // never reached.
        Objects.requireNonNull(InstanceHolder.getInstance());
        finish();
    }
}
