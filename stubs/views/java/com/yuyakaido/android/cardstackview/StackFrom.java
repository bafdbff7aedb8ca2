// Stand-in for CardStackView (com.yuyakaido.android.cardstackview, not served here).
package com.yuyakaido.android.cardstackview;

/**
 * Where the cards under the top one show: None lays them exactly under it.
 */
public enum StackFrom {
    None
}
