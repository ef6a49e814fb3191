package com.taltazo.keyuanbao.ui;

import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.privevia.user.login.ui.LoginPwActivity;
import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.CompanyDO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import backend.BackendRule;

import static backend.BackendRule.follow;
import static backend.BackendRule.row;
import static backend.BackendRule.waitFor;
import static com.taltazo.keyuanbao.ui.AicaigouActivityTest.history;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company search form (home tab 公司名搜索) with its filter drawer and inline filters. */
@RunWith(RobolectricTestRunner.class)
public class CompanySearchTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** The form opened from the home tab's company entry, its option lists loaded. */
    public static CompanySearchNew2Activity openForm() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.search_company_ll).performClick();
        CompanySearchNew2Activity form = follow(CompanySearchNew2Activity.class);
        waitFor(() -> !form.loadingDialog.isShowing());
        return form;
    }

    /** Taps a filter row (opening its drawer panel), then the given cell of one of the panel's grids. */
    static void tapCell(CompanySearchNew2Activity form, int filterRow, Supplier<RecyclerView> grid, int position, int cell) {
        if (filterRow != 0) {
            form.findViewById(filterRow).performClick();
        }
        row(grid.get(), position).findViewById(cell).performClick();
    }

    /** 搜索: the results screen after its first page. */
    public static CompanySearchResultNew2Activity search(CompanySearchNew2Activity form) throws InterruptedException {
        form.findViewById(R.id.btn_search).performClick();
        CompanySearchResultNew2Activity results = follow(CompanySearchResultNew2Activity.class);
        waitFor(() -> !results.loadingDialog.isShowing());
        return results;
    }

    static List<String> names(CompanySearchResultNew2Activity results) {
        List<String> names = new ArrayList<>();
        for (CompanyDO company : results.resultAdapter.dataList) {
            names.add(company.company_name);
        }
        return names;
    }

    @Test
    public void keywordCityAndCapitalListOnlyTheMatchingCompanies() throws Exception {
        BackendRule.login();
        CompanySearchNew2Activity form = openForm();
        ((EditText) form.findViewById(R.id.et_keyword)).setText("有限");
        tapCell(form, R.id.layout_city, () -> form.selectCityFragment.provinceRecycler, 0, R.id.root_view);
        assertTrue(form.selectCityFragment.isResumed());
        tapCell(form, 0, () -> form.selectCityFragment.cityRecycler, 0, R.id.root_view);
        form.selectCityFragment.confirmButton.performClick();
        assertEquals("浙江省 > 杭州市", form.tvCity.getText().toString());
        form.findViewById(R.id.layout_reg_money).performClick();
        form.selectRegMoneyFragment.rmbStartEdit.setText("500");
        form.selectRegMoneyFragment.rmbEndEdit.setText("6000");
        form.selectRegMoneyFragment.confirmButton.performClick();
        assertEquals("人民币：500万元-6000万元", form.regMoneyText.getText().toString());

        CompanySearchResultNew2Activity results = search(form);
        assertEquals(Collections.singletonList("杭州云帆科技有限公司"), names(results));
        assertEquals("共1条", results.countView.getText().toString());
        // the search is kept in the local history, which re-opens it with the same JSON
        assertEquals(results.params, history("search_company").get(0).getValue2().search_company_json);
    }

    @Test
    public void scopeBoxAndInlineFiltersNarrowTheSearch() throws Exception {
        BackendRule.login();
        CompanySearchNew2Activity form = openForm();
        ((EditText) form.findViewById(R.id.et_keyword)).setText("仓储");
        assertEquals(Collections.emptyList(), names(search(form)));
        ((CheckBox) form.findViewById(R.id.checkbox_scope)).setChecked(true); // 同时搜索经营范围
        assertEquals(Collections.singletonList("杭州钱江港务集团"), names(search(form)));

        ((EditText) form.findViewById(R.id.et_keyword)).setText("");
        form.brandSelectView.textSelect.performClick(); // 商标 有
        assertEquals(Arrays.asList("杭州云帆科技有限公司", "杭州青禾餐饮管理有限公司"), names(search(form)));
        form.contactSelectView.views.get(2).performClick(); // 有邮箱
        assertEquals(Collections.singletonList("杭州云帆科技有限公司"), names(search(form)));
        form.brandSelectView.checkSelect.performClick(); // 商标 无, which un-picks 有
        assertEquals(Collections.singletonList("杭州钱江港务集团"), names(search(form)));
    }

    @Test
    public void theOtherDrawerPanelsWriteTheirLabelsAndFilters() throws Exception {
        BackendRule.login();
        CompanySearchNew2Activity form = openForm();
        tapCell(form, R.id.layout_company_type, () -> form.selectCompanyTypeFragment.recyclerView, 0, R.id.tv_company_type);
        form.selectCompanyTypeFragment.confirmButton.performClick();
        tapCell(form, R.id.layout_real_money, () -> form.selectRealMoneyFragment.rmbRecyclerView, 2, R.id.tv_reg_money);
        form.selectRealMoneyFragment.confirmButton.performClick();
        tapCell(form, R.id.layout_open_date, () -> form.selectOpenDateFragment.startRecyclerView, 1, R.id.tv_date);
        tapCell(form, 0, () -> form.selectOpenDateFragment.endRecyclerView, 1, R.id.tv_date);
        form.selectOpenDateFragment.confirmButton.performClick();
        tapCell(form, R.id.layout_finance, () -> form.selectFinanceFragment.recyclerView, 0, R.id.tv_finance);
        form.selectFinanceFragment.confirmButton.performClick();
        tapCell(form, R.id.layout_license, () -> form.selectLicenseFragment.recyclerView, 0, R.id.tv_license);
        form.selectLicenseFragment.confirmButton.performClick();

        assertEquals("有限责任公司", form.tvCompanyType.getText().toString());
        assertEquals("人民币：500万以上", form.realMoneyText.getText().toString());
        assertEquals("2015年起 | 2016年止", form.openDateText.getText().toString());
        assertEquals("天使轮", form.financeText.getText().toString());
        assertEquals("增值电信业务经营许可证", form.licenseText.getText().toString());
        assertEquals(Collections.singletonList("杭州云帆科技有限公司"), names(search(form)));

        // a typed licence replaces the picked ones; a typed capital range must run upwards
        form.findViewById(R.id.layout_license).performClick();
        form.selectLicenseFragment.searchInput.setText("食品经营许可证");
        form.selectLicenseFragment.confirmButton.performClick();
        assertEquals(Collections.singletonList("食品经营许可证"), form.filterParam.license.list);
        form.findViewById(R.id.layout_reg_money).performClick();
        form.selectRegMoneyFragment.rmbStartEdit.setText("2000");
        form.selectRegMoneyFragment.rmbEndEdit.setText("500");
        form.selectRegMoneyFragment.confirmButton.performClick();
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertNull(form.filterParam.reg_money);
        assertEquals("", form.regMoneyText.getText().toString());
        // a bound past what the form can hold is refused the same way
        form.selectRegMoneyFragment.rmbStartEdit.setText("99999999999");
        form.selectRegMoneyFragment.rmbEndEdit.setText("");
        form.selectRegMoneyFragment.confirmButton.performClick();
        assertNull(form.filterParam.reg_money);
    }

    @Test
    public void searchingAsAGuestOpensTheLogin() throws Exception {
        CompanySearchNew2Activity form = openForm();
        form.findViewById(R.id.btn_search).performClick();
        assertEquals(LoginPwActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(history("search_company").isEmpty());
    }

    @Test
    public void withoutItsOptionListsTheFormCloses() throws Exception {
        backend.server.stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.search_company_ll).performClick();
        CompanySearchNew2Activity form = follow(CompanySearchNew2Activity.class);
        waitFor(form::isFinishing);
        assertTrue(form.filterParams == null && !form.loadingDialog.isShowing());
        form.findViewById(R.id.layout_city).performClick(); // no empty panel before the lists arrive
        assertTrue(!form.selectCityFragment.isAdded());
    }
}
