package com.privevia.user.login.ui;

import android.os.Bundle;
import android.widget.EditText;

import com.taltazo.keyuanbao.R;

import app.login.listener.ResetStep1CloseListener;
import app.login.listener.ResetStep1NextListener;

/**
 * 重置密码第一步：手机号和昵称
 */
public class ResetPassStep1Activity extends ResetPassBaseActivity {

    public EditText phoneEdit;
    public EditText nicknameEdit;
    public String phone;
    public String nickname;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pass_step1);
        phoneEdit = findViewById(R.id.et_phone);
        nicknameEdit = findViewById(R.id.et_nickname);
        phoneEdit.setText(getIntent().getStringExtra("extra_phone"));
        findViewById(R.id.iv_close).setOnClickListener(new ResetStep1CloseListener(this));
        findViewById(R.id.btn_next).setOnClickListener(new ResetStep1NextListener(this));
    }
}
