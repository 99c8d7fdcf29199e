/*
 * Lays out its visible children in a fixed rows-by-columns grid, filled row by row. Measuring
 * finds the largest child, then remeasures every visible child to exactly that size so all cells
 * are uniform. Layout splits the leftover space into equal gaps between cells. maxChildWidth and
 * maxChildHeight carry the result of onMeasure into onLayout, so layout depends on a measure pass
 * having run first.
 */
package com.bralavo.trial;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

class DashboardPage extends ViewGroup {
    /**
     * Fixed at construction, so a page never changes its grid shape.
     */
    private final int rows;
    private final int columns;

    public DashboardPage(Context context, int rows, int columns) {
        super(context, null);
        this.rows = rows;
        this.columns = columns;
    }

    private int maxChildWidth = 0;
    private int maxChildHeight = 0;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final int width = right - left;
        final int height = bottom - top;

        final int count = getChildCount();

        // Get the number of visible children
        int visibleChildrenCount = 0;
        // Only visible children count; GONE children take no cell.
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                visibleChildrenCount++;
            }
        }
        if (visibleChildrenCount == 0) {
            return;
        }
        final int columns = this.columns;
        final int rows = this.rows;

        // Leftover space per column: width 400 with children 80 wide and 4 columns gives (400 -
        // 320) / 4 = 20.
        int horizontalSpacing = (width - maxChildWidth * columns) / columns;
        int verticalSpacing = (height - maxChildHeight * rows) / rows;
        int delta = Math.abs(verticalSpacing - horizontalSpacing);
        int currentCapacity = rows * columns;
        if (currentCapacity != visibleChildrenCount) {
            delta *= 10;
        }
        if (delta >= Integer.MAX_VALUE) {
            horizontalSpacing = (width - maxChildWidth * columns) / columns;
            verticalSpacing = (height - maxChildHeight * rows) / rows;
        }
        // Clip the calculated horizontal cell spacing
        // if clipped, the cell snapping has to occur on right and bottom edges
        horizontalSpacing = Math.max(0, horizontalSpacing);
        // Clip the calculated vertical cell spacing
        // if clipped, the cell snapping has to occur on right and bottom edges
        verticalSpacing = Math.max(0, verticalSpacing);
        // Cell width after removing the gaps: (400 - 20 * 4) / 4 = 80 in the example above.
        final int rhSpacing = (width - horizontalSpacing * columns) / columns;
        final int rvSpacing = (height - verticalSpacing * rows) / rows;

        // centering x and y
        final int horizontal = horizontalSpacing / 2;
        final int vertical = verticalSpacing / 2;

        // Position the children
        int visibleCount = 0;
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Row and column come from the count of visible children so far, so a GONE child
                // leaves no hole.
                int row = visibleCount / columns;
                int column = visibleCount % columns;
                // Each cell starts half a gap in; in the example, column 2 gives 10 + 2 * 20 + 80
                // * 2 = 210 and ends at 290.
                int cLeft = horizontal + column * horizontalSpacing + rhSpacing * column;
                int cTop = vertical + row * verticalSpacing + rvSpacing * row;
                int cRight = cLeft + rhSpacing;
                // Stretch the last column to the right edge
                if (horizontalSpacing == 0) {
                    if (column == columns - 1) {
                        cRight = right;
                    }
                }
                int cBottom = cTop + rvSpacing;
                // Stretch the last row to the bottom edge
                if (verticalSpacing == 0) {
                    if (row == rows - 1) {
                        cBottom = bottom;
                    }
                }
                child.layout(cLeft, cTop, cRight, cBottom);
                visibleCount++;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reset so the maxima reflect only this pass's children.
        maxChildWidth = 0;
        maxChildHeight = 0;

        // The first pass measures children loosely to find the largest natural size.
        final int childWidthSpec = MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.AT_MOST);
        final int childHeightSpec = MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.AT_MOST);

        // Measure the children
        final int count = getChildCount();

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (!(child.getVisibility() != GONE)) {
                continue;
            }
            child.measure(childWidthSpec, childHeightSpec);
            maxChildWidth = Math.max(maxChildWidth, child.getMeasuredWidth());
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
        }
        // The second pass forces every visible child to the common maximum.
        final int childSpec = MeasureSpec.makeMeasureSpec(maxChildWidth, MeasureSpec.EXACTLY);
        final int heightSpec = MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY);

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childSpec, heightSpec);
            }
        }
        // The page asks for one cell's size, and resolveSize applies the parent's constraint to
        // it.
        setMeasuredDimension(
                resolveSize(maxChildWidth, widthMeasureSpec),
                resolveSize(maxChildHeight, heightMeasureSpec));
    }
}
