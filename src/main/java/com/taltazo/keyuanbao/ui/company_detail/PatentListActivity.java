/*
 * Lists a company's patents in a pull-to-refresh list and opens a patent's detail screen when a
 * row is tapped. onCreate takes the company name and province code from the Intent, gives this
 * activity to the back and refresh listeners, and attaches a ListAdapter. It then calls
 * loadList(false) for the first page. Each loadList result either replaces or extends the
 * adapter's rows, and the footer status is chosen by comparing the row count with totalSize. A
 * tapped row passes its Patent object to PatentDetailActivity, so that screen needs no second
 * request.
 */
package com.taltazo.keyuanbao.ui.company_detail;

import app.company.detail.listener.PatentListCloseListener;
import app.company.detail.listener.PatentListRefreshListener;
import app.ui.widget.TextLoadingDialog;
import app.util.TextHelper;
import app.common.base.util.ToastUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.PageCompanyChildDetailDO;
import com.taltazo.keyuanbao.api.PageCompanyChildDetailDO.Patent;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;
import com.privevia.assemble.widget.RefreshRecyclerView;

/**
 * 
 * * 专利列表
 */
public class PatentListActivity extends AppCompatActivity {
	public static final int defaultCode = 0;

	public PatentListActivity activity;
	
	/**
	 * Sent as the page index with every request; it begins at 0 and is not changed in this class.
	 */
	public int pageNo = 0;
	public String companyName = "";
	/**
	 * Falls back to -1 when the Intent lacks the extra, and reaches the API as "-1".
	 */
	public int provinceCode = -1;

	public TextLoadingDialog loadingDialog;
	public RefreshRecyclerView refreshRecyclerView;
	public RecyclerView recyclerView;
	public ListAdapter adapter;

	/**
	 * Last page received, kept so its list and totalSize can set the rows and footer.
	 */
	public PageCompanyChildDetailDO<Patent> pageData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_patent_list);
		ToastUtil.init(this);

		activity = this;
		// A missing extra yields null here, not the "" initial value.
		companyName = getIntent().getStringExtra("extra_company_name");
		provinceCode = getIntent().getIntExtra("extra_province_code", -1);

		loadingDialog = new TextLoadingDialog(this);

		findViewById(R.id.iv_back).setOnClickListener(new PatentListCloseListener(this));

		refreshRecyclerView = findViewById(R.id.refresh_recyclerview);
		refreshRecyclerView.setOnRefreshListener(new PatentListRefreshListener(this));
		recyclerView = refreshRecyclerView.getRecyclerView();
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new ListAdapter(activity);
		recyclerView.setAdapter(adapter);

		loadList(false);
	}


	/**
	 * isUpdate true adds the page after the current rows; false discards them and shows only this
	 * page.
	 */
	public final void loadList(final boolean isUpdate) {
		TextHelper.showAndCreateApi(loadingDialog).searchPatentList(companyName,
				String.valueOf(provinceCode), pageNo, new Api.Callback() {
					@Override
					public void onSuccess(Object data) {
						pageData = (PageCompanyChildDetailDO<Patent>) data;
						refreshRecyclerView.setEmptyVisible(true);
						refreshRecyclerView.stopRefreshing();
						loadingDialog.dismiss();
						loadingDialog.dismiss();
						if (isUpdate) {
							adapter.addAll(pageData.list);
						} else {
							adapter.setDataList(pageData.list);
						}
						// For a totalSize of 8 and one page of 8 rows, 8 >= 8 selects status 3;
						// with 5 of 8 held, status 2 is selected.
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
	 * Fills item_patent with a patent's name, main number, creator and patent number, and makes
	 * the whole row clickable.
	 */
	public class ListAdapter extends ListBaseAdapter<Patent> {

		public ListAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayoutId() {
			return R.layout.item_patent;
		}

		@Override
		public void onBindItemHolder(SuperViewHolder viewHolder, int position) {
			final Patent patent = dataList.get(position);
			View ll_itemview = viewHolder.getView(R.id.ll_itemview);
			((TextView) viewHolder.getView(R.id.tv_patent_name)).setText(patent.patent_name);
			((TextView) viewHolder.getView(R.id.tv_main_no)).setText(patent.main_no);
			((TextView) viewHolder.getView(R.id.tv_creater)).setText(patent.creater);
			((TextView) viewHolder.getView(R.id.tv_reg_no)).setText(patent.patent_no);

			ll_itemview.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity, PatentDetailActivity.class);
					// PatentDetailActivity reads this key with getSerializableExtra and then shows
					// the object without calling the API.
					intent.putExtra("extra_patent", patent);
					activity.startActivity(intent);
				}
			});
		}

	}
}
