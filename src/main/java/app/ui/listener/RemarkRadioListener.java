/*
 * Maps five XRadioGroup buttons to preset greetings in WxReadyAddActivity's remarkEdit. The
 * presets are "hello", "from phone contacts", a casual "hi" without and with a question mark, and
 * "hi, what are you doing?". Each choice replaces the text and then calls
 * TextHelper.moveCursorToEnd on the field.
 */
package app.ui.listener;

import app.util.TextHelper;

import com.taltazo.keyuanbao.R;
import com.lib.accessibility.activity.addfriend.WxReadyAddActivity;
import com.lib.accessibility.view.XRadioGroup;

import java.util.Objects;

public final class RemarkRadioListener implements XRadioGroup.OnCheckedChangeListener {
    public final WxReadyAddActivity activity;

    public RemarkRadioListener(WxReadyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(XRadioGroup group, int radioId) {
        WxReadyAddActivity addActivity = activity;
        // Throws a NullPointerException before any id is checked if the activity is null.
        Objects.requireNonNull(addActivity);
        // Each branch overwrites the whole remark, so text typed earlier is lost when a preset is
        // picked. Unmatched ids leave the text unchanged.
        if (radioId == R.id.remark1_rbtn) {
            addActivity.remarkEdit.setText("你好");
            TextHelper.moveCursorToEnd(addActivity.remarkEdit);
        } else if (radioId == R.id.remark2_rbtn) {
            addActivity.remarkEdit.setText("来自手机通讯录");
            TextHelper.moveCursorToEnd(addActivity.remarkEdit);
        } else if (radioId == R.id.remark3_rbtn) {
            addActivity.remarkEdit.setText("哈喽");
            TextHelper.moveCursorToEnd(addActivity.remarkEdit);
        } else if (radioId == R.id.remark4_rbtn) {
            addActivity.remarkEdit.setText("哈喽？");
            TextHelper.moveCursorToEnd(addActivity.remarkEdit);
        } else if (radioId == R.id.remark5_rbtn) {
            addActivity.remarkEdit.setText("嗨，在干嘛？");
            TextHelper.moveCursorToEnd(addActivity.remarkEdit);
        }
    }
}
