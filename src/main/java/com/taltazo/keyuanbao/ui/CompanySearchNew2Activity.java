package com.taltazo.keyuanbao.ui;

import app.contactsupport.AppHelper;
import app.db.DialRecordManager;
import app.listener.BrandSelectListener;
import app.listener.CitySelectCallback;
import app.listener.CompanyCheckListener;
import app.listener.CompanySearchAppSelectListener;
import app.listener.CompanySearchFinanceCallback;
import app.listener.CompanySearchProductCopyrightListener;
import app.listener.CompanyTypeSelectListener;
import app.listener.ContactFilterListener;
import app.listener.CopyrightSoftwareSelectListener;
import app.listener.FilterCallback;
import app.listener.IcpSelectListener;
import app.listener.LicenseSelectListener;
import app.listener.OpenDateSelectListener;
import app.listener.OpenStatusFilterListener;
import app.listener.PatentSelectListener;
import app.listener.RealMoneySelectListener;
import app.listener.RegMoneySelectListener;
import app.listener.WebsiteSocialSelectListener;
import app.listener.WechatSocialSelectListener;
import app.listener.WeiboSocialSelectListener;
import app.ui.widget.TextLoadingDialog;
import app.user.UserHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.FilterParamJsonDO;
import com.taltazo.keyuanbao.api.FilterParamsDO;
import com.taltazo.keyuanbao.api.HistoryDO;
import com.taltazo.keyuanbao.greendao.HistoryEntity;
import com.taltazo.keyuanbao.ui.fragment.SelectCityFragment;
import com.taltazo.keyuanbao.ui.fragment.SelectCompanyTypeFragment;
import com.taltazo.keyuanbao.ui.fragment.SelectFinanceFragment;
import com.taltazo.keyuanbao.ui.fragment.SelectLicenseFragment;
import com.taltazo.keyuanbao.ui.fragment.SelectOpenDateFragment;
import com.taltazo.keyuanbao.ui.fragment.SelectRealMoneyFragment;
import com.taltazo.keyuanbao.ui.fragment.SelectRegMoneyFragment;
import com.taltazo.keyuanbao.ui.widget.MoreSelectView;
import com.taltazo.keyuanbao.ui.widget.SingleSelectView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Company search form: keywords plus filters. The option lists come from
 * /basetuoke/fetchConpanySearchParam (FilterCallback); the region, type, capital, date, finance and
 * licence filters are picked in a drawer holding one Select*Fragment at a time, the others inline.
 * Every pick is written into filterParam, whose JSON is the search_param of the result screen.
 */
public class CompanySearchNew2Activity extends AppCompatActivity {

    public Context context;
    public TextLoadingDialog loadingDialog;
    /** The filter being built. */
    public FilterParamJsonDO filterParam = new FilterParamJsonDO();
    /** The option lists from the server. */
    public FilterParamsDO filterParams;
    /** Keywords also searched in the business scope. */
    public boolean checked;

    public DrawerLayout drawerLayout;
    public View drawerContent;
    public EditText keywordInput;
    public TextView tvCity;
    public TextView tvCompanyType;
    public TextView regMoneyText;
    public TextView realMoneyText;
    public TextView openDateText;
    public TextView financeText;
    public TextView licenseText;

    public MoreSelectView contactSelectView;
    public MoreSelectView openStatusSelectView;
    public SingleSelectView brandSelectView;
    public SingleSelectView patentSelectView;
    public SingleSelectView websiteRecordsSelectView;
    public SingleSelectView softwareCopyrightSelectView;
    public SingleSelectView productionCopyrightSelectView;
    public SingleSelectView appSelectView;
    public SingleSelectView webSelectView;
    public SingleSelectView microblogSelectView;
    public SingleSelectView wxOfficialAccountsSelectView;

    public SelectCityFragment selectCityFragment;
    public SelectCompanyTypeFragment selectCompanyTypeFragment;
    public SelectRegMoneyFragment selectRegMoneyFragment;
    public SelectRealMoneyFragment selectRealMoneyFragment;
    public SelectOpenDateFragment selectOpenDateFragment;
    public SelectFinanceFragment selectFinanceFragment;
    public SelectLicenseFragment selectLicenseFragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CompanySearchNew2Activity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_search_new2);
        context = this;
        loadingDialog = new TextLoadingDialog(this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerContent = findViewById(R.id.drawer_content);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        keywordInput = findViewById(R.id.et_keyword);
        ((CheckBox) findViewById(R.id.checkbox_scope)).setOnCheckedChangeListener(new CompanyCheckListener(this));

        selectCityFragment = new SelectCityFragment();
        selectCityFragment.listener = new CitySelectCallback(this);
        selectCompanyTypeFragment = new SelectCompanyTypeFragment();
        selectCompanyTypeFragment.listener = new CompanyTypeSelectListener(this);
        selectRegMoneyFragment = new SelectRegMoneyFragment();
        selectRegMoneyFragment.callback = new RegMoneySelectListener(this);
        selectRealMoneyFragment = new SelectRealMoneyFragment();
        selectRealMoneyFragment.callback = new RealMoneySelectListener(this);
        selectOpenDateFragment = new SelectOpenDateFragment();
        selectOpenDateFragment.listener = new OpenDateSelectListener(this);
        selectFinanceFragment = new SelectFinanceFragment();
        selectFinanceFragment.listener = new CompanySearchFinanceCallback(this);
        selectLicenseFragment = new SelectLicenseFragment();
        selectLicenseFragment.listener = new LicenseSelectListener(this);

        tvCity = bindFilterRow(R.id.layout_city, R.id.tv_city, selectCityFragment);
        tvCompanyType = bindFilterRow(R.id.layout_company_type, R.id.tv_company_type, selectCompanyTypeFragment);
        regMoneyText = bindFilterRow(R.id.layout_reg_money, R.id.tv_reg_money, selectRegMoneyFragment);
        realMoneyText = bindFilterRow(R.id.layout_real_money, R.id.tv_real_money, selectRealMoneyFragment);
        openDateText = bindFilterRow(R.id.layout_open_date, R.id.tv_open_date, selectOpenDateFragment);
        financeText = bindFilterRow(R.id.layout_finance, R.id.tv_finance, selectFinanceFragment);
        licenseText = bindFilterRow(R.id.layout_license, R.id.tv_license, selectLicenseFragment);

        contactSelectView = findViewById(R.id.select_contact);
        contactSelectView.listener = new ContactFilterListener(this);
        openStatusSelectView = findViewById(R.id.select_open_status);
        openStatusSelectView.listener = new OpenStatusFilterListener(this);
        brandSelectView = bindSingleSelect(R.id.select_brand, new BrandSelectListener(this));
        patentSelectView = bindSingleSelect(R.id.select_patent, new PatentSelectListener(this));
        websiteRecordsSelectView = bindSingleSelect(R.id.select_website_records, new IcpSelectListener(this));
        softwareCopyrightSelectView = bindSingleSelect(R.id.select_software_copyright, new CopyrightSoftwareSelectListener(this));
        productionCopyrightSelectView = bindSingleSelect(R.id.select_production_copyright, new CompanySearchProductCopyrightListener(this));
        appSelectView = bindSingleSelect(R.id.select_app, new CompanySearchAppSelectListener(this));
        webSelectView = bindSingleSelect(R.id.select_web, new WebsiteSocialSelectListener(this));
        microblogSelectView = bindSingleSelect(R.id.select_microblog, new WeiboSocialSelectListener(this));
        wxOfficialAccountsSelectView = bindSingleSelect(R.id.select_wx_official_accounts, new WechatSocialSelectListener(this));

        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        loadingDialog.setMessage("加载中");
        loadingDialog.show();
        new Api().fetchConpanySearchParam(new FilterCallback(this));
    }

    /**
     * A tap on the row shows the fragment in the drawer; the fragment writes its label into the
     * returned TextView.
     */
    public TextView bindFilterRow(int rowId, int textId, final Fragment fragment) {
        findViewById(rowId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // before the option lists arrive the drawer would show empty panels
                if (filterParams == null) {
                    return;
                }
                getSupportFragmentManager().beginTransaction().replace(R.id.drawer_content, fragment).commitNow();
                drawerLayout.openDrawer(drawerContent, true);
            }
        });
        return findViewById(textId);
    }

    public SingleSelectView bindSingleSelect(int id, SingleSelectView.SingleSelectListener listener) {
        SingleSelectView view = findViewById(id);
        view.listener = listener;
        return view;
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent, true);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Puts the keywords (split at spaces) into the filter, stores the search in the history and
     * opens the results. Searching needs a signed-in user.
     */
    public void search() {
        if (!UserHelper.isLoggedIn()) {
            AppHelper.startLogin(this);
            return;
        }
        String keyword = keywordInput.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            filterParam.company_keyword = null;
            filterParam.company_scope = null;
        } else {
            filterParam.company_keyword = new FilterParamJsonDO.CompanyKeyword();
            filterParam.company_keyword.list = new ArrayList<>(Arrays.asList(keyword.split("\\s+")));
            filterParam.company_scope = null;
            if (checked) {
                filterParam.company_scope = new FilterParamJsonDO.CompanyScope();
                filterParam.company_scope.list = new ArrayList<>(filterParam.company_keyword.list);
            }
        }
        String json = JSON.toJSONString(filterParam);
        HistoryEntity history = new HistoryEntity();
        history.setType("search_company");
        HistoryDO historyDO = new HistoryDO();
        historyDO.search_company_json = json;
        history.setValue(historyDO);
        history.setCreate_time(AppHelper.currentTime());
        DialRecordManager.getInstance().daoSession.historyDao.insert(history);
        CompanySearchResultNew2Activity.start(this, json);
    }
}
