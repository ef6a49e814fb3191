/*
 * Receives the gateway SDK's token results for OneKeyLoginManager. On a failure it toasts the
 * parsed message, or the exception text if parsing throws, and calls fallbackToOtherLogin. A
 * success result with code 600000 passes its token to loginWithToken; 600001, which the code logs
 * as the auth page being shown, is only logged.
 */
package user.login.listener.onekey;

import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;

import android.util.Log;

import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

public class OneKeyTokenListener implements TokenResultListener {

    public final OneKeyLoginManager manager;

    public OneKeyTokenListener(OneKeyLoginManager manager) {
        this.manager = manager;
    }

    @Override
    public void onTokenFailed(String s) {
        if (manager.authHelper != null) {
            manager.authHelper.hideLoginLoading();
        }

        Log.e("OneKeyLoginManager", "获取token失败：" + s);

        try {
            TokenRet tokenRet = TokenRet.fromJson(s);
            ToastUtil.showLong(tokenRet.getMsg());
            // fallbackToOtherLogin runs whether the payload parses or throws; only the toast text
            // differs.
            OneKeyLoginManager.fallbackToOtherLogin(manager);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showLong("出现异常,切换到其他登录方式：" + e.getMessage());
            OneKeyLoginManager.fallbackToOtherLogin(manager);
        }
        manager.authHelper.setAuthListener(null);
    }

    @Override
    public void onTokenSuccess(String s) {
        if (manager.authHelper != null) {
            manager.authHelper.hideLoginLoading();
        }

        LogUtils.debug("onTokenSuccess");

        try {
            TokenRet tokenRet = TokenRet.fromJson(s);
            //唤起授权页回调
            if ("600001".equals(tokenRet.getCode())) {
                Log.i("TAG", "唤起授权页成功：" + s);
            }
            if ("600000".equals(tokenRet.getCode())) {
                Log.i("TAG", "获取token成功");
                OneKeyLoginManager.loginWithToken(manager, tokenRet.getToken());
                // The SDK's listener is cleared once the token has been handed to loginWithToken.
                manager.authHelper.setAuthListener(null);
                if (manager.authHelper != null) {
                    manager.authHelper.hideLoginLoading();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure here only calls hideLoginLoading; unlike onTokenFailed, there is no
            // fallback.
            if (manager.authHelper != null) {
                manager.authHelper.hideLoginLoading();
            }
        }
    }
}
