package app.user;

import app.common.base.util.ToastUtil;
import app.lib.user.support.event.AccountListener;
import app.net.http.HttpRequest;
import app.user.net.UserApi;
import app.user.net.UserTypeRefC;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.UserDO;
import com.taltazo.keyuanbao.app.MyApp;

import net.jalvovia.callback.HttpCallback;

/**
 * The logged-in user: kept in the "user_info" preferences as JSON, so the login survives a restart;
 * logged out when none is stored.
 */
public class UserHelper {

    /** WeChat app id and app secret, set by MyApp. */
    public static String cachedText;
    public static String cachedKey;

    public static final String PREFS_NAME = "user_info";
    public static final String KEY_LOGIN_USER = "login_user";

    public static UserDO loginUser;

    public static SharedPreferences prefs() {
        return MyApp.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The logged-in user, or null. */
    public static synchronized UserDO getLoginUser() {
        if (loginUser == null) {
            String json = prefs().getString(KEY_LOGIN_USER, null);
            if (json != null) {
                loginUser = JSON.parseObject(json, UserDO.class);
            }
        }
        return loginUser;
    }

    public static boolean isLoggedIn() {
        return getLoginUser() != null;
    }

    /** Makes user the logged-in user (the server's answer to a login or a profile change). */
    public static synchronized void saveUser(UserDO user) {
        if (user == null) {
            logout();
            return;
        }
        loginUser = user;
        // fields only: UserDO's derived getters (getAnswer, isVip...) are not stored
        prefs().edit().putString(KEY_LOGIN_USER, JSON.toJSONString(user, new SerializeConfig(true))).apply();
    }

    public static synchronized void logout() {
        loginUser = null;
        prefs().edit().remove(KEY_LOGIN_USER).apply();
    }

    /**
     * Reloads the logged-in user from the server. The server answers the account with its current
     * login token; when that is no longer the token of this login (or the account is gone), the
     * account has been logged in on another device and the listener hears onKickedOut (the caller logs out). Nothing happens
     * when no one is logged in.
     */
    public static void syncUserInfo(final AccountListener listener) {
        final UserDO user = getLoginUser();
        if (user == null) {
            return;
        }
        UserApi api = new UserApi();
        HttpRequest request = HttpRequest.create("https://userservice.example/user/fetchUserInfo");
        request.addParam("user_id", String.valueOf(user.id));
        request.addParam("token", user.getToken());
        request.addParam("app_package", ToastUtil.getPackageName(MyApp.appContext));
        request.build();
        api.request(request, new UserTypeRefC(api), new HttpCallback<UserDO>() {
            @Override
            public void onSuccess(UserDO fresh) {
                if (getLoginUser() == null || !TextUtils.equals(getLoginUser().getToken(), user.getToken())) {
                    // logged out or in again meanwhile
                    return;
                }
                if (fresh == null || !TextUtils.equals(fresh.getToken(), user.getToken())) {
                    listener.onKickedOut();
                    return;
                }
                saveUser(fresh);
                listener.onSuccess(fresh);
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onError(msg);
            }

            @Override
            public void onResult(ApiResult<UserDO> result) {
            }
        });
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
