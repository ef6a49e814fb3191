package app.ui.widget;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.privevia.assemble.widget.RefreshRecyclerView;

/**
 * Scrolling the outer NestedScrollView to its bottom loads the next page, once per page: only
 * while the footer says there is more (status 2).
 */
public class RecyclerScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    public final RefreshRecyclerView view;

    public RecyclerScrollChangeListener(RefreshRecyclerView view) {
        this.view = view;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View content = v.getChildAt(0);
        if (content == null || scrollY <= oldScrollY) {
            return;
        }
        boolean atBottom = scrollY >= content.getMeasuredHeight() - v.getMeasuredHeight();
        if (atBottom && view.footerView.status == 2 && view.refreshListener != null) {
            view.setFooterStatus(1);
            view.refreshListener.onLoadMore();
        }
    }
}
