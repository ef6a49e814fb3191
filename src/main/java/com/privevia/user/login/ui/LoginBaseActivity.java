package com.privevia.user.login.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.privevia.assemble.base.BaseActivity;
import com.privevia.user.api.domain.UserDO;
import com.taltazo.keyuanbao.R;

import user.login.listener.onekey.OneKeyLoginManager;

/**
 * 登录页面的基类：保存登录成功的回调和可切换的登录方式，提供加载框
 */
public class LoginBaseActivity extends BaseActivity {

    /**
     * 登录成功后调用，可以为空
     */
    public static LoginListener callback;
    /**
     * 登录页上可以切换到的其他方式：微信登录、本机号码一键登录、验证码登录
     */
    public static boolean loginMode;
    public static boolean loginConfig;
    public static boolean loginExtra;

    public Dialog loadingDialog;

    public interface LoginListener {
        void onLoginSuccess(UserDO user);
    }

    /**
     * 打开密码登录
     */
    public static void startLogin(Context context, LoginListener listener, boolean wxLogin, boolean oneKeyLogin,
                                  boolean smsLogin) {
        open(context, LoginPwActivity.class, listener, wxLogin, oneKeyLogin, smsLogin);
    }

    /**
     * 打开验证码登录
     */
    public static void startSmsLogin(Context context, LoginListener listener, boolean wxLogin, boolean oneKeyLogin,
                                     boolean pwLogin) {
        open(context, LoginSmsActivity.class, listener, wxLogin, oneKeyLogin, pwLogin);
    }

    public static void open(Context context, Class<?> screen, LoginListener listener, boolean wxLogin,
                            boolean oneKeyLogin, boolean otherLogin) {
        callback = listener;
        loginMode = wxLogin;
        loginConfig = oneKeyLogin;
        loginExtra = otherLogin;
        Intent intent = new Intent(context, screen);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("请稍候...");
        dialog.setCancelable(false);
        loadingDialog = dialog;
    }

    /**
     * 其他登录方式的入口：按开关显示，点击后切换过去并关闭当前页面
     */
    public void setupOtherLogins() {
        bindOtherLogin(R.id.tv_login_wx, loginMode, LoginWXActivity.class);
        bindOtherLogin(R.id.tv_login_other, loginExtra, this instanceof LoginSmsActivity ? LoginPwActivity.class : LoginSmsActivity.class);
        View oneKey = findViewById(R.id.tv_login_onekey);
        oneKey.setVisibility(loginConfig ? View.VISIBLE : View.GONE);
        oneKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OneKeyLoginManager.instance = new OneKeyLoginManager();
                OneKeyLoginManager.instance.startOneKeyLogin(activity, OneKeyLoginManager.authSdkInfo, callback);
            }
        });
    }

    public void bindOtherLogin(int viewId, boolean shown, final Class<?> screen) {
        View view = findViewById(viewId);
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, screen));
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        loadingDialog.dismiss();
        super.onDestroy();
    }
}
