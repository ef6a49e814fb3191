/*
 * Keeps the "all visible" and "some users" checkboxes exclusive, with one of them always checked,
 * starting from a change on the "all" side. Whichever option ends up checked gets a themeColor
 * title, and the other gets gray_5e.
 */
package app.listeners;

import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.taltazo.keyuanbao.R;
import com.lib.accessibility.activity.SportPostsActivity;

public final class SportPostsOtherSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final SportPostsActivity activity;

    public SportPostsOtherSwitchListener(SportPostsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // 当前全部用户为选中，则设置部分用户为不选中
            activity.partCheck.setChecked(false);
            // 设置“全部人可见”为主题色，“部分用户”为灰色
            activity.allTitleTv.setTextColor(ContextCompat.getColor(activity.activity, R.color.themeColor));
            // Both branches make the same two colour calls, so the titles always match the option
            // left checked.
            activity.partTitleTv.setTextColor(ContextCompat.getColor(activity.activity, R.color.gray_5e));

        } else {
            //如果部分用户和全部人可见均未选中，则重新选中“全部人可见”，并设置“全部人可见”为主题色，“部分用户”为灰色
            if (!activity.partCheck.isChecked()) {
                // If this listener is attached to allCheck, this call re-enters onCheckedChanged
                // with true. That clears partCheck again and repeats the same colours.
                activity.allCheck.setChecked(true);
                activity.allTitleTv.setTextColor(ContextCompat.getColor(activity.activity, R.color.themeColor));
                activity.partTitleTv.setTextColor(ContextCompat.getColor(activity.activity, R.color.gray_5e));

            }
        }


    }
}
