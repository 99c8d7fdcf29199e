package com.bralavo.trial;

/**
 * Listener for scroll events of the workspace view.
 */
interface WorkspaceListener {
    /**
     * Triggered whenever the scroll position changes.
     */
    public void onScrollChanged(int scrollPosition);

    /**
     * Triggered with the current screen when the user starts scrolling.
     */
    public void onScreenSettled(int position);

    /**
     * Triggered when the scroll position lines up exactly with a page.
     */
    public void onPageAligned(int position);
}
