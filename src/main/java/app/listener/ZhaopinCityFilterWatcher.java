/*
 * Filters the city list as the user types: an empty box restores the full cityList, and otherwise
 * the adapter gets the cities whose name contains the typed text.
 */
package app.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.taltazo.keyuanbao.api.ZhaopinCityDO;
import com.taltazo.keyuanbao.ui.ZhaopinCityActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ZhaopinCityFilterWatcher implements TextWatcher {

    public final ZhaopinCityActivity activity;

    public ZhaopinCityFilterWatcher(ZhaopinCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the current text from searchEditText rather than from the s argument.
        String filter = activity.searchEditText.getText().toString();
        ZhaopinCityActivity.ListAdapter listAdapter = activity.adapter;
        // Throws NullPointerException if the adapter is not yet set, before any filtering happens.
        Objects.requireNonNull(listAdapter);
        if(TextUtils.isEmpty(filter)){
            listAdapter.setDataList(activity.cityList);
        } else {
            // Filters the full city list, so each change is matched against all cities
            // rather than the previous result.
            List<ZhaopinCityDO> list = activity.cityList != null ? activity.cityList : listAdapter.dataList;
            ArrayList<ZhaopinCityDO> dos = new ArrayList<>();
            for (ZhaopinCityDO bean : list) {
                // Case-sensitive substring match: typing "shan" keeps "Foshan" and "Anshan" but
                // not "Shantou".
                if(bean.city.contains(filter)){
                    dos.add(bean);
                }
            }
            listAdapter.setDataList(dos);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
