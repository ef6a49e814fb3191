/*
 * Takes a province and city chosen in the options picker and writes them into the mobile search
 * screen. It sets the label text and colour and sets the activity's cityName, cityCode and
 * provinceCode fields from the same two indices.
 */
package app.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.taltazo.keyuanbao.ui.MobileSearchNewActivity;

public class CityPickerListener implements OnOptionsSelectListener {
    public final MobileSearchNewActivity activity;

    public CityPickerListener(MobileSearchNewActivity activity2) {
        this.activity = activity2;
    }

    @Override // picker.listener.OnPickedListener
    public void onOptionsSelect(int i, int i2, int i3, View view) {

        // i indexes provinces and i2 indexes cities.get(i), so cities must be a list parallel to
        // provinces. The label is the province text followed directly by the city name.
        this.activity.cityText.setText(this.activity.provinces.get(i).getPickerViewText() + this.activity.cities.get(i).get(i2).getCity());
        // -16777216 is 0xFF000000, opaque black.
        this.activity.cityText.setTextColor(-16777216);
        MobileSearchNewActivity mobileSearchNewActivity = this.activity;
        mobileSearchNewActivity.cityName = mobileSearchNewActivity.cities.get(i).get(i2).getCity();
        MobileSearchNewActivity mobileSearchNewActivity2 = this.activity;
        // city_code is turned into text with String.valueOf, while province_code is stored as
        // returned.
        mobileSearchNewActivity2.cityCode = String.valueOf(mobileSearchNewActivity2.cities.get(i).get(i2).getCity_code());
        MobileSearchNewActivity mobileSearchNewActivity3 = this.activity;
        mobileSearchNewActivity3.provinceCode = mobileSearchNewActivity3.provinces.get(i).getProvince_code();
    }
}
