// Stand-in for Android-PickerView's option holder (the library is not served by Maven Central):
// the settings the app's pickers are built with.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public final int pickerType;
    public Context context;
    public String title;
    public View.OnClickListener cancelListener;
    // options picker
    public OnOptionsSelectListener listener;
    public OnOptionsSelectChangeListener changeListener;
    public int defaultIndex;
    public int option2;
    /** A new first-level pick starts the second level at its first item. */
    public boolean restoreItem;
    public boolean cyclic;
    public boolean alphaGradient;
    public int outSideColor;
    // time picker
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeListener;
    /** Which of year, month, day, hour, minute, second get a wheel. */
    public boolean[] type;
    public Calendar date;
    /** Show the unit (年, 月, ...) after each number. */
    public boolean label;
    public int visibleItemCount;
    public float lineSpacing;
    public boolean isDialog;

    public PickerOptions(int pickerType) {
        this.pickerType = pickerType;
    }
}
