/*
 * Click handler that closes the list activity it holds, which returns to the previous screen on
 * the back stack.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.ZhaopinListActivity;

public class ZhaopinListFinishListener implements View.OnClickListener {
    public final ZhaopinListActivity activity;

    public ZhaopinListFinishListener(ZhaopinListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
