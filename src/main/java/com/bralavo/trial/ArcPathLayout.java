/*
 * Measures children along a circular arc around a centre control view. Each other child is placed
 * at radius from the centre, at angles stepping from startAngle across sweepAngle. The padded
 * bounding box of all children, with the control at offset 0, goes to measureAndPlace to size the
 * view and fix the centre. Without a control view, the default ViewGroup measurement is used and
 * childBounds is not built here.
 */
package com.bralavo.trial;

import android.content.Context;
import android.view.View;

// presenting an arc of items
public class ArcPathLayout extends ActionPathLayout {
    public static final int DEFAULT_RADIUS = DisplayUtils.dpToPx(140);
    private final int radius;
    private final int startAngle;
    private final int sweepAngle;

    public ArcPathLayout(Context context, int radius, int startAngle, int sweepAngle) {
        super(context);
        // Only the magnitude of radius is kept. Sweeps of 360 or more become 360, while % keeps
        // the sign of negative angles.
        this.radius = Math.abs(radius);
        this.startAngle = startAngle % 360;
        this.sweepAngle = sweepAngle < 360 ? sweepAngle % 360 : 360;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(clickedIndex < 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            final int childCount = getChildCount();
            childBounds = new ChildBounds[childCount];

            int currentAngle = startAngle;

            int totalMinX = 0;
            int totalMinY = 0;
            int totalMaxX = 0;
            int totalMaxY = 0;

            final int n = childCount;
            // The items exclude the control, so n-1 items have n-2 gaps. For example, 5 children
            // with a 90 degree sweep give 90/3 = 30, with integer division, placing items at 0,
            // 30, 60 and 90 degrees past startAngle.
            final int iterations = n - 2;
            // a single item has no spacing to spread
            final int angleDiff = iterations != 0 ? sweepAngle / iterations : 0;
            for(int i = 0; i < childCount; i++) {
                final View view = getChildAt(i);
                measureChild(view, widthMeasureSpec, heightMeasureSpec);
                final ChildBounds childBounds = this.childBounds[i] = new ChildBounds();
                int paddingWidth = 0;
                int paddingHeight = 0;
                if(i == clickedIndex) {
                    childBounds.offsetX = 0;
                    childBounds.offsetY = 0;
                    childBounds.width = view.getMeasuredWidth();
                    childBounds.height = view.getMeasuredHeight();
                } else {
                    final int angle = currentAngle;
                    currentAngle += angleDiff;

                    final double parallel = Math.toRadians(angle);

                    // Screen y grows downward, so positive angles run clockwise from the right.
                    childBounds.offsetX = (int) (radius * Math.cos(parallel));
                    childBounds.offsetY = (int) (radius * Math.sin(parallel));
                    childBounds.width = view.getMeasuredWidth();
                    childBounds.height = view.getMeasuredHeight();
                    // Each item's box is widened by a quarter of its size on every side before it
                    // joins the total bounds.
                    paddingWidth = childBounds.width / 4;
                    paddingHeight = childBounds.height / 4;
                }
                final int cx = childBounds.offsetX;
                final int cy = childBounds.offsetY;
                final int childPaddedLeft = cx - (childBounds.width / 2) - paddingWidth;
                final int childPaddedTop = cy - (childBounds.height / 2) - paddingHeight;
                final int childPaddedRight = childPaddedLeft + childBounds.width + (paddingWidth * 2);
                final int childPaddedBottom = childPaddedTop + childBounds.height + (paddingHeight * 2);
                // The totals start at 0, so the bounding box always includes the centre point.
                totalMinX = Math.min(totalMinX, childPaddedLeft);
                totalMinY = Math.min(totalMinY, childPaddedTop);
                totalMaxX = Math.max(totalMaxX, childPaddedRight);
                totalMaxY = Math.max(totalMaxY, childPaddedBottom);
            }

            final int pad = padding;
            measureAndPlace(totalMinX - pad, totalMinY - pad,
                    totalMaxX + pad, totalMaxY + pad,
                    widthMeasureSpec, heightMeasureSpec);

        }
    }
}
