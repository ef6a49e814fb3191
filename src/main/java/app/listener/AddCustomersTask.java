/*
 * Runnable that adds a batch of customers to the activity's list, inserts the same batch at the
 * top of the adapter, and scrolls there.
 */
package app.listener;

import com.taltazo.keyuanbao.ui.CityCustomerActivity;

import java.util.List;
import java.util.Objects;

public class AddCustomersTask implements Runnable {
    public final CityCustomerActivity activity;
    public final List customers;

    public AddCustomersTask(CityCustomerActivity activity, List list) {
        this.activity = activity;
        this.customers = list;
    }

    @Override
    public void run() {
        activity.poiList.addAll(customers);
        CityCustomerActivity.ListAdapter adapter = activity.adapter;
        List poiDOList = customers;
        Objects.requireNonNull(adapter);
        int size = poiDOList.size();
        // An empty batch makes addAll return false, so no inserted range is signalled.
        if (adapter.items.addAll(0, poiDOList)) {
            adapter.notifyItemRangeInserted(0, size);
        }
        activity.recyclerView.scrollToPosition(0);
    }
}
