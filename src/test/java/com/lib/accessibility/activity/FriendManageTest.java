package com.lib.accessibility.activity;

import android.widget.EditText;

import com.lib.accessibility.activity.addfriend.FriendRemarkActivity;
import com.lib.accessibility.service.WechatHost;
import com.taltazo.keyuanbao.R;
import com.tencent.mm.WeChatStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.BackendRule;

import static backend.BackendRule.row;
import static org.junit.Assert.assertEquals;

/** Remark and label set in WeChat for the friends of a picked label. */
@RunWith(RobolectricTestRunner.class)
public class FriendManageTest {
    @Rule
    public BackendRule backend = new BackendRule();

    static void pick(int row) {
        FriendRemarkActivity labels = BackendRule.follow(FriendRemarkActivity.class);
        if (labels.adapter.getItemCount() == 0) {
            labels.findViewById(R.id.start_service_rtv).performClick();
            WechatHost.run();
        }
        row(labels.recyclerView, row).findViewById(R.id.item_check_box).performClick();
        labels.findViewById(R.id.sure_rtv).performClick();
    }

    @Test
    public void remarksAndLabelsGoToThePickedFriends() throws Exception {
        WechatHost.ready();
        FriendManageActivity manage = WechatHost.screen(backend, R.id.tv_friend_manage, FriendManageActivity.class);
        manage.findViewById(R.id.label_tv).performClick();
        pick(1);
        assertEquals("同行", manage.labelTv.getText().toString());
        manage.findViewById(R.id.part_check).performClick();
        manage.findViewById(R.id.part_check_tv).performClick();
        pick(2);
        assertEquals(Arrays.asList("孙七", "周八"), manage.partFriends);
        ((EditText) manage.findViewById(R.id.friend_num_et)).setText("5");
        ((EditText) manage.findViewById(R.id.remark_et)).setText("VIP-");
        manage.findViewById(R.id.start_rtv).performClick();
        assertEquals("正在执行：好友管理", WechatHost.floatText("tag_start"));

        WeChatStandIn wechat = WechatHost.run();
        assertEquals(Arrays.asList("备注 孙七 VIP-孙七 同行", "备注 周八 VIP-周八 同行"), wechat.log);
        assertEquals(Arrays.asList("赵六", "孙七", "周八"), wechat.labels.get("同行"));
        assertEquals("任务已结束", WechatHost.floatText("tag_finish"));
    }
}
