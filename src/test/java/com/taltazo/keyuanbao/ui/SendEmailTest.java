package com.taltazo.keyuanbao.ui;

import android.content.Intent;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.greendao.HistoryEntity;
import com.taltazo.keyuanbao.greendao.HistoryEntityDao;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.db.DialRecordManager;
import backend.BackendRule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** E-mail from the company results opens the mail app and keeps the addresses found in the history. */
@RunWith(RobolectricTestRunner.class)
public class SendEmailTest {
    @Rule
    public BackendRule backend = new BackendRule();


    @Test
    public void selectedCompaniesWithAddressesOpenTheMailApp() throws Exception {
        BackendRule.login();
        CompanySearchResultNew2Activity results = CompanySearchTest.search(CompanySearchTest.openForm());
        Results.menu(results, R.id.tv_send_email);
        assertEquals("请选择数据", ShadowToast.getTextOfLatestToast());

        results.selectAllBox.setChecked(true);
        Results.menu(results, R.id.tv_send_email);
        assertEquals("共找到1个邮箱", ShadowToast.getTextOfLatestToast());
        Intent mail = Results.started(Intent.ACTION_SENDTO);
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"contact@yunfan.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        HistoryEntity history = DialRecordManager.getInstance().daoSession.historyDao.queryBuilder()
                .where(HistoryEntityDao.Properties.Type.eq("send_email")).unique();
        assertEquals(Arrays.asList("contact@yunfan.example"), history.getValue2().list_emails);
    }
}
