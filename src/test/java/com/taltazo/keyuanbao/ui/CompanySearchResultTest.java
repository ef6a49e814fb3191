package com.taltazo.keyuanbao.ui;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.privevia.assemble.widget.RefreshNewRecyclerView;
import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.CompanyDO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.listener.dialog.ContactActionDialog;
import app.ui.dialog.CustomAlertDialog;
import backend.BackendRule;

import static backend.BackendRule.row;
import static backend.BackendRule.waitFor;
import static com.taltazo.keyuanbao.ui.CompanySearchTest.openForm;
import static com.taltazo.keyuanbao.ui.CompanySearchTest.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company search results: paging, refresh, select all, the menu and the customisation offer. */
@RunWith(RobolectricTestRunner.class)
public class CompanySearchResultTest {
    @Rule
    public BackendRule backend = new BackendRule();

    static int selected(CompanySearchResultNew2Activity results) {
        return results.resultAdapter.getSelectedItems().size();
    }

    @Test
    public void resultsPageRefreshAndSelectAll() throws Exception {
        BackendRule.login();
        CompanySearchResultNew2Activity results = search(openForm()); // no filter: all four companies
        assertEquals(3, results.resultAdapter.dataList.size());
        assertEquals("共4条", results.countView.getText().toString());
        results.selectAllBox.setChecked(true);
        assertEquals("选择了 3 条数据", ShadowToast.getTextOfLatestToast());
        assertEquals(3, selected(results));

        row(results.listView.recyclerView, 3).findViewById(R.id.layout_have_more).performClick();
        waitFor(() -> results.resultAdapter.dataList.size() == 4);
        assertEquals("杭州钱江港务集团", results.resultAdapter.dataList.get(3).company_name);
        assertEquals(RefreshNewRecyclerView.FOOTER_NO_MORE, results.resultAdapter.mFooterStatus);
        assertFalse(results.selectAllBox.isChecked()); // loading more un-picks everything
        assertEquals(0, selected(results));
        results.selectAllBox.setChecked(true);
        assertEquals(4, selected(results));

        results.listView.refreshListener.onRefresh(); // pull to refresh
        waitFor(() -> !results.loadingDialog.isShowing() && results.resultAdapter.dataList.size() == 3);
        assertEquals(0, results.page);
        assertEquals(RefreshNewRecyclerView.FOOTER_HAVE_MORE, results.resultAdapter.mFooterStatus);
        row(results.listView.recyclerView, 0).findViewById(R.id.checkbox).performClick();
        assertEquals(1, selected(results));
    }

    @Test
    public void theMenuAndTheCustomisationOfferOpen() throws Exception {
        BackendRule.login();
        CompanySearchResultNew2Activity results = search(openForm());
        results.findViewById(R.id.iv_menu).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof ContactActionDialog && menu.isShowing());
        menu.dismiss();

        results.findViewById(R.id.iv_shujudingzhi).performClick();
        CustomAlertDialog offer = (CustomAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("数据定制", ((TextView) offer.findViewById(R.id.tv_alert_title)).getText().toString());
        offer.findViewById(R.id.tv_alert_negative).performClick(); // 拨打电话
        Intent dial = shadowOf(results).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());

        results.findViewById(R.id.iv_back).performClick();
        assertTrue(results.isFinishing());
    }

    @Test
    public void aFailedPageKeepsItsNumberForTheNextTry() throws Exception {
        BackendRule.login();
        CompanySearchResultNew2Activity results = search(openForm());
        backend.server.stop();
        row(results.listView.recyclerView, 3).findViewById(R.id.layout_have_more).performClick();
        waitFor(() -> !results.loadingDialog.isShowing() && results.resultAdapter.mFooterStatus == RefreshNewRecyclerView.FOOTER_HAVE_MORE);
        assertEquals(0, results.page);
        assertEquals(3, results.resultAdapter.dataList.size());
    }
}
