package com.taltazo.keyuanbao.ui;

import android.content.Intent;
import android.widget.EditText;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.OperatorsDO;
import com.taltazo.keyuanbao.greendao.HistoryEntity;
import com.taltazo.keyuanbao.greendao.HistoryEntityDao;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.db.DialRecordManager;
import backend.BackendRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Selected results opened in the bulk SMS screen, then handed to the messaging app. */
@RunWith(RobolectricTestRunner.class)
public class SendSmsTest {
    @Rule
    public BackendRule backend = new BackendRule();


    /** The history's rows of sent messages. */
    static List<HistoryEntity> sent() {
        return DialRecordManager.getInstance().daoSession.historyDao.queryBuilder()
                .where(HistoryEntityDao.Properties.Type.eq("send_sms")).list();
    }

    @Test
    public void selectedNumbersOpenTheSmsScreenAndTheMessageGoesToThem() throws Exception {
        MobileSearchDetaiNewActivity list = Results.numbers(0, 1, 3);
        List<OperatorsDO> rows = list.adapter.dataList;

        Results.menu(list, R.id.tv_send_message);
        SendSMSActivity sms = BackendRule.follow(SendSMSActivity.class);
        assertEquals("3", sms.countText.getText().toString());
        BackendRule.row(sms.recyclerView, 1).findViewById(R.id.iv_delete).performClick();
        ((EditText) sms.findViewById(R.id.et_sms_message)).setText("新品到店，欢迎选购");
        sms.findViewById(R.id.btn_send).performClick();

        Intent send = Results.started(Intent.ACTION_SENDTO);
        assertEquals("smsto:" + rows.get(0).telephone + ";" + rows.get(3).telephone + ";", send.getDataString());
        assertEquals("新品到店，欢迎选购", send.getStringExtra("sms_body"));
        assertEquals(2, sent().get(0).getValue2().list_send_sms_phones.size());
    }

    @Test
    public void landlinesAreLeftOutAndAnEmptyMessageIsNotSent() throws Exception {
        MapSearchResultActivity list = Results.places("餐饮", 0, 1, 2);

        Results.menu(list, R.id.tv_send_message);
        SendSMSActivity sms = BackendRule.follow(SendSMSActivity.class);
        assertEquals("0", sms.countText.getText().toString());
        sms.findViewById(R.id.btn_send).performClick();

        assertEquals("请输入短信内容", ShadowToast.getTextOfLatestToast());
        assertNull(Results.next(i -> Intent.ACTION_SENDTO.equals(i.getAction())));
        assertTrue(sent().isEmpty());
    }
}
