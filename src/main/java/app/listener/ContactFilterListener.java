/*
 * Mirrors the contact filter selection into the search screen's filter parameters each time the
 * selection changes, rebuilding the list from scratch.
 */
package app.listener;

import com.taltazo.keyuanbao.api.FilterParamJsonDO;
import com.taltazo.keyuanbao.ui.CompanySearchNew2Activity;
import com.taltazo.keyuanbao.ui.widget.MoreSelectView;

import java.util.ArrayList;
import java.util.List;

public class ContactFilterListener implements MoreSelectView.SelectionListener {

    public final CompanySearchNew2Activity activity;

    public ContactFilterListener(CompanySearchNew2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged() {
        List<MoreSelectView.SelectItem> items = activity.contactSelectView.getSelectItems();

        // A fresh Contact object replaces the previous one, so earlier picks never linger; with
        // nothing selected the list is empty rather than null.
        FilterParamJsonDO.Contact contact = new FilterParamJsonDO.Contact();
        contact.list = new ArrayList<>();
        for (MoreSelectView.SelectItem item : items) {
            contact.list.add(item.value);
        }
        activity.filterParam.contact = contact;
    }
}
