/*
 * Lists a company's administrative penalties in a pull-to-refresh list. onCreate reads the company
 * name and province code from the Intent, hands this activity to the back and refresh listeners,
 * installs a ListAdapter and loads the first page with loadList(false). loadList queries
 * searchPenaltyList with companyName, provinceCode and pageNo. It then swaps in or appends the
 * returned rows and sets the footer status from the row count measured against totalSize. Rows
 * only display data and respond to no taps.
 */
package com.taltazo.keyuanbao.ui.company_detail;

import app.company.detail.listener.PenaltyBackListener;
import app.company.detail.listener.PenaltyRefreshListener;
import app.ui.widget.TextLoadingDialog;
import app.util.TextHelper;
import app.common.base.util.ToastUtil;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.PageCompanyChildDetailDO;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;
import com.privevia.assemble.widget.RefreshRecyclerView;

/**
 * 
 * * 行政处罚列表
 */
public class PenaltyListActivity extends AppCompatActivity {
	public static final int defaultCode = 0;

	/**
	 * Assigned this in onCreate and used as the adapter's Context.
	 */
	public PenaltyListActivity activity;

	/**
	 * Passed as the page number on every query; starts at 0 and is never reassigned here.
	 */
	public int pageNo = 0;
	public String companyName = "";
	/**
	 * -1 when "extra_province_code" is absent, and is then sent as the text "-1".
	 */
	public int provinceCode = -1;

	public TextLoadingDialog loadingDialog;
	public RefreshRecyclerView refreshRecyclerView;
	public RecyclerView recyclerView;
	public ListAdapter adapter;

	/**
	 * Latest response page; loadList reads its list for the rows and its totalSize for the footer.
	 */
	public PageCompanyChildDetailDO<PageCompanyChildDetailDO.Penalty> pageData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_penalty_list);
		ToastUtil.init(this);

		activity = this;
		companyName = getIntent().getStringExtra("extra_company_name");
		// getStringExtra gives null for a missing extra, overwriting the "" default.
		provinceCode = getIntent().getIntExtra("extra_province_code", -1);

		loadingDialog = new TextLoadingDialog(this);

		findViewById(R.id.iv_back).setOnClickListener(new PenaltyBackListener(this));

		refreshRecyclerView = findViewById(R.id.refresh_recyclerview);
		refreshRecyclerView.setOnRefreshListener(new PenaltyRefreshListener(this));
		recyclerView = refreshRecyclerView.getRecyclerView();
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new ListAdapter(activity);
		recyclerView.setAdapter(adapter);

		loadList(false);
	}


	/**
	 * Called with false from onCreate to replace the rows; true makes the success path append the
	 * page instead.
	 */
	public final void loadList(final boolean isUpdate) {
		TextHelper.showAndCreateApi(loadingDialog).searchPenaltyList(companyName,
				String.valueOf(provinceCode), pageNo, new Api.Callback() {
					@Override
					public void onSuccess(Object data) {
						pageData = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.Penalty>) data;
						refreshRecyclerView.setEmptyVisible(true);
						refreshRecyclerView.stopRefreshing();
						loadingDialog.dismiss();
						loadingDialog.dismiss();
						if (isUpdate) {
							adapter.addAll(pageData.list);
						} else {
							adapter.setDataList(pageData.list);
						}
						// getItemCount counts all rows held after the update, so with totalSize 30
						// and 20 rows, status 2 is chosen, and status 3 once 30 are held.
						if (adapter.getItemCount() >= pageData.totalSize) {
							refreshRecyclerView.setFooterStatus(3);
						} else {
							refreshRecyclerView.setFooterStatus(2);
						}
					}

					@Override
					public void onFial(int code, String message) {
						ToastUtil.show(message);
						refreshRecyclerView.setEmptyVisible(false);
						loadingDialog.dismiss();
						refreshRecyclerView.stopRefreshing();
					}
				});
	}

	/**
	 * Binds item_penalty rows to Penalty records, copying nine fields (number, type, reason,
	 * basis, result, dates, status and org) into text views.
	 */
	public class ListAdapter extends ListBaseAdapter<PageCompanyChildDetailDO.Penalty> {

		public ListAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayoutId() {
			return R.layout.item_penalty;
		}

		@Override
		public void onBindItemHolder(SuperViewHolder viewHolder, int position) {
			final PageCompanyChildDetailDO.Penalty patent = dataList.get(position);
			viewHolder.getView(R.id.ll_itemview);
			((TextView) viewHolder.getView(R.id.tv_penalties_no)).setText(patent.penalties_no);
			((TextView) viewHolder.getView(R.id.tv_penalties_type)).setText(patent.penalties_type);
			((TextView) viewHolder.getView(R.id.tv_penalties_reason)).setText(patent.penalties_reason);
			((TextView) viewHolder.getView(R.id.tv_penalties_with)).setText(patent.penalties_with);
			((TextView) viewHolder.getView(R.id.tv_penalties_result)).setText(patent.penalties_result);
			((TextView) viewHolder.getView(R.id.tv_penalties_date)).setText(patent.penalties_date);
			((TextView) viewHolder.getView(R.id.tv_penalties_open_date)).setText(patent.penalties_open_date);
			((TextView) viewHolder.getView(R.id.tv_penalties_status)).setText(patent.penalties_status);
			((TextView) viewHolder.getView(R.id.tv_penalties_org)).setText(patent.penalties_org);
		}

	}
}
