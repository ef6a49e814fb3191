package com.privevia.user.invite;

import app.common.base.util.ToastUtil;
import app.user.UserHelper;
import lib.core.user.invite.InviteTextClickListener;
import lib.core.user.invite.PasteClickListener;
import lib.core.user.invite.SubmitInviteCodeClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.taltazo.keyuanbao.R;
import com.privevia.assemble.base.BaseActivity;
import com.privevia.user.api.domain.UserDO;

public class UseInviteCodeActivity extends BaseActivity {

    public static final int INITIAL_INDEX = 0;

    public EditText inviteCodeInput;
    public UserDO user;

    public View inviteButton;
    public View inviteIcon;
    public View writeCodeButton;
    public View pasteButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_invite_code);

        if( !UserHelper.isLoggedIn() ){
            ToastUtil.showLongToast("请先登录");
            finish();
            return;
        }

        ToastUtil.setupStatusBar (this);

        user = UserHelper.getLoginUser();

        inviteButton = findViewById(R.id.tv_invite);
        inviteIcon = findViewById(R.id.iv_invite);
        inviteButton.setOnClickListener(new InviteTextClickListener (this));

        inviteCodeInput = findViewById(R.id.et_invite_code);
        writeCodeButton = findViewById(R.id.btn_writeinvitecode);
        pasteButton = findViewById(R.id.btn_paste);
        pasteButton.setOnClickListener(new PasteClickListener(this));
        writeCodeButton.setOnClickListener(new SubmitInviteCodeClickListener(this));
    }
}
