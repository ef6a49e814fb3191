package com.taltazo.keyuanbao.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.HistoryDO;
import com.taltazo.keyuanbao.ui.dialog.PhoneCallSelectDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.listener.dialog.ContactActionDialog;
import backend.BackendRule;

import static backend.BackendRule.follow;
import static backend.BackendRule.row;
import static backend.BackendRule.waitFor;
import static com.taltazo.keyuanbao.ui.AicaigouActivityTest.history;
import static com.taltazo.keyuanbao.ui.AicaigouActivityTest.tapIndexEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 1688 company search from the 搜索 tab, its history rows and its detail. */
@RunWith(RobolectricTestRunner.class)
public class AlibabaActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    static AlibabaActivity search(String keyword, boolean phoneOnly) throws Exception {
        tapIndexEntry(R.id.tv_search_alibaba);
        AlibabaActivity screen = follow(AlibabaActivity.class);
        screen.onlyPhoneCheck.setChecked(phoneOnly);
        screen.searchInput.setText(keyword);
        screen.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return screen;
    }

    @Test
    public void keywordSearchSelectsOpensMenuAndLeavesHistory() throws Exception {
        BackendRule.login();
        AlibabaActivity screen = search("五金", false);
        waitFor(() -> screen.adapter.dataList.size() == 3);
        assertEquals("3", screen.countView.getText().toString());
        assertEquals("永康市恒通五金制品有限公司", screen.adapter.dataList.get(1).company);
        screen.selectAllCheck.setChecked(true);
        assertEquals("选择了3个数据", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.iv_menu).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof ContactActionDialog && menu.isShowing());

        screen.onlyPhoneCheck.setChecked(true);
        screen.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> screen.adapter.dataList.size() == 2);
        HistoryDO last = history("search_alibaba").get(1).getValue2();
        assertEquals("五金", last.alibaba_keyword);
        assertTrue(last.alibaba_isOnlySearchPhone);
    }

    @Test
    public void detailCallsOpensTheLinkAndEnlargesTheImage() throws Exception {
        BackendRule.login();
        AlibabaActivity screen = search("华达", false);
        waitFor(() -> screen.adapter.dataList.size() == 1);
        row(screen.listView.recyclerView, 0).findViewById(R.id.itemView).performClick();
        AlibabaDetailActivity detail = follow(AlibabaDetailActivity.class);
        assertEquals("王先生", detail.memberView.getText().toString());

        detail.mobileView.performClick();
        assertEquals("13957900001", ((PhoneCallSelectDialog) ShadowDialog.getLatestDialog()).phoneNumbers.get(0));
        detail.phoneView.performClick();
        assertEquals("0579-85000001", ((PhoneCallSelectDialog) ShadowDialog.getLatestDialog()).phoneNumbers.get(0));
        detail.websiteView.performClick();
        assertEquals("http://huada.example", shadowOf(detail).getNextStartedActivity().getDataString());
        detail.imageView.performClick();
        Intent photo = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoBigShowActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("http://cms.example/files/huada.png", photo.getStringArrayListExtra("extra_urls").get(0));
    }
}
