package com.taltazo.keyuanbao.ui.widget.flowView;

import android.view.View;

/**
 * Supplies the child views of a FlowViewGroup, one per item. setAdapter links the group here, and
 * notifyDataSetChanged makes it rebuild its children from getView.
 */
public abstract class TagFlowAdapter {
    public FlowViewGroup flowViewGroup;

    public abstract int getCount();

    public abstract Object getItem(int position);

    public abstract long getItemId(int position);

    public abstract View getView(int position);

    public void notifyDataSetChanged() {
        if (flowViewGroup != null) {
            flowViewGroup.rebuild();
        }
    }
}
