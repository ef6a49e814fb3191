/*
 * Builds an invite message from the app name, the activity's download URL and its invite code,
 * then shares it as plain text through the system chooser.
 */
package app.invite.listener;

import app.common.base.util.ToastUtil;
import app.util.TextHelper;

import android.content.Intent;
import android.view.View;

import com.privevia.user.invite.InviteActivity;

/**
 * @title: ShareInviteListener
 * @description: 分享邀请码
 */
public class ShareInviteListener implements View.OnClickListener {
    public final InviteActivity activity;

    public ShareInviteListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InviteActivity inviteActivity = activity;

        StringBuilder builder = new StringBuilder();
        builder.append("欢迎下载【").append(ToastUtil.getAppName(inviteActivity)).append("】（也可在应用商店搜索），" +
                "下载地址： ").append(inviteActivity.downloadUrl).append(" ,安装之后记得填写我的邀请码 ");

        // TextHelper.appendPairAndGet receives the builder, the invite code and the closing text,
        // and the string it returns is what gets shared.
        String content = TextHelper.appendPairAndGet(builder, inviteActivity.inviteCode, " 即可获得100元话费");
        // 这里是分享的类型
        Intent shareToIntent = new Intent(Intent.ACTION_SEND);
        shareToIntent.setType("text/plain");//纯文本
        // 分享的主题
        shareToIntent.putExtra(Intent.EXTRA_SUBJECT, "分享邀请码");
        shareToIntent.putExtra(Intent.EXTRA_TEXT, content);
        shareToIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Wrapping the send intent in createChooser makes the system show the app picker on every
        // share instead of reusing a remembered default.
        inviteActivity.startActivity(Intent.createChooser(shareToIntent, "分享邀请码"));
    }
}
