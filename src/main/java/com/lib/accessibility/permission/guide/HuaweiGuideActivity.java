/*
 * Huawei variant of the base guide: it names its Lottie asset path and leaves the rest, including
 * onCreate, to BaseGuideActivity.
 */
package com.lib.accessibility.permission.guide;

import android.os.Bundle;

public class HuaweiGuideActivity extends BaseGuideActivity {
    public HuaweiGuideActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getAnimationPath() {
        return "anim/permission_guide/huawei";
    }
}
