// Stand-in for the wheel view library's WheelView (Android-PickerView is not served by Maven
// Central): a platform NumberPicker wheel showing the adapter's items, each followed by the label.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;

public class WheelView extends NumberPicker {
    private WheelAdapter adapter;
    private String label = "";

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = Math.max(adapter.getItemsCount(), 1);
        String[] texts = new String[count];
        for (int i = 0; i < count; i++) {
            Object item = i < adapter.getItemsCount() ? adapter.getItem(i) : "";
            texts[i] = (item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item)) + label;
        }
        int current = Math.min(getValue(), count - 1);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(count - 1);
        setDisplayedValues(texts);
        setValue(current);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        if (adapter != null) {
            setAdapter(adapter);
        }
    }

    public int getCurrentItem() {
        return adapter == null || adapter.getItemsCount() == 0 ? -1 : getValue();
    }

    public void setCurrentItem(int index) {
        setValue(Math.max(0, Math.min(index, getMaxValue())));
    }
}
