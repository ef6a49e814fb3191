/*
 * Copies the open-status selection into the search screen's filter parameters whenever it changes,
 * taking each selected item's value in order.
 */
package app.listener;

import com.taltazo.keyuanbao.api.FilterParamJsonDO;
import com.taltazo.keyuanbao.ui.CompanySearchNew2Activity;
import com.taltazo.keyuanbao.ui.widget.MoreSelectView;

import java.util.ArrayList;
import java.util.List;

public class OpenStatusFilterListener implements MoreSelectView.SelectionListener {

    public final CompanySearchNew2Activity activity;

    public OpenStatusFilterListener(CompanySearchNew2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged() {
        List<MoreSelectView.SelectItem> items = activity.openStatusSelectView.getSelectItems();
        // Replaces rather than edits the previous OpenStatus, so deselected values drop out; no
        // selection leaves an empty list, not null.
        FilterParamJsonDO.OpenStatus openStatus = new FilterParamJsonDO.OpenStatus();
        openStatus.list = new ArrayList<>();
        for (MoreSelectView.SelectItem item : items) {
            openStatus.list.add(item.value);
        }
        activity.filterParam.open_status = openStatus;
    }
}
