package com.beltebex.halo.widget;

/**
 * Direction in which a row of SlideCutListView was swiped away.
 */
public enum SwipeDirection {
    LEFT, RIGHT
}
