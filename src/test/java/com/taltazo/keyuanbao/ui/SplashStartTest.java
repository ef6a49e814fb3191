package com.taltazo.keyuanbao.ui;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.privevia.assemble.permission.PermissionRequestActivity;
import com.taltazo.keyuanbao.R;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;

import app.privacy.PrivacyPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's privacy dialog, the start-up permissions and the way on to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshStart() {
        UMConfigure.initialized = false; // MyApp ran before consent: full statistics init must wait for it
    }

    /** The splash as the launcher starts it (the manifest's MAIN/LAUNCHER entry). */
    SplashActivity launch() throws Exception {
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, start).setup().get();
    }

    /**
     * The start-up permissions are asked through the invisible request screen; the system answers; 1.5 s later
     * SplashNavigationCallback opens MainActivity and closes the splash, whatever the answer.
     */
    void answerThenMainOpens(SplashActivity splash, boolean grant) {
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionRequestActivity.class.getName(), ask.getComponent().getClassName());
        PermissionRequestActivity request = Robolectric.buildActivity(PermissionRequestActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(request).getLastRequestedPermission();
        int[] answers = new int[asked.requestedPermissions.length];
        if (grant) {
            shadowOf(app).grantPermissions(asked.requestedPermissions);
        } else {
            Arrays.fill(answers, PackageManager.PERMISSION_DENIED);
        }
        request.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        assertTrue(request.isFinishing());
        shadowOf(app).clearNextStartedActivities(); // the system's own permission screens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstStartAgreeThenLaterStartSkipsDialog() throws Exception {
        SplashActivity splash = launch();
        assertTrue(splash.privacyDialog.isShowing());
        assertNull(shadowOf(app).peekNextStartedActivity());

        splash.privacyDialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(splash.privacyDialog.isShowing());
        assertTrue(PrivacyPrefs.preferences.getBoolean("key_agree_privacy_policy", false));
        assertTrue(UMConfigure.initialized);
        answerThenMainOpens(splash, false);

        // a later start: no dialog; the permissions are asked again (denied before), then MainActivity
        SplashActivity again = launch();
        assertNull(again.privacyDialog);
        answerThenMainOpens(again, true);
    }

    @Test
    public void refusingClosesTheApp() throws Exception {
        SplashActivity splash = launch();
        splash.privacyDialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(splash.privacyDialog.isShowing());
        assertFalse(PrivacyPrefs.preferences.getBoolean("key_agree_privacy_policy", false));
        assertFalse(UMConfigure.initialized);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
