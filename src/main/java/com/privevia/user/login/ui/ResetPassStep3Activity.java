package com.privevia.user.login.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.taltazo.keyuanbao.R;

import app.login.listener.PasswordTextWatcher;
import app.login.listener.ResetPassFinishClickListener;
import app.login.listener.ResetPassShowPasswordListener;
import app.login.listener.ResetPassSubmitClickListener;

/**
 * 重置密码第三步：设置新的 6 位密码
 */
public class ResetPassStep3Activity extends ResetPassBaseActivity {

    public String phone;
    public String questionId;
    public String question;
    public String answer;
    public String password;
    public EditText passwordEdit;
    public View clearButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_input);
        phone = getIntent().getStringExtra("extra_phone");
        questionId = getIntent().getStringExtra("extra_questionid");
        question = getIntent().getStringExtra("extra_question");
        answer = getIntent().getStringExtra("extra_answer");

        ((TextView) findViewById(R.id.tv_title)).setText("设置新密码");
        passwordEdit = findViewById(R.id.et_password);
        clearButton = findViewById(R.id.iv_clear);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordEdit.setText(null);
            }
        });
        passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
        ((CheckBox) findViewById(R.id.cb_show_password)).setOnCheckedChangeListener(new ResetPassShowPasswordListener(this));
        findViewById(R.id.iv_back).setOnClickListener(new ResetPassFinishClickListener(this));
        findViewById(R.id.btn_next).setOnClickListener(new ResetPassSubmitClickListener(this));
        ((TextView) findViewById(R.id.btn_next)).setText("完成");
    }
}
