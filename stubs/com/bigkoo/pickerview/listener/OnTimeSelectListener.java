// Stand-in for Android-PickerView's listener (the library is not served by Maven Central): the time confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
