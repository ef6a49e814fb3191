package app.user.net;

import net.jalvovia.callback.HttpRequester;

/**
 * Requester for the user-service calls (login, registration, password reset, profile, feedback);
 * the typed adapters in this package hand their outcome to a ResultCallback.
 */
public class UserApi extends HttpRequester {

    public interface ResultCallback<T> {
        void onSuccess(T data);

        void onFail2(int code, String msg);

        /** The adapters report failures under this name. */
        default void onError(int code, String msg) {
            onFail2(code, msg);
        }
    }
}
