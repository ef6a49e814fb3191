// Stand-in for the wheel view library's adapter interface (see view/WheelView.java).
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
