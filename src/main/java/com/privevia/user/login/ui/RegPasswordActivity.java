package com.privevia.user.login.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.taltazo.keyuanbao.R;

import app.login.listener.RegPasswordBackClickListener;
import app.login.listener.RegPasswordNextClickListener;
import app.login.listener.RegPasswordShowListener;
import app.login.listener.RegPasswordTextWatcher;

/**
 * 注册第三步：6 位密码
 */
public class RegPasswordActivity extends RegBaseActivity {

    public EditText passwordEdit;
    public View clearButton;
    public String password;
    public String phone;
    public String nickname;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_input);
        nickname = getIntent().getStringExtra("extra_nickname");
        phone = getIntent().getStringExtra("extra_phone");
        passwordEdit = findViewById(R.id.et_password);
        clearButton = findViewById(R.id.iv_clear);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordEdit.setText(null);
            }
        });
        passwordEdit.addTextChangedListener(new RegPasswordTextWatcher(this));
        ((CheckBox) findViewById(R.id.cb_show_password)).setOnCheckedChangeListener(new RegPasswordShowListener(this));
        findViewById(R.id.iv_back).setOnClickListener(new RegPasswordBackClickListener(this));
        findViewById(R.id.btn_next).setOnClickListener(new RegPasswordNextClickListener(this));
    }
}
