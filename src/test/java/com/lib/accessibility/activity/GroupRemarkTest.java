package com.lib.accessibility.activity;

import com.lib.accessibility.service.WechatHost;
import com.taltazo.keyuanbao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import app.wxtools.WxToolUtils;
import backend.BackendRule;

import static org.junit.Assert.assertEquals;

/** The group picker and the group scan it starts in WeChat. */
@RunWith(RobolectricTestRunner.class)
public class GroupRemarkTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void groupScanListsWechatGroupsAndKeepsThem() throws Exception {
        WechatHost.ready();
        GroupRemarkActivity groups = WechatHost.screen(backend, R.id.tv_group_remark, GroupRemarkActivity.class);
        groups.findViewById(R.id.start_service_rtv).performClick();
        assertEquals("正在执行：扫描群聊", WechatHost.floatText("tag_start"));
        WechatHost.run();
        assertEquals(2, groups.adapter.getItemCount());
        assertEquals("老乡群", groups.adapter.items.get(1).name);
        assertEquals("共处理群聊 2 个", WechatHost.floatText("tag_finish"));
        // the next visit shows the stored groups
        GroupRemarkActivity again = Robolectric.buildActivity(GroupRemarkActivity.class).setup().get();
        assertEquals("[\"供应商群\",\"老乡群\"]", WxToolUtils.getWxToolsString(again, "sp_grouplist"));
        assertEquals(2, again.adapter.getItemCount());
    }
}
