package app.listener;

import com.taltazo.keyuanbao.api.FilterParamJsonDO;
import com.taltazo.keyuanbao.ui.CompanySearchNew2Activity;
import com.taltazo.keyuanbao.ui.widget.SingleSelectView;

/**
 * Copies the ICP pick in icpView into filterParam.icp.
 */
public class IcpSelectListener implements SingleSelectView.SingleSelectListener {
    public final CompanySearchNew2Activity activity;

    public IcpSelectListener(CompanySearchNew2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleSelect() {
        SingleSelectView.SelectItem item = activity.websiteRecordsSelectView.getSelectItem();
        if (item != null) {
            FilterParamJsonDO.CopyRight copyRight = new FilterParamJsonDO.CopyRight();
            copyRight.name = "网站备案";
            copyRight.condition = "have";
            copyRight.desc = item.desc;
            copyRight.value = item.value;
            activity.filterParam.icp = copyRight;
        } else {
            // With no selection the ICP condition is removed from the filter.
            activity.filterParam.icp = null;
        }
    }
}
