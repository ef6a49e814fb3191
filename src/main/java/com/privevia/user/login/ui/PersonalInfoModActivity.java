package com.privevia.user.login.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.privevia.assemble.base.BaseActivity;
import com.privevia.user.api.domain.QuestionDO;
import com.privevia.user.api.domain.UserDO;
import com.taltazo.keyuanbao.R;

import java.util.ArrayList;
import java.util.List;

import app.login.listener.GenderCheckListener;
import app.login.listener.PersonalInfoItemSelectedListener;
import app.login.listener.PersonalInfoModCloseListener;
import app.login.listener.PersonalInfoQuestionCallback;
import app.login.listener.PersonalInfoSaveClickListener;
import app.user.UserHelper;

/**
 * 修改一项个人信息：modType 为 "sex" 时选性别，"answer" 时改安全问题和答案，其他为文字（作为 mod_type 发给服务器）
 */
public class PersonalInfoModActivity extends BaseActivity {

    public String modType;
    public int gender;
    public EditText valueEdit;
    public EditText answerEdit;
    public QuestionDO selectedQuestion;
    public List<QuestionDO> questions = new ArrayList<>();
    public RegQuestionActivity.QuestionAdapter questionAdapter;
    public Spinner questionSpinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info_mod);
        modType = getIntent().getStringExtra("extra_mod_type");
        UserDO user = UserHelper.getLoginUser();

        valueEdit = findViewById(R.id.et_value);
        answerEdit = findViewById(R.id.et_answer);
        questionSpinner = findViewById(R.id.sp_question);
        RadioGroup sexGroup = findViewById(R.id.rg_sex);
        TextView title = findViewById(R.id.tv_title);

        if ("sex".equals(modType)) {
            title.setText("修改性别");
            valueEdit.setVisibility(View.GONE);
            sexGroup.setVisibility(View.VISIBLE);
            sexGroup.setOnCheckedChangeListener(new GenderCheckListener(this));
            sexGroup.check(user != null && user.getSex() == 2 ? R.id.radiobutton_nv : R.id.radiobutton_nan);
        } else if ("answer".equals(modType)) {
            title.setText("修改安全问题");
            valueEdit.setVisibility(View.GONE);
            findViewById(R.id.ll_question).setVisibility(View.VISIBLE);
            questionAdapter = new RegQuestionActivity.QuestionAdapter(this);
            questionSpinner.setAdapter(questionAdapter);
            questionSpinner.setOnItemSelectedListener(new PersonalInfoItemSelectedListener(this));
            RegQuestionActivity.loadQuestions(new PersonalInfoQuestionCallback(this));
        } else {
            title.setText("nickname".equals(modType) ? "修改昵称" : "修改地址");
            if (user != null) {
                valueEdit.setText("nickname".equals(modType) ? user.nickname : user.address);
            }
        }
        findViewById(R.id.iv_close).setOnClickListener(new PersonalInfoModCloseListener(this));
        findViewById(R.id.btn_save).setOnClickListener(new PersonalInfoSaveClickListener(this));
    }
}
