package shared.core.user.payment;

import net.jalvovia.callback.HttpRequester;

/**
 * Sends the payment-order calls, whose answers are raw strings (requestString); the response
 * handlers turn them into the order data and report to a ResultCallback.
 */
public class RequestSender extends HttpRequester {

    public interface ResultCallback {
        void onSuccess(Object result);

        void onError(String error);
    }
}
