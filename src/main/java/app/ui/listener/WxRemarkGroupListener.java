/*
 * Shows the custom remark field and its preset radio group only while wx_remark3_group is checked;
 * any other choice hides both.
 */
package app.ui.listener;

import android.view.View;
import android.widget.RadioGroup;

import com.taltazo.keyuanbao.R;
import com.lib.accessibility.activity.addfriend.WxReadyAddActivity;

public final class WxRemarkGroupListener implements RadioGroup.OnCheckedChangeListener {
    public final WxReadyAddActivity activity;

    public WxRemarkGroupListener(WxReadyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.wx_remark3_group) {
            activity.customRemarkEdit.setVisibility(View.VISIBLE);
            activity.customRemarkGroup.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden views take no layout space. Their contents
            // are left as they were.
            activity.customRemarkEdit.setVisibility(View.GONE);
            activity.customRemarkGroup.setVisibility(View.GONE);
        }
    }
}
