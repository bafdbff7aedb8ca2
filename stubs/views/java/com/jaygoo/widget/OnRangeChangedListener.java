// Stand-in for RangeSeekBar (com.jaygoo.widget, not served here).
package com.jaygoo.widget;

/**
 * Told the two values of a RangeSeekBar when they change, and when a thumb is grabbed and let go.
 */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
