/*
 * Three-column picker of province, city and county, filled from a region list fetched at startup
 * through ProvinceListCallback. In each column a click marks one item with isSelect and stores it
 * in the activity's selected fields. It also pushes that item's child list into the next column
 * and clears any deeper choice. updateSelectedText renders the path chosen so far. Reset and
 * confirm are handled by separate listener classes that receive this activity. A static
 * CitySelectListener field holds the receiver for a confirmed choice.
 */
package com.taltazo.keyuanbao.ui;

import app.listener.MapCitySelectBackListener;
import app.listener.ResetCitySelectionListener;
import app.listener.ConfirmCitySelectListener;
import app.listener.ProvinceListCallback;
import app.common.base.util.ToastUtil;
import app.ui.widget.TextLoadingDialog;
import app.util.TextHelper;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.ProvinceGaodeDO;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;

/**
 * 高德地图城市选择
 */
public class MapCitySelectActivity extends AppCompatActivity {

    public interface CitySelectListener {
        /** The confirmed region; county may be null. */
        void onCitySelected(ProvinceGaodeDO province, ProvinceGaodeDO.City city, ProvinceGaodeDO.County county);
    }


    /**
     * Being static, it is shared by every instance of this activity and outlives any single one.
     */
    public static CitySelectListener citySelectListener;
    public RecyclerView recyclerProvince, recyclerCity, recyclerCounty;
    public ProvinceAdapter provinceAdapter;
    public CityAdapter cityAdapter;
    public CountyAdapter countyAdapter;
    public TextLoadingDialog loadingDialog;
    public View resetButton, confirmButton;
    public TextView tvSelected;

    /**
     * Picking a province nulls city and county, and picking a city nulls county, so these three
     * fields describe a single path from the top.
     */
    public ProvinceGaodeDO selectedProvince;
    public ProvinceGaodeDO.City selectedCity;
    public ProvinceGaodeDO.County selectedCounty;

    /**
     * Appends " > " after the province and after the city. For example, province A and city B with
     * no county gives "A > B > ", and with nothing chosen the text is empty.
     */
    public void updateSelectedText() {
        StringBuilder sb = new StringBuilder();
        if (selectedProvince != null)
            sb.append(selectedProvince.name).append(" > ");
        if (selectedCity != null)
            sb.append(selectedCity.name).append(" > ");
        if (selectedCounty != null)
            sb.append(selectedCounty.name);
        tvSelected.setText(sb.toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_gaode_city);
        ToastUtil.init(this);

        View ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new MapCitySelectBackListener(this));
        tvSelected = findViewById(R.id.tv_select_city);
        loadingDialog = new TextLoadingDialog(this);
        //第一级
        recyclerProvince = findViewById(R.id.recyclerview_province);
        provinceAdapter = new ProvinceAdapter(this);
        recyclerProvince.setLayoutManager(new LinearLayoutManager(this));
        recyclerProvince.setAdapter(provinceAdapter);
        //第二级
        recyclerCity = findViewById(R.id.recyclerview_city);
        recyclerCity.setLayoutManager(new LinearLayoutManager(this));
        cityAdapter = new CityAdapter(this);
        recyclerCity.setAdapter(cityAdapter);
        //第三级
        recyclerCounty = findViewById(R.id.recyclerview_county);
        recyclerCounty.setLayoutManager(new LinearLayoutManager(this));
        countyAdapter = new CountyAdapter(this);
        recyclerCounty.setAdapter(countyAdapter);

        resetButton = findViewById(R.id.btn_reset);
        resetButton.setOnClickListener(new ResetCitySelectionListener(this));

        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new ConfirmCitySelectListener(this));
        // Fetches the region list. ProvinceListCallback gets this activity and handles the
        // response.
        TextHelper.showAndCreateApi(loadingDialog).fetchGaoDeCity(new ProvinceListCallback(this));
    }

    /**
     * Last column: a click only records the county, since there is no deeper level to reset.
     */
    public class CountyAdapter extends ListBaseAdapter<ProvinceGaodeDO.County> {

        public CountyAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_city;
        }

        final MapCitySelectActivity getOuter() {
            return MapCitySelectActivity.this;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            View rootView = holder.getView(R.id.root_view);
            TextView tvItem = (TextView) holder.getView(R.id.tv_name);
            ProvinceGaodeDO.County county = dataList.get(position);
            tvItem.setText(county.name);

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getOuter().selectedCounty = county;
                    // Clears the flag on every county in the column, so after the next line
                    // exactly one is marked.
                    for (ProvinceGaodeDO.County county : dataList) {
                        county.isSelect = false;
                    }
                    county.isSelect = true;
                    // Rebinding every row repaints both the old and the new selection.
                    notifyDataSetChanged();
                    updateSelectedText();

                }
            });
            // Highlighting follows each item's isSelect flag, not the activity's selected fields.
            if (county.isSelect) {
                rootView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvItem.setTextColor(Color.parseColor("#2E6DF1"));
            } else {
                rootView.setBackgroundColor(Color.parseColor("#f9f9f9"));
                tvItem.setTextColor(Color.parseColor("#aa000000"));
            }
        }
    }//endClass

    /**
     * Middle column. A click reloads the county column and drops any county choice.
     */
    public class CityAdapter extends ListBaseAdapter<ProvinceGaodeDO.City> {

        public CityAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_city;
        }

        final MapCitySelectActivity getOuter() {
            return MapCitySelectActivity.this;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            View rootView = holder.getView(R.id.root_view);
            TextView tvItem = (TextView) holder.getView(R.id.tv_name);
            ProvinceGaodeDO.City city = dataList.get(position);
            tvItem.setText(city.name);

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // County flags are reset before the list is shown, so a county picked on an
                    // earlier visit to this city is no longer highlighted. This matches
                    // selectedCounty becoming null below.
                    if (city.list != null) {
                        for (ProvinceGaodeDO.County county : city.list) {
                            county.isSelect = false;
                        }
                    }
                    // Passed even when null; the null check above guards only the flag reset.
                    countyAdapter.setDataList(city.list);
                    getOuter().selectedCity = city;
                    getOuter().selectedCounty = null;
                    for (ProvinceGaodeDO.City city : dataList) {
                        city.isSelect = false;
                    }
                    city.isSelect = true;
                    notifyDataSetChanged();
                    updateSelectedText();
                }
            });
            if (city.isSelect) {
                rootView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvItem.setTextColor(Color.parseColor("#2E6DF1"));
                // Binding the highlighted city reloads the county column, so the county column
                // follows the selected city after every notifyDataSetChanged or scroll rebind.
                countyAdapter.setDataList(city.list);
            } else {
                rootView.setBackgroundColor(Color.parseColor("#f6f6f6"));
                tvItem.setTextColor(Color.parseColor("#aa000000"));
            }
        }
    }//endClass

    /**
     * First column. A click replaces the city column, empties the county column and drops both
     * deeper choices.
     */
    public class ProvinceAdapter extends ListBaseAdapter<ProvinceGaodeDO> {

        public ProvinceAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_city;
        }

        final MapCitySelectActivity getOuter() {
            return MapCitySelectActivity.this;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            View rootView = holder.getView(R.id.root_view);
            TextView tvItem = (TextView) holder.getView(R.id.tv_name);
            ProvinceGaodeDO province = dataList.get(position);
            tvItem.setText(province.name);

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // City flags are reset so the new province's city column starts with nothing
                    // highlighted.
                    if (province.list != null) {
                        for (ProvinceGaodeDO.City c : province.list) {
                            c.isSelect = false;
                        }
                    }
                    cityAdapter.setDataList(province.list);
                    // Emptied because no city is chosen yet in the new province.
                    countyAdapter.clear();
                    getOuter().selectedProvince = province;
                    getOuter().selectedCity = null;
                    getOuter().selectedCounty = null;
                    for (ProvinceGaodeDO province : dataList) {
                        province.isSelect = false;
                    }
                    province.isSelect = true;
                    notifyDataSetChanged();
                    updateSelectedText();
                }
            });
            if (province.isSelect) {
                rootView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvItem.setTextColor(Color.parseColor("#2E6DF1"));
                // Binding the highlighted province reloads the city column. Its city flags were
                // cleared on click, so that rebind does not refill the county column.
                cityAdapter.setDataList(province.list);
            } else {
                rootView.setBackgroundColor(Color.parseColor("#f9f9f9"));
                tvItem.setTextColor(Color.parseColor("#aa000000"));
            }
        }
    }//endClass

}
