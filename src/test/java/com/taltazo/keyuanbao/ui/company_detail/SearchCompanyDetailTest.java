package com.taltazo.keyuanbao.ui.company_detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.widget.RefreshRecyclerView;
import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.ui.CompanySearchNew2Activity;
import com.taltazo.keyuanbao.ui.CompanySearchResultNew2Activity;
import com.taltazo.keyuanbao.ui.dialog.PhoneCallSelectDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import backend.BackendRule;

import static backend.BackendRule.row;
import static backend.BackendRule.waitFor;
import static com.taltazo.keyuanbao.ui.CompanySearchTest.openForm;
import static com.taltazo.keyuanbao.ui.CompanySearchTest.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A company's detail (from a result row), its 25 record lists and their record details. */
@RunWith(RobolectricTestRunner.class)
public class SearchCompanyDetailTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Builds the screen the app started last, and waits for its first load. */
    static Activity next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        for (Field field : screen.getClass().getFields()) {
            if (field.getName().equals("loadingDialog") && field.get(screen) != null) {
                Dialog dialog = (Dialog) field.get(screen);
                waitFor(() -> !dialog.isShowing());
            }
        }
        return screen;
    }

    static RefreshRecyclerView list(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RefreshRecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof RefreshRecyclerView ? (RefreshRecyclerView) view : null;
    }

    /** Logged in, searched by keyword; the detail opened from the given result row. */
    static SearchCompanyDetailActivity open(String keyword, int position) throws Exception {
        BackendRule.login();
        CompanySearchNew2Activity form = openForm();
        ((EditText) form.findViewById(R.id.et_keyword)).setText(keyword);
        CompanySearchResultNew2Activity results = search(form);
        row(results.listView.recyclerView, position).findViewById(R.id.itemView).performClick();
        return (SearchCompanyDetailActivity) next();
    }

    @Test
    public void aCompanyOpensFromItsResultRow() throws Exception {
        SearchCompanyDetailActivity detail = open("云帆", 0);
        assertEquals("杭州云帆科技有限公司", detail.title.getText().toString());
        assertEquals("张云帆", detail.legalPerson.getText().toString());
        assertEquals("1000万人民币", detail.regMoney.getText().toString());
        assertEquals("4", detail.productNum.getText().toString());
        assertEquals("2", detail.financeNum.getText().toString()); // 天使轮|A轮
        assertEquals(View.GONE, detail.auctionNum.getVisibility());
        assertFalse(detail.auctionRow.hasOnClickListeners());

        detail.companyPhone.performClick();
        assertEquals(Arrays.asList("0571-87000003", "13957100001"), ((PhoneCallSelectDialog) ShadowDialog.getLatestDialog()).phoneNumbers);
    }

    @Test
    public void aRecordKindWithACountOpensItsListAndARowItsDetail() throws Exception {
        SearchCompanyDetailActivity detail = open("云帆", 0);
        detail.productRow.performClick();
        ProductCopyrightListActivity list = (ProductCopyrightListActivity) next();
        assertEquals(3, list.adapter.getItemCount());
        assertEquals(2, list.listView.footerView.status); // more to come
        list.listView.footerView.findViewById(R.id.layout_have_more).performClick();
        waitFor(() -> list.adapter.getItemCount() == 4);
        assertEquals(3, list.listView.footerView.status);
        list.listView.refreshListener.onRefresh(); // pull to refresh: page 0 again, replacing the rows
        waitFor(() -> !list.loadingDialog.isShowing());
        assertEquals(3, list.adapter.getItemCount());

        row(list.listView.recyclerView, 2).findViewById(R.id.ll_itemview).performClick();
        Activity record = next();
        assertEquals("客户管理手册", ((TextView) record.findViewById(R.id.tv_work_name)).getText().toString());
        list.findViewById(R.id.iv_back).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void everyRecordKindOpensItsListWithItsCountAndEveryRecordDetailOpens() throws Exception {
        BackendRule.login();
        CompanySearchResultNew2Activity results = search(openForm()); // 云帆, 青禾, 南岭 hold all the records
        Set<String> lists = new HashSet<>(), details = new HashSet<>();
        for (int company = 0; company < 3; company++) {
            row(results.listView.recyclerView, company).findViewById(R.id.itemView).performClick();
            SearchCompanyDetailActivity detail = (SearchCompanyDetailActivity) next();
            for (Field field : SearchCompanyDetailActivity.class.getFields()) {
                View section = field.getName().endsWith("Row") ? (View) field.get(detail) : null;
                if (section == null || !section.hasOnClickListeners()) {
                    continue;
                }
                int count = Integer.parseInt(((TextView) SearchCompanyDetailActivity.class
                        .getField(field.getName().replace("Row", "Num")).get(detail)).getText().toString());
                section.performClick();
                Activity list = next();
                lists.add(list.getClass().getSimpleName());
                ListBaseAdapter<?> adapter = (ListBaseAdapter<?>) list.getClass().getField("adapter").get(list);
                assertEquals(list.getClass().getSimpleName(), Math.min(count, 3), adapter.getItemCount());
                View item = row(list(list.getWindow().getDecorView()).recyclerView, 0).findViewById(R.id.ll_itemview);
                if (item != null && item.hasOnClickListeners()) {
                    item.performClick();
                    Activity record = next();
                    assertFalse(record.getClass().getSimpleName(), record.isFinishing());
                    details.add(record.getClass().getSimpleName());
                }
            }
        }
        assertEquals(25, lists.size());
        assertEquals(11, details.size());
    }

    static Activity start(Class<? extends Activity> screen, String... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        RuntimeEnvironment.getApplication().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return next();
    }

    static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void recordDetailsFetchByTheirKeyWhenNoRecordIsPassed() throws Exception {
        BackendRule.login();
        assertEquals("云帆云", shown(start(BrandDetailActivity.class, "extra_company_name", "杭州云帆科技有限公司",
                "extra_global_type", "42", "extra_reg_no", "30000002"), R.id.tv_logo_name));
        assertEquals("全部未履行", shown(start(DistrustPersonDetailActivity.class, "extra_company_name", "广州南岭贸易有限公司",
                "extra_verdict_case_number", "(2021)粤0106民初001号"), R.id.tv_perform_status));
        assertEquals("执行中", shown(start(ExecutePersonDetailActivity.class, "extra_company_name", "广州南岭贸易有限公司",
                "extra_case_no", "(2021)粤0106执001号"), R.id.tv_exe_status));
        assertEquals("限制高消费令", shown(start(LimitHighPayDetailActivity.class, "extra_company_name", "广州南岭贸易有限公司",
                "extra_case_no", "(2021)粤0106执001号", "extra_set_date", "2021-05-10"), R.id.tv_content));
        assertEquals("一种客户数据采集方法", shown(start(PatentDetailActivity.class, "extra_apply_no", "CN202010000001.1",
                "extra_patent_no", "CN100000001A"), R.id.tv_patent_name));
        assertEquals("客户管理手册", shown(start(ProductCopyrightDetailActivity.class, "extra_reg_no", "国作登字-2021-A-00000003"), R.id.tv_work_name));
        assertEquals("云帆CRM", shown(start(SoftwareCopyrightDetailActivity.class, "extra_company_name", "杭州云帆科技有限公司",
                "extra_reg_no", "2018SR000001"), R.id.tv_short_name));

        Activity missing = start(BrandDetailActivity.class, "extra_company_name", "杭州云帆科技有限公司", "extra_reg_no", "0");
        assertTrue(missing.isFinishing());
        assertEquals("未找到相关信息", ShadowToast.getTextOfLatestToast());
        assertTrue(start(AuctionDetailActivity.class).isFinishing()); // no key to fetch by: nothing to show
    }

    @Test
    public void anUnknownCompanyClosesWithTheServersMessage() throws Exception {
        BackendRule.login();
        Activity detail = start(SearchCompanyDetailActivity.class, "extra_company_name", "杭州无名有限公司", "extra_province_code", "33");
        assertTrue(detail.isFinishing());
        assertEquals("未找到该企业的工商信息", ShadowToast.getTextOfLatestToast());
    }
}
