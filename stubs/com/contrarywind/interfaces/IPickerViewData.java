// Stand-in for the wheel view library's item interface (Android-PickerView is not served by Maven
// Central): an item shows getPickerViewText() on a picker wheel.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
