/*
 * Runs one share that another screen asks for, using a ShareEntity under "ENTITY" and a channel
 * code under "CHANNEL". onCreate sets up the Weibo SDK, checks the extras and stores entity and
 * channel, which the later callbacks read. Only WEIBO actually sends a message. The QQ and QZONE
 * codes pass the check but then close the activity. Weibo results return through onNewIntent and
 * doResultIntent, and Tencent results through onActivityResult and handleResultData. Every
 * success, cancel or failure callback ends with finish.
 */
package com.privevia.share.action;

import app.util.TextHelper;
import app.share.core.InstanceHolder;
import app.tencent.log.core.TencentLog;
import app.tencent.open.api.TencentApi;
import app.tencent.ui.UiError;
import app.tencent.ui.UiListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.privevia.share.ShareChannel;
import com.privevia.share.ShareEntity;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

import java.util.Objects;

public class ShareActivity extends Activity implements UiListener, WbShareCallback {

    public WbShareHandler shareHandler;

    public ShareEntity entity;
    public ShareChannel channel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDK is installed before the share handler is built and registered, on every create.
        WbSdk.install(this, new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        // Throws NullPointerException when InstanceHolder holds no instance, before the extras are
        // read.
        Objects.requireNonNull(InstanceHolder.getInstance());

        entity = getIntent().getParcelableExtra("ENTITY");
        // A missing extra defaults to 0, which matches no channel, so the check below closes the
        // activity.
        int channel_type = getIntent().getIntExtra("CHANNEL", 0);

        // Only codes 3, 4 and 5 pass. For TIMELINE (1), SESSION (2) or a missing entity, the
        // activity returns with channel still null.
        if (entity == null || (channel_type != ShareChannel.QQ.getType() && channel_type != ShareChannel.QZONE.getType() && channel_type != ShareChannel.WEIBO.getType())) {
            finish();
            return;
        }

        // The code was checked above, so from never falls back to TIMELINE here.
        channel = ShareChannel.from(channel_type);

        // Only WEIBO starts a share. QQ and QZONE reach default and close without sending
        // anything.
        switch (channel) {
            case WEIBO:
                shareToWeibo();
                break;
            default:
                finish();
                break;
        }

    }

    public final void shareToWeibo() {
        if (channel == ShareChannel.WEIBO) {
            WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();

            TextObject content = new TextObject();
            // Parts are joined with a space before each later part and null parts are skipped. For
            // example, title "A", content null and url "u" give "A u". Title null with content "B"
            // gives " B", with a leading space.
            content.text = (entity.title != null ? entity.title : "") + (entity.content != null ? " " + entity.content : "") + (entity.url != null ? " " + entity.url : "");
            weiboMultiMessage.textObject = content;

            ImageObject image = new ImageObject();
            // Only the local path is used, and imageUrl is ignored. An image object is attached
            // even when the path is null.
            image.imagePath = entity.imagePath;
            weiboMultiMessage.imageObject = image;

            shareHandler.shareMessage(weiboMultiMessage, true);
        } else {
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // channel is null if onCreate closed early. The comparison is then false, so the handler
        // is not used.
        if (channel == ShareChannel.WEIBO) {
            shareHandler.doResultIntent(intent, this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ / QQ空间分享的回调请求码
        if (requestCode == 10103 || requestCode == 10104) {
            // The listener part of the log always shows false.
            TencentLog.log("openSDK_LOG.Tencent", TextHelper.newBuilder("handleResultData() data = null ? ").append(data == null).append(
                    ", listener = null ? ").append(false).toString());
            // Passing this as the UiListener routes the Tencent result to onComplete, onError or
            // onCancel.
            TencentApi.getInstance().handleResultData(data, this);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onComplete(Object response) {
        // With only a default branch, every Tencent completion closes the activity whatever the
        // channel.
        switch (channel) {
            default:
                finish();
                break;
        }
    }

    @Override
    public void onError(UiError e) {
        switch (channel) {
            default:
                finish();
                break;
        }
    }

    @Override
    public void onWbShareSuccess() {
        // Weibo outcomes arrive through doResultIntent in onNewIntent, and success, cancel and
        // failure all just close the activity.
        finish();
    }

    @Override
    public void onWbShareCancel() {
        finish();
    }

    @Override
    public void onWbShareFail() {
        finish();
    }

}
