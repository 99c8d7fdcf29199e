package com.bralavo.trial;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.bralavo.widget.action.ActionDrawer;
import com.bralavo.widget.action.ActionDrawer$Callback;
import com.bralavo.widget.action.ActionDrawer$DrawerMode;
import com.bralavo.widget.action.ActionDrawer$DrawerPosition;
import com.bralavo.widget.action.ActionDrawer$OnDrawerStateChangeListener;
import com.bralavo.widget.action.ActionDrawer$OnDrawingListener;

/**
 * The drawer engine: a content container and a drawer (menu) container, dragged open from an edge
 * or opened and closed with a settle animation. The subclass for each edge lays the two out,
 * decides which touches may drag, maps drags to the open offset and draws the overlay, shadow and
 * arrow for an offset (0 closed, menuSize fully open).
 * <p>
 * With the drawer on top, the drawer slides over the content and the content darkens; otherwise
 * the content slides away (unless content slide is off) and the drawer is revealed beneath it,
 * moving by the parallax factor when parallax is on and fading in when fade is on.
 */
public abstract class ActionDrawerBase extends ViewGroup {

    public static final ActionDrawer$DrawerMode DEFAULT_DRAWER_MODE = ActionDrawer$DrawerMode.CONTENT_OVERLAY;
    public static final ActionDrawer$DrawerPosition DEFAULT_DRAWER_POSITION = ActionDrawer$DrawerPosition.LEFT;
    public static final int DEFAULT_SHADOW_WIDTH = DisplayUtils.dpToPx(6);
    public static final int DEFAULT_BEZEL_SWIPE_WIDTH = DisplayUtils.dpToPx(24);

    private static final int maxSettleDuration = 600;
    private static final Interpolator settleInterpolator = new EaseOutQuintInterpolator();

    protected static final Paint arrowPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    protected final FrameLayout menuContainer;
    protected final FrameLayout contentContainer;
    protected final Drawable menuOverlay = new ColorDrawable(0xFF000000);
    protected final Rect menuRect = new Rect();
    protected final Rect contentRect = new Rect();
    protected final Rect activeRect = new Rect();
    protected final Rect arrowRect = new Rect();
    protected final Interpolator arrowInterpolator = new EaseOutQuintInterpolator();
    protected final int maxVelocity = DisplayUtils.getMaxFlingVelocity();
    protected final boolean reverseDropShadow;

    protected ActionDrawer$OnDrawingListener callback;
    protected Bitmap arrowBitmap;
    protected View activeView;
    protected Drawable dropShadowDrawable;
    protected boolean dropShadowEnabled = true;
    protected int dropShadowSize = DEFAULT_SHADOW_WIDTH;
    protected boolean bezelTouchMode = true;
    protected int touchSize = DEFAULT_BEZEL_SWIPE_WIDTH;
    protected int menuSize;
    protected int currentOffsetPixels;
    protected boolean menuVisible;
    protected boolean offsetContent;
    protected boolean offsetMenu;
    protected float offsetFactor;
    protected boolean dragging;
    protected float initialMotionX;
    protected float lastMotionX;
    protected VelocityTracker velocityTracker;

    private final ActionDrawer$Callback drawerCallback;
    private final View drawerView;
    private final boolean drawerOnTop;
    private final int touchSlop = DisplayUtils.getTouchSlop();
    private final Scroller scroller;
    private ActionDrawer$DrawerMode drawerMode = DEFAULT_DRAWER_MODE;
    private ActionDrawer$OnDrawerStateChangeListener stateListener;
    private int drawerState = ActionDrawer.STATE_DRAWER_CLOSED;
    private float drawerWidth = 0.8f;
    private boolean drawerEnabled = true;
    private boolean drawerFadeEnabled = true;
    private boolean parallaxEnabled = true;
    private float parallaxFactor = 0.25f;
    private boolean disableContent;
    private boolean disableContentDrawerOnly;

    private final Runnable settleRunnable = new Runnable() {
        @Override
        public void run() {
            settle();
        }
    };

    /**
     * The drawer view comes from the callback; the container on top is added last so it draws
     * last.
     */
    protected ActionDrawerBase(Context context, ActionDrawer$Callback callback, boolean drawerOnTop) {
        super(context);
        this.drawerCallback = callback;
        this.drawerOnTop = drawerOnTop;
        this.reverseDropShadow = drawerOnTop;
        this.scroller = new Scroller(context, settleInterpolator);
        menuContainer = new FrameLayout(context);
        contentContainer = new FrameLayout(context);
        if (drawerOnTop) {
            addView(contentContainer);
            addView(menuContainer);
        } else {
            addView(menuContainer);
            addView(contentContainer);
        }
        drawerView = callback != null ? callback.onCreateDrawerView() : null;
        if (drawerView != null) {
            menuContainer.addView(drawerView);
        }
        applyOffsetModes();
        setWillNotDraw(false);
    }

    private void applyOffsetModes() {
        offsetContent = !drawerOnTop;
        offsetMenu = drawerOnTop || parallaxEnabled;
        offsetFactor = drawerOnTop ? 1f : parallaxFactor;
    }

    // hooks of the edge subclasses

    abstract void onDragMove(float deltaX);

    abstract void onOffsetPixelsChanged(int offsetPixels);

    abstract void drawArrow(Canvas canvas, int offsetPixels);

    abstract void onLayoutChildren(boolean changed, int l, int t, int r, int b);

    abstract boolean isContentTouch(MotionEvent event);

    abstract Rect getMenuRect(int offsetPixels);

    abstract Rect getContentRect(int offsetPixels);

    abstract void drawDropShadow(Canvas canvas, int offsetPixels);

    abstract void drawMenuOverlay(Canvas canvas, int offsetPixels);

    abstract void drawContentOverlay(Canvas canvas, int offsetPixels);

    abstract boolean onDownAllowDrag(MotionEvent event);

    abstract boolean onMoveAllowDrag(MotionEvent event);

    abstract void onUpEvent(MotionEvent event);

    // offset and state

    protected void setOffsetPixels(int offsetPixels) {
        if (offsetPixels != currentOffsetPixels) {
            currentOffsetPixels = offsetPixels;
            menuVisible = offsetPixels != 0;
            onOffsetPixelsChanged(offsetPixels);
        }
    }

    private void setDrawerState(int state) {
        if (state != drawerState) {
            final int oldState = drawerState;
            drawerState = state;
            if (stateListener != null) {
                stateListener.onDrawerStateChange(oldState, state);
            }
        }
    }

    /**
     * Moves the open offset to position, over a time that shortens with the fling velocity, or at
     * once.
     */
    protected void animateOffsetTo(int position, int velocity, boolean animate) {
        dragging = false;
        scroller.abortAnimation();
        removeCallbacks(settleRunnable);
        final int distance = position - currentOffsetPixels;
        if (distance == 0 || !animate) {
            setOffsetPixels(position);
            setDrawerState(position == 0 ? ActionDrawer.STATE_DRAWER_CLOSED : ActionDrawer.STATE_DRAWER_OPEN);
            return;
        }
        int duration;
        velocity = Math.abs(velocity);
        if (velocity > 0) {
            duration = 4 * Math.round(1000f * Math.abs((float) distance / velocity));
        } else {
            duration = (int) (maxSettleDuration * Math.abs((float) distance / Math.max(menuSize, 1)));
        }
        duration = Math.min(duration, maxSettleDuration);
        setDrawerState(distance > 0 ? ActionDrawer.STATE_DRAWER_OPENING : ActionDrawer.STATE_DRAWER_CLOSING);
        scroller.startScroll(currentOffsetPixels, 0, distance, 0, duration);
        ViewCompat.postOnAnimation(this, settleRunnable);
    }

    private void settle() {
        if (scroller.computeScrollOffset()) {
            setOffsetPixels(scroller.getCurrX());
            if (!scroller.isFinished()) {
                ViewCompat.postOnAnimation(this, settleRunnable);
                return;
            }
        }
        final int position = scroller.getFinalX();
        setOffsetPixels(position);
        setDrawerState(position == 0 ? ActionDrawer.STATE_DRAWER_CLOSED : ActionDrawer.STATE_DRAWER_OPEN);
    }

    protected void closeMenu() {
        closeDrawer(true);
    }

    public void openDrawer(boolean animate) {
        if (drawerCallback != null && !drawerCallback.onPrepareDrawerView(drawerView)) {
            return;
        }
        animateOffsetTo(menuSize, 0, animate);
    }

    public void closeDrawer(boolean animate) {
        animateOffsetTo(0, 0, animate);
    }

    public void toggleDrawer(boolean animate) {
        if (drawerState == ActionDrawer.STATE_DRAWER_OPEN || drawerState == ActionDrawer.STATE_DRAWER_OPENING) {
            closeDrawer(animate);
        } else {
            openDrawer(animate);
        }
    }

    public boolean isDrawerVisible() {
        return menuVisible;
    }

    public int getDrawerState() {
        return drawerState;
    }

    // layout and drawing

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        final int size = drawerWidth <= 1f ? (int) (width * drawerWidth) : (int) drawerWidth;
        if (size != menuSize) {
            final boolean open = drawerState == ActionDrawer.STATE_DRAWER_OPEN;
            menuSize = size;
            if (open) {
                setOffsetPixels(size);
            }
        }
        menuContainer.measure(MeasureSpec.makeMeasureSpec(menuSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        contentContainer.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        onLayoutChildren(changed, l, t, r, b);
    }

    /**
     * An OnDrawingListener may change the canvas for a container: returning true keeps its changes
     * for the container's drawing, false discards them.
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (callback == null) {
            return super.drawChild(canvas, child, drawingTime);
        }
        final int count = canvas.save();
        final boolean keep = child == contentContainer
                ? callback.onContentDrawing(canvas, currentOffsetPixels)
                : callback.onDrawerDrawing(canvas, currentOffsetPixels);
        if (!keep) {
            canvas.restoreToCount(count);
        }
        final boolean result = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(count);
        return result;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        final int offset = currentOffsetPixels;
        if (offset != 0) {
            drawOverChildren(canvas, offset);
        }
    }

    /**
     * The overlay, shadow and arrow at the drawer's edge, over the children.
     */
    void drawOverChildren(Canvas canvas, int offset) {
        if (drawerOnTop) {
            drawContentOverlay(canvas, offset);
        } else if (drawerFadeEnabled) {
            drawMenuOverlay(canvas, offset);
        }
        drawDropShadow(canvas, offset);
        drawArrow(canvas, offset);
    }

    // touch

    private boolean contentDisabled(MotionEvent event) {
        final boolean visible = disableContentDrawerOnly ? drawerState == ActionDrawer.STATE_DRAWER_OPEN : menuVisible;
        return disableContent && visible && isContentTouch(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!drawerEnabled) {
            return false;
        }
        final int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            initialMotionX = lastMotionX = event.getX();
            dragging = false;
            if (menuVisible && isContentTouch(event)) {
                return true;
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            startDragIfMoved(event);
        }
        return dragging || contentDisabled(event);
    }

    private void startDragIfMoved(MotionEvent event) {
        final float deltaX = event.getX() - lastMotionX;
        if (!dragging && Math.abs(deltaX) > touchSlop && onMoveAllowDrag(event)) {
            dragging = true;
            scroller.abortAnimation();
            removeCallbacks(settleRunnable);
            setDrawerState(ActionDrawer.STATE_DRAWER_DRAGGING);
            lastMotionX = event.getX();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawerEnabled) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialMotionX = lastMotionX = event.getX();
                return onDownAllowDrag(event) || menuVisible;
            case MotionEvent.ACTION_MOVE:
                startDragIfMoved(event);
                if (dragging) {
                    final float x = event.getX();
                    onDragMove(x - lastMotionX);
                    lastMotionX = x;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onUpEvent(event);
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
        }
        return false;
    }

    // state

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    // accessors

    public ViewGroup getContentContainer() {
        return contentContainer;
    }

    public ViewGroup getDrawerContainer() {
        return menuContainer;
    }

    public ActionDrawer$DrawerMode getDrawerMode() {
        return drawerMode;
    }

    public void setDrawerMode(ActionDrawer$DrawerMode drawerMode) {
        this.drawerMode = drawerMode;
    }

    public boolean getDrawerEnabled() {
        return drawerEnabled;
    }

    public void setDrawerEnabled(boolean enabled) {
        drawerEnabled = enabled;
    }

    public boolean getDrawerFadeEnabled() {
        return drawerFadeEnabled;
    }

    public void setDrawerFadeEnabled(boolean enabled) {
        drawerFadeEnabled = enabled;
        invalidate();
    }

    public boolean isParallaxEnabled() {
        return parallaxEnabled;
    }

    public void setParallaxEnabled(boolean enabled) {
        parallaxEnabled = enabled;
        applyOffsetModes();
        requestLayout();
    }

    public float getParallaxFactor() {
        return parallaxFactor;
    }

    public void setParallaxFactor(float factor) {
        parallaxFactor = factor;
        applyOffsetModes();
        requestLayout();
    }

    public void setContentSlideEnabled(boolean enabled) {
        offsetContent = enabled && !drawerOnTop;
        requestLayout();
    }

    /**
     * While the drawer shows (or, with drawerOnly, while it is fully open) touches on the content
     * go to the drawer, which closes on a tap there.
     */
    public void setDisableContentWhenDrawerVisible(boolean disable, boolean drawerOnly) {
        disableContent = disable;
        disableContentDrawerOnly = drawerOnly;
    }

    public ActionDrawer$OnDrawerStateChangeListener getOnDrawerStateChangeListener() {
        return stateListener;
    }

    public void setOnDrawerStateChangeListener(ActionDrawer$OnDrawerStateChangeListener listener) {
        stateListener = listener;
    }

    public ActionDrawer$OnDrawingListener getOnDrawingListener() {
        return callback;
    }

    public void setOnDrawingListener(ActionDrawer$OnDrawingListener listener) {
        callback = listener;
        invalidate();
    }

    public void setArrowAnchor(View anchor) {
        activeView = anchor;
        invalidate();
    }

    public void setArrowBitmap(Bitmap bitmap) {
        arrowBitmap = bitmap;
        invalidate();
    }

    public void setBezelSwipeEnabled(boolean enabled) {
        bezelTouchMode = enabled;
    }

    public void setBezelSwipeWidth(int width) {
        touchSize = width;
    }

    /**
     * Up to 1 a share of the width, above that a width in pixels.
     */
    public void setDrawerWidth(float width) {
        drawerWidth = width;
        requestLayout();
    }

    public void setDropShadowDrawable(Drawable drawable) {
        dropShadowDrawable = drawable;
        invalidate();
    }

    public void setDropShadowEnabled(boolean enabled) {
        dropShadowEnabled = enabled;
        invalidate();
    }

    public void setDropShadowWidth(int width) {
        dropShadowSize = width;
        invalidate();
    }
}
