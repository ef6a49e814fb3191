// Stand-in for Android-PickerView's listener (the library is not served by Maven Central): the time while turning.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
