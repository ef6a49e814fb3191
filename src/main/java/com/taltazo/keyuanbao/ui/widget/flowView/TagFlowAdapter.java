package com.taltazo.keyuanbao.ui.widget.flowView;

import android.view.View;

/**
 * Supplies the tag views of a FlowViewGroup; notifyDataSetChanged rebuilds the group's children.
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
