package com.taltazo.keyuanbao.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.taltazo.keyuanbao.R;

import app.ui.widget.selectlistener.SingleSelectCheckListener;
import app.ui.widget.selectlistener.SingleSelectTextListener;

/**
 * Two options of which at most one is selected (e.g. 有 / 无). Each tap tells the listener, which
 * then reads getSelectItem().
 */
public class SingleSelectView extends LinearLayout {
    public SelectTextView textSelect;
    public SelectTextView checkSelect;
    public Item textItem;
    public Item checkItem;
    public SingleSelectListener listener;

    public SingleSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_single_select, this, true);
        textSelect = findViewById(R.id.tv_select_text);
        checkSelect = findViewById(R.id.tv_select_check);
        // selecting one option clears the other
        textSelect.setOnSelectListener(new SingleSelectCheckListener(this));
        checkSelect.setOnSelectListener(new SingleSelectTextListener(this));
    }

    public void setItems(Item first, Item second) {
        textItem = first;
        checkItem = second;
        textSelect.setText(first.desc);
        checkSelect.setText(second.desc);
    }

    /**
     * The selected option, or null when neither is selected.
     */
    public SelectItem getSelectItem() {
        if (textSelect.isSelect) {
            return textItem;
        }
        if (checkSelect.isSelect) {
            return checkItem;
        }
        return null;
    }

    public interface SingleSelectListener {
        void onSingleSelect();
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
