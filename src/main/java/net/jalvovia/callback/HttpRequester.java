/*
 * Base class for API requesters. Its sync calls set the fastjson type reference and return
 * executeSync's result. Its async calls give HttpRequest.executeWithCallback a
 * TypedResponseListener, which adapts the outcome to HttpCallback, StringCallback or app-config
 * storage. requestOriginal skips that path and enqueues a raw OkHttp call on the shared client
 * from HttpClientHolder, which HttpInitializer.initHttp sets up.
 */
package net.jalvovia.callback;

import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;

import android.util.Log;

import androidx.annotation.NonNull;

import app.api.json.AppConfigSource;
import app.util.TextHelper;

import net.client.HttpClientHolder;
import app.net.http.HttpRequest;
import net.client.RawCallback;
import app.net.http.RawResponseListener;
import app.net.http.TypedResponseListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.privevia.biz_base.appconfig.AppConfigDO;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.network.http.HttpException;

import net.jalvovia.core.HttpInitializer;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * http请求的包装父类
 */
public class HttpRequester extends HttpInitializer
{

    /**
     * 同步JsonObject请求,直接返回JSONObject
     */
    public JSONObject execute(@NonNull HttpRequest request, @NonNull TypeReference<JSONObject> typeReference)
    {
        // The type reference is set before executeSync, and the result is cast to JSONObject, so
        // any other return type throws ClassCastException.
        request.typeReference = typeReference;
        return (JSONObject) request.executeSync();
    }

    /**
     * 同步String请求，直接返回string
     */
    public String executeString(@NonNull HttpRequest request, @NonNull TypeReference<JSONObject> typeReference)
    {
        // No type reference is assigned here, so what executeSync returns depends on how the
        // request was already set up, and it must be a String for the cast.
        return (String) request.executeSync();
    }

    /**
     * ApiResult请求，结果通过callback回调
     */
    public <T> ApiResult<T> request(@NonNull HttpRequest request, @NonNull TypeReference<ApiResult<T>> typeReference, final HttpCallback<T> callback)
    {
        TypedResponseListener listener = new TypedResponseListener()
        {
            @Override
            public void onStart(HttpRequest request)
            {
            }

            @Override
            public void onError(HttpException e)
            {
                // HttpException failures are reported with the fixed code -1 * 100 = -100 and the
                // exception's message.
                callback.onFail(-1 * 100, e.getMessage());
            }

            @Override
            public void onSuccess(Object jsonObject, Map headers)
            {
                ApiResult<T> apiResult = (ApiResult<T>) jsonObject;
                // onResult always fires first with the whole result. Then exactly one of onSuccess
                // (with data) or onFail (with the server's code and msg) follows, chosen by
                // isSuccess.
                callback.onResult(apiResult);
                if (apiResult.isSuccess()) {
                    callback.onSuccess(apiResult.data);
                }else {
                    callback.onFail(apiResult.code, apiResult.msg);
                }
            }
        };
        // The type reference is assigned before executeWithCallback, so the listener's cast to
        // ApiResult<T> matches the parsed body.
        request.typeReference = typeReference;
        //返回json
        return request.executeWithCallback(listener);
    }

    /**
     * 异步回调
     */
    public void requestOriginal(@NonNull HttpRequest request, RawResponseListener rawResponseListener)
    {
        Objects.requireNonNull(request);
        // A null listener is logged and the call is dropped before onStart, so no request is sent.
        if (rawResponseListener == null)
        {
            Log.e("http", "OriginalRequestCallback is null");
            return;
        }
        // onStart runs on the calling thread before the call is enqueued; the later outcome goes
        // to RawCallback along with the request.
        rawResponseListener.onStart(request);
        OkHttpClient client = HttpClientHolder.getClient();
        okhttp3.Request rawRequest = request.buildRequest();
        Call call = client.newCall(rawRequest);
        call.enqueue(new RawCallback(request, rawResponseListener));
    }

    /**
     * 异步String回调
     */
    public String requestString(@NonNull HttpRequest request, final StringCallback callback)
    {
        TypedResponseListener listener = new TypedResponseListener()
        {
            @Override
            public void onStart(HttpRequest request)
            {

            }

            @Override
            public void onError(HttpException e)
            {
                // Only the exception message reaches StringCallback; this path carries no error
                // code.
                callback.onFail(e.getMessage());
            }

            @Override
            public void onSuccess(Object jsonObject, Map headers)
            {
                // The body is cast to String, so the request must be set up to yield text rather
                // than parsed JSON.
                String resultString = (String) jsonObject;
                callback.onSuccess(resultString);
            }
        };
        //返回json
        return request.executeWithCallback(listener);
    }

    /**
     * 同步ApiResult请求，callback不会被调用
     */
    public <T> ApiResult<T> execute(@NonNull HttpRequest request, @NonNull TypeReference<ApiResult<T>> typeReference, HttpCallback<T> callback)
    {
        request.typeReference = typeReference;
        // The cast expects executeSync to return an ApiResult for this type reference.
        return (ApiResult<T>) request.executeSync();
    }

    /**
     * JsonObject请求，加载应用配置并保存
     */
    public JSONObject request(@NonNull HttpRequest request, @NonNull TypeReference<JSONObject> typeReference, final HttpRequestTag requestTag)
    {
        TypedResponseListener listener = new TypedResponseListener()
        {
            @Override
            public void onStart(HttpRequest request)
            {
            }

            @Override
            public void onError(HttpException e)
            {
                String message = e.getMessage();
                // Failures are only logged, and nothing in sp_app_config changes. The tag must
                // still be a non-null AppConfigSource, or the cast throws.
                Objects.requireNonNull((AppConfigSource) requestTag);
                LogUtils.log("loadAppConfig onFail:" + message);

            }

            @Override
            public void onSuccess(Object jsonObject, Map headers)
            {
                JSONObject jsonResult = (JSONObject) jsonObject;
                Objects.requireNonNull((AppConfigSource) requestTag);
                try
                {
                    LogUtils.log("loadAppConfig http json result:" + jsonResult.toJSONString());
                    JSONArray dataArray = jsonResult.getJSONArray("data");
                    // A missing or empty data array ends the handler with nothing saved, leaving
                    // values stored earlier untouched.
                    if (dataArray == null || dataArray.size() <= 0)
                    {
                        return;
                    }
                    String json = dataArray.toJSONString();
                    List<AppConfigDO> array = JSON.parseArray(json, AppConfigDO.class);
                    for (AppConfigDO appConfigDO : array)
                    {
                        // Only items whose config_key is "appConfig" are used, and their
                        // config_value is itself a JSON object string. For example, {"a":1} stores
                        // key "a" with value "1". Several such items are written in order, so
                        // later ones overwrite equal keys.
                        if ("appConfig".equals(appConfigDO.config_key))
                        {
                            JSONObject configJsonObject = JSON.parseObject(appConfigDO.config_value);
                            Set<Map.Entry<String, Object>> entries = configJsonObject.entrySet();
                            for (Map.Entry<String, Object> entry : entries)
                            {
                                String key = entry.getKey();
                                // A null value makes toString throw, and the catch below then
                                // stops the loop; keys already written stay saved.
                                String value = entry.getValue().toString();
                                ToastUtil.putString("sp_app_config", key, value);
                                LogUtils.log("loadAppConfig save key:" + key + ",value:" + value);
                            }
                        }
                    }
                } catch (Exception e)
                {
                    // Any parse or storage exception is swallowed after the raw response is
                    // logged, and keys saved before the failure remain.
                    LogUtils.log(TextHelper.newBuilder("loadAppConfig http json result:").append(jsonResult.toJSONString()).toString());
                }
            }
        };
        request.typeReference = typeReference;
        //返回json
        return request.executeWithCallback(listener);
    }
}
