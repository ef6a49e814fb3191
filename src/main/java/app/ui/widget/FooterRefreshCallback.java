package app.ui.widget;

import android.view.View;

import com.privevia.assemble.widget.RefreshRecyclerView;

/**
 * Tapping the footer's "load more" shows the loading footer and asks the list owner for the next
 * page.
 */
public class FooterRefreshCallback implements View.OnClickListener {
    public final RefreshRecyclerView view;

    public FooterRefreshCallback(RefreshRecyclerView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.refreshListener != null) {
            view.setFooterStatus(1);
            view.refreshListener.onLoadMore();
        }
    }
}
