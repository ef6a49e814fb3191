/*
 * Confirms the map city choice. A province and a city are required, but the county may stay null.
 * When both are set, the screen closes and the chosen region goes to the static listener, if one
 * is set.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.api.ProvinceGaodeDO;
import com.taltazo.keyuanbao.ui.MapCitySelectActivity;
import com.taltazo.keyuanbao.ui.MapSearchNewActivity;

import app.common.base.util.ToastUtil;

public class ConfirmCitySelectListener implements View.OnClickListener {
    public final MapCitySelectActivity activity;

    public ConfirmCitySelectListener(MapCitySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If the selection is incomplete, a toast is shown and the screen stays open so the user
        // can finish picking.
        if (activity.selectedProvince == null || activity.selectedCity == null) {
            ToastUtil.showToast("请选择城市");
            return;
        }
        activity.finish();
        // Read from a static field. When it is null the screen still closes, but no choice is
        // reported.
        MapCitySelectActivity.CitySelectListener listener = MapCitySelectActivity.citySelectListener;
        if (listener != null) {
            ProvinceGaodeDO province = activity.selectedProvince;
            ProvinceGaodeDO.City city = activity.selectedCity;
            ProvinceGaodeDO.County county = activity.selectedCounty;
            // The listener (MapSearchNewActivity's) shows "省 > 市 > 区" and keeps the region.
            listener.onCitySelected(province, city, county);
        }
    }
}
