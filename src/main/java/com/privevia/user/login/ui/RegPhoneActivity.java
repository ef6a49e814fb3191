package com.privevia.user.login.ui;

import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.taltazo.keyuanbao.R;

import app.login.listener.RegPhoneBackClickListener;
import app.login.listener.RegPhoneNextClickListener;

/**
 * 注册第二步：手机号
 */
public class RegPhoneActivity extends RegBaseActivity {

    public EditText phoneEdit;
    public String nickname;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_input);
        nickname = getIntent().getStringExtra("extra_nickname");
        ((TextView) findViewById(R.id.tv_title)).setText("填写手机号");
        phoneEdit = findViewById(R.id.et_input);
        phoneEdit.setHint("请输入手机号码");
        phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        findViewById(R.id.iv_back).setOnClickListener(new RegPhoneBackClickListener(this));
        findViewById(R.id.btn_next).setOnClickListener(new RegPhoneNextClickListener(this));
    }
}
