package backend;

import android.os.Looper;

import com.taltazo.keyuanbao.api.Api;

import net.client.HttpConfig;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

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
