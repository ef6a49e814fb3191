/*
 * Drives the "my" tab. onViewCreated looks up the header, VIP and menu rows, registers this
 * fragment as the one click handler for all of them, and fills the header. onResume fills it
 * again, so login changes made on other screens appear on return. onClick dispatches on the view
 * id: some rows need a login and open the login screen instead; others show a CustomAlertDialog
 * whose buttons dial the support phone or copy the support WeChat id, request contacts or calendar
 * permissions, or start other activities. lastClickTime and clickCount live across taps to count
 * rapid taps on the avatar.
 */
package com.taltazo.keyuanbao.ui.fragment;

import app.contactsupport.AppHelper;
import app.contactsupport.ContactDeletePermissionCallback;
import app.listener.dialog.AddPrefixDialog;
import app.ui.dialog.CustomAlertDialog;
import app.user.UserHelper;
import app.util.TextHelper;
import app.common.PermissionHelper;
import app.common.base.util.ToastUtil;
import app.base.user.stats.event.Analytics;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.ui.ContactManagerActivity;
import com.taltazo.keyuanbao.ui.PersonSettingActivity;
import com.taltazo.keyuanbao.ui.RecordActivity;
import com.taltazo.keyuanbao.ui.VipCenterActivity;
import com.taltazo.keyuanbao.ui.ffh.FfhActivity;
import com.taltazo.keyuanbao.util.ContactManager;
import com.privevia.assemble.image.ImageUtil;
import com.privevia.user.invite.InviteActivity;
import reminder.calendar.listener.CalendarPermissionCallback;
import com.lib.accessibility.view.RoundTextView;

import java.util.Objects;

public class MyFragment extends Fragment implements View.OnClickListener {

    public View rootView;
    public ImageView settingButton;
    public ImageView headImage;
    public TextView userNameText;
    public ImageView vipStatusIcon;
    public TextView vipTopText;
    public TextView vipBottomText;
    public RoundTextView openVipButton;
    public LinearLayout vipLayout;
    public LinearLayout merchantLayout;
    public LinearLayout recordLayout;
    // 添加通讯录前缀
    public LinearLayout contactBackupLayout;
    // 通讯录管理
    public LinearLayout contactManageLayout;
    /**
     * Row that offers to clear the contacts this app added.
     */
    public LinearLayout contactClearLayout;
    /**
     * Row that opens the sales contact dialog.
     */
    public LinearLayout saleLayout;
    // 联系客服
    public LinearLayout serviceLayout;
    // 反馈
    public LinearLayout feedbackLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored so that onViewCreated can find every child through this field.
        rootView = inflater.inflate(R.layout.fragment_my, container, false);
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // refreshUserInfo writes to views found in onViewCreated, which runs before onResume, so
        // the fields are already set here.
        refreshUserInfo();
    }

    /**
     * A logged-in user is shown by nickname, or by phone when the nickname is empty, with the
     * avatar from headimg or the default image. A logged-out user is shown as the guest label "游客"
     * with the default image.
     */
    public void refreshUserInfo() {
        if (UserHelper.isLoggedIn()) {
            String nickName = UserHelper.getLoginUser().getNickname();
            if (TextUtils.isEmpty(nickName)) {
                nickName = UserHelper.getLoginUser().getPhone();
            }
            userNameText.setText(nickName);
            String headimg = UserHelper.getLoginUser().getHeadimg();
            if (TextUtils.isEmpty(headimg)) {
                headImage.setImageResource(R.drawable.img_photo_default);
            } else {
                ImageUtil.getInstance().loadCircleImage(getContext(), headimg, headImage);
            }
        } else {
            userNameText.setText("游客");
            headImage.setImageResource(R.drawable.img_photo_default);
        }

        // The VIP block is the same whether or not a user is logged in: fixed icon, bottom line
        // hidden, and fixed "member benefits" and "member center" labels.
        vipStatusIcon.setImageResource(R.drawable.vip_on);
        vipBottomText.setVisibility(View.GONE);
        vipTopText.setText("会员权益");
        openVipButton.setText("会员中心");


    }

    /**
     * Starts at 0, so the first avatar tap always counts as slow and sets clickCount to 0.
     */
    public long lastClickTime = 0;
    public long clickCount = 0;


    @Override
    public void onClick(View view) {

        // Read on every click, even for rows that do not use them. The dialog listeners capture
        // these values, so a dialog uses the phone and WeChat id read at tap time.
        String kefuPhone = AppHelper.getContactPhone();
        String kefuWechat = AppHelper.getContactWechat();
        switch (view.getId()) {
            case R.id.iv_user_setting:
                startActivity(new Intent(getContext(), PersonSettingActivity.class));
                break;
            case R.id.iv_headimg:
                // A logged-out tap goes to login and does not touch the tap counter.
                if (!UserHelper.isLoggedIn()) {
                    AppHelper.startLogin(getActivity());
                    return;
                }
                // Each tap is compared with the previous tap, not with the first. Taps at 10000,
                // 10400, 10800, 11200, 11600 and 12000 ms give counts 0, 1, 2, 3, 4 and 5, so the
                // sixth quick tap opens the page. Any gap of 1000 ms or more resets the count to
                // 0.
                long nowTime = System.currentTimeMillis();
                if ((nowTime - lastClickTime) < 1000) {
                    clickCount++;
                } else {
                    clickCount = 0;
                }
                lastClickTime = nowTime;
                // 连续快速点击头像 5 次后打开隐藏页面
                if (clickCount >= 5) {
                    Context context = getContext();
                    Intent ffhIntent = new Intent(context, FfhActivity.class);
                    // The cast picks the putExtra(String, String) overload for the null value,
                    // which a bare null could not pick.
                    ffhIntent.putExtra("extra_phone", (String) null);
                    context.startActivity(ffhIntent);
                    // After the reset, five more taps, each under 1000 ms after the last, reach 5
                    // again.
                    clickCount = 0;
                }
                break;
            case R.id.vip_ll:
                VipCenterActivity.start(getContext());
                break;
            case R.id.zhaoshangjiameng_ll:
                // Logs a named analytics event before the OEM dialog opens.
                Analytics.onEvent("点击了 软件OEM定制");
                CustomAlertDialog uploadImportDialog = new CustomAlertDialog(getContext());
                uploadImportDialog.title = "软件OEM定制";
                uploadImportDialog.message = "掌上客源正式开放OEM定制开发，帮您开发同款APP，自己运营，详情请联系招商经理！";
                uploadImportDialog.positiveText = "拨打电话";
                // ACTION_DIAL opens the dialer with the number filled in and places no call, so it
                // needs no call permission.
                uploadImportDialog.positiveListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // The URI is "tel:" followed by the support phone read when the row was
                        // tapped.
                        Uri data = Uri.parse(TextHelper.newBuilder("tel:").append(kefuPhone).toString());
                        intent.setData(data);
                        startActivity(intent);
                    }
                };
                uploadImportDialog.negativeText = "复制微信";
                uploadImportDialog.negativeListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Copies the support WeChat id to the clipboard, then confirms with a
                        // toast.
                        PermissionHelper.copyToClipboard(getContext(), kefuWechat);
                        ToastUtil.showMessage("微信号已复制");
                    }
                };
                uploadImportDialog.show();
                break;
            case R.id.user_txlqz_ll:
                Analytics.onEvent("点击了 添加通讯录前缀");
                // Setting a contact prefix needs a login; otherwise the login screen opens and no
                // dialog is shown.
                if (!UserHelper.isLoggedIn()) {
                    AppHelper.startLogin(getContext());

                    return;
                }

                AddPrefixDialog addPrefixDialog = new AddPrefixDialog(getContext());
                // On confirm, the text is saved under group "contact" and key "prifix"; code that
                // reads it back must use the same spelling.
                addPrefixDialog.listener = new AddPrefixDialog.PrefixListener() {
                    @Override
                    public void onConfirm(String text) {
                        // Throws if ContactManager.getInstance() returns null, before anything is
                        // saved.
                        Objects.requireNonNull(ContactManager.getInstance());
                        ToastUtil.putStringToSp("contact", "prifix", text);
                    }
                };
                addPrefixDialog.show();
                break;
            case R.id.user_txlgl_ll:
                // Contact management needs a login, the same as the prefix row.
                if (!UserHelper.isLoggedIn()) {
                    AppHelper.startLogin(getContext());
                    return;
                }
                TextHelper.startActivityOf(getContext(), ContactManagerActivity.class);
                break;
            case R.id.user_qltxl_ll:
                if (!UserHelper.isLoggedIn()) {
                    AppHelper.startLogin(getContext());

                    return;
                }
                // Asks for confirmation first; the message says only contacts this app added are
                // cleared.
                CustomAlertDialog clearDialog = new CustomAlertDialog(getContext());
                clearDialog.title = "提示";
                clearDialog.message = "确定要清理通讯录吗？通讯录清理是清理在本APP中添加到通讯录的联系人";
                clearDialog.positiveText = "确定";
                clearDialog.positiveListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ContactManager contactManager = ContactManager.getInstance();
                        // The activity is read when the button is pressed, not when the row was
                        // tapped.
                        FragmentActivity activity = getActivity();
                        Objects.requireNonNull(contactManager);
                        // Requests READ_CONTACTS and WRITE_CONTACTS.
                        // ContactDeletePermissionCallback gets the manager and activity and
                        // handles the result; this method removes no contacts itself.
                        PermissionHelper.requestPermissions(activity,
                                new ContactDeletePermissionCallback(contactManager, activity),
                                "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS");
                    }
                };
                clearDialog.negativeText = "取消";
                // Cancel only dismisses the dialog.
                clearDialog.negativeListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
                clearDialog.show();
                break;
            case R.id.record_ll:
                startActivity(new Intent(getContext(), RecordActivity.class));
                break;
            case R.id.sale_ll:
                Analytics.onEvent("点击了 联系销售");
                // Same dial and copy buttons as the OEM dialog, using the same support phone and
                // WeChat id.
                CustomAlertDialog saleAlertDialog = new CustomAlertDialog(getContext());
                saleAlertDialog.title = "联系销售";
                saleAlertDialog.message = "联系专属销售顾问，获取优惠券！限时活动，先到先得！";
                saleAlertDialog.positiveText = "拨打电话";
                saleAlertDialog.positiveListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse(TextHelper.newBuilder("tel:").append(kefuPhone).toString());
                        intent.setData(data);
                        startActivity(intent);
                    }
                };
                saleAlertDialog.negativeText = "复制微信";
                saleAlertDialog.negativeListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        PermissionHelper.copyToClipboard(getContext(), kefuWechat);
                        ToastUtil.showMessage("微信号已复制");
                    }
                };
                saleAlertDialog.show();
                break;
            case R.id.kefu_ll:
                Analytics.onEvent("点击了 联系客服");
                CustomAlertDialog customerAlertDialog = new CustomAlertDialog(getContext());
                // This dialog sets only a message, with no title.
                customerAlertDialog.message = "联系客服";
                customerAlertDialog.positiveText = "拨打电话";
                customerAlertDialog.positiveListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse(TextHelper.newBuilder("tel:").append(kefuPhone).toString());
                        intent.setData(data);
                        startActivity(intent);
                    }
                };
                customerAlertDialog.negativeText = "复制微信";
                customerAlertDialog.negativeListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        PermissionHelper.copyToClipboard(getContext(), kefuWechat);
                        ToastUtil.showMessage("微信号已复制");
                    }
                };
                customerAlertDialog.show();
                break;
            case R.id.user_yjfk_ll:
                // Feedback needs a login; otherwise the login screen opens.
                if (!UserHelper.isLoggedIn()) {
                    AppHelper.startLogin(getContext());
                    return;
                }
                AppHelper.openFeedback(getContext());
                break;
            case R.id.user_invite_ll:
                // Passes the app download URL string and the QR code drawable id as extras to the
                // invite screen.
                Intent inviteIntent = new Intent(getContext(), InviteActivity.class);
                inviteIntent.putExtra("extra_download_url", getString(R.string.app_download_url));
                inviteIntent.putExtra("extra_qr_code_image", R.drawable.invite_qr_code);
                startActivity(inviteIntent);
                break;
            case R.id.user_calendar_ll:
                // Calendar access is requested without a login check; CalendarPermissionCallback
                // receives the result.
                PermissionHelper.requestPermissions(getActivity(), new CalendarPermissionCallback(getActivity()),
                        "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR");
                break;
            // Clicks from any other id are ignored.
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Every lookup must come before the refreshUserInfo call at the end, which writes to these
        // fields.
        super.onViewCreated(view, savedInstanceState);
        //设置按钮
        settingButton = rootView.findViewById(R.id.iv_user_setting);
        //头像
        headImage = rootView.findViewById(R.id.iv_headimg);
        //昵称
        userNameText = rootView.findViewById(R.id.tv_user_name);

        //Vip状态
        vipStatusIcon = rootView.findViewById(R.id.iv_vip_status);
        vipTopText = rootView.findViewById(R.id.vip_top_tv);
        vipBottomText = rootView.findViewById(R.id.vip_bottom_tv);
        //开通vip
        openVipButton = rootView.findViewById(R.id.open_vip_rtv);
        vipLayout = rootView.findViewById(R.id.vip_ll);

        //招商加盟
        merchantLayout = rootView.findViewById(R.id.zhaoshangjiameng_ll);

        //操作记录
        recordLayout = rootView.findViewById(R.id.record_ll);

        //添加通讯录前缀
        contactBackupLayout = rootView.findViewById(R.id.user_txlqz_ll);

        //通讯录管理
        contactManageLayout = rootView.findViewById(R.id.user_txlgl_ll);

        //清空通讯录
        contactClearLayout = rootView.findViewById(R.id.user_qltxl_ll);

        //联系销售
        saleLayout = rootView.findViewById(R.id.sale_ll);

        //联系客服
        serviceLayout = rootView.findViewById(R.id.kefu_ll);

        //意见反馈
        feedbackLayout = rootView.findViewById(R.id.user_yjfk_ll);

        // 设置按钮
        settingButton.setOnClickListener(this);
        // 头像
        headImage.setOnClickListener(this);
        // 会员中心
        vipLayout.setOnClickListener(this);
        // 招商加盟
        merchantLayout.setOnClickListener(this);
        // 操作记录
        recordLayout.setOnClickListener(this);

        contactBackupLayout.setOnClickListener(this);
        contactManageLayout.setOnClickListener(this);
        contactClearLayout.setOnClickListener(this);

        saleLayout.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        // The invite and calendar rows are not kept in fields; they only get this fragment as
        // their listener.
        rootView.findViewById(R.id.user_invite_ll).setOnClickListener(this);
        rootView.findViewById(R.id.user_calendar_ll).setOnClickListener(this);

        // Fills the header as soon as the view exists; onResume fills it again afterwards.
        refreshUserInfo();
    }


}
