// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served here).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Told the date a time picker hands back, with the view that asked for it.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
