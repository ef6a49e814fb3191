/*
 * Opens ZhaopinCityActivity so the user can pick a city. It first registers a static
 * cityChangeListener that writes the chosen city into the ZhaopinActivity's cityInput.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.taltazo.keyuanbao.ui.ZhaopinActivity;
import com.taltazo.keyuanbao.ui.ZhaopinCityActivity;

public class ZhaopinCityClickListener implements View.OnClickListener {

    public final ZhaopinActivity activity;

    public ZhaopinCityClickListener(ZhaopinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Context context = activity.context;
        // The listener is assigned before the screen starts. Because the field is static, each
        // click replaces the previous listener.
        ZhaopinCityActivity.cityChangeListener = new ZhaopinCityActivity.CityChangeListener() {
            @Override
            public void onCityChanged(String city) {
                activity.cityInput.setText(city);
            }
        };
        context.startActivity(new Intent(context, ZhaopinCityActivity.class));
    }
}
