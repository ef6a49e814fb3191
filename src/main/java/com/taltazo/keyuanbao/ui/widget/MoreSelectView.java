package com.taltazo.keyuanbao.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Options in rows of three, any number of them selected. Each tap tells the listener, which then
 * reads getSelectItems().
 */
public class MoreSelectView extends LinearLayout {
    public static final int COLUMNS = 3;
    public final List<Item> items = new ArrayList<>();
    public final List<SelectTextView> views = new ArrayList<>();
    public SelectionListener listener;

    public MoreSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(ArrayList<Item> data) {
        removeAllViews();
        items.clear();
        views.clear();
        items.addAll(data);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = null;
        for (int i = 0; i < items.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            SelectTextView view = new SelectTextView(getContext(), null);
            view.setText(items.get(i).desc);
            view.setTextSize(13);
            view.setOnSelectListener(new SelectTextView.OnSelectListener() {
                @Override
                public void onSelect(boolean isSelect) {
                    if (listener != null) {
                        listener.onSelectionChanged();
                    }
                }
            });
            LayoutParams params = new LayoutParams(0, (int) (32 * density), 1);
            params.setMargins((int) (4 * density), (int) (4 * density), (int) (4 * density), (int) (4 * density));
            row.addView(view, params);
            views.add(view);
        }
        // the last row keeps its cells the same width as the full rows
        for (int i = items.size(); i % COLUMNS != 0; i++) {
            LayoutParams params = new LayoutParams(0, 0, 1);
            params.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            row.addView(new android.view.View(getContext()), params);
        }
    }

    /**
     * The selected options in their shown order; empty when none is selected.
     */
    public List<SelectItem> getSelectItems() {
        List<SelectItem> selected = new ArrayList<>();
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i).isSelect) {
                selected.add(items.get(i));
            }
        }
        return selected;
    }

    public interface SelectionListener {
        void onSelectionChanged();
    }

    public static class SelectItem {
        public String desc;
        public String value;
    }

    public static class Item extends SelectItem {
        public Item(String desc, String value) {
            this.desc = desc;
            this.value = value;
        }
    }
}
