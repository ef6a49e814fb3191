/*
 * Settings screen. One onClick, which switches on the view id, handles every row. The version
 * label is built from DialCountManager's version name, and the logout button is shown only if a
 * user is logged in when the screen is created. The rows open the login-gated profile page, the
 * permission screen, feedback, contact management and two fixed web pages. Logout asks for
 * confirmation first.
 */
package com.taltazo.keyuanbao.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltazo.keyuanbao.R;
import com.privevia.assemble.base.H5WebviewActivity;
import com.privevia.assemble.permission.PermissionOpenDialogActivity;
import com.privevia.assemble.permission.PermissionType;
import com.privevia.user.login.ui.PersonalInfoActivity;

import app.ui.dialog.CustomAlertDialog;
import app.common.base.util.ToastUtil;
import app.user.UserHelper;
import app.common.dial.DialCountManager;
import app.contactsupport.AppHelper;
import app.util.TextHelper;

/**
 * @describe 个人设置
 */
public class PersonSettingActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView backImage;
    public RelativeLayout yszcLayout;
    public RelativeLayout yhxyLayout;
    public TextView exitText;
    public RelativeLayout userInfoLayout;
    public RelativeLayout feedbackLayout;
    public TextView versionText;

    public View contactManagerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_setting);

        ToastUtil.init(this);
        backImage = findViewById(R.id.iv_setting_back);
        feedbackLayout = findViewById(R.id.rl_user_yjfk);
        yhxyLayout = (RelativeLayout) findViewById(R.id.rl_user_yhxy);
        yszcLayout = (RelativeLayout) findViewById(R.id.rl_user_yszc);
        exitText = (TextView) findViewById(R.id.tv_exit);
        versionText = findViewById(R.id.tv_version);
        String version = DialCountManager.getVersionName();
        // Prefixes the version name with "V", so "2.1.0" is shown as "V2.1.0".
        versionText.setText(TextHelper.newBuilder("V").append(version).toString());

        backImage.setOnClickListener(this);
        yhxyLayout.setOnClickListener(this);
        yszcLayout.setOnClickListener(this);
        exitText.setOnClickListener(this);

        contactManagerLayout = findViewById(R.id.rl_contact_manager);
        userInfoLayout = findViewById(R.id.rl_user_info);
        contactManagerLayout.setOnClickListener(this);
        userInfoLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        findViewById(R.id.rl_permission).setOnClickListener(this);


        // Visibility is decided once in onCreate from the login state at that moment.
        if (!UserHelper.isLoggedIn()) {//未登录
            exitText.setVisibility(View.GONE);
        } else {
            exitText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_setting_back://返回
                finish();
                break;
            case R.id.rl_user_info://个人资料
                // The profile page requires a logged-in user; otherwise the login screen opens and
                // nothing else happens.
                if (!UserHelper.isLoggedIn()) {//未登录
                    AppHelper.startLogin(this);
                    return;
                }

                startActivity(new Intent(this, PersonalInfoActivity.class));
                break;
            case R.id.rl_permission://权限设置
                // The shared static list is cleared first so repeated clicks do not duplicate
                // entries. It then gets one entry per PermissionType value, in enum order, before
                // the permission screen starts.
                PermissionOpenDialogActivity.permissionList.clear();
                for (PermissionType type : PermissionType.values()) {
                    PermissionOpenDialogActivity.permissionList.add(new PermissionOpenDialogActivity.PermissionEntity(type));
                }
                startActivity(new Intent(this, PermissionOpenDialogActivity.class));
                break;
            case R.id.rl_user_yjfk://意见反馈
                AppHelper.openFeedback(this);
                break;
            case R.id.rl_contact_manager://联系人管理
                Intent intent = new Intent(this, ContactManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_user_yhxy://用户协议
                // Opens the fixed user-agreement page in the in-app web view.
                H5WebviewActivity.start(this, "http://cms.example/index.php/Home/Index/page.html?id=181");
                break;
            case R.id.rl_user_yszc://隐私政策
                // Opens the fixed privacy-policy page in the in-app web view.
                H5WebviewActivity.start(this, "http://cms.example/index.php/Home/Index/page.html?id=117");
                break;

            case R.id.tv_exit://退出登录
                // The dialog is configured through its public fields, and those must be set before
                // show().
                CustomAlertDialog customAlertDialog = new CustomAlertDialog(this);
                customAlertDialog.title = "提示";
                customAlertDialog.message = "确定要退出登录吗?";
                DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
                customAlertDialog.negativeText = "取消";
                customAlertDialog.negativeListener = cancelListener;
                // Confirming dismisses the dialog, logs the user out through UserHelper, and then
                // closes this settings screen.
                DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        UserHelper.logout();
                        finish();
                    }
                };
                customAlertDialog.positiveText = "确定";
                customAlertDialog.positiveListener = confirmListener;
                customAlertDialog.show();
                break;
            default:
                break;
        }
    }
}
