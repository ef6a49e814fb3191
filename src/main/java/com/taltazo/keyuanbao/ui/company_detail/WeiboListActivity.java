/*
 * Shows a paged list of Weibo accounts for the company name and province code passed in the
 * launching Intent. onCreate reads those extras, wires the back button and the pull-to-refresh
 * listener to external listener classes, attaches ListAdapter, and then calls loadWeiboList.
 * loadWeiboList sends companyName, provinceCode and pageNum to the API. Its callback stores the
 * page in weiboPage, fills the adapter and sets the footer status. The listener classes receive
 * this activity, so they can reach its public fields and loadWeiboList.
 */
package com.taltazo.keyuanbao.ui.company_detail;

import app.company.detail.listener.WeiboListCloseListener;
import app.company.detail.listener.WeiboListRefreshListener;
import app.ui.widget.TextLoadingDialog;
import app.util.TextHelper;
import app.common.base.util.ToastUtil;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.PageCompanyChildDetailDO;
import com.taltazo.keyuanbao.ui.PhotoBigShowActivity;
import com.privevia.assemble.image.ImageUtil;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;
import com.privevia.assemble.widget.RefreshRecyclerView;

public class WeiboListActivity extends AppCompatActivity {
	public static final int INITIAL_PAGE = 0;
	public WeiboListActivity activity;
	public PageCompanyChildDetailDO<PageCompanyChildDetailDO.Weibo> weiboPage;

	public RefreshRecyclerView refreshRecyclerView;
	public RecyclerView recyclerView;
	public ListAdapter adapter;

	/**
	 * Sent as the page index on every request; it starts at INITIAL_PAGE, which is 0.
	 */
	public int pageNum = INITIAL_PAGE;

	public TextLoadingDialog loadingDialog;

	public String companyName = "";
	/**
	 * Stays -1 when the Intent has no "extra_province_code", and is then sent to the API as the
	 * string "-1".
	 */
	public int provinceCode = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weibo_list);

		// Set up before any request, because both callbacks may call ToastUtil.
		ToastUtil.init(this);
		activity = this;
		companyName = getIntent().getStringExtra("extra_company_name");
		provinceCode = getIntent().getIntExtra("extra_province_code", -1);
		loadingDialog = new TextLoadingDialog(this);

		findViewById(R.id.iv_back).setOnClickListener(new WeiboListCloseListener(this));

		refreshRecyclerView = findViewById(R.id.refresh_recyclerview);
		refreshRecyclerView.setOnRefreshListener(new WeiboListRefreshListener(this));

		recyclerView = refreshRecyclerView.getRecyclerView();
		LinearLayoutManager llm = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(llm);

		adapter = new ListAdapter(activity);
		recyclerView.setAdapter(adapter);

		// The first load passes false, so the adapter's list is replaced rather than appended to.
		loadWeiboList(false);
	}

	public class ListAdapter extends ListBaseAdapter<PageCompanyChildDetailDO.Weibo> {
		public ListAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayoutId() {
			return R.layout.item_weibo;
		}

		@Override
		public void onBindItemHolder(SuperViewHolder holder, int position) {
			// dataList is the list held by ListBaseAdapter, filled through setDataList or addAll.
			PageCompanyChildDetailDO.Weibo weibo = dataList.get(position);

			holder.getView(R.id.ll_itemview);

			TextView tv_nickname = (TextView) holder.getView(R.id.tv_nickname);
			tv_nickname.setText(weibo.nickname);

			TextView tv_weibo_link = (TextView) holder.getView(R.id.tv_weibo_link);
			tv_weibo_link.setText(weibo.weibo_link);

			TextView tv_brief = (TextView) holder.getView(R.id.tv_brief);
			tv_brief.setText(weibo.brief);

			ImageView iv_logo = (ImageView) holder.getView(R.id.iv_logo);
			ImageUtil.getInstance().loadImage(activity, weibo.logo, iv_logo);
			// The anonymous listener captures this row's weibo, so each logo opens its own image
			// full-size.
			iv_logo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PhotoBigShowActivity.launch(activity, weibo.logo);
				}
			});

		}
	}

	/**
	 * The loading dialog handed to TextHelper.showAndCreateApi is dismissed in both callbacks, and
	 * the refresh indicator is stopped in both, so neither stays up after a reply.
	 */
	public final void loadWeiboList(final boolean isRefresh) {
		TextHelper.showAndCreateApi(loadingDialog)
				.searchWeiboList(companyName, String.valueOf(provinceCode), pageNum, new Api.Callback() {
					@Override
					public void onFial(int code, String msg) {
						ToastUtil.showToast(msg);
						refreshRecyclerView.setEmptyVisible(false);
						loadingDialog.dismiss();
						refreshRecyclerView.stopRefreshing();
					}

					@Override
					public void onSuccess(Object data) {
						// Unchecked cast; it relies on searchWeiboList delivering a Weibo page
						// object.
						PageCompanyChildDetailDO<PageCompanyChildDetailDO.Weibo> pccddo = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.Weibo>) data;
						weiboPage = pccddo;

						refreshRecyclerView.setEmptyVisible(true);
						refreshRecyclerView.stopRefreshing();
						loadingDialog.dismiss();

						loadingDialog.dismiss();
						
						// true appends the new page to the rows already shown; false replaces
						// them.
						if (isRefresh) {
							adapter.addAll(weiboPage.list);
						}
						else {
							adapter.setDataList(weiboPage.list);
						}
						
						// 3: no more data, 2: more data available
						if (adapter.getItemCount() >= weiboPage.totalSize) {
							// For example, with 20 rows in the adapter and totalSize 20 the footer
							// gets 3; with 10 of 20 it gets 2.
							refreshRecyclerView.setFooterStatus(3);
						}
						else {
							refreshRecyclerView.setFooterStatus(2);
						}
					}
				});
	}

}
