package com.lib.accessibility.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lib.accessibility.activity.addfriend.FriendRemarkActivity;
import com.lib.accessibility.activity.addfriend.HandInputActivity;
import com.lib.accessibility.activity.addfriend.MailListAddActivity;
import com.lib.accessibility.base.BaseSwipeActivity;
import com.lib.accessibility.fragment.FavFriendFragment;
import com.lib.accessibility.fragment.FavGroupFragment;
import com.lib.accessibility.fragment.FriendCircleZanFragment;
import com.lib.accessibility.fragment.SportPostsFragment;
import com.lib.accessibility.fragment.ZanCommentFragment;
import com.taltazo.keyuanbao.R;

import app.listeners.ContactsLoadObserver;
import io.reactivex.Observable;

/**
 * 微信工具箱首页：各个工具的入口，下方是朋友圈、运动、收藏几个小工具的分页
 */
public class ToolsMainActivity extends BaseSwipeActivity {

    /** 每次最多添加的人数 */
    public static final int DEFAULT_VALUE = 20;

    public static final int[] ENTRY_IDS = {R.id.tool_import_contacts, R.id.tool_hand_input, R.id.tool_mail_list,
            R.id.tool_labels, R.id.tool_groups, R.id.tool_pic_msg, R.id.tool_friend_manage, R.id.tool_add_group,
            R.id.tool_add_nearby, R.id.tool_batch_push, R.id.tool_sport, R.id.tool_zan_comment};
    public static final Class<?>[] ENTRY_SCREENS = {null, HandInputActivity.class, MailListAddActivity.class,
            FriendRemarkActivity.class, GroupRemarkActivity.class, PicMsgSendActivity.class, FriendManageActivity.class,
            AddGroupActivity.class, AddNearbyActivity.class, BatchPushMsgActivity.class, SportPostsActivity.class,
            ZanCommentActivity.class};
    public static final int[] TAB_IDS = {R.id.tab_circle_zan, R.id.tab_zan_comment, R.id.tab_sport,
            R.id.tab_fav_friend, R.id.tab_fav_group};

    @Override
    public int getLayoutId() {
        return R.layout.activity_tools_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setHeaderTitleText("微信工具箱");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            showTab(R.id.tab_circle_zan);
        }
    }

    @Override
    public void setupListeners() {
        for (int id : ENTRY_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tool_import_contacts) {
            importContacts();
            return;
        }
        for (int i = 1; i < ENTRY_IDS.length; i++) {
            if (id == ENTRY_IDS[i]) {
                startActivity(ENTRY_SCREENS[i], null);
                return;
            }
        }
        showTab(id);
    }

    /**
     * 切换下方的小工具分页
     */
    public void showTab(int tabId) {
        Fragment fragment;
        if (tabId == R.id.tab_circle_zan) {
            fragment = new FriendCircleZanFragment();
        } else if (tabId == R.id.tab_zan_comment) {
            fragment = new ZanCommentFragment();
        } else if (tabId == R.id.tab_sport) {
            fragment = new SportPostsFragment();
        } else if (tabId == R.id.tab_fav_friend) {
            fragment = new FavFriendFragment();
        } else if (tabId == R.id.tab_fav_group) {
            fragment = new FavGroupFragment();
        } else {
            return;
        }
        for (int id : TAB_IDS) {
            findViewById(id).setSelected(id == tabId);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.tools_fragment_container, fragment).commit();
    }

    /**
     * 读通讯录里的手机号，交给号码列表；没有权限时先申请
     */
    public void importContacts() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            Observable.just(true).subscribe(new ContactsLoadObserver(this));
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        Observable.just(granted).subscribe(new ContactsLoadObserver(this));
    }
}
