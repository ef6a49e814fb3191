package app.guide.listener;

import android.view.View;

import com.lib.accessibility.permission.guide.DefaultGuideActivity;

public class GuideVendorListener implements View.OnClickListener {

    public final DefaultGuideActivity activity;

    public GuideVendorListener(DefaultGuideActivity activity) {
        this.activity = activity;
    }

    // 根据品牌打开对应的权限设置页，然后关闭
    @Override
    public void onClick(View view) {
        String brand = activity.brand;
        // Brand is matched exactly, so case must agree; an unmatched brand opens nothing.
        if ("vivo".equals(brand)) {
            activity.startVivoSettings();
        } else {
            if ("oppo".equals(brand)) {
                activity.startOppoSettings();
            } else {
                if ("huawei".equals(brand)) {
                    activity.startHuaweiSettings();
                } else {
                    if ("xiaomi".equals(brand)) {
                        activity.startXiaomiSettings();
                    }
                }
            }
        }
        // Runs for every brand, so the guide closes even when no settings page was opened.
        activity.finish();
    }
}
