package com.privevia.user.login.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.privevia.user.api.domain.QuestionDO;
import com.taltazo.keyuanbao.R;

import app.login.listener.ResetPassAnswerClickListener;
import app.login.listener.ResetStep2CloseListener;
import app.login.listener.ResetStep2QuestionCallback;
import app.login.listener.ResetStep2QuestionSelectListener;

/**
 * 重置密码第二步：回答安全问题
 */
public class ResetPassStep2Activity extends ResetPassBaseActivity {

    public String phone;
    public QuestionDO selectedQuestion;
    public String answer;
    public EditText answerInput;
    public RegQuestionActivity.QuestionAdapter questionAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_question);
        phone = getIntent().getStringExtra("extra_phone");
        answerInput = findViewById(R.id.et_answer);
        Spinner spinner = findViewById(R.id.sp_question);
        questionAdapter = new RegQuestionActivity.QuestionAdapter(this);
        spinner.setAdapter(questionAdapter);
        spinner.setOnItemSelectedListener(new ResetStep2QuestionSelectListener(this));
        findViewById(R.id.iv_close).setOnClickListener(new ResetStep2CloseListener(this));
        findViewById(R.id.btn_register).setOnClickListener(new ResetPassAnswerClickListener(this));
        ((TextView) findViewById(R.id.btn_register)).setText("下一步");
        RegQuestionActivity.loadQuestions(new ResetStep2QuestionCallback(this));
    }
}
