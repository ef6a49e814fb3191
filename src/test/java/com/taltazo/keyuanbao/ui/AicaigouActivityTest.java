package com.taltazo.keyuanbao.ui;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.privevia.user.login.ui.LoginPwActivity;
import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.AicaigouDO;
import com.taltazo.keyuanbao.greendao.HistoryEntity;
import com.taltazo.keyuanbao.greendao.HistoryEntityDao;
import com.taltazo.keyuanbao.ui.dialog.PhoneCallSelectDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.db.DialRecordManager;
import app.listener.dialog.ContactActionDialog;
import backend.BackendRule;

import static backend.BackendRule.follow;
import static backend.BackendRule.row;
import static backend.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 爱采购 company search from the 搜索 tab, its history rows and its detail. */
@RunWith(RobolectricTestRunner.class)
public class AicaigouActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** The 搜索 tab of the main screen (IndexFragment), entry tapped. */
    static void tapIndexEntry(int entry) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabHost.setCurrentTabByTag("搜索");
        shadowOf(Looper.getMainLooper()).idle();
        Fragment index = main.getSupportFragmentManager().findFragmentByTag("搜索");
        index.getView().findViewById(entry).performClick();
    }

    static AicaigouActivity search(String keyword) throws Exception {
        tapIndexEntry(R.id.tv_search_aicaigou);
        AicaigouActivity screen = follow(AicaigouActivity.class);
        screen.searchInput.setText(keyword);
        screen.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return screen;
    }

    static List<HistoryEntity> history(String type) {
        return DialRecordManager.getInstance().daoSession.historyDao.queryBuilder()
                .where(HistoryEntityDao.Properties.Type.eq(type)).list();
    }

    @Test
    public void keywordSearchPagesSelectsOpensMenuAndLeavesHistory() throws Exception {
        BackendRule.login();
        AicaigouActivity screen = search("有限公司");
        waitFor(() -> screen.adapter.dataList.size() == 3);
        assertEquals("4", screen.countView.getText().toString());
        assertEquals("有限公司", history("search_aicaigou").get(0).getValue2().aicaigou_keyword);

        row(screen.listView.recyclerView, 3).findViewById(R.id.layout_have_more).performClick();
        waitFor(() -> screen.adapter.dataList.size() == 4);
        assertEquals("宁波甬达纸业有限公司", screen.adapter.dataList.get(3).company);

        screen.selectAllCheck.setChecked(true);
        assertEquals(4, screen.adapter.getSelectedItems().size());
        assertEquals("选择了4个数据", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.iv_menu).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof ContactActionDialog && menu.isShowing());
    }

    @Test
    public void phoneOnlySearchLeavesRowsWithPhones() throws Exception {
        BackendRule.login();
        tapIndexEntry(R.id.tv_search_aicaigou);
        AicaigouActivity screen = follow(AicaigouActivity.class);
        screen.onlyPhoneCheck.setChecked(true);
        screen.searchInput.setText("有限公司");
        screen.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "3".contentEquals(screen.countView.getText()));
        for (AicaigouDO company : screen.adapter.dataList) {
            assertFalse(company.phone.isEmpty());
        }
        assertTrue(history("search_aicaigou").get(0).getValue2().aicaigou_isOnlySearchPhone);
    }

    @Test
    public void emptyKeywordSearchesNothing() throws Exception {
        BackendRule.login();
        AicaigouActivity screen = search("");
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.loadingDialog.isShowing());
        assertTrue(history("search_aicaigou").isEmpty());
    }

    @Test
    public void searchEntriesNeedLogin() {
        for (int entry : new int[]{R.id.tv_search_aicaigou, R.id.tv_search_alibaba, R.id.tv_search_zhaopin}) {
            tapIndexEntry(entry);
            follow(LoginPwActivity.class);
        }
    }

    @Test
    public void detailCallsCopiesAndOpensTheSite() throws Exception {
        BackendRule.login();
        AicaigouActivity screen = search("绿源");
        waitFor(() -> screen.adapter.dataList.size() == 1);
        row(screen.listView.recyclerView, 0).findViewById(R.id.itemView).performClick();
        AicaigouDetailActivity detail = follow(AicaigouDetailActivity.class);
        assertEquals("赵经理", detail.personView.getText().toString());

        detail.phoneView.performClick();
        PhoneCallSelectDialog calls = (PhoneCallSelectDialog) ShadowDialog.getLatestDialog();
        assertEquals("13957100021", calls.phoneNumbers.get(0));
        detail.telView.performClick();
        assertEquals("0571-86000021", ((PhoneCallSelectDialog) ShadowDialog.getLatestDialog()).phoneNumbers.get(0));

        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        detail.qqView.performLongClick();
        assertEquals("80001021", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        detail.wechatView.performLongClick();
        assertEquals("lvyuan_pack", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        detail.websiteView.performClick();
        Intent site = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://lvyuan.example", site.getDataString());
    }
}
