package com.taltazo.keyuanbao.ui.company_detail;

import app.common.base.util.ToastUtil;
import app.ui.widget.TextLoadingDialog;
import app.util.TextHelper;
import app.company.detail.listener.ProductCopyrightBackListener;
import app.company.detail.listener.ProductCopyrightListRefreshListener;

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
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;
import com.privevia.assemble.widget.RefreshRecyclerView;

public class ProductCopyrightListActivity extends AppCompatActivity{
    
    public static final int DEFAULT_VALUE = 0;
    
    /**
     * Set to this in onCreate; the inner adapter and its click listeners start activities through
     * it.
     */
    public ProductCopyrightListActivity activity;
    
    
    public RefreshRecyclerView listView;
    
    public RecyclerView recyclerView;
    public ListAdapter adapter;
    
    public TextLoadingDialog loadingDialog;
    
    /**
     * Page number sent with each searchProductList request, starting at 0.
     */
    public int pageIndex = 0;
    /**
     * Last page from a successful request; its list fills the adapter and its totalSize decides
     * the footer status.
     */
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.ProductCopyright> pageData;
    
    
    
    public String companyName = "";
    /**
     * Stays -1 when the Intent carries no province code, and is then sent to the API as the string
     * "-1".
     */
    public int provinceCode = -1;
    
    
    
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list_copyright);
        ToastUtil.setStatusBar(this);
        activity = this;
        
        companyName = getIntent().getStringExtra("extra_company_name");
        provinceCode = getIntent().getIntExtra("extra_province_code", -1);
        
        // Created before suppleList because suppleList ends in loadProducts, which hands this
        // dialog to the API helper and dismisses it in both callbacks.
        loadingDialog = new TextLoadingDialog(this);
  
        suppleList();
    }

    
    private void suppleList(){
        
        findViewById(R.id.iv_back).setOnClickListener(new ProductCopyrightBackListener(this));
        
        listView = (RefreshRecyclerView) findViewById(R.id.refresh_recyclerview);
        listView.setOnRefreshListener(new ProductCopyrightListRefreshListener(this));
        
        recyclerView = listView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before loadProducts runs, since the success callback writes rows
        // into it.
        adapter = new ListAdapter(activity);
        recyclerView.setAdapter(adapter);
        
        loadProducts(false);
    
    }
    
    public class ListAdapter extends ListBaseAdapter<PageCompanyChildDetailDO.ProductCopyright>{
        public ListAdapter(Context context){super(context);}
    
        @Override
        public int getLayoutId(){return R.layout.item_product_copyright;}
    
        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position){
            // product is effectively final, so the click listener below captures this position's
            // record at bind time.
            PageCompanyChildDetailDO.ProductCopyright product = dataList.get(position);
        
            View itemView = holder.getView(R.id.ll_itemview);
            TextView tv_product_name = (TextView) holder.getView(R.id.tv_product_name);
            TextView tv_company_name = (TextView) holder.getView(R.id.tv_company_name);
            TextView tv_ext_main = (TextView) holder.getView(R.id.tv_reg_no);
        
            tv_product_name.setText(product.work_name);
            tv_company_name.setText(product.company_name);
            tv_ext_main.setText(product.reg_no);
            
            itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    Intent intent = new Intent(activity, ProductCopyrightDetailActivity.class);
                    // The whole record travels as an extra, so its type must be one that an
                    // Intent.putExtra overload accepts, such as Parcelable or Serializable.
                    intent.putExtra("extra_product_copyright", product);
                    activity.startActivity(intent);
                }
            });
            
            
        }
    }
    
    
    
    
    /**
     * Both callbacks stop the refresh spinner and dismiss the dialog. On success the empty view is
     * made visible; on failure it is hidden and the server message is shown as a toast.
     */
    public final void loadProducts(final boolean isRefresh){
        
        TextHelper.showAndCreateApi(loadingDialog).searchProductList(companyName, String.valueOf(provinceCode),
                pageIndex, new Api.Callback(){
        
        
            @Override
            public void onSuccess(Object data){
                PageCompanyChildDetailDO<PageCompanyChildDetailDO.ProductCopyright> data1 = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.ProductCopyright>) data;
                pageData = data1;
                listView.setEmptyVisible(true);
                listView.stopRefreshing();
                loadingDialog.dismiss();
                loadingDialog.dismiss();
                
                // A refresh (flag false) replaces the list. Load-more (flag true) appends the page
                // to the rows already shown.
                if (isRefresh){
                    adapter.addAll(pageData.list);
                }else {
                    adapter.setDataList(pageData.list);
                }
                // Example: with totalSize 25 and 20 rows shown the footer status is 2, and once 25
                // rows are shown it is 3. An empty result with totalSize 0 also gives 3.
                if (adapter.getItemCount() >= pageData.totalSize) {
                    listView.setFooterStatus(3);
                } else {
                    listView.setFooterStatus(2);
                }
            }
        
            @Override
            public void onFial(int code, String msg){
                ToastUtil.show(msg);
                listView.setEmptyVisible(false);
                loadingDialog.dismiss();
                listView.stopRefreshing();
                
            }
        });
    }
    
    
}
