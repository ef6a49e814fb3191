/*
 * Click listener that closes the Gongxu detail screen by finishing the activity given at
 * construction.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.GongxuDetailActivity;

public class GongxuCloseListener implements View.OnClickListener {
    public final GongxuDetailActivity activity;

    public GongxuCloseListener(GongxuDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
