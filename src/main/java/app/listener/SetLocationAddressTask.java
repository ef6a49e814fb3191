/*
 * Runnable that shows the address of the shared current location in the activity's city label. The
 * location is read when the task runs, not when it is created.
 */
package app.listener;

import com.taltazo.keyuanbao.ui.CityCustomerActivity;

import app.contactsupport.AppHelper;

public final class SetLocationAddressTask implements Runnable {
    public final CityCustomerActivity activity;

    public SetLocationAddressTask(CityCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.cityText.setText(AppHelper.currentLocation.getAddress());
    }
}
