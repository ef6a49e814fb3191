package com.lib.accessibility.activity;

import android.app.Activity;
import android.provider.Settings;

import com.lib.accessibility.service.AutoWechatAccessibilityService;
import com.lib.accessibility.service.WechatHost;
import com.taltazo.keyuanbao.R;
import com.tencent.mm.WeChatStandIn;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import app.floating.EasyFloat;
import app.wxtools.WxToolUtils;
import backend.BackendRule;

import static com.privevia.user.login.ui.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The other WeChat tasks, each started from its screen and carried out in the WeChat stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WxTasksTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Starts the screen's task and returns what WeChat saw done, checking the finish float's line. */
    static List<String> start(Activity screen, String result) {
        screen.findViewById(R.id.start_rtv).performClick();
        List<String> log = WechatHost.run().log;
        assertEquals(result, WechatHost.floatText("tag_finish"));
        return log;
    }

    @Test
    public void startAsksForOverlayThenAccessibility() throws Exception {
        AutoWechatAccessibilityService.taskType = 0;
        WechatHost.permissions(false, false);
        AddGroupActivity group = WechatHost.screen(backend, R.id.tv_add_group, AddGroupActivity.class);
        type(group, R.id.name_et, "供应商群");
        group.findViewById(R.id.start_rtv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.open_rtv).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        WechatHost.permissions(true, false);
        group.findViewById(R.id.start_rtv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.open_rtv).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        assertEquals(3, group.getSharedPreferences(WxToolUtils.PREFS_NAME, 0).getInt("sp_open_type", 0));
        assertEquals(0, AutoWechatAccessibilityService.taskType);
    }

    @Test
    public void groupMembersAndNearbyPeopleAreAdded() throws Exception {
        WechatHost.ready();
        AddGroupActivity group = WechatHost.screen(backend, R.id.tv_add_group, AddGroupActivity.class);
        type(group, R.id.name_et, "供应商群");
        type(group, R.id.text_et, "你好");
        type(group, R.id.num_et, "2");
        // 张三 is a friend already
        assertEquals(Arrays.asList("申请 陈一 你好", "申请 林二 你好"), start(group, "共添加好友 2 人"));
        AddNearbyActivity nearby = WechatHost.screen(backend, R.id.tv_add_nearby, AddNearbyActivity.class);
        type(nearby, R.id.text_et, "交个朋友");
        assertEquals(Arrays.asList("申请 路人甲 交个朋友", "申请 路人乙 交个朋友", "申请 路人丙 交个朋友"), start(nearby, "共添加好友 3 人"));
    }

    @Test
    public void stopOnTheStartFloatEndsTheRunWithItsCount() throws Exception {
        WechatHost.ready();
        AddNearbyActivity nearby = WechatHost.screen(backend, R.id.tv_add_nearby, AddNearbyActivity.class);
        nearby.findViewById(R.id.start_rtv).performClick();
        WeChatStandIn wechat = WechatHost.launched();
        WechatHost.events(wechat, 7);
        EasyFloat.getFloatView("tag_start").findViewById(R.id.tv_float_stop).performClick();
        WechatHost.events(wechat, 20);
        assertEquals(Arrays.asList("申请 路人甲"), wechat.log);
        assertEquals("共添加好友 1 人", WechatHost.floatText("tag_finish"));
    }

    @Test
    public void batchPushSendsFromTheChosenFriend() throws Exception {
        WechatHost.ready();
        BatchPushMsgActivity push = WechatHost.screen(backend, R.id.tv_batch_push, BatchPushMsgActivity.class);
        type(push, R.id.start_et, "5");
        type(push, R.id.num_et, "2");
        type(push, R.id.text_et, "周末活动");
        assertEquals(Arrays.asList("消息 孙七 周末活动", "消息 周八 周末活动"), start(push, "共发送 2 人"));
    }

    @Test
    public void momentsInTheTimeWindowAreLikedAndCommented() throws Exception {
        WechatHost.ready();
        ZanCommentActivity zan = WechatHost.screen(backend, R.id.tv_zan_comment, ZanCommentActivity.class);
        int[][] times = {{R.id.start_time_tv, 10}, {R.id.end_time_tv, 21}};
        for (int[] time : times) {
            zan.findViewById(time[0]).performClick();
            WechatHost.idle();
            TimePickerDialog picker = (TimePickerDialog) zan.getSupportFragmentManager().findFragmentByTag("time");
            picker.getOnTimeSetListener().onTimeSet(picker, time[1], 0, 0);
        }
        assertEquals("21:00", zan.endTimeTv.getText().toString());
        type(zan, R.id.text_et, "赞一个");
        assertEquals(Arrays.asList("赞 李四 10:30", "评论 李四 赞一个", "赞 王五 12:00", "评论 王五 赞一个", "赞 赵六 18:45", "评论 赵六 赞一个"),
                start(zan, "共点赞成功 3 次"));
    }

    @Test
    public void sportLikesGoToTheLabelledFriends() throws Exception {
        WechatHost.ready();
        SportPostsActivity sport = WechatHost.screen(backend, R.id.tv_sport_posts, SportPostsActivity.class);
        sport.partCheck.performClick();
        sport.labelsTv.performClick();
        FriendManageTest.pick(2);
        assertEquals(Arrays.asList("运动点赞 孙七", "运动点赞 周八"), start(sport, "共点赞成功 2 次"));
    }

    @Test
    public void toolsTabsLikeMomentsAndForwardTheFavourite() throws Exception {
        WechatHost.ready();
        ToolsMainActivity tools = WechatHost.screen(backend, R.id.tv_contacts_add, ToolsMainActivity.class);
        WechatHost.idle();
        type(tools, R.id.num_et, "10");
        assertEquals(6, start(tools, "共点赞 6 条").size());
        tools.findViewById(R.id.tab_fav_friend).performClick();
        WechatHost.idle();
        type(tools, R.id.num_et, "2");
        assertEquals(Arrays.asList("转发 张三 产品介绍", "转发 李四 产品介绍"), start(tools, "任务已结束"));
        tools.findViewById(R.id.tab_fav_group).performClick();
        WechatHost.idle();
        assertEquals(Arrays.asList("转发 供应商群 产品介绍", "转发 老乡群 产品介绍"), start(tools, "共处理群聊 2 个"));
    }
}
