package com.lib.accessibility.activity.addfriend;

import android.widget.EditText;

import com.lib.accessibility.service.WechatHost;
import com.taltazo.keyuanbao.R;
import com.tencent.mm.WeChatStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.wxtools.WxToolUtils;
import backend.BackendRule;

import static backend.BackendRule.row;
import static org.junit.Assert.assertEquals;

/** Numbers typed in, picked from the to-add list and added in WeChat with a greeting and remark. */
@RunWith(RobolectricTestRunner.class)
public class WxReadyAddTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void addFriendRunGoesThroughTheChosenNumbers() throws Exception {
        WechatHost.ready();
        HandInputActivity input = WechatHost.screen(backend, R.id.tv_phone_input, HandInputActivity.class);
        ((EditText) input.findViewById(R.id.contentx_et)).setText("13800000001\n12345\n13800000002\n13800000009\n13800000003");
        input.findViewById(R.id.startup_rtv).performClick();
        MailListAddActivity list = BackendRule.follow(MailListAddActivity.class);
        assertEquals("[\"13800000003\",\"13800000009\",\"13800000002\",\"13800000001\"]", WxToolUtils.getWxToolsString(list, "sp_maillist"));
        for (int i = 0; i < 3; i++) {
            row(list.listView, i).performClick();
        }
        list.findViewById(R.id.next_rtv).performClick();

        WxReadyAddActivity ready = BackendRule.follow(WxReadyAddActivity.class);
        assertEquals("已选 3 个号码", ((android.widget.TextView) ready.findViewById(R.id.count_tv)).getText().toString());
        ready.findViewById(R.id.remark2_rbtn).performClick();
        ready.findViewById(R.id.wx_remark3_group).performClick();
        ready.findViewById(R.id.custom_remark1_rbtn).performClick();
        ready.findViewById(R.id.start_rtv).performClick();
        assertEquals("正在执行：按号码加好友", WechatHost.floatText("tag_start"));
        WeChatStandIn wechat = WechatHost.run();

        // 13800000009 has no WeChat account and is passed over
        assertEquals(Arrays.asList("申请 13800000003 来自手机通讯录 客户", "申请 13800000002 来自手机通讯录 客户"), wechat.log);
        assertEquals("共添加好友 2 人", WechatHost.floatText("tag_finish"));
        assertEquals(1, list.adapter.getItemCount());
        assertEquals("[\"13800000001\"]", WxToolUtils.getWxToolsString(list, "sp_maillist"));
        list.findViewById(R.id.added_tv).performClick();
        assertEquals(2, list.adapter.getItemCount());
    }
}
