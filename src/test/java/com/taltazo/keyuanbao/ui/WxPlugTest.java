package com.taltazo.keyuanbao.ui;

import android.content.Intent;
import android.view.View;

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
import com.lib.accessibility.service.WechatHost;
import com.taltazo.keyuanbao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendRule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The WeChat toolbox's two hubs, reached from the home tab behind the app config's flag. */
@RunWith(RobolectricTestRunner.class)
public class WxPlugTest {
    @Rule
    public BackendRule backend = new BackendRule();

    static String next() {
        return shadowOf(Results.app()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void hubsOpenEveryToolAndImportThePhoneBook() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabHost.setCurrentTab(3);
        WechatHost.idle();
        assertEquals(View.GONE, main.findViewById(R.id.iv_wechat_plug).getVisibility());

        WxPlugActivity hub = WechatHost.toolbox(backend);
        int[] entries = {R.id.tv_maillist_add, R.id.tv_phone_input, R.id.tv_friend_manage, R.id.tv_group_remark, R.id.tv_pic_msg,
                R.id.tv_add_group, R.id.tv_add_nearby, R.id.tv_batch_push, R.id.tv_sport_posts, R.id.tv_zan_comment};
        Class<?>[] screens = {MailListAddActivity.class, HandInputActivity.class, FriendManageActivity.class, GroupRemarkActivity.class,
                PicMsgSendActivity.class, AddGroupActivity.class, AddNearbyActivity.class, BatchPushMsgActivity.class,
                SportPostsActivity.class, ZanCommentActivity.class};
        for (int i = 0; i < entries.length; i++) {
            hub.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), next());
        }
        hub.findViewById(R.id.tv_contacts_add).performClick();
        Intent open = shadowOf(Results.app()).getNextStartedActivity();
        ToolsMainActivity tools = Robolectric.buildActivity(ToolsMainActivity.class, open).setup().get();
        for (int i = 1; i < ToolsMainActivity.ENTRY_IDS.length; i++) {
            tools.findViewById(ToolsMainActivity.ENTRY_IDS[i]).performClick();
            assertEquals(ToolsMainActivity.ENTRY_SCREENS[i].getName(), next());
        }

        Results.phoneBook();
        Results.ownContact("张三", "13812345678");
        Results.ownContact("座机", "057188886666");
        tools.findViewById(R.id.tool_import_contacts).performClick();
        MailListAddActivity list = BackendRule.follow(MailListAddActivity.class);
        assertEquals(1, list.adapter.getItemCount());
        assertEquals("13812345678", list.adapter.items.get(0).name);
    }
}
