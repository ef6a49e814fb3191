import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.client.HttpConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import com.android.providers.calendar.CalendarProvider2;
import com.android.providers.contacts.CallLogProvider;
import com.android.providers.contacts.ContactsProvider2;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.ui.RealTabHost;

import app.privacy.dialog.PrivacyPolicyDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: plays the host's part. Starts the backend replacement, boots the app from the manifest's
 * launcher activity (or the launcher entry that the system property app.start.activity names), registers the device's
 * contacts, call log and calendar providers, opens each activity the app starts, answers the system's permission dialogs (granted), taps
 * "同意" on the first start's privacy dialog (the one answer a first start waits for) and lets the main looper and
 * the app's own delays run. Each screen reached is saved as target/app-start/NN-Name.png and its texts printed.
 * Run: mvn -B test -Dtest=AppStart   (-Dtest overrides the pom's exclude of this class from the normal test run);
 * the auto-dialer's entry: add -Dapp.start.activity=com.taltazo.keyuanbao.ui.autodial.AutoDialActivity
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class AppStart {
    final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    final File dir = new File(System.getProperty("app.start.dir", "target/app-start"));
    String lastScreen = "";
    ShadowActivity.PermissionsRequest answered;
    int shots;

    static BackendServer server;

    /** The backend is up before the app boots (MyApp.onCreate already fetches the app config). */
    @BeforeClass
    public static void backend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(HttpConfig.BACKEND_URL_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        // the device's contacts, call log and calendar providers, which Robolectric lacks
        Robolectric.setupContentProvider(ContactsProvider2.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        Robolectric.setupContentProvider(CalendarProvider2.class, CalendarContract.AUTHORITY);
        String launcher = System.getProperty("app.start.activity"); // another launcher entry, e.g. the auto-dialer's
        open(launcher == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, launcher));
        // runs until nothing has changed on screen for 5 s (the app's HTTP answers come back on real threads)
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                open(next);
                continue;
            }
            Activity top = top();
            if (top == null) {
                System.out.println("The app closed.");
                break;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (snap(top, dialog != null && dialog.isShowing() ? dialog : null)) {
                end = System.currentTimeMillis() + 5000;
            }
            ShadowActivity.PermissionsRequest asked = shadowOf(top).getLastRequestedPermission();
            if (asked != null && asked != answered) {
                answered = asked;
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                int[] granted = new int[asked.requestedPermissions.length];
                top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
            } else if (dialog instanceof PrivacyPolicyDialog && dialog.isShowing()) {
                dialog.findViewById(R.id.tv_confirm).performClick();
            }
        }
    }

    void open(Intent intent) throws Exception {
        if (intent.getComponent() == null) {
            System.out.println("(a system screen, answered by the host: " + intent.getAction() + ")");
            return;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        running.add(Robolectric.buildActivity(type, intent).setup());
    }

    /** The topmost activity still running; finished ones are taken down as the host would. */
    Activity top() {
        for (int i = running.size() - 1; i >= 0; i--) {
            if (running.get(i).get().isFinishing()) {
                running.remove(i).pause().stop().destroy();
            }
        }
        return running.isEmpty() ? null : running.get(running.size() - 1).get();
    }

    /** Saves and prints the screen when it differs from the last one saved. */
    boolean snap(Activity top, Dialog dialog) throws Exception {
        View decor = top.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(decor, texts);
        if (dialog != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        String screen = top.getClass().getSimpleName() + (dialog != null ? "+" + dialog.getClass().getSimpleName() : "") + texts;
        if (screen.equals(lastScreen)) {
            return false;
        }
        lastScreen = screen;
        View bottom = running.get(0).get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(bottom.getWidth(), bottom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (ActivityController<? extends Activity> c : running) {
            c.get().getWindow().getDecorView().draw(canvas);
        }
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.translate((bitmap.getWidth() - d.getWidth()) / 2f, (bitmap.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        String name = String.format("%02d-%s%s.png", ++shots, top.getClass().getSimpleName(), dialog != null ? "-dialog" : "");
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + ": " + String.join(" | ", texts));
        return true;
    }

    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
