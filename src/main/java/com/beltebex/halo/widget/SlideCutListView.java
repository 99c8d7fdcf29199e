package com.beltebex.halo.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * A ListView whose rows can be dragged sideways. A row dragged further than a third of the list's
 * width slides out and is reported to the CardRemoveCallback with its direction and adapter
 * position (what happens to it is the callback's choice); a shorter drag slides it back.
 */
public class SlideCutListView extends ListView {

    private static final long SLIDE_DURATION = 200;

    private CardRemoveCallback removeListener;
    private int touchSlop;
    private float downX, downY;
    private int slidePosition = INVALID_POSITION;
    private View slideItem;
    private boolean sliding;

    public SlideCutListView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SlideCutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SlideCutListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRemoveListener(CardRemoveCallback removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startSlide(event);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && isHorizontalDrag(event)) {
            sliding = true;
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startSlide(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!sliding && isHorizontalDrag(event)) {
                    sliding = true;
                    // The list stops its own scroll or click for this gesture.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (sliding) {
                    slideItem.setTranslationX(event.getX() - downX);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (sliding) {
                    finishSlide(event.getActionMasked() == MotionEvent.ACTION_UP ? event.getX() - downX : 0);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private void startSlide(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        sliding = false;
        slidePosition = pointToPosition((int) downX, (int) downY);
        slideItem = slidePosition == INVALID_POSITION ? null : getChildAt(slidePosition - getFirstVisiblePosition());
    }

    private boolean isHorizontalDrag(MotionEvent event) {
        float dx = Math.abs(event.getX() - downX);
        return slideItem != null && removeListener != null && dx > touchSlop && dx > Math.abs(event.getY() - downY);
    }

    private void finishSlide(float dx) {
        sliding = false;
        final View item = slideItem;
        final int position = slidePosition;
        slideItem = null;
        if (Math.abs(dx) > getWidth() / 3f) {
            final SwipeDirection direction = dx < 0 ? SwipeDirection.LEFT : SwipeDirection.RIGHT;
            item.animate().translationX(dx < 0 ? -getWidth() : getWidth()).setDuration(SLIDE_DURATION)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            item.animate().setListener(null);
                            // The row view is reused by the adapter, so it comes back in place.
                            item.setTranslationX(0);
                            removeListener.onCardSwiped(direction, position);
                        }
                    });
        } else {
            item.animate().translationX(0).setDuration(SLIDE_DURATION).setListener(null);
        }
    }
}
