/*
 * Applies the licences picked in the licence fragment to the company search screen. It shows their
 * names joined in the licence label, closes the side drawer with animation, and replaces the
 * filter's licence list with the same names in the same order.
 */
package app.listener;

import com.taltazo.keyuanbao.api.FilterParamJsonDO;
import com.taltazo.keyuanbao.api.LicenseDO;
import com.taltazo.keyuanbao.ui.CompanySearchNew2Activity;
import com.taltazo.keyuanbao.ui.fragment.SelectLicenseFragment;

import java.util.ArrayList;
import java.util.List;

public class LicenseSelectListener implements SelectLicenseFragment.LicenseListener {

    public final CompanySearchNew2Activity activity;

    public LicenseSelectListener(CompanySearchNew2Activity activity) {
        this.activity = activity;
    }

    public void onLicensesSelected(List<LicenseDO> licenseDOS) {
        StringBuilder builder = new StringBuilder();
        // Separators go only between names, e.g. A and B show as "A | B"; an empty pick shows
        // empty text.
        for (LicenseDO licenseDO : licenseDOS) {
            if (builder.length() > 0) {
                builder.append(" | ");
            }
            builder.append(licenseDO.name);
        }
        activity.licenseText.setText(builder.toString());
        activity.drawerLayout.closeDrawer(activity.drawerContent, true);

        // A new License object replaces the old one on each call, so the filter holds only the
        // latest pick; an empty pick gives an empty list.
        FilterParamJsonDO.License license = new FilterParamJsonDO.License();
        license.list = new ArrayList<>();
        for (LicenseDO licenseDO : licenseDOS) {
            license.list.add(licenseDO.name);
        }
        activity.filterParam.license = license;
    }
}
