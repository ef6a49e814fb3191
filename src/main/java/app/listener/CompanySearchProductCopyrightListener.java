package app.listener;

import com.taltazo.keyuanbao.api.FilterParamJsonDO;
import com.taltazo.keyuanbao.ui.CompanySearchNew2Activity;
import com.taltazo.keyuanbao.ui.widget.SingleSelectView;

public class CompanySearchProductCopyrightListener implements SingleSelectView.SingleSelectListener {
    public final CompanySearchNew2Activity activity;

    public CompanySearchProductCopyrightListener(CompanySearchNew2Activity companySearchNew2Activity) {
        this.activity = companySearchNew2Activity;
    }

    @Override
    public void onSingleSelect() {
        SingleSelectView.SelectItem selectItem = activity.productionCopyrightSelectView.getSelectItem();
        // Without a selection the filter is set to null, so an earlier choice does not stay in the
        // query.
        if (selectItem != null) {
            FilterParamJsonDO.CopyRight copyRight = new FilterParamJsonDO.CopyRight();
            // The name and the "have" condition are constant; desc and value are copied from the
            // chosen item.
            copyRight.name = "作品著作权";
            copyRight.condition = "have";
            copyRight.desc = selectItem.desc;
            copyRight.value = selectItem.value;
            activity.filterParam.product_copyright = copyRight;
        } else {
            activity.filterParam.product_copyright = null;
        }
    }
}
