package app.share.wechat.net;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import net.client.HttpClientHolder;
import net.client.HttpConfig;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain GET for the WeChat web API: runs off the main thread and hands the body to the handler
 * as Message {@code what} with the body under "result" in its data Bundle. Failures are logged and
 * send nothing.
 */
public class HttpRequester {

    public static void request(final Handler handler, final String url, final int what) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Response response = HttpClientHolder.getClient().newCall(new Request.Builder().url(HttpConfig.mapUrl(url)).get().build()).execute()) {
                    String body = response.body() == null ? "" : response.body().string();
                    Message msg = Message.obtain(handler, what);
                    Bundle data = new Bundle();
                    data.putString("result", body);
                    msg.setData(data);
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    Log.e("HttpRequester", "GET failed: " + url, e);
                }
            }
        }).start();
    }
}
