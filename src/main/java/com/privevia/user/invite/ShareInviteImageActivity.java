/*
 * Shows a shareable invite card with the user's award, invite code and optional QR image, and
 * handles every click in the single onClick. A tap on either WeChat button renders the card into a
 * bitmap, saves it as a PNG in the cache directory and shares that file to the timeline or to a
 * chat. A tap on the card itself closes the screen. onCreate needs a logged-in user; otherwise it
 * toasts and finishes before any view is set up.
 */
package com.privevia.user.invite;

import app.util.TextHelper;
import app.common.base.util.ToastUtil;
import app.share.wechat.WeChatShare;
import app.user.UserHelper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltazo.keyuanbao.R;
import com.privevia.share.ShareChannel;
import com.privevia.share.ShareEntity;
import com.privevia.user.api.domain.UserDO;
import com.privevia.user.invite.view.CashProgressView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareInviteImageActivity extends Activity implements View.OnClickListener {

    /**
     * Static, so onCreate uses whatever value was last assigned to the class rather than anything
     * from its intent; 0 and -1 both mean no image, leaving the layout's own.
     */
    public static int qrCodeRes ;

    public View shareRoot;
    public CashProgressView cashProgress;
    public  TextView cashText;
    public TextView codeText;
    public ImageView qrImage;

    public View sessionButton;
    public View momentsButton;

    public String shareTitle = "为我加油助力吧";
    public String shareDescription = "填写我的邀请码即可获得100元红包奖励";

    public UserDO user;

    @Override
    public void onClick(View v) {
        // The drawing cache captures shareRoot as currently drawn, so the saved image is the card
        // exactly as on screen.
        shareRoot.setDrawingCacheEnabled(true);
        // 生成bitmap
        shareRoot.buildDrawingCache();
        Bitmap drawingCache = shareRoot.getDrawingCache();
        // 保存bitmap并获取路径
        String shareImagePath = null;
        File cacheDir = getCacheDir();
        // The millisecond timestamp in the name keeps files from successive clicks apart in the
        // cache directory.
        String name =  TextHelper.newBuilder("shareImage-")
                .append( System.currentTimeMillis())
                .append( ".png")
                .toString();
        File shareImageFile = new File( cacheDir, name);
        if (shareImageFile.exists()) {
            shareImageFile.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(shareImageFile);
            // PNG is lossless, so the quality value 100 does not change the output; a false return
            // leaves shareImagePath null.
            boolean saved = drawingCache.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            shareImagePath = saved ? shareImageFile.getAbsolutePath() : null;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A failed save ends a share tap and deletes the file; a tap on the card goes on to
        // finish() whether or not saving worked.
        if (shareImagePath == null && v.getId() != R.id.rl_share_image) {
            shareImageFile.delete();
            return;
        }

        if (v.getId() == R.id.ll_wechat_moments) {
            WeChatShare wc_share = new WeChatShare(this);
            wc_share.share(new ShareEntity(shareTitle, shareDescription, "", "", shareImagePath, "", ""),
                    ShareChannel.TIMELINE);
        } else if (v.getId() == R.id.ll_wechat_session) {
            WeChatShare wc_share = new WeChatShare(this);
            wc_share.share(new ShareEntity(shareTitle, shareDescription, "", "", shareImagePath, "", ""),
                    ShareChannel.SESSION);
        } else if (v.getId() == R.id.rl_share_image) {
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_invite_image);

        user = UserHelper.getLoginUser();
        if( user == null){
            ToastUtil.showToast("请先登录");
            finish();
            return;
        }

        shareRoot = findViewById(R.id.rl_share_image);
        shareRoot.setOnClickListener(this);

        ImageView shareImage = findViewById(R.id.iv_share_image);

        sessionButton = findViewById(R.id.ll_wechat_session);
        sessionButton.setOnClickListener(this);

        momentsButton = findViewById(R.id.ll_wechat_moments);
        momentsButton.setOnClickListener(this);

        qrImage = findViewById(R.id.iv_qr_code);
        if(qrCodeRes != 0 && qrCodeRes != -1){
            qrImage.setImageResource(qrCodeRes);
        }

        cashText = findViewById(R.id.tv_cash);
        cashProgress = findViewById(R.id.cashProgressView);

        // The award is truncated to an int for both the progress and the text, e.g. 150.7 shows as
        // 150.
        int awardAmount = (int)user.getInviteAward();
        cashProgress.setProgress(awardAmount);
        cashText.setText( String.valueOf(awardAmount));

        codeText = findViewById(R.id.tv_invite_code);

        String inviteCode = user.getInviteCode();
        codeText.setText( inviteCode);
    }
}
