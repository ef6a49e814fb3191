/*
 * Keeps the "some users" and "all visible" checkboxes exclusive, with one of them always checked,
 * starting from a change on the "some users" side. Whichever option ends up checked gets a
 * themeColor title, and the other gets gray_5e.
 */
package app.listeners;

import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.taltazo.keyuanbao.R;
import com.lib.accessibility.activity.SportPostsActivity;

public final class SportPostsSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final SportPostsActivity activity;

    public SportPostsSwitchListener(SportPostsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // 当前部分用户为选中，则设置全部用户为不选中
            activity.allCheck.setChecked(false);
            // 设置“部分用户”为主题色，“全部人可见”为灰色
            activity.partTitleTv.setTextColor(ContextCompat.getColor(activity.activity, R.color.themeColor));
            // Both branches make the same two colour calls, so the titles always match the option
            // left checked.
            activity.allTitleTv.setTextColor(ContextCompat.getColor(activity.activity, R.color.gray_5e));

        } else {
            //如果部分用户和全部人可见均未选中，则重新选中“部分用户”，并设置“部分用户”为主题色，“全部人可见”为灰色
            if (!activity.allCheck.isChecked()) {
                // If this listener is attached to partCheck, this call re-enters onCheckedChanged
                // with true. That clears allCheck again and repeats the same colours.
                activity.partCheck.setChecked(true);
                activity.partTitleTv.setTextColor(ContextCompat.getColor(activity.activity, R.color.themeColor));
                activity.allTitleTv.setTextColor(ContextCompat.getColor(activity.activity, R.color.gray_5e));

            }
        }


    }
}
