package app.listener;

import com.taltazo.keyuanbao.api.FilterParamJsonDO;
import com.taltazo.keyuanbao.ui.CompanySearchNew2Activity;
import com.taltazo.keyuanbao.ui.widget.SingleSelectView;

/**
 * Copies the brand picked in brandView into filterParam.brand.
 */
public class BrandSelectListener implements SingleSelectView.SingleSelectListener {
    public final CompanySearchNew2Activity activity;

    public BrandSelectListener(CompanySearchNew2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleSelect() {
        SingleSelectView.SelectItem item = activity.brandSelectView.getSelectItem();
        if (item != null) {
            FilterParamJsonDO.CopyRight copyRight = new FilterParamJsonDO.CopyRight();
            copyRight.name = "商标";
            copyRight.condition = "have";
            copyRight.desc = item.desc;
            copyRight.value = item.value;
            activity.filterParam.brand = copyRight;
        } else {
            // With no selection the brand condition is removed from the filter.
            activity.filterParam.brand = null;
        }
    }
}
