package com.bralavo.trial;

import android.view.View;

/**
 * Tells whether a scrolling view shows its top or bottom edge, that is, cannot scroll further that
 * way.
 */
public class EdgeDetector {

    protected boolean detectTopEdge(View view) {
        return !view.canScrollVertically(-1);
    }

    protected boolean detectBottomEdge(View view) {
        return !view.canScrollVertically(1);
    }
}
