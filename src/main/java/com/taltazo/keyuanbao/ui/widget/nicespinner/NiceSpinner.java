package com.taltazo.keyuanbao.ui.widget.nicespinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text that shows the chosen item; a tap opens the list of items below it, and picking one
 * shows it and tells the listener.
 */
public class NiceSpinner extends TextView {
    public final List<String> items = new ArrayList<>();
    public int selectedIndex;
    public OnSpinnerItemSelectedListener listener;
    public final ListPopupWindow popup;

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        popup = new ListPopupWindow(context);
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            setSelectedIndex(position);
            popup.dismiss();
            if (listener != null) {
                listener.onItemSelected(this, view, position, id);
            }
        });
        setOnClickListener(v -> {
            if (!items.isEmpty()) {
                popup.show();
            }
        });
    }

    public void attachDataSource(List<String> data) {
        items.clear();
        items.addAll(data);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        setSelectedIndex(0);
    }

    public void setSelectedIndex(int position) {
        selectedIndex = position;
        setText(items.isEmpty() ? "" : items.get(position));
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        this.listener = listener;
    }
}
