package com.beltebex.halo.widget;

/**
 * Told by SlideCutListView which row (adapter position) was swiped away, and in which direction.
 */
public interface CardRemoveCallback {

    void onCardSwiped(SwipeDirection direction, int position);
}
