/*
 * Runnable that puts the collection button back in its idle state with the theme color, the start
 * label and tag false. It then shows how many items the adapter holds and draws the map markers.
 */
package app.listener;

import androidx.core.content.ContextCompat;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.ui.CityCustomerActivity;

import app.contactsupport.AppHelper;

public class CityCollectStartTask implements Runnable {
    public final CityCustomerActivity activity;

    public CityCollectStartTask(CityCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.collectionButton.setBackgroundColor(ContextCompat.getColor(activity.activity, R.color.theme_color));
        activity.collectionButton.setText("开始采集");
        // The Boolean tag stores the idle state on the button view itself.
        activity.collectionButton.setTag(false);
        AppHelper.showSearchCount(activity.totalNumText, activity.adapter.items.size());
        activity.showMarkers();
    }
}
