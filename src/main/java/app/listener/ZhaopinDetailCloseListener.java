/*
 * Click listener that closes the Zhaopin detail screen by calling finish() on the activity it was
 * built with.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.ZhaopinDetailActivity;

public class ZhaopinDetailCloseListener implements View.OnClickListener {
    public final ZhaopinDetailActivity activity;

    public ZhaopinDetailCloseListener(ZhaopinDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
