package com.privevia.assemble.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * "暂无数据" placeholder for a list: showEmpty shows it instead of the views given to setView while the
 * list (the first of them) has no rows, following later changes of its rows; hideEmpty shows the views.
 * Hidden until the first showEmpty.
 */
public class EmptyView extends FrameLayout {
    public View[] contentViews = new View[0];
    public TextView textView;
    public RecyclerView.Adapter<?> watched;
    public boolean showing;

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setText("暂无数据");
        textView.setTextColor(Color.parseColor("#FF999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void setView(View... views) {
        contentViews = views;
    }

    public void showEmpty() {
        showing = true;
        RecyclerView.Adapter<?> adapter = contentViews.length > 0 && contentViews[0] instanceof RecyclerView
                ? ((RecyclerView) contentViews[0]).getAdapter() : null;
        if (adapter != null && adapter != watched) {
            watched = adapter;
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    if (showing) {
                        showEmpty();
                    }
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    onChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    onChanged();
                }
            });
        }
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        for (View view : contentViews) {
            view.setVisibility(empty ? GONE : VISIBLE);
        }
        setVisibility(empty ? VISIBLE : GONE);
    }

    public void hideEmpty() {
        showing = false;
        for (View view : contentViews) {
            view.setVisibility(VISIBLE);
        }
        setVisibility(GONE);
    }
}
