package net.jalvovia.callback;

/**
 * onFail receives the exception message, and onSuccess receives the raw body string.
 */
public interface StringCallback
{
    void onFail(String s);

    void onSuccess(String s);
}
