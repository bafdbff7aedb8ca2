// Stand-in for RangeSeekBar (com.jaygoo.widget, not served here).
package com.jaygoo.widget;

/**
 * One of the two thumbs of a RangeSeekBar, holding its value.
 */
public class SeekBar {
    float progress;

    public float getProgress() {
        return progress;
    }
}
