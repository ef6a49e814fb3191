package com.privevia.assemble.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.taltazo.keyuanbao.R;

/**
 * List footer with three faces (bm_layout_refresh_footer): 1 loading, 2 "load more" (tap to load,
 * the default), 3 no more; 4 shows nothing.
 */
public class RefreshFooterView extends FrameLayout {
    public View loadingView;
    public View haveMoreView;
    public View noMoreView;
    public int status;

    public RefreshFooterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.bm_layout_refresh_footer, this);
        loadingView = findViewById(R.id.layout_loading);
        haveMoreView = findViewById(R.id.layout_have_more);
        noMoreView = findViewById(R.id.layout_no_more);
        setStatus(2);
    }

    public void setOnViewClickListener(View.OnClickListener listener) {
        haveMoreView.setOnClickListener(listener);
    }

    public void setStatus(int status) {
        this.status = status;
        loadingView.setVisibility(status == 1 ? VISIBLE : GONE);
        haveMoreView.setVisibility(status == 2 ? VISIBLE : GONE);
        noMoreView.setVisibility(status == 3 ? VISIBLE : GONE);
    }
}
