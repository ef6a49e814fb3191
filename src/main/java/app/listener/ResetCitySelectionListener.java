/*
 * Clears the map city selection. Each selected province, city and county item loses its selected
 * flag, the adapters redraw, the three selection fields become null, and the summary text is
 * rebuilt.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.MapCitySelectActivity;

public class ResetCitySelectionListener implements View.OnClickListener {
    public final MapCitySelectActivity activity;

    public ResetCitySelectionListener(MapCitySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 恢复默认
        if (activity.selectedProvince != null) {
            // Flags are cleared before the fields are nulled, because afterwards the items could
            // no longer be reached. Every step is null-checked, so a partial or empty selection
            // resets without error.
            activity.selectedProvince.isSelect = false;
        }
        if (activity.provinceAdapter != null) {
            activity.provinceAdapter.notifyDataSetChanged();
        }
        if (activity.selectedCounty != null) {
            activity.selectedCounty.isSelect = false;
        }
        if (activity.countyAdapter != null) {
            activity.countyAdapter.refresh();
        }
        if (activity.selectedCity != null) {
            activity.selectedCity.isSelect = false;
        }
        if (activity.cityAdapter != null) {
            activity.cityAdapter.refresh();
        }

        activity.selectedProvince = null;
        activity.selectedCity = null;
        activity.selectedCounty = null;

        activity.updateSelectedText();
    }
}
