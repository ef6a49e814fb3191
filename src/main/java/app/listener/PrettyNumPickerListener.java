/*
 * Applies a province and city picker choice to the activity. The label shows the province and city
 * joined together, and the city name, city code and province code are stored on the activity for
 * later use.
 */
package app.listener;

import android.graphics.Color;
import android.view.View;

import com.taltazo.keyuanbao.ui.PrettyNumActivity;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PrettyNumPickerListener implements OnOptionsSelectListener {
    public final PrettyNumActivity activity;

    public PrettyNumPickerListener(PrettyNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View view) {

        // options1 indexes the province list, and options2 indexes the city list of that province.
        // options3 is not used.
        String text = activity.provinces.get(options1).getPickerViewText() + activity.cityLists.get(options1).get(options2).getCity();
        activity.cityText.setText(text);
        activity.cityText.setTextColor(Color.BLACK);
        activity.cityName = activity.cityLists.get(options1).get(options2).getCity();
        activity.cityCode = String.valueOf(activity.cityLists.get(options1).get(options2).getCity_code());
        activity.provinceCode = activity.provinces.get(options1).getProvince_code();
    }
}
