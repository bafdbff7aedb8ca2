// Stand-in for the WheelView adapter of Android-PickerView (com.contrarywind, not served here).
package com.contrarywind.adapter;

/**
 * The items a WheelView lists.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
