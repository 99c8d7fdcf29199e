package com.bralavo.trial;

/**
 * Drawable names in the host's res for the arrows of the pull-to-refresh loading view.
 */
public final class DrawableNames {
    public static final String pullDownArrow = "bralavo_pull_down_arrow";
    public static final String pullUpArrow = "bralavo_pull_up_arrow";
}
