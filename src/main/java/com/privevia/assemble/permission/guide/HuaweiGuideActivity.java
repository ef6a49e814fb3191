/*
 * Huawei permission guide: keeps the base centered Lottie window and supplies the Huawei animation
 * asset path.
 */
package com.privevia.assemble.permission.guide;

import android.os.Bundle;

public class HuaweiGuideActivity extends BaseGuideActivity {
	public static final int DEFAULT_VALUE = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public String getAnimationPath() {
		return "anim/permission_guide/huawei";
	}
}
