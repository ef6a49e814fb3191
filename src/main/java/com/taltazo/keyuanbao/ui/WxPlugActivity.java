package com.taltazo.keyuanbao.ui;

import app.ui.launcher.MailListLauncher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taltazo.keyuanbao.R;
import com.lib.accessibility.activity.AddGroupActivity;
import com.lib.accessibility.activity.AddNearbyActivity;
import com.lib.accessibility.activity.BatchPushMsgActivity;
import com.lib.accessibility.activity.FriendManageActivity;
import com.lib.accessibility.activity.GroupRemarkActivity;
import com.lib.accessibility.activity.PicMsgSendActivity;
import com.lib.accessibility.activity.SportPostsActivity;
import com.lib.accessibility.activity.ToolsMainActivity;
import com.lib.accessibility.activity.ZanCommentActivity;
import com.lib.accessibility.activity.addfriend.HandInputActivity;
import com.lib.accessibility.activity.addfriend.MailListAddActivity;
import com.lib.accessibility.base.BaseSwipeActivity;

/**
 * WeChat toolbox: one entry per tool. While this screen lives, MailListLauncher can open the
 * search screens (its searchCallback is a SearchLauncher of this screen), so numbers found by a
 * search can be handed to the add-friend list.
 */
public class WxPlugActivity extends BaseSwipeActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_plug;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setHeaderTitleText("微信工具箱");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        MailListLauncher.getInstance().searchCallback = new SearchLauncher(this);
    }

    @Override
    public void setupListeners() {
        int[] ids = {R.id.tv_search_add, R.id.tv_maillist_add, R.id.tv_phone_input, R.id.tv_wechat_input,
                R.id.tv_contacts_add, R.id.tv_friend_manage, R.id.tv_group_remark, R.id.tv_pic_msg,
                R.id.tv_add_group, R.id.tv_add_nearby, R.id.tv_batch_push, R.id.tv_sport_posts, R.id.tv_zan_comment};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_search_add) {
            // no "json" extra: the list screen asks MailListLauncher to open the search
            Intent intent = new Intent(this, MailListAddActivity.class);
            intent.putExtra("isResources", true);
            startActivity(intent);
        } else if (id == R.id.tv_maillist_add) {
            startActivity(new Intent(this, MailListAddActivity.class));
        } else if (id == R.id.tv_phone_input || id == R.id.tv_wechat_input) {
            Intent intent = new Intent(this, HandInputActivity.class);
            intent.putExtra("isPhone", id == R.id.tv_phone_input);
            startActivity(intent);
        } else if (id == R.id.tv_contacts_add) {
            startActivity(new Intent(this, ToolsMainActivity.class));
        } else if (id == R.id.tv_friend_manage) {
            startActivity(new Intent(this, FriendManageActivity.class));
        } else if (id == R.id.tv_group_remark) {
            startActivity(new Intent(this, GroupRemarkActivity.class));
        } else if (id == R.id.tv_pic_msg) {
            startActivity(new Intent(this, PicMsgSendActivity.class));
        } else if (id == R.id.tv_add_group) {
            startActivity(new Intent(this, AddGroupActivity.class));
        } else if (id == R.id.tv_add_nearby) {
            startActivity(new Intent(this, AddNearbyActivity.class));
        } else if (id == R.id.tv_batch_push) {
            startActivity(new Intent(this, BatchPushMsgActivity.class));
        } else if (id == R.id.tv_sport_posts) {
            startActivity(new Intent(this, SportPostsActivity.class));
        } else if (id == R.id.tv_zan_comment) {
            startActivity(new Intent(this, ZanCommentActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MailListLauncher launcher = MailListLauncher.getInstance();
        if (launcher.searchCallback instanceof SearchLauncher && ((SearchLauncher) launcher.searchCallback).owner == this) {
            launcher.searchCallback = null;
        }
    }

    /**
     * Marks the screens that can hand picked numbers back to the toolbox.
     */
    public interface WxPlugListener {
    }

    /**
     * MailListLauncher's search callback: the search screens are started from owner.
     */
    public static class SearchLauncher implements MailListLauncher.SearchCallback, WxPlugListener {
        public final BaseSwipeActivity owner;

        public SearchLauncher(BaseSwipeActivity owner) {
            this.owner = owner;
        }
    }
}
