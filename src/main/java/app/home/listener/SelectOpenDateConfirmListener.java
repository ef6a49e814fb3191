/*
 * Applies the opening-date range picked in SelectOpenDateFragment to the company search. It finds
 * the selected item in the start list and in the end list, writes their descriptions into the
 * activity's label and closes the drawer. It then replaces the activity's open_date filter with
 * their values. The fragment's listener must be an OpenDateSelectListener, because its activity
 * field is where the results go.
 */
package app.home.listener;

import android.text.TextUtils;
import android.view.View;

import com.taltazo.keyuanbao.api.FilterParamJsonDO;
import com.taltazo.keyuanbao.api.OpenDateDO;
import com.taltazo.keyuanbao.ui.CompanySearchNew2Activity;
import com.taltazo.keyuanbao.ui.fragment.SelectOpenDateFragment;

import app.listener.OpenDateSelectListener;

public class SelectOpenDateConfirmListener implements View.OnClickListener {

    public final SelectOpenDateFragment fragment;

    public SelectOpenDateConfirmListener(SelectOpenDateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        final SelectOpenDateFragment.OpenDateListener listener = fragment.listener;
        // With no listener there is no activity to update, so the tap does nothing, not even
        // closing the drawer.
        if (listener == null) {
            return;
        }
        OpenDateDO start = null;
        // Only the first selected item counts; if several are marked, the later ones are ignored.
        for (OpenDateDO date : fragment.startAdapter.dataList) {
            if (date.isSelect) {
                start = date;
                break;
            }
        }
        OpenDateDO end = null;
        for (OpenDateDO date : fragment.endAdapter.dataList) {
            if (date.isSelect) {
                end = date;
                break;
            }
        }
        // This cast throws ClassCastException if the fragment holds any other kind of
        // OpenDateListener.
        OpenDateSelectListener selectListener = (OpenDateSelectListener) listener;

        // show the chosen range and pass it to the search filter
        StringBuilder builder = new StringBuilder();
        if (start != null) {
            builder.append(start.desc);
        }
        if (end != null) {
            // The separator is added only when a start was appended, e.g. start "A" and end "B"
            // give "A | B", while only end "B" gives "B" and no selection gives an empty label.
            if (!TextUtils.isEmpty(builder.toString())) {
                builder.append(" | ");
            }
            builder.append(end.desc);
        }
        CompanySearchNew2Activity activity = selectListener.activity;
        activity.openDateText.setText(builder.toString());
        activity.drawerLayout.closeDrawer(activity.drawerContent, true);

        // open_date is always replaced, so with nothing selected the filter gets a parent whose
        // start_date and end_date stay at their defaults, clearing any earlier range.
        FilterParamJsonDO.OpenDateParent parent = new FilterParamJsonDO.OpenDateParent();
        if (start != null) {
            parent.start_date = new FilterParamJsonDO.OpenDate();
            parent.start_date.value = start.value;
        }
        if (end != null) {
            parent.end_date = new FilterParamJsonDO.OpenDate();
            parent.end_date.value = end.value;
        }
        activity.filterParam.open_date = parent;
    }
}
