/*
 * A dialog-sized permission guide: onCreate shrinks the window to a centered box, attaches a close
 * listener to the open button, and loops a Lottie animation whose asset path each subclass
 * supplies through getAnimationPath. onDestroy stops and clears that animation before the
 * superclass teardown.
 */
package com.privevia.assemble.permission.guide;

import ui.guide.listener.BaseGuideCloseListener;
import app.common.base.util.LogUtils;
import app.support.util.LottieHelper;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.airbnb.lottie.LottieAnimationView;
import com.taltazo.keyuanbao.R;

/**
 * 基于lottie 动画的权限引导页
 */
public abstract class BaseGuideActivity extends Activity {
	public LottieAnimationView animationView;
	public View openButton;
	public View rootLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bm_activity_base_guide);

		// 限定窗口大小 和 居中显示
		Window window = getWindow();
		Display display = getWindowManager().getDefaultDisplay();
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams attr = window.getAttributes();
		// The window takes 70% of each display dimension, truncated by the int cast; a 1080x2340
		// display gives a 756x1638 window.
		attr.width = (int) (display.getWidth() * 0.7);
		attr.height = (int) (display.getHeight() * 0.7);
		attr.gravity = Gravity.CENTER;
		window.setAttributes(attr);
		// Together with the empty onBackPressed, neither an outside touch nor the back key closes
		// the guide.
		setFinishOnTouchOutside(false);

		rootLayout = findViewById(R.id.root_layout);
		animationView = (LottieAnimationView) findViewById(R.id.lottie_animationview);
		openButton = findViewById(R.id.btn_to_open);
		openButton.setOnClickListener(new BaseGuideCloseListener(this));

		// If loading throws, the error is only logged, so the screen still opens with its button
		// but no animation.
		try {
			LottieHelper.loadAnimation(animationView, getAnimationPath(), true);
		} catch (Exception e) {
			LogUtils.d("lottieAnimationView Exception："+e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * An empty body keeps the back key from finishing the activity.
	 */
	@Override
	public void onBackPressed() {
		// 屏蔽返回键
	}

	/**
	 * 返回动画资源路径
	 */
	public abstract String getAnimationPath();

	@Override
	public void onDestroy() {
		// The null check covers a missing view; playback is cancelled and cleared before the
		// activity is destroyed.
		if (animationView != null) {
			animationView.setVisibility(View.GONE);
			animationView.cancelAnimation();
			animationView.clearAnimation();
			animationView.clearFocus();
		}
		super.onDestroy();
	}

	@Override 
	public void onResume() { 
	    super.onResume(); 
	} 
	 
	@Override 
	public void onStop() { 
	    super.onStop(); 
	}
}
