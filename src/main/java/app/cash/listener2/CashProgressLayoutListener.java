/*
 * Listens for global layout passes and has the held progress view recompute its progress layout on
 * each pass, so the work runs after view sizes are known.
 */
package app.cash.listener2;

import android.view.ViewTreeObserver;

import com.privevia.user.invite.view.CashProgressView;

/**
 * 布局完成后更新进度视图
 */
public class CashProgressLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final CashProgressView view;

    public CashProgressLayoutListener(CashProgressView view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        view.updateProgressLayout();
    }
}
