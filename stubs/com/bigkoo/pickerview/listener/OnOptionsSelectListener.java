// Stand-in for Android-PickerView's listener (the library is not served by Maven Central): the indexes confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
