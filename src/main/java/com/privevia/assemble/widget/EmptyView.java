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

/**
 * "暂无数据" placeholder for a list: showEmpty hides the views given to setView and shows itself,
 * hideEmpty does the opposite. Hidden until the first showEmpty.
 */
public class EmptyView extends FrameLayout {
    public View[] contentViews = new View[0];
    public TextView textView;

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
        for (View view : contentViews) {
            view.setVisibility(GONE);
        }
        setVisibility(VISIBLE);
    }

    public void hideEmpty() {
        for (View view : contentViews) {
            view.setVisibility(VISIBLE);
        }
        setVisibility(GONE);
    }
}
