/*
 * Toggles web dialing, using webDialPanel's visibility as the current mode.
 */
package app.ffh.listener;

import android.view.View;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.ui.ffh.FfhActivity;

import app.common.base.util.ToastUtil;

public class DialModeToggleListener implements View.OnClickListener {
    public final FfhActivity activity;

    public DialModeToggleListener(FfhActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only GONE counts as off, so an INVISIBLE panel takes the else branch and is set to GONE.
        if (activity.webDialPanel.getVisibility() == View.GONE) {
            activity.findViewById(R.id.iv_close_keyboard).performClick();
            activity.webDialPanel.setVisibility(View.VISIBLE);
            // The flag is set before pollWebDial is called, so polling starts with the mode
            // already on.
            activity.webDialing = true;
            ToastUtil.show("点拨模式开启");
            activity.pollWebDial();
        } else {
            activity.webDialPanel.setVisibility(View.GONE);
            activity.webDialing = false;
        }
    }
}
