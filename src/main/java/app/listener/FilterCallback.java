/*
 * Receives the filter options response for the company search screen and spreads it across the
 * activity's filter fragments and selection views. On failure it dismisses the loading dialog,
 * shows the message and closes the screen. On success the whole FilterParamsDO is kept in
 * activity.filterParams, each fragment gets its lists, and adapters that already exist are
 * refreshed. The yes/no filters for intellectual property and new media are built from the first
 * two entries of each listHave.
 */
package app.listener;

import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.ContactDO;
import com.taltazo.keyuanbao.api.CopyRightParentDO;
import com.taltazo.keyuanbao.api.FilterParamsDO;
import com.taltazo.keyuanbao.api.OpenStatusDO;
import com.taltazo.keyuanbao.api.SocialParentDO;
import com.taltazo.keyuanbao.ui.CompanySearchNew2Activity;
import com.taltazo.keyuanbao.ui.fragment.SelectCityFragment;
import com.taltazo.keyuanbao.ui.fragment.SelectCompanyTypeFragment;
import com.taltazo.keyuanbao.ui.fragment.SelectFinanceFragment;
import com.taltazo.keyuanbao.ui.fragment.SelectLicenseFragment;
import com.taltazo.keyuanbao.ui.fragment.SelectOpenDateFragment;
import com.taltazo.keyuanbao.ui.fragment.SelectRealMoneyFragment;
import com.taltazo.keyuanbao.ui.fragment.SelectRegMoneyFragment;
import com.taltazo.keyuanbao.ui.widget.MoreSelectView;
import com.taltazo.keyuanbao.ui.widget.SingleSelectView;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import app.common.base.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragments and select views it reads from the activity must be non-null when onSuccess runs,
 * or it throws NullPointerException partway through filling them.
 */
public class FilterCallback implements Api.Callback {

    public final CompanySearchNew2Activity activity;

    public FilterCallback(CompanySearchNew2Activity activity) {
        this.activity = activity;
    }

    /**
     * Dismisses the dialog, shows msg as a toast, then finishes the activity, whatever the code.
     */
    @Override
    public void onFial(int code, String msg) {
        activity.loadingDialog.dismiss();
        ToastUtil.show(msg);
        activity.finish();
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a FilterParamsDO; any other type throws ClassCastException here,
        // before the dialog is dismissed.
        FilterParamsDO dataResult = (FilterParamsDO) result;
        activity.loadingDialog.dismiss();
        // 赋值
        activity.filterParams = dataResult;
        // init
        SelectCityFragment cityFragment = activity.selectCityFragment;
        // The list is stored on the fragment first. The adapter is updated only if it already
        // exists, so a fragment whose adapter is not yet built keeps just the field.
        List list = dataResult.listCity;
        cityFragment.provinces = list;
        ListBaseAdapter listBaseAdapter = cityFragment.provinceAdapter;
        if (listBaseAdapter != null) {
            listBaseAdapter.setDataList(list);
        }
        SelectCompanyTypeFragment selectCompanyTypeFragment = activity.selectCompanyTypeFragment;
        // Reads back through activity.filterParams, which was just set to dataResult, so this is
        // the same object.
        selectCompanyTypeFragment.companyTypes = activity.filterParams.listCompanyType;
        if (selectCompanyTypeFragment.adapter != null) {
            selectCompanyTypeFragment.adapter.setDataList(selectCompanyTypeFragment.companyTypes);
        }
        // 注册金额
        SelectRegMoneyFragment regMoneyFragment = activity.selectRegMoneyFragment;
        // Only the RMB and dollar lists are assigned. Unlike the city, company type, finance and
        // license fragments, no adapter is refreshed here, and the same holds for the paid-in
        // capital and founding date fragments below.
        regMoneyFragment.rmbList = activity.filterParams.listRegMoneyRMB;
        regMoneyFragment.dollorList = activity.filterParams.listRegMoneyDollor;
        // 实缴
        SelectRealMoneyFragment selectRealMoneyFragment = activity.selectRealMoneyFragment;
        selectRealMoneyFragment.rmbList = activity.filterParams.listRealMoneyRMB;
        selectRealMoneyFragment.dollorList = activity.filterParams.listRealMoneyDollor;
        // 成立时间
        SelectOpenDateFragment selectOpenDateFragment = activity.selectOpenDateFragment;
        selectOpenDateFragment.startDates = activity.filterParams.listOpenDateStart;
        selectOpenDateFragment.endDates = activity.filterParams.listOpenDateEnd;
        // 企业融资
        SelectFinanceFragment selectFinanceFragment = activity.selectFinanceFragment;
        // Finance and license lists follow the city pattern: the field is set first, and the
        // adapter is refreshed only when present.
        selectFinanceFragment.financeList = activity.filterParams.financeInformationList;
        if (selectFinanceFragment.adapter != null) {
            selectFinanceFragment.adapter.setDataList(selectFinanceFragment.financeList);
        }
        // 企业资质
        SelectLicenseFragment selectLicenseFragment = activity.selectLicenseFragment;
        selectLicenseFragment.licenseList = activity.filterParams.licenseList;
        if (selectLicenseFragment.adapter != null) {
            selectLicenseFragment.adapter.setDataList(selectLicenseFragment.licenseList);
        }
        // 联系方式
        ArrayList<MoreSelectView.Item> listcontact = new ArrayList<MoreSelectView.Item>();
        // Each ContactDO becomes an item with desc as its label and value as its value, and the
        // view receives a freshly built list each time.
        for (ContactDO contactDO : activity.filterParams.listContact) {
            listcontact.add(new MoreSelectView.Item(contactDO.desc, contactDO.value));
        }
        activity.contactSelectView.setData(listcontact);
        // 营业状态
        ArrayList<MoreSelectView.Item> listOpenStatus = new ArrayList<MoreSelectView.Item>();
        for (OpenStatusDO openStatusDO : activity.filterParams.listOpenStatus) {
            // Open status entries use open_status for both label and value, so a status string S
            // becomes Item(S, S).
            listOpenStatus.add(new MoreSelectView.Item(openStatusDO.open_status, openStatusDO.open_status));
        }
        activity.openStatusSelectView.setData(listOpenStatus);
        // 知识产权
        CopyRightParentDO brandFilter = activity.filterParams.brand;
        // Each yes/no filter takes exactly the first two entries of listHave as its two items. A
        // list with fewer than two entries throws IndexOutOfBoundsException, and a null filter
        // object throws NullPointerException; either stops the remaining views from being filled.
        activity.brandSelectView.setItems(new SingleSelectView.Item(brandFilter.listHave.get(0).desc, brandFilter.listHave.get(0).value), new SingleSelectView.Item(brandFilter.listHave.get(1).desc, brandFilter.listHave.get(1).value));

        CopyRightParentDO patentFilter = activity.filterParams.patent;
        activity.patentSelectView.setItems(new SingleSelectView.Item(patentFilter.listHave.get(0).desc, patentFilter.listHave.get(0).value), new SingleSelectView.Item(patentFilter.listHave.get(1).desc, patentFilter.listHave.get(1).value));

        CopyRightParentDO websiteRecordsFilter = activity.filterParams.websiteRecords;
        activity.websiteRecordsSelectView.setItems(new SingleSelectView.Item(websiteRecordsFilter.listHave.get(0).desc, websiteRecordsFilter.listHave.get(0).value), new SingleSelectView.Item(websiteRecordsFilter.listHave.get(1).desc, websiteRecordsFilter.listHave.get(1).value));

        CopyRightParentDO softwareCopyrightFilter = activity.filterParams.software_copyright;
        activity.softwareCopyrightSelectView.setItems(new SingleSelectView.Item(softwareCopyrightFilter.listHave.get(0).desc, softwareCopyrightFilter.listHave.get(0).value), new SingleSelectView.Item(softwareCopyrightFilter.listHave.get(1).desc, softwareCopyrightFilter.listHave.get(1).value));

        CopyRightParentDO productionCopyrightFilter = activity.filterParams.productionCopyright;
        activity.productionCopyrightSelectView.setItems(new SingleSelectView.Item(productionCopyrightFilter.listHave.get(0).desc, productionCopyrightFilter.listHave.get(0).value), new SingleSelectView.Item(productionCopyrightFilter.listHave.get(1).desc, productionCopyrightFilter.listHave.get(1).value));
        // 新媒体
        SocialParentDO appFilter = activity.filterParams.app;
        activity.appSelectView.setItems(new SingleSelectView.Item(appFilter.listHave.get(0).desc, appFilter.listHave.get(0).value), new SingleSelectView.Item(appFilter.listHave.get(1).desc, appFilter.listHave.get(1).value));

        SocialParentDO webFilter = activity.filterParams.web;
        activity.webSelectView.setItems(new SingleSelectView.Item(webFilter.listHave.get(0).desc, webFilter.listHave.get(0).value), new SingleSelectView.Item(webFilter.listHave.get(1).desc, webFilter.listHave.get(1).value));

        SocialParentDO microblogFilter = activity.filterParams.microblog;
        activity.microblogSelectView.setItems(new SingleSelectView.Item(microblogFilter.listHave.get(0).desc, microblogFilter.listHave.get(0).value), new SingleSelectView.Item(microblogFilter.listHave.get(1).desc, microblogFilter.listHave.get(1).value));

        SocialParentDO wxOfficialAccountsFilter = activity.filterParams.wXOfficialAccounts;
        activity.wxOfficialAccountsSelectView.setItems(new SingleSelectView.Item(wxOfficialAccountsFilter.listHave.get(0).desc, wxOfficialAccountsFilter.listHave.get(0).value), new SingleSelectView.Item(wxOfficialAccountsFilter.listHave.get(1).desc, wxOfficialAccountsFilter.listHave.get(1).value));
    }
}
