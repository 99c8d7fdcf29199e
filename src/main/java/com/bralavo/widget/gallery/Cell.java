/*
 * Shows one item view centered inside a background-filled frame and remembers that item's adapter
 * position and row id in a CellInfo. CellAdapter fills a cell through setCellView and setItemInfo,
 * and blanks an unused slot with setCellView(null) plus clearInfo. GalleryFlowWall later reads the
 * position and id back when the cell is tapped.
 */
package com.bralavo.widget.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

class Cell extends FrameLayout {

    /**
     * Shared by each cell's child: wrap-content and centered, so a smaller view sits in the middle
     * of the cell.
     */
    private final static LayoutParams cellLayoutParams = new LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.CENTER);

    private final CellInfo info;

    public Cell(final Context context, final int background) {
        super(context);
        setBackgroundResource(background);
        info = new CellInfo(this);
    }

    View getCellView() {
        return getChildAt(0);
    }

    void setItemInfo(final int position, final long itemId) {
        info.position = position;
        info.itemId = itemId;
    }

    void setCellView(final View view) {
        // Empties the cell first so the old item never stays next to the new one; null leaves the
        // cell blank.
        if (getChildCount() > 0) {
            removeAllViews();
        }

        if (view != null) {
            addView(view, -1, cellLayoutParams);
        }
    }

    /**
     * Every add path ends here, so the child gets the shared centered params whatever it was
     * given. A child that still has a parent is removed from it first, because Android refuses to
     * add a view that already has one.
     */
    @Override
    public void addView(final View child, final int index, final ViewGroup.LayoutParams params) {
        if (getChildCount() > 1) {
            throw new IllegalStateException(GalleryFlowWall.childOverflowMessage);
        }

        if (child.getParent() != null) {
            final ViewParent parent = child.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup)parent).removeView(child);
            }
        }

        super.addView(child, index, cellLayoutParams);
    }

    void clearInfo() {
        // INVALID_POSITION is -1, which the wall's onSingleTapUp treats as not clickable.
        info.position = GridView.INVALID_POSITION;
        info.itemId = AdapterView.INVALID_ROW_ID;
    }

    int getPosition() {
        return info.position;
    }

    long getItemId() {
        return info.itemId;
    }

    @Override
    public void invalidateDrawable(final Drawable drawable) {
        // Only stateful drawables, whose look follows pressed or focused state, repaint the
        // enclosing wall; the walk stops at the first parent that is not a View.
        boolean invalidate = drawable != null && drawable.isStateful();

        if (invalidate) {
            // Walk up the view hierarchy until we either reach the top of the hierarchy or find a
            // GalleryFlowWall parent, which is then invalidated.
            ViewParent parent = getParent();
            while(parent != null) {
                if(parent instanceof GalleryFlowWall) {
                    ((GalleryFlowWall)parent).invalidate();
                    break;
                }
                else if(parent instanceof View) {
                    parent = parent.getParent();
                }
                else {
                    break;
                }
            }
        }
        super.invalidateDrawable(drawable);
    }
}
