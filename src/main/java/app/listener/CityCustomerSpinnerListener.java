/*
 * Spinner handler for the city customer screen: it maps the chosen position to its radius value,
 * stores that value on the activity and starts the permission-then-search flow.
 */
package app.listener;

import android.util.Log;
import android.view.View;

import com.taltazo.keyuanbao.ui.CityCustomerActivity;
import com.taltazo.keyuanbao.ui.widget.nicespinner.NiceSpinner;
import com.taltazo.keyuanbao.ui.widget.nicespinner.OnSpinnerItemSelectedListener;

import java.util.Objects;

public class CityCustomerSpinnerListener implements OnSpinnerItemSelectedListener {

    public final CityCustomerActivity activity;

    public CityCustomerSpinnerListener(CityCustomerActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
        Log.e("ssss", "asd");
        // position indexes radiusValues, so it must be within that array.
        activity.radiusIndex = activity.radiusValues[position];
        activity.requestPermissionsAndSearch();
        Objects.requireNonNull(activity);
    }
}
