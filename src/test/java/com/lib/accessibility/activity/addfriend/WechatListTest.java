package com.lib.accessibility.activity.addfriend;

import android.widget.TextView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.OperatorsDO;
import com.taltazo.keyuanbao.ui.MobileSearchDetaiNewActivity;
import com.taltazo.keyuanbao.ui.Results;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.support.util.JsonUtils;
import backend.BackendRule;

import static org.junit.Assert.assertEquals;

/** Selected results handed to the WeChat toolbox's add-friend list. */
@RunWith(RobolectricTestRunner.class)
public class WechatListTest {
    @Rule
    public BackendRule backend = new BackendRule();


    @Test
    public void selectedNumbersOpenTheAddFriendListWithThem() throws Exception {
        MobileSearchDetaiNewActivity list = Results.numbers(1, 3);
        List<OperatorsDO> rows = list.adapter.dataList;

        Results.menu(list, R.id.tv_add_wechat);
        MailListAddActivity wechat = BackendRule.follow(MailListAddActivity.class);
        assertEquals(2, wechat.adapter.getItemCount());
        assertEquals(rows.get(1).telephone, ((TextView) BackendRule.row(wechat.listView, 0).findViewById(R.id.item_number_tv)).getText().toString());
        BackendRule.row(wechat.listView, 0).performClick();
        BackendRule.row(wechat.listView, 1).performClick();
        wechat.findViewById(R.id.next_rtv).performClick();

        WxReadyAddActivity ready = BackendRule.follow(WxReadyAddActivity.class);
        assertEquals(Arrays.asList(rows.get(1).telephone, rows.get(3).telephone),
                JsonUtils.fromJsonList(ready.getIntent().getStringExtra("json"), String.class));
    }
}
