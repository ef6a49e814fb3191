package com.taltazo.keyuanbao.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A filter option that flips between selected and unselected on each tap. setSelectState only
 * restyles; a tap restyles and then tells the listener the new state.
 */
public class SelectTextView extends AppCompatTextView {

    public interface OnSelectListener {
        void onSelect(boolean isSelect);
    }

    public boolean isSelect = false;
    public OnSelectListener onSelectListener;

    public SelectTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectState(!isSelect);
                if (onSelectListener != null) {
                    onSelectListener.onSelect(isSelect);
                }
            }
        });
        setSelectState(false);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void setSelectState(boolean select) {
        this.isSelect = select;
        setSelected(select);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        if (select) {
            background.setColor(Color.parseColor("#1A2E6DF1"));
            background.setStroke(1, Color.parseColor("#2E6DF1"));
            setTextColor(Color.parseColor("#2E6DF1"));
        } else {
            background.setColor(Color.parseColor("#f6f6f6"));
            setTextColor(Color.parseColor("#aa000000"));
        }
        setBackground(background);
    }
}
