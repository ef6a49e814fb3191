/*
 * Close-button listener for any `BaseGuideActivity`; it simply finishes the guide screen it was
 * built with.
 */
package ui.guide.listener;

import android.view.View;

import com.privevia.assemble.permission.guide.BaseGuideActivity;

public class BaseGuideCloseListener implements View.OnClickListener {
    public final BaseGuideActivity activity;

    public BaseGuideCloseListener(BaseGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
