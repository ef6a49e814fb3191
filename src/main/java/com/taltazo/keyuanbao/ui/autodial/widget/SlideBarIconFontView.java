package com.taltazo.keyuanbao.ui.autodial.widget;

import app.ui.autodial.ScrollerHintListener;
import app.ui.autodial.SlideBarListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical letter index of the contact picker. Touching or sliding over a letter shows it in the
 * activity's fast-scroller hint and scrolls the contact list to that letter's first row. The hint
 * stays up after the finger lifts; the activity hides it on the next touch outside it.
 */
public class SlideBarIconFontView extends View {

    public static class Index {
        public String text;
        public float textSize;
    }

    public interface Listener {
    }

    public List<Index> indexes = new ArrayList<>();
    public Paint paint;
    public float itemHeight;
    public float itemGap;
    public float offsetY;
    public Listener flipListener;

    public SlideBarIconFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.LINEAR_TEXT_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#5b62ff"));
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = 16 * density;
        itemGap = 4 * density;
    }

    public void setFlipListener(Listener listener) {
        this.flipListener = listener;
    }

    public void setIndexs(List<Index> letters) {
        indexes.clear();
        indexes.addAll(letters);
        requestLayout();
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        layoutRows(getMeasuredHeight());
    }

    /**
     * Centres the rows in the height; when they do not fit, the gap shrinks so they fill it.
     */
    public void layoutRows(int viewHeight) {
        int count = indexes.size();
        float density = getResources().getDisplayMetrics().density;
        itemGap = 4 * density;
        float totalHeight = itemHeight * count + itemGap * Math.max(count - 1, 0);
        if (totalHeight > viewHeight && count > 1) {
            itemGap = Math.max((viewHeight - count * itemHeight) / (count - 1), 0);
            offsetY = 0;
        } else {
            offsetY = Math.max((viewHeight - totalHeight) / 2, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        float x = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        Rect bounds = new Rect();
        for (int i = 0; i < indexes.size(); i++) {
            Index index = indexes.get(i);
            paint.setTextSize(index.textSize);
            paint.getTextBounds(index.text, 0, index.text.length(), bounds);
            float y = (itemHeight + itemGap) * i + itemHeight / 2 + bounds.height() / 2f + offsetY;
            canvas.drawText(index.text, x, y, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexes.isEmpty()) {
            return false;
        }
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return true;
        }
        int position = (int) Math.floor((event.getY() - offsetY) / (itemHeight + itemGap));
        position = Math.max(0, Math.min(position, indexes.size() - 1));
        String letter = indexes.get(position).text;
        if (flipListener instanceof SlideBarListener) {
            ContactFastScrollerHint hint = ((SlideBarListener) flipListener).activity.fastScrollerHint;
            List<String> letters = new ArrayList<>();
            for (Index index : indexes) {
                letters.add(index.text);
            }
            hint.listener = new ScrollerHintListener((SlideBarListener) flipListener);
            hint.showLetters(letters, letter);
            hint.setVisibility(View.VISIBLE);
            hint.scrollContactsTo(letter);
        }
        return true;
    }
}
