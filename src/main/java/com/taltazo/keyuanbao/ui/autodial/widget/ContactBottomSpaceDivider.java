package com.taltazo.keyuanbao.ui.autodial.widget;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves 80dp of space under the last row, so the confirm button shown over the list bottom does
 * not cover it.
 */
public class ContactBottomSpaceDivider extends RecyclerView.ItemDecoration {
    public final int space = (int) (80 * Resources.getSystem().getDisplayMetrics().density);

    public ContactBottomSpaceDivider() {
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null && position == adapter.getItemCount() - 1) {
            outRect.set(0, 0, 0, space);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
