package com.taltazo.keyuanbao.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.ZhaopinDO;
import com.taltazo.keyuanbao.ui.dialog.PhoneCallSelectDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.dialog.CustomAlertDialog;
import backend.BackendRule;

import static backend.BackendRule.follow;
import static backend.BackendRule.row;
import static backend.BackendRule.waitFor;
import static com.taltazo.keyuanbao.ui.AicaigouActivityTest.history;
import static com.taltazo.keyuanbao.ui.AicaigouActivityTest.tapIndexEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recruitment search by city (picked) and job, its results, a post's detail. */
@RunWith(RobolectricTestRunner.class)
public class ZhaopinActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    static ZhaopinActivity openForm() throws Exception {
        BackendRule.login();
        tapIndexEntry(R.id.tv_search_zhaopin);
        return follow(ZhaopinActivity.class);
    }

    @Test
    public void searchByPickedCityAndJobListsPostsAndOpensOne() throws Exception {
        ZhaopinActivity form = openForm();
        form.findViewById(R.id.tv_select_city).performClick();
        ZhaopinCityActivity cities = follow(ZhaopinCityActivity.class);
        waitFor(() -> cities.adapter.getItemCount() == 3);
        cities.searchEditText.setText("杭");
        assertEquals(1, cities.adapter.getItemCount());
        row(cities.recyclerView, 0).findViewById(R.id.itemView).performClick();
        assertTrue(cities.isFinishing());
        assertEquals("杭州", form.cityInput.getText().toString());

        form.jobInput.setText("销售");
        form.findViewById(R.id.btn_search).performClick();
        assertEquals("销售", history("search_zhaopin").get(0).getValue2().job);
        ZhaopinListActivity list = follow(ZhaopinListActivity.class);
        waitFor(() -> list.adapter.getItemCount() == 1);
        assertEquals("1", list.countView.getText().toString());
        ZhaopinDO post = list.adapter.dataList.get(0);
        assertEquals("销售代表", post.work);

        row(list.recyclerView, 0).findViewById(R.id.itemView).performClick();
        ZhaopinDetailActivity detail = follow(ZhaopinDetailActivity.class);
        assertEquals("杭州云帆科技有限公司", ((TextView) detail.findViewById(R.id.tv_company)).getText().toString());
        detail.findViewById(R.id.btn_call).performClick();
        assertEquals("13957100001", ((PhoneCallSelectDialog) ShadowDialog.getLatestDialog()).phoneNumbers.get(0));
        detail.findViewById(R.id.tv_company).performClick();
        Intent company = shadowOf(detail).getNextStartedActivity();
        assertEquals(CompanySearchDetailActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("33", company.getStringExtra("extra_province_code"));
    }

    @Test
    public void resultsPageByPullAndFooterAndOpenTheExportMenu() throws Exception {
        ZhaopinActivity form = openForm();
        form.jobInput.setText("销售");
        form.findViewById(R.id.btn_search).performClick();
        ZhaopinListActivity list = follow(ZhaopinListActivity.class);
        waitFor(() -> list.adapter.getItemCount() == 2);
        assertEquals(2, list.refreshView.footerView.status);
        list.refreshView.footerView.haveMoreView.performClick();
        waitFor(() -> list.refreshView.footerView.status == 3);
        assertEquals(2, list.adapter.getItemCount());
        list.refreshView.swipeRefreshLayout.setRefreshing(true);
        list.refreshView.refreshListener.onRefresh();
        waitFor(() -> !list.refreshView.swipeRefreshLayout.isRefreshing());
        assertEquals(0, list.currentPage);
        assertEquals(2, list.adapter.getItemCount());
        assertEquals(View.VISIBLE, list.recyclerView.getVisibility());
        assertEquals(View.GONE, list.refreshView.emptyView.getVisibility());

        list.menuView.performClick();
        CustomAlertDialog confirm = (CustomAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否要导出全部数据?", confirm.message);
    }

    @Test
    public void searchNeedsOneFieldAndNoMatchShowsEmpty() throws Exception {
        ZhaopinActivity form = openForm();
        form.findViewById(R.id.btn_search).performClick();
        assertEquals("请输入参数", ShadowToast.getTextOfLatestToast());
        assertTrue(history("search_zhaopin").isEmpty());

        form.jobInput.setText("厨师");
        form.findViewById(R.id.btn_search).performClick();
        ZhaopinListActivity list = follow(ZhaopinListActivity.class);
        waitFor(() -> "0".contentEquals(list.countView.getText()));
        assertEquals(View.VISIBLE, list.refreshView.emptyView.getVisibility());
        assertEquals(View.GONE, list.recyclerView.getVisibility());
    }
}
