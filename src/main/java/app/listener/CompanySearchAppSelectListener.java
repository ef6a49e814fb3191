/*
 * Turns the app filter selector's current choice into the activity's filter parameter. A chosen
 * item produces an entry; no choice clears the entry.
 */
package app.listener;

import com.taltazo.keyuanbao.api.FilterParamJsonDO;
import com.taltazo.keyuanbao.ui.CompanySearchNew2Activity;
import com.taltazo.keyuanbao.ui.widget.SingleSelectView;

public class CompanySearchAppSelectListener implements SingleSelectView.SingleSelectListener {
    public final CompanySearchNew2Activity activity;

    public CompanySearchAppSelectListener(CompanySearchNew2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleSelect() {
        SingleSelectView.SelectItem selectItem = activity.appSelectView.getSelectItem();
        // A null selection means nothing is chosen, so the filter is removed rather than left
        // holding the earlier choice.
        if (selectItem != null) {
            FilterParamJsonDO.Social social = new FilterParamJsonDO.Social();
            // The name and condition are fixed; only desc and value come from the selected item.
            social.name = "APP";
            social.condition = "have";
            social.desc = selectItem.desc;
            social.value = selectItem.value;
            activity.filterParam.app = social;
        } else {
            activity.filterParam.app = null;
        }
    }
}
