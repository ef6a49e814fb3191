/*
 * Click listener that ignores which view was clicked and always calls initExtra() on the
 * BaseSwipeActivity it was built with.
 */
package app.ui.base;

import android.view.View;

import com.lib.accessibility.base.BaseSwipeActivity;

public class BaseActivityClickListener implements View.OnClickListener {
    public final BaseSwipeActivity activity;

    public BaseActivityClickListener(BaseSwipeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.initExtra();
    }
}
