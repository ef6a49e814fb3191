/*
 * Shows the personal page for the linked account. onCreate inflates the layout, keeps the views in
 * public fields and gives the back, SIM, bind-account and clear-records rows listener objects that
 * receive this activity. Each onResume fills the views from AppHelper's stored account and any
 * userInfo already held. It then requests user info for that account through Api, passing a
 * UserInfoCallback built with this activity.
 */
package com.taltazo.keyuanbao.ui.ffh;

import app.ffh.listener.ClearCallRecordsListener;
import app.ffh.listener.CloseActivityClickListener;
import app.ffh.listener.OpenBindAccountListener;
import app.ffh.listener.OpenSettingsListener;
import app.ffh.listener.UserInfoCallback;
import app.contactsupport.AppHelper;
import app.common.base.util.ToastUtil;
import app.user.UserHelper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.FfhUserInfoDO;
import com.privevia.assemble.image.ImageUtil;

public class FfhPersonalActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate and handed to the click listeners; null before onCreate runs.
     */
    public FfhPersonalActivity activity;

    public ImageView headImage;
    public TextView nicknameText;
    public TextView companyText;
    public TextView companyNameText;
    public TextView expireDateText;
    public TextView accountText;
    public TextView nameText;
    public View rlSim;
    public View bindStatusView;
    public TextView bindStatusText;

    /**
     * Null until something assigns it; updateViews skips the expiry, company and name fields while
     * it is null.
     */
    public FfhUserInfoDO userInfo;

    public FfhPersonalActivity(){

    }

    /**
     * Needs every view looked up by onCreate first, or the setText calls hit null fields. The
     * account string feeds both the nickname and account views. The bind label takes the first
     * string when the account is null or empty, the second otherwise.
     */
    public void updateViews(){
        nicknameText.setText( AppHelper.getFfhAccount() );
        accountText.setText( AppHelper.getFfhAccount() );
        if( TextUtils.isEmpty( AppHelper.getFfhAccount() )  ){
            bindStatusText.setText("未绑定");
        }else{
            bindStatusText.setText("已绑定");

        }
        if( userInfo != null ){
            expireDateText.setText( userInfo.expire_date );
            companyText.setText( userInfo.company_name );
            companyNameText.setText( userInfo.company_name );
            nameText.setText( userInfo.real_name );
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ffh_personal);
        activity = this;

        ToastUtil.setStatusBar(this);

        findViewById( R.id.iv_back ).setOnClickListener( new CloseActivityClickListener(activity) );

        nicknameText = findViewById( R.id.tv_nickname );
        headImage = findViewById( R.id.iv_headimg );
        // The avatar comes from the logged-in user, not the linked account; a null or empty URL
        // falls back to the bundled default picture.
        if( TextUtils.isEmpty( UserHelper.getLoginUser().getHeadimg() ) ){
            headImage.setImageResource(R.drawable.img_photo_default );
        }else{
            ImageUtil.getInstance().loadImage(activity, UserHelper.getLoginUser().getHeadimg(), headImage );
        }

        accountText = findViewById( R.id.tv_account );
        companyText = findViewById( R.id.tv_company );
        companyNameText = findViewById( R.id.tv_company_name );
        expireDateText = findViewById( R.id.tv_expire_date );
        nameText = findViewById( R.id.tv_name );

        rlSim = findViewById( R.id.rl_sim );
        rlSim.setOnClickListener( new OpenSettingsListener( activity ) );
        bindStatusView = findViewById( R.id.rl_bind_status );
        bindStatusText = findViewById( R.id.tv_bind_status );
        bindStatusView.setOnClickListener( new OpenBindAccountListener(this) );

        findViewById( R.id.rl_clear_call_record ).setOnClickListener( new ClearCallRecordsListener( activity ) );
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs before the request so whatever data is already held shows at once. The account is
        // read again for the request, so a binding changed while paused is used.
        updateViews();

        String account = AppHelper.getFfhAccount();
        Api api = new Api();
        api.ffhUserInfo( account, new UserInfoCallback( this ) );
    }
}
