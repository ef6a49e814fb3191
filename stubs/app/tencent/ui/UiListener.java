package app.tencent.ui;

/**
 * Stand-in for the QQ Open SDK result listener (IUiListener), under the package name the code
 * uses: the QQ SDK is not served and needs the QQ app, a host that is not here.
 */
public interface UiListener {
    void onCancel();

    void onComplete(Object response);

    void onError(UiError error);
}
