// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served here).
package com.bigkoo.pickerview.listener;

import java.util.Date;

/**
 * Told the date on a time picker's wheels each time the user moves one of them.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
