/*
 * Callbacks for a request whose successful reply arrives already converted to type T, with
 * headers.
 */
package app.net.http;

import com.privevia.network.http.HttpException;

import java.util.Map;

public interface TypedResponseListener<T> {
    void onStart(HttpRequest request);

    void onSuccess(T resp, Map<String, String> headers);

    void onError(HttpException httpException);
}
