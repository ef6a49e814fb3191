package com.taltazo.keyuanbao.ui.autodial.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A 1px grey line under every contact row, indented by 16dp on the left.
 */
public class ContactDivider extends RecyclerView.ItemDecoration {
    public final Paint paint = new Paint();
    public final int leftInset;

    public ContactDivider(Context context) {
        paint.setColor(Color.parseColor("#1A000000"));
        leftInset = (int) (16 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            c.drawRect(parent.getPaddingLeft() + leftInset, top, right, top + 1, paint);
        }
    }
}
