/*
 * Shows the details of one company looked up by name and province code. onCreate inflates the
 * detail layout, binds its header and registration text views and, for each record category
 * (brand, patent, court notice, penalty and so on), a layout, icon and count view. It then reads
 * the company name and province code from the launching Intent and starts a detail search whose
 * CompanyDetailCallback receives this activity. Views are bound before the search starts, and they
 * sit in public fields that code in other packages, such as the listener classes given this
 * activity, can reach. parseIntOrDefault turns count strings into ints.
 */
package com.taltazo.keyuanbao.ui;

import app.listener.CompanyDetailCallback;
import app.listener.CompanySearchDetailCloseListener;
import app.common.base.util.ToastUtil;
import app.ui.widget.TextLoadingDialog;
import app.util.TextHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.CompanyDetailDO;

@Deprecated
public class CompanySearchDetailActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Loading dialog created in onCreate and handed to TextHelper.showAndCreateApi, which yields
     * the object the search is issued on. It is null until onCreate runs.
     */
    public TextLoadingDialog companyApi;

    /**
     * Holds a reference to this same instance and is assigned first in onCreate. It is public,
     * like the other fields, so classes outside this package can reach it.
     */
    public CompanySearchDetailActivity activity;

    /**
     * Back control, typed as a plain View because it only needs a click listener.
     */
    public View backButton;

    /**
     * Header and registration-detail text views from here down to scope are only looked up in
     * onCreate. No method in this class writes their text.
     */
    public TextView title;

    public TextView letter;

    public TextView companyNameLabel;

    public TextView companyStatus;

    public TextView companyTypeTop;

    public TextView companyDesc;

    public TextView companyPhone;

    public TextView companyEmail;

    public TextView regAddress;

    public TextView legalPerson;

    public TextView taxCode;

    public TextView orgNo;

    public TextView licenseNo;

    public TextView regMoney;

    public TextView realMoney;

    public TextView socialCreditCode;

    public TextView regOrg;

    public TextView openTime;

    public TextView startDate;

    public TextView companyType;

    public TextView administrative;

    public TextView annualDate;

    public TextView oldName;

    public TextView industry;

    public TextView scope;

    /**
     * Each category from here to license has three members: the row container, its icon and its
     * count label. All three are looked up by matching rl_, iv_ and tv_..._num ids, and none is
     * changed here after binding.
     */
    public View brandLayout;
    public ImageView brandIcon;
    public TextView brandNum;

    public View patentLayout;
    public ImageView patentIcon;
    public TextView patentNum;

    public View softwareLayout;
    public ImageView softwareIcon;
    public TextView softwareNum;

    public View productLayout;
    public ImageView productIcon;
    public TextView productNum;

    public View icpLayout;
    public ImageView icpIcon;
    public TextView icpNum;

    public View wechatLayout;
    public ImageView wechatIcon;
    public TextView wechatNum;

    public View weiboLayout;
    public ImageView weiboIcon;
    public TextView weiboNum;

    public View appLayout;
    public ImageView appIcon;
    public TextView appNum;

    public View copyrightPledgeLayout;
    public ImageView copyrightPledgeIcon;
    public TextView copyrightPledgeNum;

    public View moveablePledgeLayout;
    public ImageView moveablePledgeIcon;
    public TextView moveablePledgeNum;

    public View stockPledgeLayout;
    public ImageView stockPledgeIcon;
    public TextView stockPledgeNum;

    public View stockFreezeLayout;
    public ImageView stockFreezeIcon;
    public TextView stockFreezeNum;

    public View auctionLayout;
    public ImageView auctionIcon;
    public TextView auctionNum;

    public View courtNoticeLayout;
    public ImageView courtNoticeIcon;
    public TextView courtNoticeNum;

    public View courtOpenNoticeLayout;
    public ImageView courtOpenNoticeIcon;
    public TextView courtOpenNoticeNum;

    public View setCaseInfoLayout;
    public ImageView setCaseInfoIcon;
    public TextView setCaseInfoNum;

    public View distrustPersonLayout;
    public ImageView distrustPersonIcon;
    public TextView distrustPersonNum;

    public View executePersonLayout;
    public ImageView executePersonIcon;
    public TextView executePersonNum;

    public View limitHighPayLayout;
    public ImageView limitHighPayIcon;
    public TextView limitHighPayNum;

    public View illegalLayout;
    public ImageView illegalIcon;
    public TextView illegalNum;

    public View taxIllegalLayout;
    public ImageView taxIllegalIcon;
    public TextView taxIllegalNum;

    public View operationAbnormalLayout;
    public ImageView operationAbnormalIcon;
    public TextView operationAbnormalNum;

    public View penaltyLayout;
    public ImageView penaltyIcon;
    public TextView penaltyNum;

    public View financeLayout;
    public ImageView financeIcon;
    public TextView financeNum;

    public View licenseLayout;
    public ImageView licenseIcon;
    public TextView licenseNum;

    /**
     * Search keys read from the launching Intent. They are null when the extras were not supplied.
     */
    public String companyName;
    public String provinceCode;
    public CompanyDetailDO.CompanySaletraceV2p saleTrace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, as AppCompatActivity sets up its window and delegate
        // there.
        super.onCreate(savedInstanceState);
        // findViewById returns null for every id below if the layout is not set first. The back
        // button's setOnClickListener would then throw.
        setContentView(R.layout.activity_search_company_detail);
        ToastUtil.init(this);

        activity = this;

        // The dialog is built with this activity as its context.
        companyApi = new TextLoadingDialog(this);

        backButton = findViewById(R.id.iv_back);
        // Closing is delegated to a listener that holds this activity, not handled inline.
        backButton.setOnClickListener(new CompanySearchDetailCloseListener(this));

        // Casts assume each id belongs to a TextView in activity_search_company_detail. An id
        // bound to another widget type throws ClassCastException here, at creation.
        title = (TextView) findViewById(R.id.tv_title);

        letter = (TextView) findViewById(R.id.tv_letter);

        companyNameLabel = (TextView) findViewById(R.id.tv_company_name);

        companyStatus = (TextView) findViewById(R.id.tv_company_status);

        companyTypeTop = (TextView) findViewById(R.id.tv_company_type_top);

        companyDesc = (TextView) findViewById(R.id.tv_company_desc);

        companyPhone = (TextView) findViewById(R.id.tv_company_phone);

        companyEmail = (TextView) findViewById(R.id.tv_company_email);

        regAddress = (TextView) findViewById(R.id.tv_company_reg_address);

        legalPerson = (TextView) findViewById(R.id.tv_legal_person);

        taxCode = (TextView) findViewById(R.id.tv_tax_code);

        orgNo = (TextView) findViewById(R.id.tv_org_no);

        licenseNo = (TextView) findViewById(R.id.tv_license_no);

        regMoney = (TextView) findViewById(R.id.tv_reg_money);

        realMoney = (TextView) findViewById(R.id.tv_real_money);

        // The id spelling tv_socal_credit_code must match the layout exactly, or the lookup
        // returns null.
        socialCreditCode = (TextView) findViewById(R.id.tv_socal_credit_code);

        regOrg = (TextView) findViewById(R.id.tv_reg_org);

        openTime = (TextView) findViewById(R.id.tv_open_time);

        startDate = (TextView) findViewById(R.id.tv_start_date);

        companyType = (TextView) findViewById(R.id.tv_company_type);

        administrative = (TextView) findViewById(R.id.tv_administrative);

        annualDate = (TextView) findViewById(R.id.tv_annual_date);

        oldName = (TextView) findViewById(R.id.tv_company_old_name);

        industry = (TextView) findViewById(R.id.tv_industry);

        // The id is tv_scrope, spelled as in the layout.
        scope = (TextView) findViewById(R.id.tv_scrope);

        // Row containers are kept as plain Views, so only generic operations such as visibility or
        // click handling apply to them without a cast.
        brandLayout = findViewById(R.id.rl_brand);

        brandIcon = (ImageView) findViewById(R.id.iv_brand_icon);

        TextView brand = (TextView) findViewById(R.id.tv_brand);

        brandNum = (TextView) findViewById(R.id.tv_brand_num);

        patentLayout = findViewById(R.id.rl_patent);

        patentIcon = (ImageView) findViewById(R.id.iv_patent_icon);

        TextView patent = (TextView) findViewById(R.id.tv_patent);

        patentNum = (TextView) findViewById(R.id.tv_patent_num);

        softwareLayout = findViewById(R.id.rl_software);

        softwareIcon = (ImageView) findViewById(R.id.iv_software_icon);

        TextView software = (TextView) findViewById(R.id.tv_software);

        softwareNum = (TextView) findViewById(R.id.tv_software_num);

        productLayout = findViewById(R.id.rl_product);

        productIcon = (ImageView) findViewById(R.id.iv_product_icon);

        TextView product = (TextView) findViewById(R.id.tv_product);

        productNum = (TextView) findViewById(R.id.tv_product_num);

        icpLayout = findViewById(R.id.rl_icp);

        icpIcon = (ImageView) findViewById(R.id.iv_icp_icon);

        TextView icp = (TextView) findViewById(R.id.tv_icp);

        icpNum = (TextView) findViewById(R.id.tv_icp_num);

        wechatLayout = findViewById(R.id.rl_wechat);

        wechatIcon = (ImageView) findViewById(R.id.iv_wechat_icon);

        TextView wechat = (TextView) findViewById(R.id.tv_wechat);

        wechatNum = (TextView) findViewById(R.id.tv_wechat_num);

        weiboLayout = findViewById(R.id.rl_weibo);

        weiboIcon = (ImageView) findViewById(R.id.iv_weibo_icon);

        TextView weibo = (TextView) findViewById(R.id.tv_weibo);

        weiboNum = (TextView) findViewById(R.id.tv_weibo_num);

        appLayout = findViewById(R.id.rl_app);

        appIcon = (ImageView) findViewById(R.id.iv_app_icon);

        TextView app = (TextView) findViewById(R.id.tv_app);

        appNum = (TextView) findViewById(R.id.tv_app_num);

        copyrightPledgeLayout = findViewById(R.id.rl_copyright_pledge);

        copyrightPledgeIcon = (ImageView) findViewById(R.id.iv_copyright_pledge_icon);

        TextView copyrightPledge = (TextView) findViewById(R.id.tv_copyright_pledge);

        copyrightPledgeNum = (TextView) findViewById(R.id.tv_copyright_pledge_num);

        moveablePledgeLayout = findViewById(R.id.rl_moveable_pledge);

        moveablePledgeIcon = (ImageView) findViewById(R.id.iv_moveable_pledge_icon);

        TextView moveablePledge = (TextView) findViewById(R.id.tv_moveable_pledge);

        moveablePledgeNum = (TextView) findViewById(R.id.tv_moveable_pledge_num);

        stockPledgeLayout = findViewById(R.id.rl_stock_pledge);

        stockPledgeIcon = (ImageView) findViewById(R.id.iv_stock_pledge_icon);

        TextView stockPledge = (TextView) findViewById(R.id.tv_stock_pledge);

        stockPledgeNum = (TextView) findViewById(R.id.tv_stock_pledge_num);

        stockFreezeLayout = findViewById(R.id.rl_stock_freeze);

        stockFreezeIcon = (ImageView) findViewById(R.id.iv_stock_freeze_icon);

        TextView stockFreeze = (TextView) findViewById(R.id.tv_stock_freeze);

        stockFreezeNum = (TextView) findViewById(R.id.tv_stock_freeze_num);

        auctionLayout = findViewById(R.id.rl_auction);

        auctionIcon = (ImageView) findViewById(R.id.iv_auction_icon);

        TextView auction = (TextView) findViewById(R.id.tv_auction);

        auctionNum = (TextView) findViewById(R.id.tv_auction_num);

        courtNoticeLayout = findViewById(R.id.rl_court_notice);

        courtNoticeIcon = (ImageView) findViewById(R.id.iv_court_notice_icon);

        TextView courtNotice = (TextView) findViewById(R.id.tv_court_notice);

        courtNoticeNum = (TextView) findViewById(R.id.tv_court_notice_num);

        courtOpenNoticeLayout = findViewById(R.id.rl_court_open_notice);

        courtOpenNoticeIcon = (ImageView) findViewById(R.id.iv_court_open_notice_icon);

        TextView courtOpenNotice = (TextView) findViewById(R.id.tv_court_open_notice);

        courtOpenNoticeNum = (TextView) findViewById(R.id.tv_court_open_notice_num);

        setCaseInfoLayout = findViewById(R.id.rl_set_case_info);

        setCaseInfoIcon = (ImageView) findViewById(R.id.iv_set_case_info_icon);

        TextView setCaseInfo = (TextView) findViewById(R.id.tv_set_case_info);

        setCaseInfoNum = (TextView) findViewById(R.id.tv_set_case_info_num);

        distrustPersonLayout = findViewById(R.id.rl_distrust_person);

        distrustPersonIcon = (ImageView) findViewById(R.id.iv_distrust_person_icon);

        TextView distrustPerson = (TextView) findViewById(R.id.tv_distrust_person);

        distrustPersonNum = (TextView) findViewById(R.id.tv_distrust_person_num);

        executePersonLayout = findViewById(R.id.rl_execute_person);

        executePersonIcon = (ImageView) findViewById(R.id.iv_execute_person_icon);

        TextView executePerson = (TextView) findViewById(R.id.tv_execute_person);

        executePersonNum = (TextView) findViewById(R.id.tv_execute_person_num);

        limitHighPayLayout = findViewById(R.id.rl_limit_high_pay);

        limitHighPayIcon = (ImageView) findViewById(R.id.iv_limit_high_pay_icon);

        TextView limitHighPay = (TextView) findViewById(R.id.tv_limit_high_pay);

        limitHighPayNum = (TextView) findViewById(R.id.tv_limit_high_pay_num);

        illegalLayout = findViewById(R.id.rl_illegal);

        illegalIcon = (ImageView) findViewById(R.id.iv_illegal_icon);

        TextView illegal = (TextView) findViewById(R.id.tv_illegal);

        illegalNum = (TextView) findViewById(R.id.tv_illegal_num);

        taxIllegalLayout = findViewById(R.id.rl_tax_illegal);

        taxIllegalIcon = (ImageView) findViewById(R.id.iv_tax_illegal_icon);

        TextView taxIllegal = (TextView) findViewById(R.id.tv_tax_illegal);

        taxIllegalNum = (TextView) findViewById(R.id.tv_tax_illegal_num);

        operationAbnormalLayout = findViewById(R.id.rl_operation_abnormal);

        operationAbnormalIcon = (ImageView) findViewById(R.id.iv_operation_abnormal_icon);

        TextView operationAbnormal = (TextView) findViewById(R.id.tv_operation_abnormal);

        operationAbnormalNum = (TextView) findViewById(R.id.tv_operation_abnormal_num);

        penaltyLayout = findViewById(R.id.rl_penalty);

        penaltyIcon = (ImageView) findViewById(R.id.iv_penalty_icon);

        TextView penalty = (TextView) findViewById(R.id.tv_penalty);

        penaltyNum = (TextView) findViewById(R.id.tv_penalty_num);

        financeLayout = findViewById(R.id.rl_finance);

        financeIcon = (ImageView) findViewById(R.id.iv_finance_icon);

        TextView finance = (TextView) findViewById(R.id.tv_finance);

        financeNum = (TextView) findViewById(R.id.tv_finance_num);

        licenseLayout = findViewById(R.id.rl_license);

        licenseIcon = (ImageView) findViewById(R.id.iv_license_icon);

        TextView license = (TextView) findViewById(R.id.tv_license);

        licenseNum = (TextView) findViewById(R.id.tv_license_num);

        // getStringExtra returns null when the key is absent. No check is made before both values
        // go into the search.
        companyName = getIntent().getStringExtra("extra_company_name");
        provinceCode = getIntent().getStringExtra("extra_province_code");

        // Issued last. Whenever the callback built on this activity is invoked, every view field
        // above already holds its lookup.
        TextHelper.showAndCreateApi(companyApi).searchCompanyDetail(companyName,provinceCode,new CompanyDetailCallback(this));
    }

    // Returns -1 when the text is not a valid integer.
    public final int parseIntOrDefault(String text) {
        // Seeded before the try so the value survives when parseInt throws partway.
        int i = -1;
        try {
            // Surrounding whitespace is not trimmed, so " 5" fails and yields -1.
            i = Integer.parseInt(text);
        } catch (Exception ex) {
            // Catching Exception covers NumberFormatException, which is all parseInt throws. Each
            // bad string writes a stack trace to standard error instead of failing the caller.
            ex.printStackTrace();
        }
        return i;
    }
}
