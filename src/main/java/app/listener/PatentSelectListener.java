package app.listener;

import com.taltazo.keyuanbao.api.FilterParamJsonDO;
import com.taltazo.keyuanbao.ui.CompanySearchNew2Activity;
import com.taltazo.keyuanbao.ui.widget.SingleSelectView;

/**
 * Copies the patent picked in patentView into filterParam.patent.
 */
public class PatentSelectListener implements SingleSelectView.SingleSelectListener {
    public final CompanySearchNew2Activity activity;

    public PatentSelectListener(CompanySearchNew2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleSelect() {
        SingleSelectView.SelectItem item = activity.patentSelectView.getSelectItem();
        if (item != null) {
            FilterParamJsonDO.CopyRight copyRight = new FilterParamJsonDO.CopyRight();
            copyRight.name = "专利";
            copyRight.condition = "have";
            copyRight.desc = item.desc;
            copyRight.value = item.value;
            activity.filterParam.patent = copyRight;
        } else {
            // With no selection the patent condition is removed from the filter.
            activity.filterParam.patent = null;
        }

    }
}
