package com.privevia.user.login.ui;

import android.os.Bundle;

import com.taltazo.keyuanbao.R;

import app.login.listener.WxCloseListener;
import app.login.listener.WxLoginClickListener;

/**
 * 微信登录：跳到微信授权，授权回来后用微信信息登录
 */
public class LoginWXActivity extends LoginBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_wx);

        findViewById(R.id.iv_close).setOnClickListener(new WxCloseListener(this));
        findViewById(R.id.btn_wx_login).setOnClickListener(new WxLoginClickListener(this));
    }
}
