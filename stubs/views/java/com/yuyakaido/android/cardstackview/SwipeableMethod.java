// Stand-in for CardStackView (com.yuyakaido.android.cardstackview, not served here).
package com.yuyakaido.android.cardstackview;

/**
 * How cards may leave the stack: AutomaticAndManual allows both swipe() and a drag.
 */
public enum SwipeableMethod {
    AutomaticAndManual
}
