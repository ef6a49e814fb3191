package app.guide.listener;

import android.view.View;

import com.lib.accessibility.permission.guide.BaseGuideActivity;

/**
 * Close button handler for the guide screens; it only finishes the activity.
 */
public class GuideCloseListener implements View.OnClickListener {

    public final BaseGuideActivity baseGuideActivity;

    public GuideCloseListener(BaseGuideActivity baseGuideActivityVar) {
        this.baseGuideActivity = baseGuideActivityVar;
    }

    @Override
    public void onClick(View view) {
        this.baseGuideActivity.finish();
    }
}
