/*
 * Picker scroll-change listener that ignores every change; the constructor argument is not stored.
 */
package app.listener;

import com.taltazo.keyuanbao.ui.MobileSearchNewActivity;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;

public class MobileSearchPickerListener implements OnOptionsSelectChangeListener {
    public MobileSearchPickerListener(MobileSearchNewActivity mobileSearchNewActivity) {
    }

    @Override
    public void onOptionsSelectChanged(int i1, int i2, int i3) {

    }
}
