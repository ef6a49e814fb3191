/*
 * Spinner listener on the calendar list that switches between time order and importance order. It
 * sets the activity's flag and icon, then reloads both the valid and invalid event lists.
 */
package reminder.calendar.listener;

import android.view.View;
import android.widget.AdapterView;

import com.taltazo.keyuanbao.R;
import com.privevia.assemble.reminder.activity.CalendarActivity;

public class CalendarSortListener  implements AdapterView.OnItemSelectedListener {
    public final CalendarActivity activity;

    public CalendarSortListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 sorts by time and 1 by importance; any other position does nothing.
        switch (position) {
            case 0:
                activity.sortByImportance = false; // 按时间排序
                activity.sortIcon.setBackgroundResource(R.drawable.icon_sort_time);
                // Both lists are reloaded so that the new `sortByImportance` value takes effect in
                // each.
                activity.loadValidEvents(); // 重新加载和排序数据
                activity.loadInvalidEvents();
                break;
            case 1:
                activity.sortByImportance = true; // 按重要性排序
                activity.sortIcon.setBackgroundResource(R.drawable.icon_sort_importance);
                activity.loadValidEvents(); // 重新加载和排序数据
                activity.loadInvalidEvents();
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
