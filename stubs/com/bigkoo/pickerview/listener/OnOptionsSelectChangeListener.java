// Stand-in for Android-PickerView's listener (the library is not served by Maven Central): the indexes while turning.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
