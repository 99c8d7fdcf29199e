package com.bralavo.trial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;

import com.bralavo.widget.action.ActionDrawer$Callback;

/**
 * Drawer anchored to the left edge, the mirror of ActionDrawerView. offsetPixels is how far it is
 * open: 0 is closed, menuSize is fully open.
 */
public class LeftDrawerContainer extends ActionDrawerBase {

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

    @Override
    void drawArrow(Canvas canvas, int offsetPixels) {
        if (arrowBitmap == null || activeView == null || activeView.getParent() == null)
            return;
        final int drawerEdge = offsetPixels;
        final float progress = (float) offsetPixels / (float) menuSize;
        activeView.getDrawingRect(activeRect);
        offsetDescendantRectToMyCoords(activeView, activeRect);
        final int aWidth = arrowBitmap.getWidth();
        final int aHeight = arrowBitmap.getHeight();
        final int aTop = activeRect.top + (activeRect.height() - aHeight) / 2;
        Paint p = LeftDrawerContainer.arrowPaint;

        // the arrow slides out of the drawer edge as the drawer opens
        float adjOpen = 1f - arrowInterpolator.getInterpolation(1 - progress);
        final int arrowEdge = drawerEdge - ((int) (adjOpen * aWidth));
        final int aLeft = arrowEdge;

        arrowRect.set(aLeft, aTop, aLeft + aWidth, aTop + aHeight);
        int restoreCt = canvas.save();
        canvas.clipRect(arrowEdge, 0, drawerEdge, getHeight());
        if (callback != null) {
            canvas.save();
            if (!callback.onArrowDrawing(canvas, progress, arrowRect, p)) {
                canvas.restore();
                canvas.drawBitmap(arrowBitmap, arrowRect.left, arrowRect.top, null);
            } else {
                canvas.drawBitmap(arrowBitmap, arrowRect.left, arrowRect.top, p);
                canvas.restore();
            }
        } else {
            canvas.drawBitmap(arrowBitmap, aLeft, aTop, null);
        }
        canvas.restoreToCount(restoreCt);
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
    void drawDropShadow(Canvas canvas, int offsetPixels) {
        if (!dropShadowEnabled)
            return;

        if (dropShadowSize <= 0)
            return;

        if (dropShadowDrawable == null) {
            final int[] mShadowColors = new int[] { 0xa0000000, 0x00000000 };
            dropShadowDrawable = new GradientDrawable(
                    reverseDropShadow ? GradientDrawable.Orientation.LEFT_RIGHT :
                            GradientDrawable.Orientation.RIGHT_LEFT, mShadowColors);
        }

        // Reversed, the shadow lies over the content right of the edge; otherwise over the menu
        // left of it.
        final int shadowLeft = reverseDropShadow ? offsetPixels : offsetPixels - dropShadowSize;
        dropShadowDrawable.setBounds(shadowLeft, 0, shadowLeft + dropShadowSize, getHeight());
        dropShadowDrawable.draw(canvas);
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
    void drawMenuOverlay(Canvas canvas, int offsetPixels) {
        final float progress = (float) offsetPixels / (float) menuSize;
        if (offsetPixels > 0) {
            menuOverlay.setBounds(0, 0, offsetPixels, getHeight());
            menuOverlay.setAlpha((int) (185 * (1 - progress)));
            menuOverlay.draw(canvas);
        }
    }

    @Override
    boolean onMoveAllowDrag(MotionEvent event) {
        int pos = (int) initialMotionX;
        boolean insetEdge = bezelTouchMode && pos > touchSize;
        return !insetEdge && !menuVisible || menuVisible && pos >= currentOffsetPixels;
    }

    @Override
    void drawContentOverlay(Canvas canvas, int offsetPixels) {
        final int aWidth = getWidth();
        if (offsetPixels > 0) {
            menuOverlay.setBounds(offsetPixels, 0, aWidth, getHeight());
            menuOverlay.setAlpha((int) (185 * ((float) offsetPixels / (float) aWidth)));
            menuOverlay.draw(canvas);
        }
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
