/*
 * A drawer that opens from the right edge. It keeps an offset in pixels, 0 when closed and
 * menuSize when fully open. When the offset changes, onOffsetPixelsChanged moves the content
 * container left by that amount, slides the menu container by a parallax factor, and redraws. Hit
 * tests, layout, the shadow, both overlays and the arrow all find the drawer edge as getWidth()
 * minus that offset. On Honeycomb and later, views are moved with translation. On older platforms
 * they are shifted with offsetLeftAndRight, so layout and offset handling must agree on where each
 * container currently sits.
 */
package com.bralavo.trial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;

import com.bralavo.widget.action.ActionDrawer;
import com.bralavo.widget.action.ActionDrawer$Callback;

public class ActionDrawerView extends ActionDrawerBase {

    public ActionDrawerView(Context context, ActionDrawer$Callback callback, boolean rightSide) {
        super(context, callback, rightSide);
    }

    /**
     * Slides the menu by offsetFactor times the still-closed part of the menu, so it lags behind
     * the drawer edge. For example, menuSize 300, offset 100 and factor 0.25 give a translation of
     * 50 px, and a fully open menu gives 0. Nothing moves unless offsetMenu is set and menuSize is
     * non-zero.
     */
    private void applyContentOffset(final int offsetPixels) {
        if(offsetMenu && menuSize != 0) {
            final float touchTranslation = (menuSize - offsetPixels);

            if (ViewCompat.isHoneycombOrLater()) {
                int targetPos = (int) (offsetFactor * touchTranslation);

                ViewCompat.setTranslationX(menuContainer, targetPos);



            } else {
                // offsetLeftAndRight shifts by a delta rather than to a position, so the
                // container's current right edge is subtracted to turn the target position into a
                // relative move.
                final int aWidth = getWidth();
                final int contentWidth = menuContainer.getRight();
                final int contentLeft = (int) (offsetFactor * touchTranslation) + aWidth - contentWidth;
                menuContainer.offsetLeftAndRight(contentLeft);
            }
        }
    }

    // Dragging left opens the drawer from the right edge
    @Override
    void onDragMove(float deltaX) {
        // The delta is subtracted, so a negative deltaX grows the offset, and the result is
        // clamped to 0..menuSize. For example, offset 100 with deltaX -40 gives 140, and with
        // menuSize 120 it is clamped to 120.
        final int currOffset = Math.min(Math.max(currentOffsetPixels - (int) deltaX, 0), menuSize);
        setOffsetPixels(currOffset);
    }

    @Override
    void onOffsetPixelsChanged(int offsetPixels) {
        if(offsetContent) {
            if(ViewCompat.isHoneycombOrLater()) {
                ViewCompat.setTranslationX(contentContainer, -offsetPixels);
            } else {
                // The target left is -offsetPixels, and subtracting the current left gives the
                // relative shift that offsetLeftAndRight needs.
                final int parallaxMove = -offsetPixels - contentContainer.getLeft();
                contentContainer.offsetLeftAndRight(parallaxMove);
            }
        }
        applyContentOffset(offsetPixels);
        invalidate();
    }

    @Override
    void drawArrow(Canvas canvas, int offsetPixels) {
        // Nothing is drawn without a bitmap or while the active view is detached, because its
        // rectangle could not be mapped into this view.
        if(arrowBitmap == null || activeView == null || activeView.getParent() == null)
            return;
        final int drawerEdge = getWidth() - offsetPixels;
        // progress runs from 0 when closed to 1 when fully open.
        final float progress = (float) offsetPixels / (float) menuSize;
        activeView.getDrawingRect(activeRect);
        // Maps the active view's rectangle into this view's coordinates, so the arrow can be
        // centred vertically on it.
        offsetDescendantRectToMyCoords(activeView, activeRect);
        final int aWidth = arrowBitmap.getWidth();
        final int aHeight = arrowBitmap.getHeight();
        final int aTop = activeRect.top + (activeRect.height() - arrowBitmap.getHeight()) / 2;
        Paint p = ActionDrawerView.arrowPaint;

        // the arrow slides in from the drawer edge as the drawer opens
        float adjOpen = 1f - arrowInterpolator.getInterpolation(1 - progress);
        final int arrowEdge = drawerEdge + ((int) (adjOpen * aWidth));

        final int aLeft = arrowEdge - aWidth;

        arrowRect.set(aLeft, aTop, aLeft + aWidth, aTop + aHeight);
        int restoreCt = canvas.save();
        // The clip keeps only the strip between the drawer edge and arrowEdge, so any part of the
        // arrow still inside the menu is cut off.
        canvas.clipRect(drawerEdge, 0, arrowEdge, getHeight());
        if(callback != null) {
            // The extra save lets the callback change the canvas. If the callback returns false,
            // that state is dropped and the bitmap is drawn without the paint. If it returns true,
            // the bitmap is drawn with arrowPaint under the callback's state, and that state is
            // restored afterwards.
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
        // Restores down to the count taken before the clip, so both the clip and any callback
        // state are removed.
        canvas.restoreToCount(restoreCt);
    }

    @Override
    void onLayoutChildren(boolean changed, int l, int t, int r, int b) {
        final int width = r - l;
        final int height = b - t;
        final int offset = currentOffsetPixels;
        // The menu always occupies the rightmost menuSize pixels, and its visible shift comes from
        // applyContentOffset.
        menuContainer.layout(width - menuSize, 0, width, height);
        applyContentOffset(offset);
        if(ViewCompat.isHoneycombOrLater()) {
            contentContainer.layout(0, 0, width, height);
        } else {
            // Without translation support, the content is laid out already shifted left by the
            // current offset.
            contentContainer.layout(-offset, 0, width - offset, height);
        }
    }

    @Override
    boolean isContentTouch(MotionEvent event) {
        // A touch is on the content when it is left of the drawer edge.
        return event.getX() < getWidth() - currentOffsetPixels;
    }

    @Override
    Rect getMenuRect(int offsetPixels) {
        final int aWidth = getWidth();
        menuRect.set(aWidth - offsetPixels, 0, aWidth, getHeight());
        return menuRect;
    }

    @Override
    void drawDropShadow(Canvas canvas, int offsetPixels) {
        if(!dropShadowEnabled)
            return;

        if(dropShadowSize <= 0)
            return;

        if(dropShadowDrawable == null) {
            // The gradient goes from a translucent dark shade to fully transparent. It is built
            // once, so its direction follows reverseDropShadow as it stood on the first draw.
            final int[] mShadowColors = new int[] { 0xa0000000, 0x00000000 };
            dropShadowDrawable = new GradientDrawable(
                    reverseDropShadow ? GradientDrawable.Orientation.RIGHT_LEFT :
                            GradientDrawable.Orientation.LEFT_RIGHT, mShadowColors);
        }

        final int height = getHeight();
        final int width = getWidth();
        // Normally the shadow band runs from the drawer edge dropShadowSize pixels into the menu.
        // When reversed, it ends at the drawer edge and lies over the content.
        final int menuRight = reverseDropShadow ? width - offsetPixels - dropShadowSize : width - offsetPixels;
        final int shadowRight = menuRight + dropShadowSize;
        dropShadowDrawable.setBounds(menuRight, 0, shadowRight, height);
        dropShadowDrawable.draw(canvas);
    }

    @Override
    boolean onDownAllowDrag(MotionEvent event) {
        final int width = getWidth();
        int pos = (int) initialMotionX;
        // insetEdge is true when bezel mode is on and the touch started outside the right
        // touchSize strip. For example, with width 1000 and touchSize 50, a start at 900 is inset
        // and 960 is not.
        boolean insetEdge = bezelTouchMode && pos < width - touchSize;
        // A drag may start on a closed drawer only from the edge strip (or anywhere when bezel
        // mode is off). On an open drawer it may start only on the visible content, left of the
        // drawer edge.
        return !insetEdge && !menuVisible || menuVisible && pos <= width - currentOffsetPixels;
    }

    @Override
    Rect getContentRect(int offsetPixels) {
        final int aWidth = getWidth();
        contentRect.set(0, 0, aWidth - offsetPixels, getHeight());
        return contentRect;
    }

    @Override
    void drawMenuOverlay(Canvas canvas, int offsetPixels) {
        final int height = getHeight();
        final int aWidth = getWidth();
        final int drawerEdge = aWidth - offsetPixels;
        final float progress = (float) offsetPixels / (float) menuSize;
        // Drawn only while the drawer is at least partly open. Alpha 185*(1-progress) fades the
        // menu's overlay as the menu opens, so a half-open menu gets about 92.
        if(drawerEdge < aWidth) {
            menuOverlay.setBounds(drawerEdge, 0, aWidth, height);
            menuOverlay.setAlpha((int) (185 * (1 - progress)));
            menuOverlay.draw(canvas);
        }
    }

    @Override
    boolean onMoveAllowDrag(MotionEvent event) {
        final int width = getWidth();
        int pos = (int) initialMotionX;
        boolean insetEdge = bezelTouchMode && pos < width - touchSize;
        return !insetEdge && !menuVisible || menuVisible && pos <= width - currentOffsetPixels;
    }

    @Override
    void drawContentOverlay(Canvas canvas, int offsetPixels) {
        final int height = getHeight();
        final int aWidth = getWidth();
        final int drawerEdge = aWidth - offsetPixels;
        if(drawerEdge < aWidth) {
            menuOverlay.setBounds(0, 0, drawerEdge, height);
            // Alpha 185*(1 - edge/width) equals 185*offset/width, so the content darkens as the
            // drawer opens. For example, width 1000 and offset 300 give 55.
            menuOverlay.setAlpha((int) (185 * (1f - ((float) drawerEdge / (float) aWidth))));
            menuOverlay.draw(canvas);
        }
    }

    @Override
    void onUpEvent(MotionEvent event) {
        final int currOffset = currentOffsetPixels;
        final int aWidth = getWidth();
        if(dragging) {
            // Velocity is computed in pixels per second and capped at maxVelocity.
            velocityTracker.computeCurrentVelocity(1000, maxVelocity);
            final int xVelocity = (int) velocityTracker.getXVelocity();
            lastMotionX = event.getX();
            final int direction;
            // direction holds the target offset. Below 500 px/s the drawer snaps to whichever end
            // is nearer: more than half of menuSize opens it. A faster rightward fling closes it
            // and a faster leftward one opens it.
            if(Math.abs(xVelocity) < 500) {
                if(currOffset > menuSize / 2) {
                    direction = menuSize;
                } else {
                    direction = 0;
                }
            } else if(xVelocity > 0) {
                direction = 0;
            } else {
                direction = menuSize;
            }
            animateOffsetTo(direction, xVelocity, true);
        } else if(menuVisible && event.getX() < aWidth - currOffset) {
            closeMenu();
        }
    }
}
