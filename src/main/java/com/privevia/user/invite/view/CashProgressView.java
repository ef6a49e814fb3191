package com.privevia.user.invite.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.cash.listener2.CashProgressLayoutListener;

/**
 * Progress of the new-user award toward the 100 yuan cash-out line: a bar with a "X元" label that
 * sits above the bar's current end (placed again after every layout pass).
 */
public class CashProgressView extends FrameLayout {
    public static final int CASH_LINE = 100;

    public ProgressBar progressBar;
    public TextView labelView;
    public int progress;

    public CashProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        labelView = new TextView(context);
        labelView.setTextColor(Color.parseColor("#FFFF5A37"));
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(CASH_LINE);
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (8 * density), Gravity.BOTTOM);
        barParams.topMargin = (int) (20 * density);
        addView(progressBar, barParams);
        getViewTreeObserver().addOnGlobalLayoutListener(new CashProgressLayoutListener(this));
        setProgress(0);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, CASH_LINE));
        progressBar.setProgress(this.progress);
        labelView.setText(progress + "元");
        updateProgressLayout();
    }

    /** Centres the label over the bar's end, kept inside the view. */
    public void updateProgressLayout() {
        int width = progressBar.getWidth();
        int labelWidth = labelView.getWidth();
        if (width == 0) {
            return;
        }
        float x = width * progress / (float) CASH_LINE - labelWidth / 2f;
        labelView.setTranslationX(Math.max(0, Math.min(x, width - labelWidth)));
    }
}
