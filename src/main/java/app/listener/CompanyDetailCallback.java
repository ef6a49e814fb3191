/*
 * Fills the company detail screen from the company detail response. Both onFial and onSuccess
 * dismiss the activity's companyApi waiting dialog. A failure then toasts the message and closes
 * the screen, and a null result also closes it. A non-null result is written into the header, a
 * one-sentence description, the contact rows and the registration fields. It then fills a row of
 * counted categories, and each category lights its icon, shows its count and becomes clickable
 * only when its count is positive.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.CompanyDetailDO;
import com.taltazo.keyuanbao.ui.CompanySearchDetailActivity;

import app.util.TextHelper;
import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;

/**
 * 企业详情界面逻辑  异步工作的回调
 */
public class CompanyDetailCallback implements Api.Callback {
    /**
     * This is the screen being filled. Every view written below, and the saleTrace field, belong
     * to it.
     */
    public final CompanySearchDetailActivity activity;

    public CompanyDetailCallback(CompanySearchDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when the request fails. The error code is not read here; only msg reaches the user.
     */
    @Override
    public void onFial(int code, String msg) {
        // 结束等待
        activity.companyApi.dismiss();
        ToastUtil.show(msg);
        // Closing the screen on failure means it is never left showing empty fields.
        activity.finish();
    }

    /**
     * Receives the response object, which must be a CompanySaletraceV2p or null. Any other type
     * makes the cast throw ClassCastException before the dialog is dismissed.
     */
    @Override
    public void onSuccess(Object data) {
        // 处理请求结果
        CompanyDetailDO.CompanySaletraceV2p companyDetailDO = (CompanyDetailDO.CompanySaletraceV2p) data;
        // The log call runs before the null check. String concatenation prints a null result as
        // the text null instead of throwing.
        LogUtils.debug("companyDetailDO:" + companyDetailDO);
        //结束等待UI
        activity.companyApi.dismiss();
        // saleTrace is stored before the null check, so a null response also leaves saleTrace null
        // before the screen finishes.
        activity.saleTrace = companyDetailDO;

        if (null != companyDetailDO) {
            String company_name = companyDetailDO.company_name;
            // The name fills both the title bar and companyNameLabel.
            activity.title.setText(company_name);
            // The letter view is looked up on each successful load and stored on the activity.
            activity.letter = activity.findViewById(R.id.tv_letter);
            // The first character of the name becomes the avatar letter. An empty or null name
            // leaves the letter blank.
            String letterStr = TextUtils.isEmpty(company_name) ? "" : company_name.substring(0, 1);
            activity.letter.setText(letterStr);
            activity.companyNameLabel.setText(company_name);
            activity.companyStatus.setText(companyDetailDO.open_status);
            // company_type is shown twice: here in the header, and again in the companyType
            // registration row further down.
            activity.companyTypeTop.setText(companyDetailDO.company_type);

            // The description is one running sentence: name, founding date, registered capital and
            // unit, paid-in capital and unit, then business scope. The connecting text for each
            // date or unit is passed with it through TextHelper.appendThreeStrings.
            // StringBuilder.append writes a null name as the text null.
            StringBuilder descBuilder = new StringBuilder();
            descBuilder.append(companyDetailDO.company_name);
            descBuilder.append("成立于");
            TextHelper.appendThreeStrings(descBuilder, companyDetailDO.start_date, "。", "注册资金是");
            descBuilder.append(companyDetailDO.reg_money);
            TextHelper.appendThreeStrings(descBuilder, companyDetailDO.reg_money_unit, "。", "实缴资金是");
            descBuilder.append(companyDetailDO.real_money);

            TextHelper.appendThreeStrings(descBuilder, companyDetailDO.real_money_unit, "。", "经营范围是");
            descBuilder.append(companyDetailDO.scrope).append("。");
            // setText accepts the builder directly because StringBuilder is a CharSequence.
            activity.companyDesc.setText(descBuilder);

            // The dial string joins both numbers with a semicolon: telephone 0101 and planephone
            // 0202 give 0101;0202, and a null field becomes the text null. The visible text is
            // built separately from the same parts.
            String phones = companyDetailDO.telephone + ";" + companyDetailDO.planephone;
            TextHelper.appendAndSetText((new StringBuilder().append(companyDetailDO.telephone).append(";")), companyDetailDO.planephone, activity.companyPhone);
            // Clicking the phone row hands the joined string to CompanyPhoneClickListener, which
            // opens the call dialog.
            activity.companyPhone.setOnClickListener(new CompanyPhoneClickListener(activity, phones));
            activity.companyEmail.setText(companyDetailDO.email);

            //注册地址
            activity.regAddress.setText(companyDetailDO.reg_address);
            //法定代表人
            activity.legalPerson.setText(companyDetailDO.legal_person);
            //纳税总号
            activity.taxCode.setText(companyDetailDO.tax_code);
            //组织机构代码
            activity.orgNo.setText(companyDetailDO.org_no);
            //营业执照
            activity.licenseNo.setText(companyDetailDO.license_no);
            //注册资金
            TextHelper.appendAndSetText((new StringBuilder().append(companyDetailDO.reg_money)), companyDetailDO.reg_money_unit, activity.regMoney);
            //实缴资金
            TextHelper.appendAndSetText((new StringBuilder().append(companyDetailDO.real_money)), companyDetailDO.real_money_unit, activity.realMoney);
            //社会信用代码
            activity.socialCreditCode.setText(companyDetailDO.socal_credit_code);
            //登记机关
            activity.regOrg.setText(companyDetailDO.reg_org);
            //核准日期
            activity.openTime.setText(companyDetailDO.open_time);
            //成立日期
            activity.startDate.setText(companyDetailDO.start_date);
            //公司类型
            activity.companyType.setText(companyDetailDO.company_type);
            //行政区划代码
            activity.administrative.setText(companyDetailDO.administrative);
            //年检日期
            activity.annualDate.setText(companyDetailDO.annual_date);
            //曾用名
            activity.oldName.setText(companyDetailDO.company_name_old);
            //所属行业
            activity.industry.setText(companyDetailDO.industry);
            //经营范围
            activity.scope.setText(companyDetailDO.scrope);

            //商标
            int brandNum = activity.parseIntOrDefault(companyDetailDO.brand);
            // From here on, every category follows one rule. parseIntOrDefault turns the field
            // into a count. A positive count selects the _on drawable, shows the number and
            // attaches a click listener. Zero or less selects the _off drawable and hides the
            // number with GONE, so it takes no space, and that branch attaches no listener.
            // Example: a brand value parsing to 12 shows 12 beside the lit icon.
            if (brandNum > 0) {
                activity.brandIcon.setImageResource(R.drawable.detail_icon_sbxx_on);
                activity.brandNum.setVisibility(View.VISIBLE);
                activity.brandNum.setText(String.valueOf(brandNum));
                activity.brandLayout.setOnClickListener(new CompanySearchDetailNoopListener(activity));
            } else {
                activity.brandIcon.setImageResource(R.drawable.detail_icon_sbxx_off);
                activity.brandNum.setVisibility(View.GONE);
            }

            //专利
            int patentNum = activity.parseIntOrDefault(companyDetailDO.patent);
            // Patents use the same rule. A count of 1 already lights the icon, since the test is
            // strictly greater than zero.
            if (patentNum > 0) {
                activity.patentIcon.setImageResource(R.drawable.detail_icon_zlxx_on);
                activity.patentNum.setVisibility(View.VISIBLE);
                activity.patentNum.setText(String.valueOf(patentNum));
                activity.patentLayout.setOnClickListener(new CompanySearchDetailNoopListener2(activity));
            } else {
                activity.patentIcon.setImageResource(R.drawable.detail_icon_zlxx_off);
                activity.patentNum.setVisibility(View.GONE);
            }

            //软件著作权
            int softwareNum = activity.parseIntOrDefault(companyDetailDO.software_copyright);
            // A software_copyright value parsing to 0 or below takes the off branch, so
            // softwareNum is hidden and softwareLayout gets no new listener.
            if (softwareNum > 0) {
                activity.softwareIcon.setImageResource(R.drawable.detail_icon_rjzzq_on);
                activity.softwareNum.setVisibility(View.VISIBLE);
                activity.softwareNum.setText(String.valueOf(softwareNum));
                activity.softwareLayout.setOnClickListener(new CompanySearchResultNoopListener(activity));
            } else {
                activity.softwareIcon.setImageResource(R.drawable.detail_icon_rjzzq_off);
                activity.softwareNum.setVisibility(View.GONE);
            }

            //作品著作权
            int productNum = activity.parseIntOrDefault(companyDetailDO.product_copyright);
            // product_copyright drives the productIcon, productNum and productLayout views. A
            // parsed 7 shows 7 and lights the icon.
            if (productNum > 0) {
                activity.productIcon.setImageResource(R.drawable.detail_icon_zpzzq_on);
                activity.productNum.setVisibility(View.VISIBLE);
                activity.productNum.setText(String.valueOf(productNum));
                activity.productLayout.setOnClickListener(new CompanySearchDetailClickListener(activity));
            } else {
                activity.productIcon.setImageResource(R.drawable.detail_icon_zpzzq_off);
                activity.productNum.setVisibility(View.GONE);
            }

            //域名备案
            int icpNum = activity.parseIntOrDefault(companyDetailDO.icp);
            // An icp count of 2 shows 2 and makes icpLayout clickable. The hidden case uses GONE
            // rather than INVISIBLE, so the surrounding layout reflows.
            if (icpNum > 0) {
                activity.icpIcon.setImageResource(R.drawable.detail_icon_baxx_on);
                activity.icpNum.setVisibility(View.VISIBLE);
                activity.icpNum.setText(String.valueOf(icpNum));
                activity.icpLayout.setOnClickListener(new CompanyDetailNoOpListenerTwo(activity));
            } else {
                activity.icpIcon.setImageResource(R.drawable.detail_icon_baxx_off);
                activity.icpNum.setVisibility(View.GONE);
            }

            //微信公众号
            int wxNum = activity.parseIntOrDefault(companyDetailDO.wechat);
            // The wechat field feeds only the wechat views. Categories are checked one after
            // another and never affect each other's icons.
            if (wxNum > 0) {
                activity.wechatIcon.setImageResource(R.drawable.detail_icon_wx_on);
                activity.wechatNum.setVisibility(View.VISIBLE);
                activity.wechatNum.setText(String.valueOf(wxNum));
                activity.wechatLayout.setOnClickListener(new CompanyDetailNoOpListenerFour(activity));
            } else {
                activity.wechatIcon.setImageResource(R.drawable.detail_icon_wx_off);
                activity.wechatNum.setVisibility(View.GONE);
            }

            //微博账号
            int wbNum = activity.parseIntOrDefault(companyDetailDO.weibo);
            // weibo is parsed on its own. Whatever parseIntOrDefault returns for it is compared
            // against zero like any other count.
            if (wbNum > 0) {
                activity.weiboIcon.setImageResource(R.drawable.detail_icon_wb_on);
                activity.weiboNum.setVisibility(View.VISIBLE);
                activity.weiboNum.setText(String.valueOf(wbNum));
                activity.weiboLayout.setOnClickListener(new CompanyDetailNoOpListenerOne(activity));
            } else {
                activity.weiboIcon.setImageResource(R.drawable.detail_icon_wb_off);
                activity.weiboNum.setVisibility(View.GONE);
            }

            //app备案
            int appNum = activity.parseIntOrDefault(companyDetailDO.app);
            // On each positive load, appLayout gets a fresh listener object, which replaces any
            // listener set earlier.
            if (appNum > 0) {
                activity.appIcon.setImageResource(R.drawable.detail_icon_app_on);
                activity.appNum.setVisibility(View.VISIBLE);
                activity.appNum.setText(String.valueOf(appNum));
                activity.appLayout.setOnClickListener(new CompanyDetailNoOpListenerThree(activity));
            } else {
                activity.appIcon.setImageResource(R.drawable.detail_icon_app_off);
                activity.appNum.setVisibility(View.GONE);
            }

            //知识产权出质
            int pledgeKccqNum = activity.parseIntOrDefault(companyDetailDO.copyright_pledge);
            if (pledgeKccqNum > 0) {
                activity.copyrightPledgeIcon.setImageResource(R.drawable.detail_icon_zscqcz_on);
                activity.copyrightPledgeNum.setVisibility(View.VISIBLE);
                activity.copyrightPledgeNum.setText(String.valueOf(pledgeKccqNum));
                activity.copyrightPledgeLayout.setOnClickListener(new CompanyDetailNoOpListenerFive(activity));

            } else {
                activity.copyrightPledgeIcon.setImageResource(R.drawable.detail_icon_zscqcz_off);
                activity.copyrightPledgeNum.setVisibility(View.GONE);
            }

            //动产抵押
            int pledgeDcdyNum = activity.parseIntOrDefault(companyDetailDO.moveable_pledge);
            // For moveable_pledge, the off branch hides only the number and leaves
            // moveablePledgeLayout's visibility as it was.
            if (pledgeDcdyNum > 0) {
                activity.moveablePledgeIcon.setImageResource(R.drawable.detail_icon_dcdy_on);
                activity.moveablePledgeNum.setVisibility(View.VISIBLE);
                activity.moveablePledgeNum.setText(String.valueOf(pledgeDcdyNum));
                activity.moveablePledgeLayout.setOnClickListener(new CompanyDetailNoOpClickListener(activity));
            } else {
                activity.moveablePledgeIcon.setImageResource(R.drawable.detail_icon_dcdy_off);
                activity.moveablePledgeNum.setVisibility(View.GONE);
            }

            //股权出质
            int pledgeGqczNum = activity.parseIntOrDefault(companyDetailDO.stock_pledge);
            // stock_pledge is checked after moveable_pledge but independently. A 0 here with a 3
            // above shows only the movable-pledge number.
            if (pledgeGqczNum > 0) {
                activity.stockPledgeIcon.setImageResource(R.drawable.detail_icon_gqcz_on);
                activity.stockPledgeNum.setVisibility(View.VISIBLE);
                activity.stockPledgeNum.setText(String.valueOf(pledgeGqczNum));
                activity.stockPledgeLayout.setOnClickListener(new CompanyDetailNoOpClickListener2(activity));
            } else {
                activity.stockPledgeIcon.setImageResource(R.drawable.detail_icon_gqcz_off);
                activity.stockPledgeNum.setVisibility(View.GONE);

            }

            //司法拍卖
            int sfpmNum = activity.parseIntOrDefault(companyDetailDO.auction);
            // For the auction count, a positive value is shown as decimal text through
            // String.valueOf.
            if (sfpmNum > 0) {
                activity.auctionIcon.setImageResource(R.drawable.detail_icon_sfpm_on);
                activity.auctionNum.setVisibility(View.VISIBLE);
                activity.auctionNum.setText(String.valueOf(sfpmNum));
                activity.auctionLayout.setOnClickListener(new CompanyDetailNoOpClickListener3(activity));
            } else {
                activity.auctionIcon.setImageResource(R.drawable.detail_icon_sfpm_off);
                activity.auctionNum.setVisibility(View.GONE);
            }

            //法院公告
            int flggNum = activity.parseIntOrDefault(companyDetailDO.court_notice);
            // The court notice row shares the detail_icon_fygg drawables with the
            // court-open-notice row below.
            if (flggNum > 0) {
                activity.courtNoticeIcon.setImageResource(R.drawable.detail_icon_fygg_on);
                activity.courtNoticeNum.setVisibility(View.VISIBLE);
                activity.courtNoticeNum.setText(String.valueOf(flggNum));
                activity.courtNoticeLayout.setOnClickListener(new CompanySearchDetailStubListener(activity));
            } else {
                activity.courtNoticeIcon.setImageResource(R.drawable.detail_icon_fygg_off);
                activity.courtNoticeNum.setVisibility(View.GONE);
            }

            //开庭公告
            int ktggNum = activity.parseIntOrDefault(companyDetailDO.court_open_notice);
            // court_open_notice uses the same fygg icons as the court notice row, but has its own
            // number view and layout.
            if (ktggNum > 0) {
                activity.courtOpenNoticeIcon.setImageResource(R.drawable.detail_icon_fygg_on);
                activity.courtOpenNoticeNum.setVisibility(View.VISIBLE);
                activity.courtOpenNoticeNum.setText(String.valueOf(ktggNum));
                activity.courtOpenNoticeLayout.setOnClickListener(new CompanySearchDetailStubListener3(activity));
            } else {
                activity.courtOpenNoticeIcon.setImageResource(R.drawable.detail_icon_fygg_off);
                activity.courtOpenNoticeNum.setVisibility(View.GONE);
            }

            //立案信息
            int lasNum = activity.parseIntOrDefault(companyDetailDO.set_case_info);
            // set_case_info drives the case-info views. Its listener is attached only when the
            // parsed count is above zero.
            if (lasNum > 0) {
                activity.setCaseInfoIcon.setImageResource(R.drawable.detail_icon_laxx_on);
                activity.setCaseInfoNum.setVisibility(View.VISIBLE);
                activity.setCaseInfoNum.setText(String.valueOf(lasNum));
                activity.setCaseInfoLayout.setOnClickListener(new CompanySearchDetailStubListener2(activity));
            } else {
                activity.setCaseInfoIcon.setImageResource(R.drawable.detail_icon_laxx_off);
                activity.setCaseInfoNum.setVisibility(View.GONE);
            }

            //失信被执行人
            int sxbzxNum = activity.parseIntOrDefault(companyDetailDO.distrust_person);
            // For distrust_person, a negative parse result is treated like zero and hides
            // distrustPersonNum.
            if (sxbzxNum > 0) {
                activity.distrustPersonIcon.setImageResource(R.drawable.detail_icon_sxbzxr_on);
                activity.distrustPersonNum.setVisibility(View.VISIBLE);
                activity.distrustPersonNum.setText(String.valueOf(sxbzxNum));
                activity.distrustPersonLayout.setOnClickListener(new CompanySearchDetailNoopListener3(activity));
            } else {
                activity.distrustPersonIcon.setImageResource(R.drawable.detail_icon_sxbzxr_off);
                activity.distrustPersonNum.setVisibility(View.GONE);
            }

            //被执行人
            int beZhiXingNum = activity.parseIntOrDefault(companyDetailDO.execute_person);
            // For execute_person, a count of 4 shows 4 next to the lit icon, and 0 switches to
            // detail_icon_bzxr_off.
            if (beZhiXingNum > 0) {
                activity.executePersonIcon.setImageResource(R.drawable.detail_icon_bzxr_on);
                activity.executePersonNum.setVisibility(View.VISIBLE);
                activity.executePersonNum.setText(String.valueOf(beZhiXingNum));
                activity.executePersonLayout.setOnClickListener(new CompanySearchDetailNoopClickListener(activity));

            } else {
                activity.executePersonIcon.setImageResource(R.drawable.detail_icon_bzxr_off);
                activity.executePersonNum.setVisibility(View.GONE);
            }

            //限制高消费
            int xgxfNum = activity.parseIntOrDefault(companyDetailDO.limit_high_pay);
            // limit_high_pay uses the same threshold and touches only the limitHighPay views.
            if (xgxfNum > 0) {
                activity.limitHighPayIcon.setImageResource(R.drawable.detail_icon_xzgxf_on);
                activity.limitHighPayNum.setVisibility(View.VISIBLE);
                activity.limitHighPayNum.setText(String.valueOf(xgxfNum));
                activity.limitHighPayLayout.setOnClickListener(new CompanyDetailClickListener(activity));

            } else {
                activity.limitHighPayIcon.setImageResource(R.drawable.detail_icon_xzgxf_off);
                activity.limitHighPayNum.setVisibility(View.GONE);
            }

            //严重违法
            int yzwfNum = activity.parseIntOrDefault(companyDetailDO.illegal);
            // The number text is set only in the positive branch, so a hidden number keeps
            // whatever text it had before.
            if (yzwfNum > 0) {
                activity.illegalIcon.setImageResource(R.drawable.detail_icon_yzwf_on);
                activity.illegalNum.setVisibility(View.VISIBLE);
                activity.illegalNum.setText(String.valueOf(yzwfNum));
                activity.illegalLayout.setOnClickListener(new CompanyDetailNoopListener(activity));

            } else {
                activity.illegalIcon.setImageResource(R.drawable.detail_icon_yzwf_off);
                activity.illegalNum.setVisibility(View.GONE);
            }

            //税务违法
            int swwfNum = activity.parseIntOrDefault(companyDetailDO.tax_illegal);
            // tax_illegal is checked against the same zero threshold.
            if (swwfNum > 0) {
                activity.taxIllegalIcon.setImageResource(R.drawable.detail_icon_swwf_on);
                activity.taxIllegalNum.setVisibility(View.VISIBLE);
                activity.taxIllegalNum.setText(String.valueOf(swwfNum));
                activity.taxIllegalLayout.setOnClickListener(new CompanyDetailStubListener(activity));

            } else {
                activity.taxIllegalIcon.setImageResource(R.drawable.detail_icon_swwf_off);
                activity.taxIllegalNum.setVisibility(View.GONE);
            }

            //经营异常
            int jyycNum = activity.parseIntOrDefault(companyDetailDO.operation_abnormal);
            // For operation_abnormal, a parsed 2 shows 2 and lights detail_icon_jyyc_on.
            if (jyycNum > 0) {
                activity.operationAbnormalIcon.setImageResource(R.drawable.detail_icon_jyyc_on);
                activity.operationAbnormalNum.setVisibility(View.VISIBLE);
                activity.operationAbnormalNum.setText(String.valueOf(jyycNum));
                activity.operationAbnormalLayout.setOnClickListener(new CompanyDetailPlaceholderListener(activity));
            } else {
                activity.operationAbnormalIcon.setImageResource(R.drawable.detail_icon_jyyc_off);
                activity.operationAbnormalNum.setVisibility(View.GONE);
            }

            //行政处罚
            int xzcfNum = activity.parseIntOrDefault(companyDetailDO.penalty);
            // penalty uses the same on/off handling as the rows above.
            if (xzcfNum > 0) {
                activity.penaltyIcon.setImageResource(R.drawable.detail_icon_xzcf_on);
                activity.penaltyNum.setVisibility(View.VISIBLE);
                activity.penaltyNum.setText(String.valueOf(xzcfNum));
                activity.penaltyLayout.setOnClickListener(new CompanySearchDetailEmptyClickListener(activity));

            } else {
                activity.penaltyIcon.setImageResource(R.drawable.detail_icon_xzcf_off);
                activity.penaltyNum.setVisibility(View.GONE);
            }

            //股权冻结
            int gqdjNum = activity.parseIntOrDefault(companyDetailDO.stock_freeze);
            // stock_freeze is the last count read through parseIntOrDefault alone. The two rows
            // after it count separated entries instead.
            if (gqdjNum > 0) {
                activity.stockFreezeIcon.setImageResource(R.drawable.detail_icon_gqdj_on);
                activity.stockFreezeNum.setVisibility(View.VISIBLE);
                activity.stockFreezeNum.setText(String.valueOf(gqdjNum));
                activity.stockFreezeLayout.setOnClickListener(new CompanySearchDetailEmptyClickListener2(activity));
            } else {
                activity.stockFreezeIcon.setImageResource(R.drawable.detail_icon_gqdj_off);
                activity.stockFreezeNum.setVisibility(View.GONE);
            }

            //融资信息
            int rzxxNum = activity.parseIntOrDefault(companyDetailDO.finance);
            // When finance is non-empty, its count is replaced by the number of '|'-separated
            // pieces, so the parsed value survives only for a null or empty field. Examples:
            // "A|B|C" gives 3, "A|B|" gives 2 because split drops trailing empty strings, "|"
            // gives 0, and a plain "5" gives 1.
            if (!TextUtils.isEmpty(companyDetailDO.finance)) {
                rzxxNum = companyDetailDO.finance.split("\\|").length;
            }
            if (rzxxNum > 0) {
                activity.financeIcon.setImageResource(R.drawable.detail_icon_rzxx_on);
                activity.financeNum.setVisibility(View.VISIBLE);
                activity.financeNum.setText(String.valueOf(rzxxNum));
                activity.financeLayout.setOnClickListener(new CompanySearchDetailEmptyClickListener3(activity));
            } else {
                activity.financeIcon.setImageResource(R.drawable.detail_icon_rzxx_off);
                activity.financeNum.setVisibility(View.GONE);
            }

            //行政许可
            int xzxkNum = 0;
            // license is never parsed as a number. It starts at 0 and becomes the count of
            // '|'-separated entries, so "X" gives 1, and null or empty stays 0.
            if (!TextUtils.isEmpty(companyDetailDO.license)) {
                xzxkNum = companyDetailDO.license.split("\\|").length;
            }
            if (xzxkNum > 0) {
                activity.licenseIcon.setImageResource(R.drawable.detail_icon_xzxk_on);
                activity.licenseNum.setVisibility(View.VISIBLE);
                activity.licenseNum.setText(String.valueOf(xzxkNum));
                activity.licenseLayout.setOnClickListener(new CompanyDetailClickListener2(activity));

            } else {
                activity.licenseIcon.setImageResource(R.drawable.detail_icon_xzxk_off);
                activity.licenseNum.setVisibility(View.GONE);
            }
        } else {
            // A null response closes the screen after the dialog has been dismissed and saleTrace
            // has been set to null.
            activity.finish();
        }
    }
}
