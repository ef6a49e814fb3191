/*
 * Each time a compound button's checked state changes, the new value is copied into the public
 * checked field of CompanySearchNew2Activity, so that field holds the latest toggle state.
 */
package app.listener;

import android.widget.CompoundButton;

import com.taltazo.keyuanbao.ui.CompanySearchNew2Activity;

public class CompanySearchCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final CompanySearchNew2Activity activity;

    public CompanySearchCheckListener(CompanySearchNew2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.checked = isChecked;
    }
}
