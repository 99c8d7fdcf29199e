package com.bralavo.widget.list;

import android.content.Context;
import android.util.AttributeSet;

import com.bralavo.trial.ViewCompat;

/**
 * A list view that brings a requested row on screen during the next layout pass after
 * requestPositionToScreen. It does this either by jumping or by a short smooth scroll.
 */
public class DuxAutoScrollListView extends DuxListView
{

    /**
     * -1 means no request is pending. Any other value is read and cleared by the next
     * layoutChildren.
     */
    private int pendingPosition = -1;
    private boolean smoothScroll;
    private DuxAutoScrollListView$OnScrollChangedListener scrollChangedListener;

    public DuxAutoScrollListView(Context context)
    {
        super(context);
    }

    public DuxAutoScrollListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public DuxAutoScrollListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void layoutChildren()
    {
        super.layoutChildren();
        // do we need to automatically scroll?
        if (pendingPosition != -1)
        {
            final int position = pendingPosition;
            // Cleared before any scrolling so that the extra layout passes below do not act on the
            // same request again.
            pendingPosition = -1;
            // The first visible row does not count as visible, so a target on that row still
            // causes a scroll.
            final int firstVisible = getFirstVisiblePosition() + 1;
            final int lastVisible = getLastVisiblePosition();
            // the last visible row only counts as visible when it is the last row of the list
            final boolean positionIsVisible = (lastVisible < getCount() - 1 ? (position < lastVisible) : (position <= lastVisible));
            // scroll only if position is outside the visible range
            if (position >= firstVisible && positionIsVisible)
                return;
            // put about 33% above target item and let SDK figure out the top
            final int targetOffset = (int) (0.33f * getHeight());
            // The target row is placed about a third of the way down. Example: a 900 px tall list
            // puts it 297 px below the top.
            if (!smoothScroll)
            {
                setSelectionFromTop(position, targetOffset);
                // A second layout pass runs right away so the new selection takes effect now.
                super.layoutChildren();
                return;
            }
            // smoothly scroll from the current position
            final int heightEstimate = lastVisible - firstVisible;
            // Example: with rows 10 to 20 on screen, firstVisible is 11 and the step is 18. A
            // target at row 100 first jumps to row 82 and then smooth-scrolls the rest.
            final int scrollStepSize = heightEstimate * 2;
            int dest = position;
            // Target above the screen: jump one step below it, clamped to the last row, and
            // smooth-scroll up from there. The jump is skipped when that row is already at or
            // below firstVisible.
            if (dest < firstVisible)
            {
                dest += scrollStepSize;
                if (dest >= getCount())
                    dest = getCount() - 1;
                if (dest < firstVisible)
                {
                    // jump close to the target first so the smooth scroll stays short
                    setSelection(dest);
                    super.layoutChildren();
                }
            }
            else
            {
                dest -= scrollStepSize;
                if (dest < 0)
                    dest = 0;
                if (dest > lastVisible)
                {
                    // jump close to the target first so the smooth scroll stays short
                    setSelection(dest);
                    super.layoutChildren();
                }
            }
            ViewCompat.smoothScrollToPositionFromTop(this, position, targetOffset);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedListener != null)
            scrollChangedListener.onScrollChanged();
    }

    /**
     * Only records the request; the scroll happens in the layout pass that this requests.
     */
    public void requestPositionToScreen(int position, boolean allowScrolling)
    {
        pendingPosition = position;
        // Smooth scrolling needs the caller's permission and ViewCompat.isHoneycombOrLater;
        // otherwise the list jumps.
        smoothScroll = allowScrolling && ViewCompat.isHoneycombOrLater();
        requestLayout();
    }

    public void setOnScrollChangedListener(DuxAutoScrollListView$OnScrollChangedListener listener)
    {
        scrollChangedListener = listener;
    }
}
