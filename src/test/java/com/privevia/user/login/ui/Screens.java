package com.privevia.user.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.taltazo.keyuanbao.ui.MainActivity;
import com.taltazo.keyuanbao.ui.Results;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.BackendRule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test steps for the account screens: follow the screen the app just started, type, click. */
public final class Screens {
    private Screens() {
    }

    /** Waits for the app to start the screen (passing over others, such as permission requests) and builds it. */
    public static <T extends Activity> T next(Class<T> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        BackendRule.waitFor(() -> (found[0] = started(screen)) != null);
        return Robolectric.buildActivity(screen, found[0]).setup().get();
    }

    /** The next intent the app started for the screen, or null; the started intents before it are used up. */
    public static Intent started(Class<?> screen) {
        return Results.next(i -> i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName()));
    }

    /** The main screen on its "我的" tab, as the launcher leaves it. */
    public static MainActivity mainOnMyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabHost.setCurrentTab(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertEquals("not shown: " + screen.getResources().getResourceEntryName(id), View.VISIBLE, view.getVisibility());
        view.performClick();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
