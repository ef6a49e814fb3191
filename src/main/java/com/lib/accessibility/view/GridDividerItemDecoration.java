package com.lib.accessibility.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距：格子之间留 spacing 像素，四周外边留 edge 像素
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;
    public final int edge;

    public GridDividerItemDecoration(int spacing, int edge) {
        this.spacing = spacing;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        outRect.left = column == 0 ? edge : spacing / 2;
        outRect.right = column == spanCount - 1 ? edge : spacing / 2;
        outRect.top = position < spanCount ? edge : spacing / 2;
        outRect.bottom = position >= (state.getItemCount() - 1) / spanCount * spanCount ? edge : spacing / 2;
    }
}
