/*
 * Extends HttpRequester and defines a listener receiving a typed result or failure message.
 */
package app.user.net;

import net.jalvovia.callback.HttpRequester;

public class UserRequestBase extends HttpRequester {
    public interface UserRequestListener<T> {
        void onSuccess(T result);

        void onFail(String e);
    }
}
