package com.privevia.user.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.QuestionDO;
import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.login.listener.QuestionListCallback;
import app.login.listener.QuestionSelectListener;
import app.login.listener.RegQuestionCloseListener;
import app.login.listener.RegisterClickListener;
import app.net.http.HttpRequest;
import app.user.net.UserApi;
import app.user.net.UserListCallback;

/**
 * 注册最后一步：选择安全问题、填写答案，然后注册
 */
public class RegQuestionActivity extends RegBaseActivity {

    public QuestionAdapter questionAdapter;
    public QuestionDO selectedQuestion;
    public EditText answerEdit;
    public String answer;
    public String phone;
    public String password;
    public String nickname;

    /**
     * 安全问题下拉框的适配器
     */
    public static class QuestionAdapter extends BaseAdapter {
        public List<QuestionDO> items = new ArrayList<>();
        public final Context context;

        public QuestionAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(context)
                    .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false));
            view.setText(items.get(position).question);
            return view;
        }
    }

    /**
     * 取安全问题列表，结果是 List<QuestionDO>
     */
    public static void loadQuestions(UserApi.ResultCallback callback) {
        UserApi api = new UserApi();
        HttpRequest request = HttpRequest.create("https://api.example/user/fetchQuestionList");
        request.build();
        api.request(request, new TypeReference<ApiResult<List<QuestionDO>>>() {}, new UserListCallback(api, callback));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_question);
        nickname = getIntent().getStringExtra("extra_nickname");
        phone = getIntent().getStringExtra("extra_phone");
        password = getIntent().getStringExtra("extra_password");

        answerEdit = findViewById(R.id.et_answer);
        Spinner spinner = findViewById(R.id.sp_question);
        questionAdapter = new QuestionAdapter(this);
        spinner.setAdapter(questionAdapter);
        spinner.setOnItemSelectedListener(new QuestionSelectListener(this));
        findViewById(R.id.iv_close).setOnClickListener(new RegQuestionCloseListener(this));
        findViewById(R.id.btn_register).setOnClickListener(new RegisterClickListener(this));
        loadQuestions(new QuestionListCallback(this));
    }

    /**
     * 注册成功，回到首页（已打开的首页，注册页面都关闭）
     */
    public void goToMain() {
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }
}
