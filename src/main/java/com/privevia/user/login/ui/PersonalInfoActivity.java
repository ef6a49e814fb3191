package com.privevia.user.login.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privevia.assemble.base.BaseActivity;
import com.privevia.assemble.image.ImageUtil;
import com.privevia.user.api.domain.UserDO;
import com.taltazo.keyuanbao.R;

import app.login.listener.CancelDialogListener;
import app.login.listener.DeleteAccountConfirmListener;
import app.login.listener.PersonalInfoCallback;
import app.login.listener.PersonalInfoCloseListener;
import app.net.http.HttpRequest;
import app.user.UserHelper;
import app.user.net.UserApi;
import app.user.net.UserCallback;
import app.user.net.UserTypeRefC;

/**
 * 个人信息：头像、昵称、性别、手机号、地址、安全问题；每一项点开修改；注销账号
 */
public class PersonalInfoActivity extends BaseActivity {

    public UserDO user;
    public ImageView headImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        headImageView = findViewById(R.id.iv_head);
        findViewById(R.id.iv_close).setOnClickListener(new PersonalInfoCloseListener(this));
        openModOnClick(R.id.rl_nickname, "nickname");
        openModOnClick(R.id.rl_sex, "sex");
        openModOnClick(R.id.rl_address, "address");
        openModOnClick(R.id.rl_question, "answer");
        findViewById(R.id.btn_delete_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(activity)
                        .setMessage("注销后账号信息将被删除且无法恢复，确定注销吗？")
                        .setPositiveButton("确定", new DeleteAccountConfirmListener(PersonalInfoActivity.this))
                        .setNegativeButton("取消", new CancelDialogListener(PersonalInfoActivity.this))
                        .show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        user = UserHelper.getLoginUser();
        if (user == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_nickname)).setText(user.nickname);
        ((TextView) findViewById(R.id.tv_sex)).setText(user.getSex() == 2 ? "女" : "男");
        ((TextView) findViewById(R.id.tv_phone)).setText(user.phone);
        ((TextView) findViewById(R.id.tv_address)).setText(user.address);
        ((TextView) findViewById(R.id.tv_question)).setText(user.getQuestion());
        ImageUtil.getInstance().loadCircleImage(activity, user.getHeadimg(), headImageView);

        // 从服务器刷新用户信息和头像
        UserApi api = new UserApi();
        HttpRequest request = HttpRequest.create("https://api.example/user/fetchUserInfo");
        request.addParam("user_id", String.valueOf(user.id));
        request.build();
        api.request(request, new UserTypeRefC(api), new UserCallback(api, new PersonalInfoCallback(this)));
    }

    public void openModOnClick(int rowId, final String modType) {
        findViewById(rowId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PersonalInfoModActivity.class);
                intent.putExtra("extra_mod_type", modType);
                startActivity(intent);
            }
        });
    }
}
