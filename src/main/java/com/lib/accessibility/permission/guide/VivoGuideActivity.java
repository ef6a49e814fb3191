/*
 * Vivo variant of the base guide, supplying only its Lottie asset path.
 */
package com.lib.accessibility.permission.guide;

public class VivoGuideActivity extends BaseGuideActivity {
    public VivoGuideActivity() {
    }

    @Override
    public String getAnimationPath() {
        return "anim/permission_guide/vivo";
    }
}
