package app.net.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.privevia.network.http.HttpException;

import net.client.HttpClientHolder;
import net.client.HttpConfig;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One backend call. Method 1 sends the parameters as a GET query, 2 as a POST form (multipart once a
 * file is attached). build() ends the parameter list; executeSync / executeWithCallback send the
 * call on the shared client and parse the body into typeReference's type (no type token: the body
 * string). The URL is mapped to the backend setting (HttpConfig.mapUrl) here.
 */
public class HttpRequest {
    public static final int GET = 1;
    public static final int POST = 2;

    public final String url;
    public final int method;
    public final Map<String, String> params = new LinkedHashMap<>();
    public String fileField;
    public File file;
    public String fileName;
    public TypeReference<?> typeReference;
    public Request request;

    public HttpRequest(String url, int method) {
        this.url = HttpConfig.mapUrl(url);
        this.method = method;
    }

    /** A POST call. */
    public static HttpRequest create(String url) {
        return new HttpRequest(url, POST);
    }

    /** A null value leaves the parameter out. */
    public void addParam(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
        request = null;
    }

    public void addFile(String field, File file, String fileName) {
        this.fileField = field;
        this.file = file;
        this.fileName = fileName;
        request = null;
    }

    /** Ends the parameter list and builds the HTTP request; nothing is sent yet. */
    public void build() {
        Request.Builder builder = new Request.Builder();
        if (method == GET) {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                query.addQueryParameter(param.getKey(), param.getValue());
            }
            builder.url(query.build()).get();
        } else if (file != null) {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.entrySet()) {
                body.addFormDataPart(param.getKey(), param.getValue());
            }
            body.addFormDataPart(fileField, fileName, RequestBody.create(MediaType.parse("application/octet-stream"), file));
            builder.url(url).post(body.build());
        } else {
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                body.add(param.getKey(), param.getValue());
            }
            builder.url(url).post(body.build());
        }
        request = builder.build();
    }

    public Request buildRequest() {
        if (request == null) {
            build();
        }
        return request;
    }

    /** Sends the call on the current thread; null when it fails. */
    public Object executeSync() {
        try (Response response = HttpClientHolder.getClient().newCall(buildRequest()).execute()) {
            return parse(response);
        } catch (Exception e) {
            Log.e("http", url + " failed: " + messageOf(e));
            return null;
        }
    }

    /**
     * Sends the call in the background: onStart runs at once on the caller's thread, onSuccess or
     * onError later on the main thread. Returns null (the answer comes through the listener).
     */
    public <R> R executeWithCallback(final TypedResponseListener listener) {
        listener.onStart(this);
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        HttpClientHolder.getClient().newCall(buildRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(mainHandler, listener, new HttpException(messageOf(e), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final Map<String, String> headers = headersOf(response);
                final Object result;
                try {
                    result = parse(response);
                } catch (Exception e) {
                    postError(mainHandler, listener, e instanceof HttpException ? (HttpException) e : new HttpException(messageOf(e), e));
                    return;
                } finally {
                    response.close();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(result, headers);
                    }
                });
            }
        });
        return null;
    }

    public Object parse(Response response) throws IOException, HttpException {
        if (!response.isSuccessful()) {
            throw new HttpException("HTTP " + response.code());
        }
        String body = response.body().string();
        if (typeReference == null) {
            return body;
        }
        Object result;
        try {
            result = JSON.parseObject(body, typeReference.getType());
        } catch (RuntimeException e) {
            throw new HttpException("unreadable response: " + messageOf(e), e);
        }
        if (result == null) {
            throw new HttpException("empty response");
        }
        return result;
    }

    public static void postError(Handler handler, final TypedResponseListener listener, final HttpException e) {
        Log.e("http", e.getMessage());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(e);
            }
        });
    }

    public static Map<String, String> headersOf(Response response) {
        Map<String, String> headers = new LinkedHashMap<>();
        for (String name : response.headers().names()) {
            headers.put(name, response.header(name));
        }
        return headers;
    }

    public static String messageOf(Throwable e) {
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }
}
