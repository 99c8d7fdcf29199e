package com.bralavo.trial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.bralavo.widget.action.ActionDrawer$Callback;

/**
 * Drawer anchored to the left edge, the mirror of ActionDrawerView. offsetPixels is how far it is
 * open: 0 is closed, menuSize is fully open.
 */
public class LeftDrawerContainer extends ActionDrawerView {

    public LeftDrawerContainer(Context context, ActionDrawer$Callback callback, boolean drawerOnTop) {
        super(context, callback, drawerOnTop);
    }

    /**
     * Moves the menu left by offsetFactor * (menuSize - offsetPixels); fully open gives 0.
     */
    private void applyContentOffset(final int offsetPixels) {
        if (offsetMenu && menuSize != 0) {
            final float touchTranslation = (menuSize - offsetPixels);
            ViewCompat.setTranslationX(menuContainer, (int) (-offsetFactor * touchTranslation));
        }
    }

    // Dragging right opens the drawer from the left edge
    @Override
    void onDragMove(float deltaX) {
        final int currOffset = Math.min(Math.max(currentOffsetPixels + (int) deltaX, 0), menuSize);
        setOffsetPixels(currOffset);
    }

    @Override
    void onOffsetPixelsChanged(int offsetPixels) {
        if (offsetContent) {
            ViewCompat.setTranslationX(contentContainer, offsetPixels);
        }
        applyContentOffset(offsetPixels);
        invalidate();
    }

    /**
     * ActionDrawerView's overlay, shadow and arrow drawn mirrored, so they stand at the left edge
     * (the arrow bitmap, and what the drawing callback draws, come out mirrored too).
     */
    @Override
    void drawOverChildren(Canvas canvas, int offset) {
        canvas.save();
        canvas.scale(-1, 1, getWidth() / 2f, 0);
        super.drawOverChildren(canvas, offset);
        canvas.restore();
    }

    @Override
    void onLayoutChildren(boolean changed, int l, int t, int r, int b) {
        final int width = r - l;
        final int height = b - t;
        menuContainer.layout(0, 0, menuSize, height);
        applyContentOffset(currentOffsetPixels);
        contentContainer.layout(0, 0, width, height);
    }

    @Override
    boolean isContentTouch(MotionEvent event) {
        return event.getX() > currentOffsetPixels;
    }

    @Override
    Rect getMenuRect(int offsetPixels) {
        menuRect.set(0, 0, offsetPixels, getHeight());
        return menuRect;
    }

    @Override
    boolean onDownAllowDrag(MotionEvent event) {
        int pos = (int) initialMotionX;
        boolean insetEdge = bezelTouchMode && pos > touchSize;
        return !insetEdge && !menuVisible || menuVisible && pos >= currentOffsetPixels;
    }

    @Override
    Rect getContentRect(int offsetPixels) {
        contentRect.set(offsetPixels, 0, getWidth(), getHeight());
        return contentRect;
    }

    @Override
    boolean onMoveAllowDrag(MotionEvent event) {
        return onDownAllowDrag(event);
    }

    @Override
    void onUpEvent(MotionEvent event) {
        final int currOffset = currentOffsetPixels;
        if (dragging) {
            velocityTracker.computeCurrentVelocity(1000, maxVelocity);
            final int xVelocity = (int) velocityTracker.getXVelocity();
            lastMotionX = event.getX();
            final int target;
            // Slow releases settle on the nearer state; a fling decides by direction, and a
            // leftward one closes.
            if (Math.abs(xVelocity) < 500) {
                target = currOffset > menuSize / 2 ? menuSize : 0;
            } else if (xVelocity < 0) {
                target = 0;
            } else {
                target = menuSize;
            }
            animateOffsetTo(target, xVelocity, true);
        } else if (menuVisible && event.getX() > currOffset) {
            closeMenu();
        }
    }
}
