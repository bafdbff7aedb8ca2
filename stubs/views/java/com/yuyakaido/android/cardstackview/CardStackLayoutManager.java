// Stand-in for CardStackView (com.yuyakaido.android.cardstackview, not served here): lays out the
// adapter's items as a stack of cards, the one at the top position uppermost. A drag past the
// threshold or swipe() sends the top card away and the next one comes up.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    /** Share of the card's width a drag must reach for the card to leave. */
    private static final float SWIPE_THRESHOLD = 0.3f;
    /** Degrees a card turns when dragged by its full width. */
    private static final float MAX_ROTATION = 20f;

    private final CardStackListener listener;
    private StackFrom stackFrom = StackFrom.None;
    private int visibleCount = 3;
    private List<Direction> directions = Direction.HORIZONTAL;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private SwipeableMethod swipeableMethod = SwipeableMethod.AutomaticAndManual;
    private Interpolator overlayInterpolator = new LinearInterpolator();
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();
    /** Adapter position of the card on top; the cards before it have left. */
    private int topPosition;
    /** The top position last reported through onCardAppeared. */
    private int appearedPosition = RecyclerView.NO_POSITION;
    private float dragX;
    private float dragY;
    private boolean swiping;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
    }

    /** How many cards are laid out, the top one included. */
    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
        requestLayout();
    }

    /** The directions a dragged card may leave in. */
    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
        this.swipeableMethod = swipeableMethod;
    }

    public void setOverlayInterpolator(Interpolator overlayInterpolator) {
        this.overlayInterpolator = overlayInterpolator;
    }

    /** The animation the next swipe() plays. */
    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        topPosition = Math.min(topPosition, count);
        View top = null;
        // The lowest card is added first, so the top card is drawn last, over the others.
        for (int position = Math.min(topPosition + visibleCount, count) - 1; position >= topPosition; position--) {
            View card = recycler.getViewForPosition(position);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            layoutDecoratedWithMargins(card, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            if (position == topPosition) {
                top = card;
            } else {
                place(card, 0, 0);
            }
        }
        if (top == null) {
            return;
        }
        if (!swiping) {
            place(top, dragX, dragY);
        }
        if (appearedPosition != topPosition) {
            appearedPosition = topPosition;
            listener.onCardAppeared(top, topPosition);
        }
    }

    private void place(View card, float x, float y) {
        card.setTranslationX(x);
        card.setTranslationY(y);
        card.setRotation(getWidth() == 0 ? 0 : MAX_ROTATION * x / getWidth());
    }

    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        // A new data set: an empty one starts the stack over, and the top card is announced anew.
        if (getItemCount() == 0) {
            topPosition = 0;
        }
        appearedPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
        if (positionStart <= topPosition && topPosition < positionStart + itemCount) {
            appearedPosition = RecyclerView.NO_POSITION;
        } else if (positionStart < topPosition) {
            appearedPosition -= itemCount;
        }
        if (positionStart < topPosition) {
            topPosition -= Math.min(itemCount, topPosition - positionStart);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontal && !swiping && topPosition < getItemCount();
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertical && !swiping && topPosition < getItemCount();
    }

    /** A drag moves the top card along with the finger; the list itself does not scroll. */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        dragX -= dx;
        onDrag();
        return dx;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        dragY -= dy;
        onDrag();
        return dy;
    }

    private Direction dragDirection() {
        return dragX < 0 ? Direction.Left : Direction.Right;
    }

    /** 0 with the card in place, 1 once the drag has reached the threshold. */
    private float dragRatio() {
        return getWidth() == 0 ? 0 : Math.min(1f, Math.abs(dragX) / (getWidth() * SWIPE_THRESHOLD));
    }

    private void onDrag() {
        View top = findViewByPosition(topPosition);
        if (top != null) {
            place(top, dragX, dragY);
        }
        listener.onCardDragging(dragDirection(), dragRatio());
    }

    /** When the finger lets go, the card leaves if dragged far enough that way, else goes back. */
    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || swiping || (dragX == 0 && dragY == 0)) {
            return;
        }
        Direction direction = dragDirection();
        if (dragRatio() >= 1f && directions.contains(direction)) {
            swipeOut(direction, swipeAnimationSetting.getDuration(), swipeAnimationSetting.getInterpolator());
        } else {
            dragX = 0;
            dragY = 0;
            View top = findViewByPosition(topPosition);
            if (top != null) {
                place(top, 0, 0);
            }
            listener.onCardCanceled();
        }
    }

    void swipeTop() {
        if (swiping || topPosition >= getItemCount()) {
            return;
        }
        swipeOut(swipeAnimationSetting.getDirection(), swipeAnimationSetting.getDuration(), swipeAnimationSetting.getInterpolator());
    }

    private void swipeOut(Direction direction, int duration, Interpolator interpolator) {
        View top = findViewByPosition(topPosition);
        if (top == null) {
            leave(direction);
            return;
        }
        swiping = true;
        float sign = direction == Direction.Left ? -1 : 1;
        top.animate()
                .translationX(sign * getWidth() * 1.5f)
                .rotation(sign * MAX_ROTATION)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .withEndAction(() -> leave(direction))
                .start();
    }

    /** The top card is gone: the next position comes up and the listener hears of both. */
    private void leave(Direction direction) {
        int position = topPosition;
        View card = findViewByPosition(position);
        swiping = false;
        dragX = 0;
        dragY = 0;
        topPosition++;
        if (card != null) {
            listener.onCardDisappeared(card, position);
        }
        listener.onCardSwiped(direction);
        requestLayout();
    }
}
