package com.privevia.user.login.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.taltazo.keyuanbao.R;

import app.login.listener.LoginPwBackClickListener;
import app.login.listener.LoginPwForgetClickListener;
import app.login.listener.LoginPwRegisterClickListener;
import app.login.listener.LoginPwShowListener;
import app.login.listener.LoginPwSubmitClickListener;
import app.login.listener.LoginPwTextWatcher;

/**
 * 手机号密码登录
 */
public class LoginPwActivity extends LoginBaseActivity {

    public EditText phoneEdit;
    public EditText passwordEdit;
    public CheckBox passwordToggle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_pw);

        phoneEdit = findViewById(R.id.et_phone);
        passwordEdit = findViewById(R.id.et_password);
        passwordToggle = findViewById(R.id.cb_show_password);
        passwordToggle.setVisibility(View.GONE);

        findViewById(R.id.iv_back).setOnClickListener(new LoginPwBackClickListener(this));
        findViewById(R.id.tv_forget).setOnClickListener(new LoginPwForgetClickListener(this));
        findViewById(R.id.tv_register).setOnClickListener(new LoginPwRegisterClickListener(this));
        findViewById(R.id.btn_login).setOnClickListener(new LoginPwSubmitClickListener(this));
        passwordToggle.setOnCheckedChangeListener(new LoginPwShowListener(this));
        passwordEdit.addTextChangedListener(new LoginPwTextWatcher(this));
        setupOtherLogins();
    }
}
