package com.lib.accessibility.activity.addfriend;

import android.provider.Settings;

import com.lib.accessibility.activity.ToolsMainActivity;
import com.lib.accessibility.service.AutoWechatAccessibilityService;
import com.lib.accessibility.service.WechatHost;
import com.taltazo.keyuanbao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.SelectableContact;
import app.wxtools.WxToolUtils;
import backend.BackendRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The label picker and the label scan it starts in WeChat. */
@RunWith(RobolectricTestRunner.class)
public class FriendRemarkTest {
    @Rule
    public BackendRule backend = new BackendRule();

    FriendRemarkActivity open() throws Exception {
        WechatHost.screen(backend, R.id.tv_contacts_add, ToolsMainActivity.class).findViewById(R.id.tool_labels).performClick();
        return BackendRule.follow(FriendRemarkActivity.class);
    }

    static String startedAction() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction();
    }

    @Test
    public void startAsksForOverlayThenAccessibility() throws Exception {
        AutoWechatAccessibilityService.taskType = 0;
        WechatHost.permissions(false, false);
        FriendRemarkActivity labels = open();
        labels.findViewById(R.id.start_service_rtv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.open_rtv).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, startedAction());

        WechatHost.permissions(true, false);
        labels.findViewById(R.id.start_service_rtv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.open_rtv).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, startedAction());
        assertEquals(2, labels.getSharedPreferences(WxToolUtils.PREFS_NAME, 0).getInt("sp_open_type", 0));
        assertEquals(0, AutoWechatAccessibilityService.taskType);
        assertNull(WechatHost.floatText("tag_start"));
    }

    @Test
    public void labelScanReturnsWechatLabelsAndTheirFriends() throws Exception {
        WechatHost.ready();
        FriendRemarkActivity labels = open();
        labels.findViewById(R.id.start_service_rtv).performClick();
        assertEquals("正在执行：扫描标签", WechatHost.floatText("tag_start"));
        WechatHost.run();

        List<String> shown = new ArrayList<>();
        for (SelectableContact item : labels.adapter.items) {
            shown.add(item.name);
        }
        assertEquals(Arrays.asList("客户", "同行", "宝妈"), shown);
        assertEquals("[\"客户\",\"同行\",\"宝妈\"]", WxToolUtils.getWxToolsString(labels, "sp_remarklist"));
        assertEquals("[\"张三\",\"李四\",\"王五\"]", WxToolUtils.getWxToolsString(labels, "客户"));
        assertEquals("[\"孙七\",\"周八\"]", WxToolUtils.getWxToolsString(labels, "宝妈"));
        assertEquals("共扫描标签 3 个", WechatHost.floatText("tag_finish"));
        assertNull(WechatHost.floatText("tag_start"));
    }
}
