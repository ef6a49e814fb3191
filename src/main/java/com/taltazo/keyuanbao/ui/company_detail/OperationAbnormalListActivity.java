/*
 * Shows one company's operation-abnormal records in a pull-to-refresh list. onCreate reads the
 * company name and province code from the launching Intent and gives this activity to the
 * back-button and refresh listeners. It then attaches a ListAdapter and requests the first page
 * with loadList(false). loadList sends companyName, provinceCode and pageNo to the API. On success
 * it replaces or appends the adapter's rows, then sets the footer status by comparing the row
 * count with the server's totalSize.
 */
package com.taltazo.keyuanbao.ui.company_detail;

import app.company.detail.listener.OperationAbnormalListCloseListener;
import app.company.detail.listener.OperationAbnormalListRefreshListener;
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
import com.taltazo.keyuanbao.api.PageCompanyChildDetailDO.OperationAbnormal;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;
import com.privevia.assemble.widget.RefreshRecyclerView;

/**
 * 
 * * 经营异常列表
 */
public class OperationAbnormalListActivity extends AppCompatActivity {
	public static final int defaultCode = 0;

	/**
	 * Set to this in onCreate and passed to the adapter as its Context.
	 */
	public OperationAbnormalListActivity activity;
	
	/**
	 * Page index sent with every request; it starts at 0 and nothing in this class changes it.
	 */
	public int pageNo = 0;
	public String companyName = "";
	/**
	 * Stays -1 when the Intent has no "extra_province_code", and is then sent to the API as the
	 * string "-1".
	 */
	public int provinceCode = -1;

	public TextLoadingDialog loadingDialog;
	public RefreshRecyclerView refreshRecyclerView;
	public RecyclerView recyclerView;
	public ListAdapter adapter;

	/**
	 * Holds the most recent page from the API; its list and totalSize drive the adapter update and
	 * footer status.
	 */
	public PageCompanyChildDetailDO<OperationAbnormal> pageData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_operation_abnormal_list);
		ToastUtil.init(this);

		activity = this;
		// getStringExtra returns null when the extra is absent, which replaces the "" default.
		companyName = getIntent().getStringExtra("extra_company_name");
		provinceCode = getIntent().getIntExtra("extra_province_code", -1);

		loadingDialog = new TextLoadingDialog(this);

		findViewById(R.id.iv_back).setOnClickListener(new OperationAbnormalListCloseListener(this));

		refreshRecyclerView = findViewById(R.id.refresh_recyclerview);
		refreshRecyclerView.setOnRefreshListener(new OperationAbnormalListRefreshListener(this));
		recyclerView = refreshRecyclerView.getRecyclerView();
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new ListAdapter(activity);
		recyclerView.setAdapter(adapter);

		loadList(false);
	}


	/**
	 * isUpdate true appends the returned page to the rows already shown; false replaces them all,
	 * as on the first load from onCreate.
	 */
	public final void loadList(final boolean isUpdate) {
		TextHelper.showAndCreateApi(loadingDialog).searchOperationAbnormalList(companyName,
				String.valueOf(provinceCode), pageNo, new Api.Callback() {
					@Override
					public void onSuccess(Object data) {
						pageData = (PageCompanyChildDetailDO<OperationAbnormal>) data;
						refreshRecyclerView.setEmptyVisible(true);
						refreshRecyclerView.stopRefreshing();
						loadingDialog.dismiss();
						loadingDialog.dismiss();
						if (isUpdate) {
							adapter.addAll(pageData.list);
						} else {
							adapter.setDataList(pageData.list);
						}
						// With totalSize 25 and a first page of 10 rows, 10 < 25 gives status 2;
						// once appended pages bring the count to 25 or more, status 3 is set.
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
	 * Binds each OperationAbnormal into item_operation_abnormal by copying its entry and leave
	 * date, reason and org into six text views; rows get no click handler.
	 */
	public class ListAdapter extends ListBaseAdapter<OperationAbnormal> {

		public ListAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayoutId() {
			return R.layout.item_operation_abnormal;
		}

		@Override
		public void onBindItemHolder(SuperViewHolder viewHolder, int position) {
			final OperationAbnormal abnormal = dataList.get(position);
			viewHolder.getView(R.id.ll_itemview);
			((TextView) viewHolder.getView(R.id.tv_enter_date)).setText(abnormal.enter_date);
			((TextView) viewHolder.getView(R.id.tv_enter_reason)).setText(abnormal.enter_reason);
			((TextView) viewHolder.getView(R.id.tv_enter_org)).setText(abnormal.enter_org);
			((TextView) viewHolder.getView(R.id.tv_leave_date)).setText(abnormal.leave_date);
			((TextView) viewHolder.getView(R.id.tv_leave_reason)).setText(abnormal.leave_reason);
			((TextView) viewHolder.getView(R.id.tv_leave_org)).setText(abnormal.leave_org);
		}

	}

}
