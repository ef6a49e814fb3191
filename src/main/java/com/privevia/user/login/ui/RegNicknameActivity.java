package com.privevia.user.login.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.taltazo.keyuanbao.R;

import app.login.listener.RegNicknameBackClickListener;
import app.login.listener.RegNicknameNextClickListener;

/**
 * 注册第一步：昵称
 */
public class RegNicknameActivity extends RegBaseActivity {

    public EditText nicknameEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_input);
        ((TextView) findViewById(R.id.tv_title)).setText("设置昵称");
        nicknameEdit = findViewById(R.id.et_input);
        nicknameEdit.setHint("请输入昵称");
        findViewById(R.id.iv_back).setOnClickListener(new RegNicknameBackClickListener(this));
        findViewById(R.id.btn_next).setOnClickListener(new RegNicknameNextClickListener(this));
    }
}
