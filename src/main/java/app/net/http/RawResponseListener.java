/*
 * Callbacks for a request whose successful body arrives unparsed as an OkHttp ResponseBody, with
 * headers.
 */
package app.net.http;

import com.privevia.network.http.HttpException;

import java.util.Map;

import okhttp3.ResponseBody;

public interface RawResponseListener {
    void onStart(HttpRequest request);

    void onSuccess(Map<String, String> headers, ResponseBody responseBody);

    void onError(HttpException httpException);
}
