/*
 * Handles WeChat OpenSDK callbacks and exchanges a successful login authorization for saved
 * credentials. onCreate and onNewIntent pass the intent to the SDK, which calls back onResp. An
 * ERR_OK authorization response makes onResp fill the access_token URL with UserHelper.cachedText,
 * UserHelper.cachedKey and the returned code, then request it through HttpHelper with the static
 * authHandler. AuthHandler.handleMessage reads the JSON reply and hands openid, access_token,
 * refresh_token and scope to WxApi.saveAuth.
 */
package com.privevia.tvprojector.wxapi;

import app.user.UserHelper;
import app.common.wechat.auth.WxApi;
import app.common.wechat.net.HttpHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler
{

	private static final String TAG = "MicroMsg.WXEntryActivity";

	public IWXAPI wxApi;

	/**
	 * Static and replaced by each onCreate, so the latest instance receives the token reply, and
	 * callers elsewhere can read the parsed fields from it.
	 */
	public static AuthHandler authHandler;// 微信登录handler

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		wxApi = WXAPIFactory.createWXAPI(this, UserHelper.cachedText,
				false);

		authHandler = new AuthHandler(this);

		try
		{
			Intent intent = getIntent();
			wxApi.handleIntent(intent, this);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// Updating the stored intent first keeps getIntent in step with the intent the SDK
		// processes.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq arg0)
	{
	}

	// 微信授权登录后回调，用code换取access_token

	@Override
	public void onResp(BaseResp resp)
	{
		// Only authorization responses are acted on; any other type falls straight through to
		// finish(), which runs on every path.
		switch (resp.getType())
		{
		case ConstantsAPI.COMMAND_SENDAUTH:
			SendAuth.Resp res = (SendAuth.Resp) resp;
			if (res.errCode != BaseResp.ErrCode.ERR_OK)
			{
				// A non-OK code, such as ERR_USER_CANCEL, is logged and the token exchange is
				// skipped.
				Log.w(TAG, "auth not completed, errCode=" + res.errCode);
				break;
			}
			String code = res.code;
			String url = String
					.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
							UserHelper.cachedText, UserHelper.cachedKey, code);
			HttpHelper.request(authHandler, url, 1);
			break;
		}
		finish();
	}

	/**
	 * 处理回调请求的结果
	 */
	public static class AuthHandler extends Handler
	{
		public String accessToken, openId, refreshToken, scope;

		public AuthHandler(WXEntryActivity activity)
		{
			final WeakReference<WXEntryActivity> mActivity = new WeakReference<WXEntryActivity>(
					activity);
		}

		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			// Only what == 1 is parsed; 2 and other values are ignored. getString throws
			// JSONException when a key is absent, so a reply without refresh_token updates openId
			// and accessToken, never reaches saveAuth, and only logs the exception message.
			case 1: {// 通过handler获取请求结果
				Bundle bundle = msg.getData();
				String responsedata = bundle.getString("result");
				try
				{
					JSONObject jo = new JSONObject(responsedata);
					openId = jo.getString("openid");
					accessToken = jo.getString("access_token");
					refreshToken = jo.getString("refresh_token");
					scope = jo.getString("scope");
					WxApi.getInstance().saveAuth(openId, accessToken, refreshToken, scope);
				} catch (JSONException e)
				{
					Log.e(TAG, e.getMessage());
				}
				break;
			}
			case 2:
			default:
				break;
			}
		}

	}
}
