// Stand-in for the WheelView listener of Android-PickerView (com.contrarywind, not served here).
package com.contrarywind.listener;

/**
 * Told the index of the item a WheelView settles on after the user moves it.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
