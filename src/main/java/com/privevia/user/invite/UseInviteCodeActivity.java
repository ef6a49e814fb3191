/*
 * Presents the form for entering an invite code. After the login check, onCreate stores the user
 * and looks up the input and buttons. It then wires the invite text, the paste button and the
 * submit button to listeners that each receive this activity, which exposes the input and user as
 * public fields.
 */
package com.privevia.user.invite;

import app.common.base.util.ToastUtil;
import app.user.UserHelper;
import app.invite.listener.UseInviteCloseListener;
import app.invite.listener.PasteInviteCodeListener;
import app.invite.listener.SubmitInviteCodeListener;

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

        // Logged-out users get a long toast and the activity closes before any view lookup or
        // listener wiring.
        if( !UserHelper.isLoggedIn() ){
            ToastUtil.showLongToast("请先登录");
            finish();
            return;
        }

        ToastUtil.setupStatusBar (this);

        // Set only after the login check, so it already holds the logged-in user when the
        // listeners below are created.
        user = UserHelper.getLoginUser();

        inviteButton = findViewById(R.id.tv_invite);
        inviteIcon = findViewById(R.id.iv_invite);
        inviteButton.setOnClickListener(new UseInviteCloseListener (this));

        inviteCodeInput = findViewById(R.id.et_invite_code);
        writeCodeButton = findViewById(R.id.btn_writeinvitecode);
        pasteButton = findViewById(R.id.btn_paste);
        pasteButton.setOnClickListener(new PasteInviteCodeListener(this));
        writeCodeButton.setOnClickListener(new SubmitInviteCodeListener(this));
    }
}
