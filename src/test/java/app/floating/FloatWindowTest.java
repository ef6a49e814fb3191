package app.floating;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.lzf.easyfloat.core.FloatingWindowManager;
import com.lzf.easyfloat.utils.LifecycleUtils;
import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.ui.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import app.util.TextHelper;
import backend.BackendRule;
import floatui.FloatWindowHelper;

import static com.privevia.user.login.ui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The floats over other apps ask for the overlay permission first, from the screen that shows them. */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {
    @Rule
    public BackendRule backend = new BackendRule();
    Activity screen;

    @Before
    public void appOnScreen() {
        FloatingWindowManager.windowMap.clear();
        LifecycleUtils.activityWr = null;
        screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** A task's start float asks for the permission: the system's overlay screen, opened for a result. */
    ShadowActivity.IntentForResult askForOverlay() {
        FloatWindowHelper.showStartFloat(screen, 5);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult ask = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.intent.getAction());
        assertEquals("package:com.taltazo.keyuanbao", ask.intent.getDataString());
        assertNull(EasyFloat.getFloatView(FloatWindowHelper.TAG_START));
        return ask;
    }

    @Test
    public void grantedOnReturnTheFloatShowsAndTheFinishFloatReplacesIt() {
        ShadowActivity.IntentForResult ask = askForOverlay();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(screen).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        View start = EasyFloat.getFloatView(FloatWindowHelper.TAG_START);
        assertTrue(start.isAttachedToWindow());
        assertEquals("正在执行：按号码加好友", text(start, R.id.tv_float_task));

        // the task ends while the user is in WeChat: the service shows the result in place of the start float
        TextHelper.showDialogAndLog(RuntimeEnvironment.getApplication(), 5, 3, "tag_start", "tag_step");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(start.isAttachedToWindow());
        View finish = EasyFloat.getFloatView(FloatWindowHelper.TAG_FINISH);
        assertEquals("共添加好友 3 人", text(finish, R.id.tv_float_result));
        finish.findViewById(R.id.tv_float_close).performClick();
        assertFalse(finish.isAttachedToWindow());
        assertTrue(FloatingWindowManager.windowMap.isEmpty());
    }

    @Test
    public void refusedNoFloatIsShownAndWithoutAScreenNothingIsAsked() {
        ShadowActivity.IntentForResult ask = askForOverlay();
        shadowOf(screen).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FloatingWindowManager.windowMap.isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // the service's finish float comes from the application, which cannot host the request
        TextHelper.showDialogAndLog(RuntimeEnvironment.getApplication(), 5, 3, "tag_start", "tag_step");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FloatingWindowManager.windowMap.isEmpty());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
