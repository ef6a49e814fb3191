package app.listener;

import com.taltazo.keyuanbao.ui.MobileSearchNewActivity;

import a.f.a.d.b_2;

/**
 * Picker selection callback that ignores the chosen indices. The activity is not kept.
 */
public class MobileSearchPickerListener implements b_2 {
    public MobileSearchPickerListener(MobileSearchNewActivity mobileSearchNewActivity) {
    }

    @Override
    public void a(int i1, int i2, int i3) {
    }
}
