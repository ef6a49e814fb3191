/*
 * Lottie permission guide playing the asset under anim/permission_guide/vivo.
 */
package com.privevia.assemble.permission.guide;

public class VivoGuideActivity extends BaseGuideActivity {
	public static final int DEFAULT_VALUE = 0;

	@Override
	public String getAnimationPath() {
		return "anim/permission_guide/vivo";
	}
}
