package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.api.ProvinceGaodeDO;
import com.taltazo.keyuanbao.ui.MapCitySelectActivity;
import com.taltazo.keyuanbao.ui.MapSearchNewActivity;
import com.taltazo.keyuanbao.ui.MapSearchNewActivity.RegionSelectListener;

import app.common.base.util.ToastUtil;

/**
 * Confirms the region choice and passes it back to the map search screen.
 */
public class ConfirmCitySelectListener implements View.OnClickListener {
    public final MapCitySelectActivity activity;

    public ConfirmCitySelectListener(MapCitySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Province and city are both required; the county is optional.
        if (activity.selectedProvince == null || activity.selectedCity == null) {
            ToastUtil.showToast("请选择城市");
            return;
        }
        // The picker closes before the listener is told.
        activity.finish();
        MapCitySelectActivity.CitySelectListener listener = MapCitySelectActivity.citySelectListener;
        if (listener != null) {
            ProvinceGaodeDO province = activity.selectedProvince;
            ProvinceGaodeDO.City city = activity.selectedCity;
            ProvinceGaodeDO.County county = activity.selectedCounty;
            // Only a RegionSelectListener is accepted; any other listener type throws
            // ClassCastException.
            RegionSelectListener regionListener = (RegionSelectListener) listener;
            if (city != null) {
                regionListener.outer.citySelected = true;
            }
            MapSearchNewActivity searchActivity = regionListener.outer;
            searchActivity.selectedProvince = province;
            searchActivity.selectedCity = city;
            searchActivity.selectedCounty = county;
            // 拼接 "省 > 市 > 区" 显示文本
            StringBuilder builder = new StringBuilder();
            if (province != null) {
                builder.append(province.name);
            }
            if (city != null) {
                builder.append(" > ");
                builder.append(city.name);
            }
            if (county != null) {
                builder.append(" > ");
                builder.append(county.name);
            }
            regionListener.outer.regionText.setText(builder);
        }
    }
}
