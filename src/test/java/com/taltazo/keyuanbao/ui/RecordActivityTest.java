package com.taltazo.keyuanbao.ui;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.ExportExcelDO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.contactsupport.AppHelper;
import backend.BackendRule;
import backend.BackendRule.Answer;

import static backend.BackendRule.follow;
import static backend.BackendRule.row;
import static backend.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The export records screen from the 我的 tab lists the user's exports and downloads and opens one. */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    static RecordActivity openRecords() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabHost.setCurrentTabByTag("我的");
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().findFragmentByTag("我的").getView().findViewById(R.id.record_ll).performClick();
        return follow(RecordActivity.class);
    }

    static RecordActivity exportThenOpenRecords() throws Exception {
        BackendRule.login();
        Answer<ExportExcelDO> export = new Answer<>();
        new Api().excelCompanyRecruitments("销售", null, null, export);
        waitFor(() -> export.done);
        RecordActivity screen = openRecords();
        waitFor(() -> screen.listAdapter.dataList.size() == 1);
        return screen;
    }

    @Test
    public void listsExportsAndDownloadsAndOpensOne() throws Exception {
        RecordActivity screen = exportThenOpenRecords();
        assertEquals("招聘信息导出 销售", ((TextView) row(screen.refreshRecycler.recyclerView, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("完成", ((TextView) row(screen.refreshRecycler.recyclerView, 0).findViewById(R.id.tv_status)).getText().toString());

        row(screen.refreshRecycler.recyclerView, 0).findViewById(R.id.iv_download).performClick();
        String name = screen.listAdapter.dataList.get(0).file_url.replaceAll(".*/", "");
        File file = new File(AppHelper.getDownloadFilePath(name));
        assertEquals("application/vnd.ms-excel", Results.started(Intent.ACTION_VIEW).getType());
        assertTrue(file.length() > 0);
    }

    @Test
    public void refreshReplacesTheListAndAFailedDownloadSaysWhy() throws Exception {
        RecordActivity screen = exportThenOpenRecords();
        screen.refreshRecycler.swipeRefreshLayout.setRefreshing(true);
        screen.refreshRecycler.refreshListener.onRefresh();
        waitFor(() -> !screen.refreshRecycler.swipeRefreshLayout.isRefreshing());
        assertEquals(1, screen.listAdapter.dataList.size());

        backend.server.stop();
        row(screen.refreshRecycler.recyclerView, 0).findViewById(R.id.iv_download).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
    }

    @Test
    public void recordsNeedLogin() {
        RecordActivity screen = openRecords();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, screen.listAdapter.dataList.size());
    }
}
