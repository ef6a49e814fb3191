/*
 * Fills the company detail screen from the result of one company-detail request. On failure it
 * closes the loading dialog, shows the returned message and finishes the screen. On success it
 * stores the record on the activity and writes the title, the letter badge, a one-sentence summary
 * and the basic-information fields into the activity's views. It then walks a fixed series of
 * count fields, switching each row's icon between its on and off drawable, showing or hiding the
 * number and attaching the matching list-opening listener. All of this state lives on the shared
 * SearchCompanyDetailActivity, whose views it reads and writes, so those views must be bound
 * before either callback arrives.
 */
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
 * Api.Callback bound to one detail activity. Both methods change that activity's views, so they
 * have to be delivered on the Android main thread.
 */
public class CompanyDetailCallback implements Api.Callback {

	public final SearchCompanyDetailActivity activity;

	public CompanyDetailCallback(SearchCompanyDetailActivity activity) {
		this.activity = activity;
	}
	/**
	 * Failure path. The detail screen cannot show anything without a record, so it is closed
	 * rather than left empty.
	 */
	@Override
	public void onFial(int code, String msg) {
		// The dialog is dismissed before finish so it is not left showing on a screen that is
		// closing.
		activity.loadingDialog.dismiss();
		ToastUtil.show(msg);
		activity.finish();
	}
	
	/**
	 * Success path. data must be a CompanySaletraceV2p or null; any other type makes the cast
	 * throw before the loading dialog is dismissed.
	 */
	@Override
	public void onSuccess(Object data) {
		CompanyDetailDO.CompanySaletraceV2p company = (CompanyDetailDO.CompanySaletraceV2p) data;
		LogUtils.debug("companyDetailDO:"+company);
		// The dialog is closed before the record is checked, so it also goes away when the record
		// is null.
		activity.loadingDialog.dismiss();
		// The record is stored on the activity before the null check, so a null result also
		// replaces any record stored earlier.
		activity.saletrace = company;
		// A null record skips every view update and reaches the finish in the else branch at the
		// end.
		if(activity.saletrace!=null){
			String name = activity.saletrace.company_name;
			activity.title.setText(name);
			// The badge view is looked up again on each success and stored back on the activity.
			// Unlike the other views used here, it therefore does not need to be bound beforehand.
			activity.letter =(TextView) activity.findViewById(R.id.tv_letter);
			// The first character of the name becomes the letter badge. An empty or null name
			// leaves the badge blank.
			String subName = TextUtils.isEmpty(name) ? "" : name.substring(0, 1);
			activity.letter.setText(subName);
			// 基本信息
			activity.companyNameView.setText(activity.saletrace.company_name);
			activity.companyStatus.setText(activity.saletrace.open_status);
			activity.companyTypeTop.setText(activity.saletrace.company_type);
			// The summary is one sentence in a fixed order: name, start date, registered capital
			// and unit, paid-in capital and unit, then business scope. Each appendThreeStrings call passes
			// the closing "。" of one clause and the opening words of the next. Reordering these
			// calls scrambles the sentence.
			StringBuilder sb = new StringBuilder();
			sb.append(activity.saletrace.company_name).append("成立于");
			TextHelper.appendThreeStrings(sb, activity.saletrace.start_date, "。", "注册资金是");
			sb.append(activity.saletrace.reg_money);
			TextHelper.appendThreeStrings(sb, activity.saletrace.reg_money_unit, "。", "实缴资金是");
			sb.append(activity.saletrace.real_money);
			TextHelper.appendThreeStrings(sb, activity.saletrace.real_money_unit, "。", "经营范围是");
			sb.append(activity.saletrace.scrope).append("。");
			activity.companyDesc.setText(sb);
			// Both numbers are joined with a semicolon; for example, telephone A and planephone B
			// give "A;B". The same joined string is shown in the phone field and handed to the
			// click listener, which passes it on to the call dialog.
			String phones = activity.saletrace.telephone + ";" + activity.saletrace.planephone;
			activity.companyPhone.setText(phones);
			activity.companyPhone.setOnClickListener(new PhoneClickListener(activity,phones));
			activity.companyEmail.setText(activity.saletrace.email);
			activity.companyRegAddress.setText(activity.saletrace.reg_address);
			activity.legalPerson.setText(activity.saletrace.legal_person);
			activity.taxCode.setText(activity.saletrace.tax_code);
			activity.orgNo.setText(activity.saletrace.org_no);
			activity.licenseNo.setText(activity.saletrace.license_no);
			// Registered and paid-in capital each get a fresh StringBuilder seeded with the
			// amount. The unit and the target view are passed separately to appendAndSetText. The
			// summary sentence above builds its own text from the same values, so changing one
			// does not change the other.
			TextHelper.appendAndSetText(new StringBuilder().append(activity.saletrace.reg_money), activity.saletrace.reg_money_unit, activity.regMoney);
			TextHelper.appendAndSetText(new StringBuilder().append(activity.saletrace.real_money), activity.saletrace.real_money_unit, activity.realMoney);
			activity.socialCreditCode.setText(activity.saletrace.socal_credit_code);
			activity.regOrg.setText(activity.saletrace.reg_org);
			activity.openTime.setText(activity.saletrace.open_time);
			activity.startDate.setText(activity.saletrace.start_date);
			activity.companyType.setText(activity.saletrace.company_type);
			activity.administrative.setText(activity.saletrace.administrative);
			activity.annualDate.setText(activity.saletrace.annual_date);
			activity.companyOldName.setText(activity.saletrace.company_name_old);
			activity.industry.setText(activity.saletrace.industry);
			activity.scope.setText(activity.saletrace.scrope);
			//组装更多
			int brandCount = activity.parseIntSafely(activity.saletrace.brand);
			if (brandCount > 0) {
				activity.brandIcon.setImageResource(R.drawable.detail_icon_sbxx_on);
				activity.brandNum.setVisibility(View.VISIBLE);
				activity.brandNum.setText(String.valueOf(brandCount));
				// The listener holds the record itself and reads the company name and province
				// code from it at click time.
				activity.brandRow.setOnClickListener(new BrandListClickListener(activity,activity.saletrace));
			} else {
				activity.brandIcon.setImageResource(R.drawable.detail_icon_sbxx_off);
				activity.brandNum.setVisibility(View.GONE);
			}
			
			// Each block touches only its own field, views, drawables and listener, so one
			// category can be added or removed without affecting the others, and the order of the
			// blocks does not matter.
			int patentCount = activity.parseIntSafely(activity.saletrace.patent);
			if (patentCount > 0) {
				activity.patentIcon.setImageResource(R.drawable.detail_icon_zlxx_on);
				activity.patentNum.setVisibility(View.VISIBLE);
				activity.patentNum.setText(String.valueOf(patentCount));
				activity.patentRow.setOnClickListener(new PatentListClickListener(activity,activity.saletrace));
			} else {
				activity.patentIcon.setImageResource(R.drawable.detail_icon_zlxx_off);
				activity.patentNum.setVisibility(View.GONE);
			}
			
			int softwareCopyrightCount = activity.parseIntSafely(activity.saletrace.software_copyright);
			if (softwareCopyrightCount > 0) {
				activity.softwareIcon.setImageResource(R.drawable.detail_icon_rjzzq_on);
				activity.softwareNum.setVisibility(View.VISIBLE);
				activity.softwareNum.setText(String.valueOf(softwareCopyrightCount));
				activity.softwareRow.setOnClickListener(new SoftwareCopyrightClickListener(activity,activity.saletrace));
			} else {
				activity.softwareIcon.setImageResource(R.drawable.detail_icon_rjzzq_off);
				activity.softwareNum.setVisibility(View.GONE);
			}
			
			int productCopyrightCount = activity.parseIntSafely(activity.saletrace.product_copyright);
			if (productCopyrightCount > 0) {
				activity.productIcon.setImageResource(R.drawable.detail_icon_zpzzq_on);
				activity.productNum.setVisibility(View.VISIBLE);
				activity.productNum.setText(String.valueOf(productCopyrightCount));
				activity.productRow.setOnClickListener(new OpenProductCopyrightListClickListener(activity, activity.saletrace));
			} else {
				activity.productIcon.setImageResource(R.drawable.detail_icon_zpzzq_off);
				activity.productNum.setVisibility(View.GONE);
			}
			
			int filingCount = activity.parseIntSafely(activity.saletrace.icp);
			if (filingCount > 0) {
				activity.icpIcon.setImageResource(R.drawable.detail_icon_baxx_on);
				activity.icpNum.setVisibility(View.VISIBLE);
				activity.icpNum.setText(String.valueOf(filingCount));
				activity.icpRow.setOnClickListener(new OpenIcpListClickListener(activity, activity.saletrace));
			} else {
				activity.icpIcon.setImageResource(R.drawable.detail_icon_baxx_off);
				activity.icpNum.setVisibility(View.GONE);
			}
			int wcCount = activity.parseIntSafely(activity.saletrace.wechat);
			if (wcCount > 0) {
				activity.wechatIcon.setImageResource(R.drawable.detail_icon_wx_on);
				activity.wechatNum.setVisibility(View.VISIBLE);
				activity.wechatNum.setText(String.valueOf(wcCount));
				activity.wechatRow.setOnClickListener(new OpenWechatListClickListener(activity, activity.saletrace));
			} else {
				activity.wechatIcon.setImageResource(R.drawable.detail_icon_wx_off);
				activity.wechatNum.setVisibility(View.GONE);
			}
			int wbCount = activity.parseIntSafely(activity.saletrace.weibo);
			if (wbCount > 0) {
				activity.weiboIcon.setImageResource(R.drawable.detail_icon_wb_on);
				activity.weiboNum.setVisibility(View.VISIBLE);
				activity.weiboNum.setText(String.valueOf(wbCount));
				activity.weiboRow.setOnClickListener(new OpenWeiboListClickListener(activity, activity.saletrace));
			} else {
				activity.weiboIcon.setImageResource(R.drawable.detail_icon_wb_off);
				activity.weiboNum.setVisibility(View.GONE);
			}
			int appCount = activity.parseIntSafely(activity.saletrace.app);
			if (appCount > 0) {
				activity.appIcon.setImageResource(R.drawable.detail_icon_app_on);
				activity.appNum.setVisibility(View.VISIBLE);
				activity.appNum.setText(String.valueOf(appCount));
				activity.appRow.setOnClickListener(new OpenAppListClickListener(activity, activity.saletrace));
			} else {
				activity.appIcon.setImageResource(R.drawable.detail_icon_app_off);
				activity.appNum.setVisibility(View.GONE);
			}
			int copyrightPledgeCount = activity.parseIntSafely(activity.saletrace.copyright_pledge);
			if (copyrightPledgeCount > 0) {
				activity.copyrightPledgeIcon.setImageResource(R.drawable.detail_icon_zscqcz_on);
				activity.copyrightPledgeNum.setVisibility(View.VISIBLE);
				activity.copyrightPledgeNum.setText(String.valueOf(copyrightPledgeCount));
				activity.copyrightPledgeRow.setOnClickListener(new OpenCopyrightPledgeListClickListener(activity, activity.saletrace));
			} else {
				activity.copyrightPledgeIcon.setImageResource(R.drawable.detail_icon_zscqcz_off);
				activity.copyrightPledgeNum.setVisibility(View.GONE);
			}
			int moveablePledgeCount = activity.parseIntSafely(activity.saletrace.moveable_pledge);
			if (moveablePledgeCount > 0) {
				activity.moveablePledgeIcon.setImageResource(R.drawable.detail_icon_dcdy_on);
				activity.moveablePledgeNum.setVisibility(View.VISIBLE);
				activity.moveablePledgeNum.setText(String.valueOf(moveablePledgeCount));
				activity.moveablePledgeRow.setOnClickListener(new OpenMoveablePledgeListClickListener(activity, activity.saletrace));
			} else {
				activity.moveablePledgeIcon.setImageResource(R.drawable.detail_icon_dcdy_off);
				activity.moveablePledgeNum.setVisibility(View.GONE);
			}
			int stockPledgeCount = activity.parseIntSafely(activity.saletrace.stock_pledge);
			if (stockPledgeCount > 0) {
				activity.stockPledgeIcon.setImageResource(R.drawable.detail_icon_gqcz_on);
				activity.stockPledgeNum.setVisibility(View.VISIBLE);
				activity.stockPledgeNum.setText(String.valueOf(stockPledgeCount));
				activity.stockPledgeRow.setOnClickListener(new OpenStockPledgeListClickListener(activity, activity.saletrace));
			} else {
				activity.stockPledgeIcon.setImageResource(R.drawable.detail_icon_gqcz_off);
				activity.stockPledgeNum.setVisibility(View.GONE);
			}
			// The auction row's count comes from the auction field.
			int bidsCount = activity.parseIntSafely(activity.saletrace.auction);
			if (bidsCount > 0) {
				activity.auctionIcon.setImageResource(R.drawable.detail_icon_sfpm_on);
				activity.auctionNum.setVisibility(View.VISIBLE);
				activity.auctionNum.setText(String.valueOf(bidsCount));
				activity.auctionRow.setOnClickListener(new OpenAuctionListClickListener(activity, activity.saletrace));
			} else {
				activity.auctionIcon.setImageResource(R.drawable.detail_icon_sfpm_off);
				activity.auctionNum.setVisibility(View.GONE);
			}
			int courtCount = activity.parseIntSafely(activity.saletrace.court_notice);
			if (courtCount > 0) {
				activity.courtNoticeIcon.setImageResource(R.drawable.detail_icon_fygg_on);
				activity.courtNoticeNum.setVisibility(View.VISIBLE);
				activity.courtNoticeNum.setText(String.valueOf(courtCount));
				activity.courtNoticeRow.setOnClickListener(new OpenCourtNoticeListClickListener(activity, activity.saletrace));
			} else {
				activity.courtNoticeIcon.setImageResource(R.drawable.detail_icon_fygg_off);
				activity.courtNoticeNum.setVisibility(View.GONE);
			}
			int courtOpenNoticeCount = activity.parseIntSafely(activity.saletrace.court_open_notice);
			if (courtOpenNoticeCount > 0) {
				// The court open notice row uses the same on and off drawables as the court notice
				// row, so the two rows share icons.
				activity.courtOpenNoticeIcon.setImageResource(R.drawable.detail_icon_fygg_on);
				activity.courtOpenNoticeNum.setVisibility(View.VISIBLE);
				activity.courtOpenNoticeNum.setText(String.valueOf(courtOpenNoticeCount));
				activity.courtOpenNoticeRow.setOnClickListener(new OpenCourtOpenNoticeListClickListener(activity, activity.saletrace));

			} else {
				activity.courtOpenNoticeIcon.setImageResource(R.drawable.detail_icon_fygg_off);
				activity.courtOpenNoticeNum.setVisibility(View.GONE);
			}
			int caseCount = activity.parseIntSafely(activity.saletrace.set_case_info);
			if (caseCount > 0) {
				activity.setCaseInfoIcon.setImageResource(R.drawable.detail_icon_laxx_on);
				activity.setCaseInfoNum.setVisibility(View.VISIBLE);
				activity.setCaseInfoNum.setText(String.valueOf(caseCount));
				activity.setCaseInfoRow.setOnClickListener(new SetCaseInfoOpener(activity, activity.saletrace));
			} else {
				activity.setCaseInfoIcon.setImageResource(R.drawable.detail_icon_laxx_off);
				activity.setCaseInfoNum.setVisibility(View.GONE);
			}
			int distrustedCount = activity.parseIntSafely(activity.saletrace.distrust_person);
			if (distrustedCount > 0) {
				activity.distrustPersonIcon.setImageResource(R.drawable.detail_icon_sxbzxr_on);
				activity.distrustPersonNum.setVisibility(View.VISIBLE);
				activity.distrustPersonNum.setText(String.valueOf(distrustedCount));
				activity.distrustPersonRow.setOnClickListener(new DistrustPersonOpener(activity, activity.saletrace));
			} else {
				activity.distrustPersonIcon.setImageResource(R.drawable.detail_icon_sxbzxr_off);
				activity.distrustPersonNum.setVisibility(View.GONE);
			}
			int enforcedCount = activity.parseIntSafely(activity.saletrace.execute_person);
			if (enforcedCount > 0) {
				activity.executePersonIcon.setImageResource(R.drawable.detail_icon_bzxr_on);
				activity.executePersonNum.setVisibility(View.VISIBLE);
				activity.executePersonNum.setText(String.valueOf(enforcedCount));
				activity.executePersonRow.setOnClickListener(new ExecutePersonOpener(activity, activity.saletrace));
			} else {
				activity.executePersonIcon.setImageResource(R.drawable.detail_icon_bzxr_off);
				activity.executePersonNum.setVisibility(View.GONE);
			}
			int limitHighPayCount = activity.parseIntSafely(activity.saletrace.limit_high_pay);
			if (limitHighPayCount > 0) {
				activity.limitHighPayIcon.setImageResource(R.drawable.detail_icon_xzgxf_on);
				activity.limitHighPayNum.setVisibility(View.VISIBLE);
				activity.limitHighPayNum.setText(String.valueOf(limitHighPayCount));
				activity.limitHighPayRow.setOnClickListener(new LimitHighPayOpener(activity, activity.saletrace));
			} else {
				activity.limitHighPayIcon.setImageResource(R.drawable.detail_icon_xzgxf_off);
				activity.limitHighPayNum.setVisibility(View.GONE);
			}
			int irregularityCount = activity.parseIntSafely(activity.saletrace.illegal);
			if (irregularityCount > 0) {
				activity.illegalIcon.setImageResource(R.drawable.detail_icon_yzwf_on);
				activity.illegalNum.setVisibility(View.VISIBLE);
				activity.illegalNum.setText(String.valueOf(irregularityCount));
				activity.illegalRow.setOnClickListener(new IllegalListOpener(activity, activity.saletrace));
			} else {
				activity.illegalIcon.setImageResource(R.drawable.detail_icon_yzwf_off);
				activity.illegalNum.setVisibility(View.GONE);
			}
			int taxIrregularityCount = activity.parseIntSafely(activity.saletrace.tax_illegal);
			if (taxIrregularityCount > 0) {
				activity.taxIllegalIcon.setImageResource(R.drawable.detail_icon_swwf_on);
				activity.taxIllegalNum.setVisibility(View.VISIBLE);
				activity.taxIllegalNum.setText(String.valueOf(taxIrregularityCount));
				activity.taxIllegalRow.setOnClickListener(new TaxIllegalListOpener(activity, activity.saletrace));
			} else {
				activity.taxIllegalIcon.setImageResource(R.drawable.detail_icon_swwf_off);
				activity.taxIllegalNum.setVisibility(View.GONE);
			}
			int abnormalCount = activity.parseIntSafely(activity.saletrace.operation_abnormal);
			if (abnormalCount > 0) {
				activity.operationAbnormalIcon.setImageResource(R.drawable.detail_icon_jyyc_on);
				activity.operationAbnormalNum.setVisibility(View.VISIBLE);
				activity.operationAbnormalNum.setText(String.valueOf(abnormalCount));
				activity.operationAbnormalRow.setOnClickListener(new OperationAbnormalOpenListener(activity, activity.saletrace));
			} else {
				activity.operationAbnormalIcon.setImageResource(R.drawable.detail_icon_jyyc_off);
				activity.operationAbnormalNum.setVisibility(View.GONE);
			}
			int penaltyCount = activity.parseIntSafely(activity.saletrace.penalty);
			if (penaltyCount > 0) {
				activity.penaltyIcon.setImageResource(R.drawable.detail_icon_xzcf_on);
				activity.penaltyNum.setVisibility(View.VISIBLE);
				activity.penaltyNum.setText(String.valueOf(penaltyCount));
				activity.penaltyRow.setOnClickListener(new PenaltyListOpenListener(activity, activity.saletrace));
			} else {
				activity.penaltyIcon.setImageResource(R.drawable.detail_icon_xzcf_off);
				activity.penaltyNum.setVisibility(View.GONE);
			}
			int stockFreezeCount = activity.parseIntSafely(activity.saletrace.stock_freeze);
			if (stockFreezeCount > 0) {
				activity.stockFreezeIcon.setImageResource(R.drawable.detail_icon_gqdj_on);
				activity.stockFreezeNum.setVisibility(View.VISIBLE);
				activity.stockFreezeNum.setText(String.valueOf(stockFreezeCount));
				activity.stockFreezeRow.setOnClickListener(new StockFreezeListOpenListener(activity, activity.saletrace));
			} else {
				activity.stockFreezeIcon.setImageResource(R.drawable.detail_icon_gqdj_off);
				activity.stockFreezeNum.setVisibility(View.GONE);
			}
			// Finance is counted differently. The parsed value is only kept when the field is
			// empty; any non-empty value is replaced below by a count of its parts.
			int financingCount = activity.parseIntSafely(activity.saletrace.finance);
			// The count is the number of |-separated parts; for example, "a|b|c" gives 3.
			// String.split drops trailing empty parts, so "a|b|" gives 2 and "|" gives 0, which
			// leaves the row off.
			if(!TextUtils.isEmpty(activity.saletrace.finance))
				financingCount = activity.saletrace.finance.split("\\|").length;
			
			if (financingCount > 0) {
				activity.financeIcon.setImageResource(R.drawable.detail_icon_rzxx_on);
				activity.financeNum.setVisibility(View.VISIBLE);
				activity.financeNum.setText(String.valueOf(financingCount));
				activity.financeRow.setOnClickListener(new FinanceListOpenListener(activity, activity.saletrace));
			} else {
				activity.financeIcon.setImageResource(R.drawable.detail_icon_rzxx_off);
				activity.financeNum.setVisibility(View.GONE);
			}
			// License has no parse step. The count starts at 0 and is only the number of
			// |-separated parts, so an empty or null field leaves the row off.
			int licenseCount = 0;
			if(!TextUtils.isEmpty(activity.saletrace.license))
				licenseCount = activity.saletrace.license.split("\\|").length;
			if (licenseCount > 0) {
				activity.licenseIcon.setImageResource(R.drawable.detail_icon_xzxk_on);
				activity.licenseNum.setVisibility(View.VISIBLE);
				activity.licenseNum.setText(String.valueOf(licenseCount));
				activity.licenseRow.setOnClickListener(new LicenseListOpenListener(activity, activity.saletrace));
			} else {
				activity.licenseIcon.setImageResource(R.drawable.detail_icon_xzxk_off);
				activity.licenseNum.setVisibility(View.GONE);
			}
		} else {
			// Reached only for a null record. The dialog has already been dismissed, so the screen
			// simply closes.
			activity.finish();
		}
	}
	
}
