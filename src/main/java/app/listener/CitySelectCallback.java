/*
 * Keeps the company search activity given at construction for city selection callbacks, and
 * declares no methods of its own.
 */
package app.listener;

import com.taltazo.keyuanbao.ui.CompanySearchNew2Activity;
import com.taltazo.keyuanbao.ui.fragment.SelectCityFragment;

public class CitySelectCallback implements SelectCityFragment.CitySelectListener {

    public final CompanySearchNew2Activity activity;

    public CitySelectCallback(CompanySearchNew2Activity activity) {
        this.activity = activity;
    }

}
