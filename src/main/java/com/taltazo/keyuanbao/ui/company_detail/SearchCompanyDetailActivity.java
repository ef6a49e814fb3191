/*
 * Shows a company's registration details and one count row for each kind of related record, such
 * as brand, patent, court notice and penalty. onCreate inflates the layout and looks up every
 * header, detail and count view into a public field. It then reads the company name and province
 * code from the launching Intent and sends one searchCompanyDetail request, built with a
 * CompanyDetailCallback that receives this activity. No view is filled in inside this class. The
 * fields are public, and the activity is passed to the callback and to the back-button listener,
 * so those classes can reach the views. parseIntSafely turns a numeric string into an int and
 * gives -1 for input it cannot parse.
 */
package com.taltazo.keyuanbao.ui.company_detail;

import app.common.base.util.ToastUtil;
import app.ui.widget.TextLoadingDialog;
import app.util.TextHelper;
import app.company.detail.listener.CompanyDetailCallback;
import app.company.detail.listener.SearchCompanyDetailCloseListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.CompanyDetailDO;

public class SearchCompanyDetailActivity extends AppCompatActivity{
    
    
    public SearchCompanyDetailActivity activity;
    public View backButton;
    public TextView title;
    public TextView letter;
    /**
     * Displays the company name. This is separate from the companyName String field, which holds
     * the name received from the Intent.
     */
    public TextView companyNameView;
    public TextView companyDesc;
    public TextView companyPhone; //电话
    public TextView companyEmail; //邮箱
    public TextView companyRegAddress; //地址
    public TextView companyStatus; //运行状态
    public TextView companyTypeTop; //类型
    
    public TextView legalPerson; //法定代表人
    public TextView taxCode; //税号
    public TextView orgNo; //组织机构
    public TextView licenseNo; //工商执照号
    public TextView regMoney; //注册资本
    public TextView realMoney; //实缴资本
    public TextView socialCreditCode; //统一社会信用代码
    public TextView regOrg; //登记机关
    public TextView openTime; //开业日期
    public TextView startDate; //成立日期
    /**
     * Bound to tv_company_type in the detail section. It is a different view from companyTypeTop
     * in the header.
     */
    public TextView companyType; //公司类型
    public TextView administrative; //管理单位
    public TextView annualDate; //年检日期
    public TextView companyOldName; //曾用名
    public TextView industry; //所属行业
    public TextView scope; //经营范围
    
    
    /**
     * Each section below is a triple of fields: the clickable row container, its icon and the
     * TextView for its count. Every triple is filled from matching rl_*, iv_*_icon and tv_*_num
     * ids in onCreate.
     */
    public View brandRow;
    public ImageView brandIcon;
    public TextView brandNum;
    
    public View patentRow;
    public ImageView patentIcon;
    public TextView patentNum;
    
    public View softwareRow;
    public ImageView softwareIcon;
    public TextView softwareNum;
    
    public View productRow;
    public ImageView productIcon;
    public TextView productNum;
    
    public View icpRow;
    public ImageView icpIcon;
    public TextView icpNum;
    
    public View wechatRow;
    public ImageView wechatIcon;
    public TextView wechatNum;
    
    public View weiboRow;
    public ImageView weiboIcon;
    public TextView weiboNum;
    
    public View appRow;
    public ImageView appIcon;
    public TextView appNum;
    
    public View copyrightPledgeRow;
    public ImageView copyrightPledgeIcon;
    public TextView copyrightPledgeNum;
    
    public View moveablePledgeRow;
    public ImageView moveablePledgeIcon;
    public TextView moveablePledgeNum;
    
    public View stockPledgeRow;
    public ImageView stockPledgeIcon;
    public TextView stockPledgeNum;
    
    public View stockFreezeRow;
    public ImageView stockFreezeIcon;
    public TextView stockFreezeNum;
    
    public View auctionRow;
    public ImageView auctionIcon;
    public TextView auctionNum;
    
    public View courtNoticeRow; //法院公告
    public ImageView courtNoticeIcon;
    public TextView courtNoticeNum;
    
    public View courtOpenNoticeRow; //法院开庭公告
    public ImageView courtOpenNoticeIcon;
    public TextView courtOpenNoticeNum;
    
    public View setCaseInfoRow; //立案信息
    public ImageView setCaseInfoIcon;
    public TextView setCaseInfoNum;
    
    public View distrustPersonRow; //失信人
    public ImageView distrustPersonIcon;
    public TextView distrustPersonNum;
    
    public View executePersonRow; //被执行人
    public ImageView executePersonIcon;
    public TextView executePersonNum;
    
    public View limitHighPayRow; //限制高消费
    public ImageView limitHighPayIcon;
    public TextView limitHighPayNum;
    
    public View illegalRow; //违法违规
    public ImageView illegalIcon;
    public TextView illegalNum;
    
    public View taxIllegalRow; //税收违法
    public ImageView taxIllegalIcon;
    public TextView taxIllegalNum;
    
    public View operationAbnormalRow; //经营异常
    public ImageView operationAbnormalIcon;
    public TextView operationAbnormalNum;
    
    public View penaltyRow; //行政处罚
    public ImageView penaltyIcon;
    public TextView penaltyNum;
    
    public View financeRow; //超融项
    public ImageView financeIcon;
    public TextView financeNum;
    
    public View licenseRow; //许可证
    public ImageView licenseIcon;
    public TextView licenseNum;
    
    
    /**
     * Created at the start of onCreate and handed to TextHelper.showAndCreateApi for the detail
     * request.
     */
    public TextLoadingDialog loadingDialog;
    
    /**
     * Both values come from Intent extras and are passed unchanged to searchCompanyDetail.
     */
    public String companyName;
    /**
     * Read with getStringExtra, so this is null if the key is absent or if the value under the key
     * is not a String, for example an int extra.
     */
    public String provinceCode;
    
    public CompanyDetailDO.CompanySaletraceV2p saletrace;
    
    
    
    
    public static final int DEFAULT_VALUE = 0;
    
    /**
     * Parses a decimal integer string with Integer.parseInt. Any exception, including the
     * NumberFormatException thrown for null, empty text, embedded spaces or a value outside int
     * range, is printed and turned into -1. Examples: "42" gives 42, "4 2" gives -1, and
     * "3000000000" gives -1. The input "-1" also gives -1, the same as a failure. The initial 0 is
     * never returned, because both paths overwrite it.
     */
    public final int parseIntSafely(String strNum) {
        int res = 0;  
        try {
            res = Integer.parseInt(strNum);
        } catch (Exception e) {
            e.printStackTrace();
            res = -1;
        }
            return res;
    }
    
    
    /**
     * Setup runs in a fixed order: content view, loading dialog, view lookups, Intent extras, and
     * then the request. The request comes last, so every view field is assigned before the
     * callback, which holds this activity, can run.
     */
    @Override
    //  基本信息
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, which would return null for the layout's ids
        // if no layout were set.
        setContentView(R.layout.activity_search_company_detail);
        ToastUtil.setStatusBar(this);
        activity = this;
    
        // Must exist before the request at the end of onCreate, which passes it to
        // TextHelper.showAndCreateApi.
        loadingDialog = new TextLoadingDialog(this);
    
        backButton = findViewById(R.id.iv_back);
        // SearchCompanyDetailCloseListener receives this activity, and the tap behavior is defined
        // in that class.
        backButton.setOnClickListener(new SearchCompanyDetailCloseListener(this));
    
        // Header views at the top of the layout: title, letter, company name, status, header type,
        // description, phone, email and registered address.
        title = (TextView)findViewById(R.id.tv_title);
        letter = (TextView)findViewById(R.id.tv_letter);
        companyNameView = (TextView)findViewById(R.id.tv_company_name);
        companyStatus  = (TextView)findViewById(R.id.tv_company_status);
        companyTypeTop = (TextView)findViewById(R.id.tv_company_type_top);
        companyDesc = (TextView)findViewById(R.id.tv_company_desc);
        companyPhone = (TextView)findViewById(R.id.tv_company_phone);
        companyEmail = (TextView)findViewById(R.id.tv_company_email);
        companyRegAddress = (TextView)findViewById(R.id.tv_company_reg_address);
        
        // Registration detail rows. Each field is bound to the layout id as spelled there,
        // including tv_socal_credit_code for socialCreditCode and tv_scrope for scope.
        legalPerson = (TextView)findViewById(R.id.tv_legal_person);
        taxCode = (TextView)findViewById(R.id.tv_tax_code);
        orgNo = (TextView)findViewById(R.id.tv_org_no);
        licenseNo = (TextView)findViewById(R.id.tv_license_no);
        regMoney = (TextView)findViewById(R.id.tv_reg_money);
        realMoney = (TextView)findViewById(R.id.tv_real_money);
        socialCreditCode = (TextView)findViewById(R.id.tv_socal_credit_code);
        regOrg = (TextView)findViewById(R.id.tv_reg_org);
        openTime = (TextView)findViewById(R.id.tv_open_time);
        startDate = (TextView)findViewById(R.id.tv_start_date);
        companyType = (TextView)findViewById(R.id.tv_company_type);
        administrative = (TextView)findViewById(R.id.tv_administrative);
        annualDate = (TextView)findViewById(R.id.tv_annual_date);
        companyOldName = (TextView)findViewById(R.id.tv_company_old_name);
        industry = (TextView)findViewById(R.id.tv_industry);
        scope = (TextView)findViewById(R.id.tv_scrope);
 
        
        
        
        
        
        // Every count section is looked up the same way. The row, icon and count views go into
        // fields, and the label view tv_* is kept only in a local. A new section needs all four
        // ids in the layout and the three matching fields.
        brandRow = findViewById(R.id.rl_brand);
        brandIcon = (ImageView)findViewById(R.id.iv_brand_icon);
        TextView brand = (TextView)findViewById(R.id.tv_brand);
        brandNum = (TextView)findViewById(R.id.tv_brand_num);
        
        patentRow = findViewById(R.id.rl_patent);
        patentIcon = (ImageView)findViewById(R.id.iv_patent_icon);
        TextView patent = (TextView)findViewById(R.id.tv_patent);
        patentNum = (TextView)findViewById(R.id.tv_patent_num);
        
        softwareRow = findViewById(R.id.rl_software);
        softwareIcon = (ImageView)findViewById(R.id.iv_software_icon);
        TextView software = (TextView)findViewById(R.id.tv_software);
        softwareNum = (TextView)findViewById(R.id.tv_software_num);
        
        productRow = findViewById(R.id.rl_product);
        productIcon = (ImageView)findViewById(R.id.iv_product_icon);
        TextView product = (TextView)findViewById(R.id.tv_product);
        productNum = (TextView)findViewById(R.id.tv_product_num);
        
        icpRow = findViewById(R.id.rl_icp);
        icpIcon = (ImageView)findViewById(R.id.iv_icp_icon);
        TextView icp = (TextView)findViewById(R.id.tv_icp);
        icpNum = (TextView)findViewById(R.id.tv_icp_num);
        
        wechatRow = findViewById(R.id.rl_wechat);
        wechatIcon = (ImageView)findViewById(R.id.iv_wechat_icon);
        TextView wechat = (TextView)findViewById(R.id.tv_wechat);
        wechatNum = (TextView)findViewById(R.id.tv_wechat_num);
        
        weiboRow = findViewById(R.id.rl_weibo);
        weiboIcon = (ImageView)findViewById(R.id.iv_weibo_icon);
        TextView weibo = (TextView)findViewById(R.id.tv_weibo);
        weiboNum = (TextView)findViewById(R.id.tv_weibo_num);
        appRow = findViewById(R.id.rl_app);
        
        appIcon = (ImageView)findViewById(R.id.iv_app_icon);
        TextView app = (TextView)findViewById(R.id.tv_app);
        appNum = (TextView)findViewById(R.id.tv_app_num);
        
        copyrightPledgeRow = findViewById(R.id.rl_copyright_pledge);
        copyrightPledgeIcon = (ImageView)findViewById(R.id.iv_copyright_pledge_icon);
        TextView copyrightPledge = (TextView)findViewById(R.id.tv_copyright_pledge);
        copyrightPledgeNum = (TextView)findViewById(R.id.tv_copyright_pledge_num);
        
        moveablePledgeRow = findViewById(R.id.rl_moveable_pledge);
        moveablePledgeIcon = (ImageView)findViewById(R.id.iv_moveable_pledge_icon);
        TextView moveablePledge = (TextView)findViewById(R.id.tv_moveable_pledge);
        moveablePledgeNum = (TextView)findViewById(R.id.tv_moveable_pledge_num);
        
        stockPledgeRow = findViewById(R.id.rl_stock_pledge);
        stockPledgeIcon = (ImageView)findViewById(R.id.iv_stock_pledge_icon);
        TextView stockPledge = (TextView)findViewById(R.id.tv_stock_pledge);
        stockPledgeNum = (TextView)findViewById(R.id.tv_stock_pledge_num);
        
        stockFreezeRow = findViewById(R.id.rl_stock_freeze);
        stockFreezeIcon = (ImageView)findViewById(R.id.iv_stock_freeze_icon);
        TextView stockFreeze = (TextView)findViewById(R.id.tv_stock_freeze);
        stockFreezeNum = (TextView)findViewById(R.id.tv_stock_freeze_num);
        
        auctionRow = findViewById(R.id.rl_auction);
        auctionIcon = (ImageView)findViewById(R.id.iv_auction_icon);
        TextView auction = (TextView)findViewById(R.id.tv_auction);
        auctionNum = (TextView)findViewById(R.id.tv_auction_num);
        
        courtNoticeRow = findViewById(R.id.rl_court_notice);
        courtNoticeIcon = (ImageView)findViewById(R.id.iv_court_notice_icon);
        TextView courtNotice = (TextView)findViewById(R.id.tv_court_notice);
        courtNoticeNum = (TextView)findViewById(R.id.tv_court_notice_num);
        
        courtOpenNoticeRow = findViewById(R.id.rl_court_open_notice);
        courtOpenNoticeIcon = (ImageView)findViewById(R.id.iv_court_open_notice_icon);
        TextView courtOpenNotice = (TextView)findViewById(R.id.tv_court_open_notice);
        courtOpenNoticeNum = (TextView)findViewById(R.id.tv_court_open_notice_num);
        
        setCaseInfoRow = findViewById(R.id.rl_set_case_info);
        setCaseInfoIcon = (ImageView)findViewById(R.id.iv_set_case_info_icon);
        TextView setCaseInfo = (TextView)findViewById(R.id.tv_set_case_info);
        setCaseInfoNum = (TextView)findViewById(R.id.tv_set_case_info_num);
        
        distrustPersonRow = findViewById(R.id.rl_distrust_person);
        distrustPersonIcon = (ImageView)findViewById(R.id.iv_distrust_person_icon);
        TextView distrustPerson = (TextView)findViewById(R.id.tv_distrust_person);
        distrustPersonNum = (TextView)findViewById(R.id.tv_distrust_person_num);
        
        executePersonRow = findViewById(R.id.rl_execute_person);
        executePersonIcon = (ImageView)findViewById(R.id.iv_execute_person_icon);
        TextView executePerson = (TextView)findViewById(R.id.tv_execute_person);
        executePersonNum = (TextView)findViewById(R.id.tv_execute_person_num);
        
        limitHighPayRow = findViewById(R.id.rl_limit_high_pay);
        limitHighPayIcon = (ImageView)findViewById(R.id.iv_limit_high_pay_icon);
        TextView limitHighPay = (TextView)findViewById(R.id.tv_limit_high_pay);
        limitHighPayNum = (TextView)findViewById(R.id.tv_limit_high_pay_num);
        
        illegalRow = findViewById(R.id.rl_illegal);
        illegalIcon = (ImageView)findViewById(R.id.iv_illegal_icon);
        TextView illegal = (TextView)findViewById(R.id.tv_illegal);
        illegalNum = (TextView)findViewById(R.id.tv_illegal_num);
        
        taxIllegalRow = findViewById(R.id.rl_tax_illegal);
        taxIllegalIcon = (ImageView)findViewById(R.id.iv_tax_illegal_icon);
        TextView taxIllegal = (TextView)findViewById(R.id.tv_tax_illegal);
        taxIllegalNum = (TextView)findViewById(R.id.tv_tax_illegal_num);
    
        operationAbnormalRow = findViewById(R.id.rl_operation_abnormal);
        operationAbnormalIcon = (ImageView)findViewById(R.id.iv_operation_abnormal_icon);
        TextView operationAbnormal = (TextView)findViewById(R.id.tv_operation_abnormal);
        operationAbnormalNum = (TextView)findViewById(R.id.tv_operation_abnormal_num);
        
        penaltyRow = findViewById(R.id.rl_penalty);
        penaltyIcon = (ImageView)findViewById(R.id.iv_penalty_icon);
        TextView penalty = (TextView)findViewById(R.id.tv_penalty);
        penaltyNum = (TextView)findViewById(R.id.tv_penalty_num);
        
        financeRow = findViewById(R.id.rl_finance);
        financeIcon = (ImageView)findViewById(R.id.iv_finance_icon);
        TextView finance = (TextView)findViewById(R.id.tv_finance);
        financeNum = (TextView)findViewById(R.id.tv_finance_num);
        
        licenseRow = findViewById(R.id.rl_license);
        licenseIcon = (ImageView)findViewById(R.id.iv_license_icon);
        TextView license = (TextView)findViewById(R.id.tv_license);
        licenseNum = (TextView)findViewById(R.id.tv_license_num);
        
        
        // Extras are read only after all views are found. Either value may be null when the
        // launching Intent lacks the key, and it is sent to the request as it is.
        companyName = getIntent().getStringExtra("extra_company_name");
        provinceCode = getIntent().getStringExtra("extra_province_code");
    
        
        // The single detail request for this screen. Nothing in this class repeats or reloads it,
        // and its result goes to the CompanyDetailCallback built with this activity.
        TextHelper.showAndCreateApi(loadingDialog)
                .searchCompanyDetail(companyName,provinceCode,new CompanyDetailCallback(this));
        
        
    }
    
    
    
    
    
}
