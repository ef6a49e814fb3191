package app.user;

import app.common.base.util.ToastUtil;
import app.lib.user.support.event.AccountListener;
import app.net.http.HttpRequest;
import app.user.net.UserApi;
import app.user.net.UserTypeRefC;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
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

    /** Counts saveUser calls, so that a sync answer to a request sent before one of them is dropped. */
    private static int saves;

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
        saves++;
        store(user);
    }

    /** Keeps user without counting a save (a sync's answer). */
    private static synchronized void store(UserDO user) {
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
     * login token; when that is no longer the token of this login, the account has been logged in on
     * another device and the listener hears onKickedOut (the caller logs out). A failed request (the
     * account is gone, the server is down) reaches onError. Nothing happens when no one is logged in,
     * and an answer that keeps the token is dropped when the user was saved again after the request
     * went out.
     */
    public static void syncUserInfo(final AccountListener listener) {
        final UserDO user = getLoginUser();
        if (user == null) {
            return;
        }
        final int sentAfter = saves;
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
                if (sentAfter != saves) {
                    // saved again (a newer answer) meanwhile
                    return;
                }
                store(fresh);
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

    /** Opens the app store's details page of that package (the host's store app answers the intent). */
    public static void openMarketDetail(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
