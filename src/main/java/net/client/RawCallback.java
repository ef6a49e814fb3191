package net.client;

import app.net.http.HttpRequest;
import app.net.http.RawResponseListener;

import com.privevia.network.http.HttpException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands the undecoded body of a 2xx answer, with its headers, to the listener; runs on OkHttp's
 * thread, where the body may be read.
 */
public class RawCallback implements Callback {
    public final HttpRequest request;
    public final RawResponseListener listener;

    public RawCallback(HttpRequest request, RawResponseListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        listener.onError(new HttpException(String.valueOf(e.getMessage()), e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (!response.isSuccessful()) {
            response.close();
            listener.onError(new HttpException("HTTP " + response.code()));
            return;
        }
        listener.onSuccess(HttpRequest.headersOf(response), response.body());
    }
}
