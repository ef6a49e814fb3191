/*
 * Click listener on the default guide screen that sends the user to the matching vendor's settings
 * through the activity's own methods, then closes the guide.
 */
package ui.guide.listener;

import android.view.View;

import com.privevia.assemble.permission.guide.DefaultGuideActivity;

public class DefaultGuideClickListener implements View.OnClickListener {
    public final DefaultGuideActivity activity;

    public DefaultGuideClickListener(DefaultGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Manufacturer strings are matched exactly and in lower case; any other value, Samsung
        // included, opens no settings.
        if ("vivo".equals(activity.manufacturer)) {
            activity.startVivoSettings();
        } else if ("oppo".equals(activity.manufacturer)) {
            activity.startOppoSettings();
        } else if ("huawei".equals(activity.manufacturer)) {
            activity.startHuaweiSettings();
        } else if ("xiaomi".equals(activity.manufacturer)) {
            activity.startXiaomiSettings();
        }
        // The guide is finished in every branch, including when no manufacturer matched.
        activity.finish();
    }
}
