/*
 * Province, city and county picker with three side-by-side lists, used to set the host activity's
 * city filter. provinces must be assigned before onViewCreated, which passes it to the province
 * adapter; the city and county lists start empty. The choice is kept twice: as isSelect flags on
 * the data objects, which drive highlighting, and in the selectedProvince, selectedCity and
 * selectedCounty fields. Choosing at one level clears the levels below it and loads the next list.
 * Confirm reaches the activity through listener, cast to CitySelectCallback, and updates its
 * label, drawer, the cache and filterParam.city; reset clears the flags, the fields and the lower
 * lists.
 */
package com.taltazo.keyuanbao.ui.fragment;

import app.base.common.data.cache.CacheStore;
import app.common.base.util.LogUtils;
import app.common.util.MainHandler;
import app.common.util.MessageTask;
import app.common.base.util.ToastUtil;
import app.listener.CitySelectCallback;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.CityDO;
import com.taltazo.keyuanbao.api.CountyDO;
import com.taltazo.keyuanbao.api.FilterParamJsonDO;
import com.taltazo.keyuanbao.api.ProvinceDO;
import com.taltazo.keyuanbao.ui.CompanySearchNew2Activity;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;

import java.util.List;

public class SelectCityFragment extends Fragment {
    public View rootView;
    public RecyclerView provinceRecycler;
    public ProvinceAdapter provinceAdapter;
    public RecyclerView cityRecycler;
    public CityAdapter cityAdapter;
    public RecyclerView countyRecycler;
    public CountyAdapter countyAdapter;
    public View confirmButton;
    public View resetButton;
    /**
     * Must be a CitySelectCallback at runtime, because confirm casts it; when null, confirm does
     * nothing.
     */
    public CitySelectListener listener;
    /**
     * Read only once, in onViewCreated, so it has to be set before the view is created.
     */
    public List<ProvinceDO> provinces;
    /**
     * The selected fields hold the item whose isSelect flag is set at each level; null means
     * nothing is chosen at that level.
     */
    public ProvinceDO selectedProvince = null;
    public CityDO selectedCity = null;
    public CountyDO selectedCounty = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_city, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        provinceRecycler = rootView.findViewById(R.id.recyclerview_province);
        provinceAdapter = new ProvinceAdapter(getContext());
        provinceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        provinceRecycler.setAdapter(provinceAdapter);
        // Only the province list gets data here; cities and counties appear after a click, or when
        // a province row that is already flagged is bound.
        provinceAdapter.setDataList(provinces);

        cityRecycler = rootView.findViewById(R.id.recyclerview_city);
        cityRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        cityAdapter = new CityAdapter(getContext());
        cityRecycler.setAdapter(cityAdapter);

        countyRecycler = rootView.findViewById(R.id.recyclerview_county);
        countyRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        countyAdapter = new CountyAdapter(getContext());
        countyRecycler.setAdapter(countyAdapter);

        resetButton = rootView.findViewById(R.id.btn_reset);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the three selection flags, repaints the province list without its
                // highlight, and empties the city and county lists. A confirm after this takes the
                // nothing-selected branch.
                if (selectedProvince != null) {
                    selectedProvince.isSelect = false;
                }
                if (provinceAdapter != null) {
                    provinceAdapter.notifyDataSetChanged();
                }
                if (selectedCounty != null) {
                    selectedCounty.isSelect = false;
                }
                if (countyAdapter != null) {
                    countyAdapter.clear();
                }
                if (selectedCity != null) {
                    selectedCity.isSelect = false;
                }
                if (cityAdapter != null) {
                    cityAdapter.clear();
                }
                selectedProvince = null;
                selectedCity = null;
                selectedCounty = null;
                MainHandler mainHandler = MainHandler.getInstance();
                // Posts a reset notice through the shared MainHandler's handler, so it runs on
                // that handler's thread.
                mainHandler.handler.post(new MessageTask(mainHandler, "已重置", 0));
            }
        });

        confirmButton = rootView.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    CitySelectCallback resultListener = (CitySelectCallback) listener;
                    CompanySearchNew2Activity activity = resultListener.activity;
                    // The else branch runs as soon as any one of the three levels is chosen.
                    if (selectedProvince == null && selectedCity == null && selectedCounty == null) {
                        // Nothing selected: clear the city filter
                        activity.filterParam.city = null;
                        activity.tvCity.setText("");
                        activity.drawerLayout.closeDrawer(activity.drawerContent, true);
                    } else {
                        // Builds a label such as "A > B" for province A and city B with no county;
                        // each lower level adds a " > " separator and its name.
                        StringBuilder builder = new StringBuilder();
                        if (selectedProvince != null) {
                            builder.append(selectedProvince.province);
                        }
                        if (selectedCity != null) {
                            builder.append(" > ");
                            builder.append(selectedCity.city);
                        }
                        if (selectedCounty != null) {
                            builder.append(" > ");
                            builder.append(selectedCounty.county);
                        }
                        LogUtils.debug("setOnSelectResultListener:" + builder);
                        activity.tvCity.setText(builder);
                        activity.drawerLayout.closeDrawer(activity.drawerContent, true);
                        // Stores the three chosen objects under fixed keys; the city and county
                        // entries may be null.
                        CacheStore cacheStore = CacheStore.Holder.INSTANCE;
                        cacheStore.put("provinceDO", selectedProvince);
                        cacheStore.put("cityDO", selectedCity);
                        cacheStore.put("countyDO", selectedCounty);
                        // A new City object replaces the previous filter on each confirm, so codes
                        // from an earlier choice are not carried over.
                        activity.filterParam.city = new FilterParamJsonDO.City();
                        FilterParamJsonDO.City city = activity.filterParam.city;
                        city.province_code = selectedProvince.province_code;
                        city.province = selectedProvince.province;
                        // Province fields are always copied. City and county fields are copied
                        // only when chosen, with their codes turned into strings by
                        // String.valueOf.
                        if (selectedCity != null) {
                            city.city = selectedCity.city;
                            city.city_code = String.valueOf(selectedCity.city_code);
                        }
                        if (selectedCounty != null) {
                            city.county = selectedCounty.county;
                            city.county_code = String.valueOf(selectedCounty.county_code);
                        }
                    }
                }
            }
        });
    }

    /**
     * First column. A click loads that province's cities and clears any city or county choice.
     */
    public class ProvinceAdapter extends ListBaseAdapter<ProvinceDO> {

        public ProvinceAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_city;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            View rootView = holder.getView(R.id.root_view);
            TextView nameView = holder.getView(R.id.tv_name);
            final ProvinceDO province = dataList.get(position);
            nameView.setText(province.province);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Lower-level flags are cleared before their lists are replaced, so they are
                    // not still highlighted if those items are shown again.
                    if (selectedCity != null) {
                        selectedCity.isSelect = false;
                    }
                    if (selectedCounty != null) {
                        selectedCounty.isSelect = false;
                    }
                    cityAdapter.setDataList(province.listCity);
                    countyAdapter.clear();
                    selectedProvince = province;
                    selectedCity = null;
                    selectedCounty = null;
                    // Keeps a single selection: every province flag is cleared, then the clicked
                    // one is set, and the list is repainted.
                    for (ProvinceDO province : dataList) {
                        province.isSelect = false;
                    }
                    province.isSelect = true;
                    notifyDataSetChanged();
                }
            });
            // A flagged row gets the highlight colours and also pushes its cities into the city
            // list on every bind. This keeps the city column matching the highlighted province
            // when rows are rebound.
            if (province.isSelect) {
                rootView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                nameView.setTextColor(Color.parseColor("#2E6DF1"));
                cityAdapter.setDataList(province.listCity);
            } else {
                rootView.setBackgroundColor(Color.parseColor("#f9f9f9"));
                nameView.setTextColor(Color.parseColor("#aa000000"));
            }
        }
    }

    /**
     * Second column, filled from the chosen province. A click loads that city's counties and drops
     * any county choice.
     */
    public class CityAdapter extends ListBaseAdapter<CityDO> {

        public CityAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_city;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            View rootView = holder.getView(R.id.root_view);
            TextView nameView = holder.getView(R.id.tv_name);
            final CityDO city = dataList.get(position);
            nameView.setText(city.city);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The county list is replaced first; the old county's flag is then cleared so
                    // it is not highlighted if shown again.
                    countyAdapter.setDataList(city.listCounty);
                    selectedCity = city;
                    if (selectedCounty != null) {
                        selectedCounty.isSelect = false;
                    }
                    selectedCounty = null;
                    // Single selection within the city list, the same way as for provinces.
                    for (CityDO cityDO : dataList) {
                        cityDO.isSelect = false;
                    }
                    city.isSelect = true;
                    notifyDataSetChanged();
                }
            });
            // A flagged city re-pushes its counties on every bind, keeping the county column in
            // step with the highlighted city.
            if (city.isSelect) {
                rootView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                nameView.setTextColor(Color.parseColor("#2E6DF1"));
                countyAdapter.setDataList(city.listCounty);
            } else {
                rootView.setBackgroundColor(Color.parseColor("#f6f6f6"));
                nameView.setTextColor(Color.parseColor("#aa000000"));
            }
        }
    }

    /**
     * Last column. A click shows the county name in a toast and makes it the single selected
     * county; nothing below it needs clearing.
     */
    public class CountyAdapter extends ListBaseAdapter<CountyDO> {

        public CountyAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_city;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            View rootView = holder.getView(R.id.root_view);
            TextView nameView = holder.getView(R.id.tv_name);
            final CountyDO county = dataList.get(position);
            nameView.setText(county.county);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.show(county.county);
                    selectedCounty = county;
                    // Clears every county flag before setting the clicked one, so at most one row
                    // is highlighted.
                    for (CountyDO countyDO : dataList) {
                        countyDO.isSelect = false;
                    }
                    county.isSelect = true;
                    notifyDataSetChanged();
                }
            });
            if (county.isSelect) {
                rootView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                nameView.setTextColor(Color.parseColor("#2E6DF1"));
            } else {
                rootView.setBackgroundColor(Color.parseColor("#f9f9f9"));
                nameView.setTextColor(Color.parseColor("#aa000000"));
            }
        }
    }

    /**
     * Has no methods; confirm uses it only after casting to CitySelectCallback to reach the
     * activity.
     */
    public interface CitySelectListener {
    }
}
