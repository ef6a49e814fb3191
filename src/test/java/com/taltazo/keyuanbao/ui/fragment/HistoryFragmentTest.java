package com.taltazo.keyuanbao.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.privevia.user.login.ui.LoginPwActivity;
import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.HistoryDO;
import com.taltazo.keyuanbao.greendao.HistoryEntity;
import com.taltazo.keyuanbao.ui.AicaigouActivity;
import com.taltazo.keyuanbao.ui.AlibabaActivity;
import com.taltazo.keyuanbao.ui.MainActivity;
import com.taltazo.keyuanbao.ui.SendSMSActivity;
import com.taltazo.keyuanbao.ui.ZhaopinListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import app.contactsupport.AppHelper;
import app.db.DialRecordManager;
import backend.BackendRule;

import static backend.BackendRule.follow;
import static backend.BackendRule.row;
import static backend.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The 历史 tab lists the history rows 20 at a time, reopens each kind of row and clears all. */
@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    static void add(String type, HistoryDO value, int second) {
        HistoryEntity entity = new HistoryEntity();
        entity.setType(type);
        entity.setValue(value);
        entity.setCreate_time(String.format("2024-06-01 10:00:%02d", second));
        DialRecordManager.getInstance().daoSession.historyDao.insert(entity);
    }

    static HistoryFragment openTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabHost.setCurrentTabByTag("历史");
        shadowOf(Looper.getMainLooper()).idle();
        return (HistoryFragment) main.getSupportFragmentManager().findFragmentByTag("历史");
    }

    /** Taps the row whose title starts so and returns the title. */
    static String tap(HistoryFragment tab, String start) {
        for (int i = 0; i < tab.adapter.getItemCount(); i++) {
            TextView title = row(tab.recyclerView, i).findViewById(R.id.tv_title);
            if (title.getText().toString().startsWith(start)) {
                row(tab.recyclerView, i).findViewById(R.id.itemView).performClick();
                return title.getText().toString();
            }
        }
        throw new AssertionError("no row " + start);
    }

    @Test
    public void rowsReopenTheirSearchesMessagesAndFiles() throws Exception {
        BackendRule.login();
        HistoryDO aicaigou = new HistoryDO();
        aicaigou.aicaigou_keyword = "有限公司";
        add("search_aicaigou", aicaigou, 1);
        HistoryDO alibaba = new HistoryDO();
        alibaba.alibaba_keyword = "五金";
        alibaba.alibaba_isOnlySearchPhone = true;
        add("search_alibaba", alibaba, 2);
        HistoryDO zhaopin = new HistoryDO();
        zhaopin.area = "杭州";
        zhaopin.job = "销售";
        add("search_zhaopin", zhaopin, 3);
        HistoryDO sms = new HistoryDO();
        sms.list_send_sms_phones = Collections.singletonList(new SendSMSActivity.PhoneEntity("赵经理", "13957100021"));
        sms.list_send_sms_content = "您好";
        add("send_sms", sms, 4);
        HistoryDO excel = new HistoryDO();
        excel.excel_name = "客源.xls";
        excel.excel_path = AppHelper.getDownloadFilePath(excel.excel_name);
        new File(excel.excel_path).createNewFile();
        add("export_excel", excel, 5);

        HistoryFragment tab = openTab();
        assertEquals(5, tab.adapter.getItemCount());
        assertEquals("导出Excel：" + excel.excel_path, ((TextView) row(tab.recyclerView, 0).findViewById(R.id.tv_title)).getText().toString());

        assertEquals("采集 爱采购数据：[有限公司,,]", tap(tab, "采集 爱采购"));
        AicaigouActivity aicaigouScreen = follow(AicaigouActivity.class);
        waitFor(() -> aicaigouScreen.adapter.dataList.size() == 3);
        tap(tab, "采集 阿里巴巴");
        AlibabaActivity alibabaScreen = follow(AlibabaActivity.class);
        waitFor(() -> alibabaScreen.adapter.dataList.size() == 2);
        assertEquals("采集 招聘数据：[杭州,销售,null,]", tap(tab, "采集 招聘"));
        ZhaopinListActivity zhaopinScreen = follow(ZhaopinListActivity.class);
        waitFor(() -> zhaopinScreen.adapter.getItemCount() == 1);
        tap(tab, "发送短信");
        assertEquals("您好", follow(SendSMSActivity.class).getIntent().getStringExtra("extra_message"));
        tap(tab, "导出Excel");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/vnd.ms-excel", open.getType());
    }

    @Test
    public void listPagesTwentyAtATimeAndClearsAll() {
        assertEquals(View.VISIBLE, openTab().refreshRecyclerView.emptyView.getVisibility());
        for (int i = 0; i < 25; i++) {
            HistoryDO search = new HistoryDO();
            search.aicaigou_keyword = "关键词" + i;
            add("search_aicaigou", search, i);
        }
        HistoryFragment tab = openTab();
        assertEquals(20, tab.adapter.getItemCount());
        assertEquals("关键词24", tab.adapter.dataList.get(0).getValue2().aicaigou_keyword);
        tab.refreshRecyclerView.footerView.haveMoreView.performClick();
        assertEquals(25, tab.adapter.getItemCount());
        tab.refreshRecyclerView.footerView.haveMoreView.performClick();
        assertEquals(3, tab.refreshRecyclerView.footerView.status);
        assertEquals(25, tab.adapter.getItemCount());

        tab.rootView.findViewById(R.id.tv_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_positive).performClick();
        assertEquals("历史记录清空成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, tab.adapter.getItemCount());
        assertEquals(0, DialRecordManager.getInstance().daoSession.historyDao.count());
    }

    @Test
    public void reopeningASearchNeedsLogin() {
        HistoryDO alibaba = new HistoryDO();
        alibaba.alibaba_keyword = "五金";
        add("search_alibaba", alibaba, 1);
        tap(openTab(), "采集 阿里巴巴");
        follow(LoginPwActivity.class);
    }
}
