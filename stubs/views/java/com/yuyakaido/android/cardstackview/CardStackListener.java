// Stand-in for CardStackView (com.yuyakaido.android.cardstackview, not served here).
package com.yuyakaido.android.cardstackview;

import android.view.View;

/**
 * Told what happens to the top card of a CardStackView.
 */
public interface CardStackListener {
    /** The top card is being dragged; ratio runs from 0 (in place) to 1 (far enough to leave). */
    void onCardDragging(Direction direction, float ratio);

    /** The top card has left the stack in that direction. */
    void onCardSwiped(Direction direction);

    void onCardRewound();

    /** A drag ended too short, so the card went back. */
    void onCardCanceled();

    /** The card at that position is now on top. */
    void onCardAppeared(View view, int position);

    /** The card at that position has left the stack. */
    void onCardDisappeared(View view, int position);
}
