package backend;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.privevia.user.login.ui.LoginPwActivity;
import com.taltazo.keyuanbao.R;

import com.taltazo.keyuanbao.api.Api;

import net.client.HttpConfig;

import org.junit.rules.ExternalResource;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import app.user.UserHelper;
import app.user.net.UserApi;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: starts the backend replacement in-process on a free port for each test and points the app's
 * backend setting (HttpConfig.backendUrl) at it; undoes both afterwards.
 */
public class BackendRule extends ExternalResource {
    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        server = BackendServer.start(0);
        HttpConfig.backendUrl = server.baseUrl();
    }

    @Override
    protected void after() {
        HttpConfig.backendUrl = null;
        // statics outlive a test under Robolectric (new Application, same JVM): the next test starts as a fresh process
        HttpConfig.instance = null; // else each MyApp start adds one more NetStatInterceptor to the shared config
        UserHelper.loginUser = null; // logged out, as its fresh storage says
        app.base.common.data.cache.CacheStore.Holder.INSTANCE.memory.clear();
        com.privevia.assemble.cache.serializable.SerialCacheList.instances.clear();
        com.lzf.easyfloat.core.FloatingWindowManager.windowMap.clear(); // floats, on windows that are gone
        try { // FileProvider caches its roots per authority; each test has new directories
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        server.stop();
    }

    /** Runs the main looper (where the app's callbacks arrive) until done holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no callback within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Waits until the server has answered every HTTP call the app made, and runs their callbacks. */
    public static void settle() throws InterruptedException {
        okhttp3.Dispatcher calls = net.client.HttpClientHolder.getClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the app's own password login screen (seed user 13957100001 / 246810 by default). */
    public static void login(String phone, String password) throws InterruptedException {
        LoginPwActivity screen = Robolectric.buildActivity(LoginPwActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        screen.findViewById(R.id.btn_login).performClick();
        waitFor(() -> UserHelper.isLoggedIn() && phone.equals(UserHelper.getLoginUser().phone));
    }

    public static void login() throws InterruptedException {
        login("13957100001", "246810");
    }

    /** Loads the app config the way MyApp does at its start (which under a test runs before this server is up). */
    public static void loadAppConfig() throws InterruptedException {
        new app.api.json.AppConfigRequester().loadAppConfig();
        waitFor(() -> !app.common.base.util.ToastUtil.getConfig("mobile_count").isEmpty());
    }

    /** Creates (setup) the next activity of that class the app has started (earlier starts are passed over); fails if none. */
    public static <T extends Activity> T follow(Class<T> type) {
        Intent intent = com.privevia.user.login.ui.Screens.started(type);
        if (intent == null) {
            throw new AssertionError(type.getSimpleName() + " was not started");
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The view of one row of a list, after a layout pass tall enough to bind every row. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Records what reaches an Api or UserApi callback. */
    public static class Answer<T> implements Api.Callback<T>, UserApi.ResultCallback<T> {
        public boolean done;
        public T data;
        public Integer code;
        public String msg;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onFial(int code, String msg) {
            this.code = code;
            this.msg = msg;
            done = true;
        }

        @Override
        public void onFail2(int code, String msg) {
            onFial(code, msg);
        }
    }
}
