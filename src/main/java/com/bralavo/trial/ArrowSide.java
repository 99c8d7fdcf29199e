package com.bralavo.trial;

/**
 * Side of the Callout base on which the arrow is drawn.
 */
public enum ArrowSide {
    TOP, BOTTOM, RIGHT, LEFT;
}
