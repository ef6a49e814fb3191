/*
 * Base activity that registers each instance with the default EventBus in onCreate and unregisters
 * it in onDestroy. It also sets a self reference and an ActivityPermissionHelper for subclasses,
 * so these are only usable after super.onCreate has run.
 */
package com.privevia.assemble.base;

import app.lib.common.event.BaseEvent;
import app.lib.common.helper.ActivityPermissionHelper;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * activity基类，在这里添加一些公用的逻辑
 */
public class BaseActivity extends AppCompatActivity {

	public BaseActivity activity;

	public ActivityPermissionHelper permissionHelper;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with the unregister call in onDestroy; a subclass that overrides either method
		// must call super or the bus keeps a reference to a destroyed activity.
		EventBus.getDefault().register(this);
		activity=this;
		permissionHelper = new ActivityPermissionHelper(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
			@NonNull int[] grantResults) {
		Objects.requireNonNull(permissionHelper);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(BaseEvent e) {

	}

	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onStickyEvent(BaseEvent e) {

	}

}
