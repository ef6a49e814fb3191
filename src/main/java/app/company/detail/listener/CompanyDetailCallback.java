package app.company.detail.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.util.TextHelper;
import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;
import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.CompanyDetailDO;
import com.taltazo.keyuanbao.ui.company_detail.SearchCompanyDetailActivity;

/**
 * Fills the company detail screen from the detail API response. It closes the screen when the
 * request fails or returns no company. The view fields belong to the activity; this callback sets
 * their text, icons, visibility and click listeners.
 */
public class CompanyDetailCallback implements Api.Callback {

	public final SearchCompanyDetailActivity activity;

	public CompanyDetailCallback(SearchCompanyDetailActivity activity) {
		this.activity = activity;
	}
	/**
	 * The loading dialog is dismissed before finish so it is not left showing over a closing
	 * activity. The server message appears as a toast and the detail screen closes, since there is
	 * nothing to display.
	 */
	@Override
	public void onFial(int code, String msg) {
		activity.loadingDialog.dismiss();
		ToastUtil.show(msg);
		activity.finish();
	}
	
	/**
	 * data must be a CompanySaletraceV2p, or the cast throws ClassCastException. A null result
	 * passes the cast and closes the screen below.
	 */
	@Override
	public void onSuccess(Object data) {
		CompanyDetailDO.CompanySaletraceV2p company = (CompanyDetailDO.CompanySaletraceV2p) data;
		LogUtils.debug("companyDetailDO:"+company);
		activity.loadingDialog.dismiss();
		// Stored on the activity before any view is filled, so every list click listener below
		// receives the same object that is displayed.
		activity.saletrace = company;
		if(activity.saletrace!=null){
			String name = activity.saletrace.company_name;
			activity.title.setText(name);
			// tv_letter is looked up here rather than up front, so it is fetched again on every
			// successful response.
			activity.letterView =(TextView) activity.findViewById(R.id.tv_letter);
			// The first character of the name becomes the letter badge. So company_name must be
			// non-null with at least one character.
			String subName = name.substring(0, 1);
			activity.letterView.setText(subName);
			// 基本信息
			activity.companyNameView.setText(activity.saletrace.company_name);
			activity.openStatusView.setText(activity.saletrace.open_status);
			activity.companyTypeView.setText(activity.saletrace.company_type);
			// The summary is one sentence in a fixed order: name, start date, registered capital
			// and unit, paid-in capital and unit, then business scope. Each appendAll call passes
			// the closing "。" of one clause and the opening words of the next. Reordering these
			// calls scrambles the sentence.
			StringBuilder sb = new StringBuilder();
			sb.append(activity.saletrace.company_name).append("成立于");
			TextHelper.appendAll(sb, activity.saletrace.start_date, "。", "注册资金是");
			sb.append(activity.saletrace.reg_money);
			TextHelper.appendAll(sb, activity.saletrace.reg_money_unit, "。", "实缴资金是");
			sb.append(activity.saletrace.real_money);
			TextHelper.appendAll(sb, activity.saletrace.real_money_unit, "。", "经营范围是");
			sb.append(activity.saletrace.scrope).append("。");
			activity.summaryView.setText(sb);
			// Both numbers go into one string joined by ";", e.g. "A;B". The same string is shown
			// and handed to the call dialog unsplit.
			String phones = activity.saletrace.telephone + ";" + activity.saletrace.planephone;
			activity.phoneView.setText(phones);
			activity.phoneView.setOnClickListener(new PhoneClickListener(activity,phones));
			activity.emailView.setText(activity.saletrace.email);
			activity.regAddressView.setText(activity.saletrace.reg_address);
			activity.legalPersonView.setText(activity.saletrace.legal_person);
			activity.taxCodeView.setText(activity.saletrace.tax_code);
			activity.orgNoView.setText(activity.saletrace.org_no);
			activity.licenseNoView.setText(activity.saletrace.license_no);
			// Each money field shows the amount followed by its unit. Each one gets a fresh
			// builder, so the summary builder above is not touched.
			TextHelper.appendAndSetText(new StringBuilder().append(activity.saletrace.reg_money), activity.saletrace.reg_money_unit, activity.regMoneyView);
			TextHelper.appendAndSetText(new StringBuilder().append(activity.saletrace.real_money), activity.saletrace.real_money_unit, activity.realMoneyView);
			activity.socialCreditCodeView.setText(activity.saletrace.socal_credit_code);
			activity.regOrgView.setText(activity.saletrace.reg_org);
			activity.openTimeView.setText(activity.saletrace.open_time);
			activity.startDateView.setText(activity.saletrace.start_date);
			activity.companyTypeInfoView.setText(activity.saletrace.company_type);
			activity.administrativeView.setText(activity.saletrace.administrative);
			activity.annualDateView.setText(activity.saletrace.annual_date);
			activity.companyNameOldView.setText(activity.saletrace.company_name_old);
			activity.industryView.setText(activity.saletrace.industry);
			activity.scopeView.setText(activity.saletrace.scrope);
			//组装更多
			int brandCount = activity.parseIntSafely(activity.saletrace.brand);
			if (brandCount > 0) {
				activity.brandIcon.setImageResource(R.drawable.detail_icon_sbxx_on);
				activity.brandCountView.setVisibility(View.VISIBLE);
				activity.brandCountView.setText(String.valueOf(brandCount));
				// The listener holds the saletrace object itself, so it opens the list for the
				// company shown here even if activity.saletrace is later replaced.
				activity.brandLayout.setOnClickListener(new BrandListClickListener(activity,activity.saletrace));
			} else {
				activity.brandIcon.setImageResource(R.drawable.detail_icon_sbxx_off);
				activity.brandCountView.setVisibility(View.GONE);
			}
			
			int patentCount = activity.parseIntSafely(activity.saletrace.patent);
			if (patentCount > 0) {
				activity.patentIcon.setImageResource(R.drawable.detail_icon_zlxx_on);
				activity.patentCountView.setVisibility(View.VISIBLE);
				activity.patentCountView.setText(String.valueOf(patentCount));
				activity.patentLayout.setOnClickListener(new PatentListClickListener(activity,activity.saletrace));
			} else {
				activity.patentIcon.setImageResource(R.drawable.detail_icon_zlxx_off);
				activity.patentCountView.setVisibility(View.GONE);
			}
			
			int softwareCopyrightCount = activity.parseIntSafely(activity.saletrace.software_copyright);
			if (softwareCopyrightCount > 0) {
				activity.softwareCopyrightIcon.setImageResource(R.drawable.detail_icon_rjzzq_on);
				activity.softwareCopyrightCountView.setVisibility(View.VISIBLE);
				activity.softwareCopyrightCountView.setText(String.valueOf(softwareCopyrightCount));
				activity.softwareCopyrightLayout.setOnClickListener(new SoftwareCopyrightClickListener(activity,activity.saletrace));
			} else {
				activity.softwareCopyrightIcon.setImageResource(R.drawable.detail_icon_rjzzq_off);
				activity.softwareCopyrightCountView.setVisibility(View.GONE);
			}
			
			int productCopyrightCount = activity.parseIntSafely(activity.saletrace.product_copyright);
			if (productCopyrightCount > 0) {
				activity.productCopyrightIcon.setImageResource(R.drawable.detail_icon_zpzzq_on);
				activity.productCopyrightCountView.setVisibility(View.VISIBLE);
				activity.productCopyrightCountView.setText(String.valueOf(productCopyrightCount));
				activity.productCopyrightLayout.setOnClickListener(new OpenProductCopyrightListClickListener(activity, activity.saletrace));
			} else {
				activity.productCopyrightIcon.setImageResource(R.drawable.detail_icon_zpzzq_off);
				activity.productCopyrightCountView.setVisibility(View.GONE);
			}
			
			int filingCount = activity.parseIntSafely(activity.saletrace.icp);
			if (filingCount > 0) {
				activity.icpIcon.setImageResource(R.drawable.detail_icon_baxx_on);
				activity.icpCountView.setVisibility(View.VISIBLE);
				activity.icpCountView.setText(String.valueOf(filingCount));
				activity.icpLayout.setOnClickListener(new OpenIcpListClickListener(activity, activity.saletrace));
			} else {
				activity.icpIcon.setImageResource(R.drawable.detail_icon_baxx_off);
				activity.icpCountView.setVisibility(View.GONE);
			}
			int wcCount = activity.parseIntSafely(activity.saletrace.wechat);
			if (wcCount > 0) {
				activity.wechatIcon.setImageResource(R.drawable.detail_icon_wx_on);
				activity.wechatCountView.setVisibility(View.VISIBLE);
				activity.wechatCountView.setText(String.valueOf(wcCount));
				activity.wechatLayout.setOnClickListener(new OpenWechatListClickListener(activity, activity.saletrace));
			} else {
				activity.wechatIcon.setImageResource(R.drawable.detail_icon_wx_off);
				activity.wechatCountView.setVisibility(View.GONE);
			}
			int wbCount = activity.parseIntSafely(activity.saletrace.weibo);
			if (wbCount > 0) {
				activity.weiboIcon.setImageResource(R.drawable.detail_icon_wb_on);
				activity.weiboCountView.setVisibility(View.VISIBLE);
				activity.weiboCountView.setText(String.valueOf(wbCount));
				activity.weiboLayout.setOnClickListener(new OpenWeiboListClickListener(activity, activity.saletrace));
			} else {
				activity.weiboIcon.setImageResource(R.drawable.detail_icon_wb_off);
				activity.weiboCountView.setVisibility(View.GONE);
			}
			int appCount = activity.parseIntSafely(activity.saletrace.app);
			if (appCount > 0) {
				activity.appIcon.setImageResource(R.drawable.detail_icon_app_on);
				activity.appCountView.setVisibility(View.VISIBLE);
				activity.appCountView.setText(String.valueOf(appCount));
				activity.appLayout.setOnClickListener(new OpenAppListClickListener(activity, activity.saletrace));
			} else {
				activity.appIcon.setImageResource(R.drawable.detail_icon_app_off);
				activity.appCountView.setVisibility(View.GONE);
			}
			int copyrightPledgeCount = activity.parseIntSafely(activity.saletrace.copyright_pledge);
			if (copyrightPledgeCount > 0) {
				activity.copyrightPledgeIcon.setImageResource(R.drawable.detail_icon_zscqcz_on);
				activity.copyrightPledgeCountView.setVisibility(View.VISIBLE);
				activity.copyrightPledgeCountView.setText(String.valueOf(copyrightPledgeCount));
				activity.copyrightPledgeLayout.setOnClickListener(new OpenCopyrightPledgeListClickListener(activity, activity.saletrace));
			} else {
				activity.copyrightPledgeIcon.setImageResource(R.drawable.detail_icon_zscqcz_off);
				activity.copyrightPledgeCountView.setVisibility(View.GONE);
			}
			int moveablePledgeCount = activity.parseIntSafely(activity.saletrace.moveable_pledge);
			if (moveablePledgeCount > 0) {
				activity.moveablePledgeIcon.setImageResource(R.drawable.detail_icon_dcdy_on);
				activity.moveablePledgeCountView.setVisibility(View.VISIBLE);
				activity.moveablePledgeCountView.setText(String.valueOf(moveablePledgeCount));
				activity.moveablePledgeLayout.setOnClickListener(new OpenMoveablePledgeListClickListener(activity, activity.saletrace));
			} else {
				activity.moveablePledgeIcon.setImageResource(R.drawable.detail_icon_dcdy_off);
				activity.moveablePledgeCountView.setVisibility(View.GONE);
			}
			int stockPledgeCount = activity.parseIntSafely(activity.saletrace.stock_pledge);
			if (stockPledgeCount > 0) {
				activity.stockPledgeIcon.setImageResource(R.drawable.detail_icon_gqcz_on);
				activity.stockPledgeCountView.setVisibility(View.VISIBLE);
				activity.stockPledgeCountView.setText(String.valueOf(stockPledgeCount));
				activity.stockPledgeLayout.setOnClickListener(new OpenStockPledgeListClickListener(activity, activity.saletrace));
			} else {
				activity.stockPledgeIcon.setImageResource(R.drawable.detail_icon_gqcz_off);
				activity.stockPledgeCountView.setVisibility(View.GONE);
			}
			int bidsCount = activity.parseIntSafely(activity.saletrace.auction);
			if (bidsCount > 0) {
				activity.auctionIcon.setImageResource(R.drawable.detail_icon_sfpm_on);
				activity.auctionCountView.setVisibility(View.VISIBLE);
				activity.auctionCountView.setText(String.valueOf(bidsCount));
				activity.auctionLayout.setOnClickListener(new OpenAuctionListClickListener(activity, activity.saletrace));
			} else {
				activity.auctionIcon.setImageResource(R.drawable.detail_icon_sfpm_off);
				activity.auctionCountView.setVisibility(View.GONE);
			}
			int courtCount = activity.parseIntSafely(activity.saletrace.court_notice);
			if (courtCount > 0) {
				activity.courtNoticeIcon.setImageResource(R.drawable.detail_icon_fygg_on);
				activity.courtNoticeCountView.setVisibility(View.VISIBLE);
				activity.courtNoticeCountView.setText(String.valueOf(courtCount));
				activity.courtNoticeLayout.setOnClickListener(new OpenCourtNoticeListClickListener(activity, activity.saletrace));
			} else {
				activity.courtNoticeIcon.setImageResource(R.drawable.detail_icon_fygg_off);
				activity.courtNoticeCountView.setVisibility(View.GONE);
			}
			// court_notice and court_open_notice share the detail_icon_fygg pair, so the two
			// sections use the same icon.
			int courtOpenNoticeCount = activity.parseIntSafely(activity.saletrace.court_open_notice);
			if (courtOpenNoticeCount > 0) {
				activity.courtOpenNoticeIcon.setImageResource(R.drawable.detail_icon_fygg_on);
				activity.courtOpenNoticeCountView.setVisibility(View.VISIBLE);
				activity.courtOpenNoticeCountView.setText(String.valueOf(courtOpenNoticeCount));
				activity.courtOpenNoticeLayout.setOnClickListener(new OpenCourtOpenNoticeListClickListener(activity, activity.saletrace));

			} else {
				activity.courtOpenNoticeIcon.setImageResource(R.drawable.detail_icon_fygg_off);
				activity.courtOpenNoticeCountView.setVisibility(View.GONE);
			}
			int caseCount = activity.parseIntSafely(activity.saletrace.set_case_info);
			if (caseCount > 0) {
				activity.caseInfoIcon.setImageResource(R.drawable.detail_icon_laxx_on);
				activity.caseInfoCountView.setVisibility(View.VISIBLE);
				activity.caseInfoCountView.setText(String.valueOf(caseCount));
				activity.caseInfoLayout.setOnClickListener(new SetCaseInfoOpener(activity, activity.saletrace));
			} else {
				activity.caseInfoIcon.setImageResource(R.drawable.detail_icon_laxx_off);
				activity.caseInfoCountView.setVisibility(View.GONE);
			}
			int distrustedCount = activity.parseIntSafely(activity.saletrace.distrust_person);
			if (distrustedCount > 0) {
				activity.distrustPersonIcon.setImageResource(R.drawable.detail_icon_sxbzxr_on);
				activity.distrustPersonCountView.setVisibility(View.VISIBLE);
				activity.distrustPersonCountView.setText(String.valueOf(distrustedCount));
				activity.distrustPersonLayout.setOnClickListener(new DistrustPersonOpener(activity, activity.saletrace));
			} else {
				activity.distrustPersonIcon.setImageResource(R.drawable.detail_icon_sxbzxr_off);
				activity.distrustPersonCountView.setVisibility(View.GONE);
			}
			int enforcedCount = activity.parseIntSafely(activity.saletrace.execute_person);
			if (enforcedCount > 0) {
				activity.executePersonIcon.setImageResource(R.drawable.detail_icon_bzxr_on);
				activity.executePersonCountView.setVisibility(View.VISIBLE);
				activity.executePersonCountView.setText(String.valueOf(enforcedCount));
				activity.executePersonLayout.setOnClickListener(new ExecutePersonOpener(activity, activity.saletrace));
			} else {
				activity.executePersonIcon.setImageResource(R.drawable.detail_icon_bzxr_off);
				activity.executePersonCountView.setVisibility(View.GONE);
			}
			int limitHighPayCount = activity.parseIntSafely(activity.saletrace.limit_high_pay);
			if (limitHighPayCount > 0) {
				activity.limitHighPayIcon.setImageResource(R.drawable.detail_icon_xzgxf_on);
				activity.limitHighPayCountView.setVisibility(View.VISIBLE);
				activity.limitHighPayCountView.setText(String.valueOf(limitHighPayCount));
				activity.limitHighPayLayout.setOnClickListener(new LimitHighPayOpener(activity, activity.saletrace));
			} else {
				activity.limitHighPayIcon.setImageResource(R.drawable.detail_icon_xzgxf_off);
				activity.limitHighPayCountView.setVisibility(View.GONE);
			}
			int irregularityCount = activity.parseIntSafely(activity.saletrace.illegal);
			if (irregularityCount > 0) {
				activity.illegalIcon.setImageResource(R.drawable.detail_icon_yzwf_on);
				activity.illegalCountView.setVisibility(View.VISIBLE);
				activity.illegalCountView.setText(String.valueOf(irregularityCount));
				activity.illegalLayout.setOnClickListener(new IllegalListOpener(activity, activity.saletrace));
			} else {
				activity.illegalIcon.setImageResource(R.drawable.detail_icon_yzwf_off);
				activity.illegalCountView.setVisibility(View.GONE);
			}
			int taxIrregularityCount = activity.parseIntSafely(activity.saletrace.tax_illegal);
			if (taxIrregularityCount > 0) {
				activity.taxIllegalIcon.setImageResource(R.drawable.detail_icon_swwf_on);
				activity.taxIllegalCountView.setVisibility(View.VISIBLE);
				activity.taxIllegalCountView.setText(String.valueOf(taxIrregularityCount));
				activity.taxIllegalLayout.setOnClickListener(new TaxIllegalListOpener(activity, activity.saletrace));
			} else {
				activity.taxIllegalIcon.setImageResource(R.drawable.detail_icon_swwf_off);
				activity.taxIllegalCountView.setVisibility(View.GONE);
			}
			int abnormalCount = activity.parseIntSafely(activity.saletrace.operation_abnormal);
			if (abnormalCount > 0) {
				activity.operationAbnormalIcon.setImageResource(R.drawable.detail_icon_jyyc_on);
				activity.operationAbnormalCountView.setVisibility(View.VISIBLE);
				activity.operationAbnormalCountView.setText(String.valueOf(abnormalCount));
				activity.operationAbnormalLayout.setOnClickListener(new OperationAbnormalOpenListener(activity, activity.saletrace));
			} else {
				activity.operationAbnormalIcon.setImageResource(R.drawable.detail_icon_jyyc_off);
				activity.operationAbnormalCountView.setVisibility(View.GONE);
			}
			int penaltyCount = activity.parseIntSafely(activity.saletrace.penalty);
			if (penaltyCount > 0) {
				activity.penaltyIcon.setImageResource(R.drawable.detail_icon_xzcf_on);
				activity.penaltyCountView.setVisibility(View.VISIBLE);
				activity.penaltyCountView.setText(String.valueOf(penaltyCount));
				activity.penaltyLayout.setOnClickListener(new PenaltyListOpenListener(activity, activity.saletrace));
			} else {
				activity.penaltyIcon.setImageResource(R.drawable.detail_icon_xzcf_off);
				activity.penaltyCountView.setVisibility(View.GONE);
			}
			int stockFreezeCount = activity.parseIntSafely(activity.saletrace.stock_freeze);
			if (stockFreezeCount > 0) {
				activity.stockFreezeIcon.setImageResource(R.drawable.detail_icon_gqdj_on);
				activity.stockFreezeCountView.setVisibility(View.VISIBLE);
				activity.stockFreezeCountView.setText(String.valueOf(stockFreezeCount));
				activity.stockFreezeLayout.setOnClickListener(new StockFreezeListOpenListener(activity, activity.saletrace));
			} else {
				activity.stockFreezeIcon.setImageResource(R.drawable.detail_icon_gqdj_off);
				activity.stockFreezeCountView.setVisibility(View.GONE);
			}
			// Whenever finance is non-empty, the parsed count is replaced by the number of
			// "|"-separated entries, e.g. "A|B|C" gives 3. The pipe is escaped because split takes
			// a regex. split drops trailing empty pieces, so "A|B|" gives 2, and "|A" also gives 2
			// because the leading empty piece is kept.
			int financingCount = activity.parseIntSafely(activity.saletrace.finance);
			if(!TextUtils.isEmpty(activity.saletrace.finance))
				financingCount = activity.saletrace.finance.split("\\|").length;
			
			if (financingCount > 0) {
				activity.financeIcon.setImageResource(R.drawable.detail_icon_rzxx_on);
				activity.financeCountView.setVisibility(View.VISIBLE);
				activity.financeCountView.setText(String.valueOf(financingCount));
				activity.financeLayout.setOnClickListener(new FinanceListOpenListener(activity, activity.saletrace));
			} else {
				activity.financeIcon.setImageResource(R.drawable.detail_icon_rzxx_off);
				activity.financeCountView.setVisibility(View.GONE);
			}
			// The license count comes only from splitting on "|". A null or empty field leaves it
			// at 0, so the section shows as off.
			int licenseCount = 0;
			if(!TextUtils.isEmpty(activity.saletrace.license))
				licenseCount = activity.saletrace.license.split("\\|").length;
			if (licenseCount > 0) {
				activity.licenseIcon.setImageResource(R.drawable.detail_icon_xzxk_on);
				activity.licenseCountView.setVisibility(View.VISIBLE);
				activity.licenseCountView.setText(String.valueOf(licenseCount));
				activity.licenseLayout.setOnClickListener(new LicenseListOpenListener(activity, activity.saletrace));
			} else {
				activity.licenseIcon.setImageResource(R.drawable.detail_icon_xzxk_off);
				activity.licenseCountView.setVisibility(View.GONE);
			}
		} else {
			activity.finish();
		}
	}
	
}
