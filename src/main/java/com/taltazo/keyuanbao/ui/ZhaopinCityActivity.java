package com.taltazo.keyuanbao.ui;

import app.base.common.data.cache.CacheStore;
import app.listener.ZhaopinCityCallback;
import app.listener.ZhaopinCityFilterWatcher;
import app.ui.widget.TextLoadingDialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.ZhaopinCityCacheDO;
import com.taltazo.keyuanbao.api.ZhaopinCityDO;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;

import java.util.List;

/**
 * Cities that have job postings, with a filter box. A tapped city goes to cityChangeListener and
 * the screen closes. The list is cached for a day under "zhaopin_city_list".
 */
public class ZhaopinCityActivity extends AppCompatActivity {

    public static final long CACHE_MILLIS = 24 * 60 * 60 * 1000L;

    /**
     * Set by the caller before this screen starts.
     */
    public static CityChangeListener cityChangeListener;

    public List<ZhaopinCityDO> cityList;
    public TextLoadingDialog loadingDialog;
    public EditText searchEditText;
    public RecyclerView recyclerView;
    public ListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhaopin_city);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadingDialog = new TextLoadingDialog(this);
        searchEditText = findViewById(R.id.et_search);
        searchEditText.addTextChangedListener(new ZhaopinCityFilterWatcher(this));
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter(this);
        recyclerView.setAdapter(adapter);

        Object cached = CacheStore.Holder.INSTANCE.get("zhaopin_city_list");
        if (cached instanceof ZhaopinCityCacheDO
                && System.currentTimeMillis() - ((ZhaopinCityCacheDO) cached).timestamp < CACHE_MILLIS) {
            cityList = ((ZhaopinCityCacheDO) cached).list;
            adapter.setDataList(cityList);
        } else {
            loadingDialog.show();
            new Api().fetchCompanyRecruitmentCitys(new ZhaopinCityCallback(this));
        }
    }

    public class ListAdapter extends ListBaseAdapter<ZhaopinCityDO> {

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_zhaopin_city;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            final ZhaopinCityDO item = dataList.get(position);
            TextView nameView = holder.getView(R.id.tv_name);
            nameView.setText(item.city);
            TextView countView = holder.getView(R.id.tv_count);
            countView.setText(item.count + "个职位");
            holder.getView(R.id.itemView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cityChangeListener != null) {
                        cityChangeListener.onCityChanged(item.city);
                    }
                    finish();
                }
            });
        }
    }

    public interface CityChangeListener {
        void onCityChanged(String city);
    }
}
