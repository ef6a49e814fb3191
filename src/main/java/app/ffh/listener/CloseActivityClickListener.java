/*
 * Click handler that finishes the FfhPersonalActivity it was built with, closing that screen.
 */
package app.ffh.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.ffh.FfhPersonalActivity;

public class CloseActivityClickListener implements View.OnClickListener {

    public final FfhPersonalActivity activity;

    public CloseActivityClickListener(FfhPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
