package com.privevia.user.login.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import com.taltazo.keyuanbao.R;

import app.login.listener.LoginSmsBackClickListener;
import app.login.listener.LoginSmsSubmitClickListener;
import app.login.listener.SmsCodeClickListener;

/**
 * 手机号验证码登录
 */
public class LoginSmsActivity extends LoginBaseActivity {

    public EditText phoneEdit;
    public EditText smsCodeEdit;
    public TextView smsCodeButton;
    public SmsCodeTimer smsCodeTimer;

    /**
     * 验证码发送后倒计时 60 秒，结束后按钮恢复可点
     */
    public class SmsCodeTimer extends CountDownTimer {

        public SmsCodeTimer() {
            super(60 * 1000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            smsCodeButton.setText((millisUntilFinished / 1000) + "秒后重发");
        }

        @Override
        public void onFinish() {
            smsCodeButton.setText("获取验证码");
            smsCodeButton.setClickable(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_sms);

        phoneEdit = findViewById(R.id.et_phone);
        smsCodeEdit = findViewById(R.id.et_sms_code);
        smsCodeButton = findViewById(R.id.tv_get_code);
        smsCodeTimer = new SmsCodeTimer();

        findViewById(R.id.iv_back).setOnClickListener(new LoginSmsBackClickListener(this));
        smsCodeButton.setOnClickListener(new SmsCodeClickListener(this, smsCodeTimer));
        findViewById(R.id.btn_login).setOnClickListener(new LoginSmsSubmitClickListener(this));
        setupOtherLogins();
    }

    @Override
    public void onDestroy() {
        smsCodeTimer.cancel();
        super.onDestroy();
    }
}
