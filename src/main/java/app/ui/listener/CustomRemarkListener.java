/*
 * Fills WxReadyAddActivity's customRemarkEdit with a preset label when one of four radio buttons
 * is chosen: customer, peer, mom or date, in button order. Each preset replaces the whole field
 * text, then TextHelper.moveCursorToEnd is called on the field. Any other checked id, including -1
 * when the group is cleared, changes nothing.
 */
package app.ui.listener;

import android.widget.RadioGroup;

import app.util.TextHelper;

import com.taltazo.keyuanbao.R;
import com.lib.accessibility.activity.addfriend.WxReadyAddActivity;

import java.util.Objects;

public final class CustomRemarkListener implements RadioGroup.OnCheckedChangeListener {
    public final WxReadyAddActivity activity;

    public CustomRemarkListener(WxReadyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        WxReadyAddActivity addActivity = activity;
        // Throws a NullPointerException before any id is checked if the listener was built with a
        // null activity.
        Objects.requireNonNull(addActivity);
        if (checkedId == R.id.custom_remark1_rbtn) {
            addActivity.customRemarkEdit.setText("客户");
            TextHelper.moveCursorToEnd(addActivity.customRemarkEdit);
        } else if (checkedId == R.id.custom_remark2_rbtn) {
            addActivity.customRemarkEdit.setText("同行");
            TextHelper.moveCursorToEnd(addActivity.customRemarkEdit);
        } else if (checkedId == R.id.custom_remark3_rbtn) {
            addActivity.customRemarkEdit.setText("宝妈");
            TextHelper.moveCursorToEnd(addActivity.customRemarkEdit);
        } else if (checkedId == R.id.custom_remark4_rbtn) {
            addActivity.customRemarkEdit.setText("日期");
            TextHelper.moveCursorToEnd(addActivity.customRemarkEdit);
        }
    }
}
