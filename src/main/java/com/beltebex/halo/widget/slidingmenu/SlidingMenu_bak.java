package com.beltebex.halo.widget.slidingmenu;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Sliding menu: a centre view lying over a left and a right menu. Opening a side slides the centre
 * away by the menu's width (four fifths of the screen) to show that menu; close() slides it back.
 * A side opens only while it is enabled. While a menu is open, a touch on the part of the centre
 * still showing closes it.
 */
public class SlidingMenu_bak extends RelativeLayout {

    private static final long SLIDE_DURATION = 250;

    private View leftView;
    private View rightView;
    private View centerView;
    private boolean leftEnabled = true;
    private boolean rightEnabled = true;
    /** -1 left menu open, 1 right menu open, 0 closed. */
    private int openSide;

    public SlidingMenu_bak(Context context) {
        super(context);
    }

    public SlidingMenu_bak(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingMenu_bak(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLeftView(View view) {
        leftView = replace(leftView, view, RelativeLayout.ALIGN_PARENT_LEFT);
    }

    public void setRightView(View view) {
        rightView = replace(rightView, view, RelativeLayout.ALIGN_PARENT_RIGHT);
    }

    public void setCenterView(View view) {
        if (centerView != null) {
            removeView(centerView);
        }
        centerView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Which sides may open. */
    public void setEnabledState(boolean leftEnabled, boolean rightEnabled) {
        this.leftEnabled = leftEnabled;
        this.rightEnabled = rightEnabled;
    }

    /** Closes an open menu; otherwise opens the left menu, or the right one if only it is enabled. */
    public void toggle() {
        if (openSide != 0) {
            close();
        } else if (leftEnabled && leftView != null) {
            open(-1);
        } else if (rightEnabled && rightView != null) {
            open(1);
        }
    }

    public void close() {
        openSide = 0;
        if (centerView != null) {
            centerView.animate().translationX(0).setDuration(SLIDE_DURATION).withEndAction(new Runnable() {
                @Override
                public void run() {
                    // Unless a menu was opened again meanwhile, both menus hide behind the centre.
                    if (openSide == 0) {
                        hideMenu(leftView);
                        hideMenu(rightView);
                    }
                }
            });
        }
    }

    private static void hideMenu(View menu) {
        if (menu != null) {
            menu.setVisibility(INVISIBLE);
        }
    }

    private void open(int side) {
        openSide = side;
        (side < 0 ? leftView : rightView).setVisibility(VISIBLE);
        hideMenu(side < 0 ? rightView : leftView);
        centerView.animate().translationX(side < 0 ? menuWidth() : -menuWidth()).setDuration(SLIDE_DURATION);
    }

    /** Menus go below the centre view, on their side, four fifths of the screen wide. */
    private View replace(View old, View view, int alignRule) {
        if (old != null) {
            removeView(old);
        }
        LayoutParams params = new LayoutParams(menuWidth(), LayoutParams.MATCH_PARENT);
        params.addRule(alignRule);
        addView(view, 0, params);
        view.setVisibility(INVISIBLE);
        return view;
    }

    private int menuWidth() {
        return getResources().getDisplayMetrics().widthPixels * 4 / 5;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (openSide != 0 && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Rect centre = new Rect();
            centerView.getHitRect(centre);
            if (centre.contains((int) event.getX(), (int) event.getY())) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (openSide != 0) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                close();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
