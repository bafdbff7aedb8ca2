// Stand-in for CardStackView (com.yuyakaido.android.cardstackview, not served here).
package com.yuyakaido.android.cardstackview;

/**
 * How long a swipe animation runs.
 */
public enum Duration {
    Normal(200);

    /** In milliseconds. */
    public final int duration;

    Duration(int duration) {
        this.duration = duration;
    }
}
