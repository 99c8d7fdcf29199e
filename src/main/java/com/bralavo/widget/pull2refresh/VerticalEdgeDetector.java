package com.bralavo.widget.pull2refresh;

import android.view.View;

import com.bralavo.trial.EdgeDetector;

/**
 * A utility for vertical scroller to detect its current edge states.
 */
public class VerticalEdgeDetector extends EdgeDetector {

    /**
     * Public entry points over EdgeDetector's bottom and top edge checks.
     */
    public boolean isBottomEdgeVisible(View view) {
        return detectBottomEdge(view);
    }

    public boolean isTopEdgeVisible(View view) {
        return detectTopEdge(view);
    }

}
