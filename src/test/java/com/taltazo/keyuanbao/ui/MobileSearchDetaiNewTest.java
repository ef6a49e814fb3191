package com.taltazo.keyuanbao.ui;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.ui.dialog.PhoneCallSelectDialog;

import net.client.HttpConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Collections;

import app.listener.dialog.ContactActionDialog;
import app.ui.dialog.CustomAlertDialog;
import backend.BackendRule;

import static backend.BackendRule.waitFor;
import static com.taltazo.keyuanbao.ui.MobileSearchNewTest.searchHangzhou;
import static com.taltazo.keyuanbao.ui.MobileSearchNewTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The paged number results of a segment search: pages, selection, the call choice, menu and 数据定制. */
@RunWith(RobolectricTestRunner.class)
public class MobileSearchDetaiNewTest {
    @Rule
    public BackendRule backend = new BackendRule();

    static View row(MobileSearchDetaiNewActivity results, int position) {
        return BackendRule.row(results.listView.recyclerView, position);
    }

    static void loadMore(MobileSearchDetaiNewActivity results) throws InterruptedException {
        row(results, results.adapter.dataList.size()).findViewById(R.id.layout_have_more).performClick();
        waitFor(() -> !results.loadingDialog.isShowing());
    }

    @Test
    public void pagesAddUpSelectionCountsAndANumberOffersTheCallChoice() throws Exception {
        MobileSearchDetaiNewActivity results = searchHangzhou();
        assertEquals(20, results.adapter.dataList.size());
        loadMore(results);
        assertEquals(40, results.adapter.dataList.size());
        assertEquals("13957110020", results.adapter.dataList.get(20).telephone);
        assertEquals("13957110039", results.adapter.dataList.get(39).telephone);
        results.listView.refreshListener.onRefresh();
        waitFor(() -> !results.loadingDialog.isShowing());
        assertEquals(20, results.adapter.dataList.size());
        assertEquals("13957110000", results.adapter.dataList.get(0).telephone);

        tap(results, R.id.checkbox_select_all);
        assertEquals(20, results.adapter.getSelectedItems().size());
        assertEquals("全选(20)", results.selectAllBox.getText().toString());
        row(results, 3).findViewById(R.id.checkbox_select).performClick();
        assertEquals(19, results.adapter.getSelectedItems().size());

        row(results, 2).findViewById(R.id.tv_phone).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call instanceof PhoneCallSelectDialog && call.isShowing());
        assertEquals(Collections.singletonList("13957110002"), ((PhoneCallSelectDialog) call).phoneNumbers);
    }

    @Test
    public void menuOpensAndCustomisationOffersTheServiceContacts() throws Exception {
        BackendRule.loadAppConfig();
        MobileSearchDetaiNewActivity results = searchHangzhou();
        tap(results, R.id.iv_menu);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof ContactActionDialog && menu.isShowing());
        menu.dismiss();
        tap(results, R.id.iv_shujudingzhi);
        Dialog customise = ShadowDialog.getLatestDialog();
        assertTrue(customise instanceof CustomAlertDialog && customise.isShowing());
        assertEquals("数据定制", ((CustomAlertDialog) customise).title);
        customise.findViewById(R.id.tv_alert_positive).performClick();
        ClipboardManager clipboard = (ClipboardManager) results.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("keyuan_kefu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(results, R.id.iv_shujudingzhi);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_negative).performClick();
        Intent dial = shadowOf(results).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }

    @Test
    public void aFailedPageKeepsTheRowsAndSaysWhy() throws Exception {
        MobileSearchDetaiNewActivity results = searchHangzhou();
        try (ServerSocket closed = new ServerSocket(0)) {
            HttpConfig.backendUrl = "http://127.0.0.1:" + closed.getLocalPort();
        }
        ShadowToast.reset();
        loadMore(results);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(20, results.adapter.dataList.size());
    }
}
