package com.bralavo.trial;

import android.content.Context;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bralavo.interfaces.OnRefreshListener;
import com.bralavo.interfaces.PullToRefreshInterfaces;

/**
 * The single child added from outside becomes the refreshable view inside an internal FrameLayout.
 * Vertical orientation measures pulls on Y; any other orientation measures them on X.
 */
public abstract class PullToRefreshLayout extends LinearLayout {

    private static final int touchSlop = DisplayUtils.getTouchSlop();
    private static final String unsupportedViewMessage = PackedString.decodeString(new long[]{4046363077202530980L,3136585409606244244L,-5848902284043694248L,-982749943647887024L,-7374611598375698587L,2862829492857765824L,-1071633545111622703L});

    protected FrameLayout container;
    protected PullToRefreshInterfaces.States state;
    protected View refreshableView;

    /**
     * True only during addViewInternal, so addView hands the child to LinearLayout instead of
     * taking it as the refreshable view.
     */
    private boolean addingInternally;
    private boolean disableScrollingWhileRefreshing;
    private boolean dragStarted;
    private boolean intercepting;
    private boolean pullToRefreshEnabled = true;

    private HeaderScroller scroller;
    private PullToRefreshInterfaces.Factories.LoadingViewFactory loadingViewFactory;
    private float downX;
    private float downY;
    
    /**
     * Positions on the pull axis only: Y when vertical, X otherwise.
     */
    float downPosition;
    float lastPosition;
    private boolean pulling;
    
    private final Action viewSync = BralaVoCore.getService();
    final Handler handler = new Handler();

    public PullToRefreshLayout(final Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * After more than touchSlop of travel on the pull axis, the subclass decides from the full X/Y
     * deltas whether a pull begins. While pulling, downPosition moves to the current point, so
     * pull distance is measured from there rather than from the first touch.
     */
    private void handleMove(float x, float y) {

        final float curX = x;
        final float curY = y;
        float current = curX;

        if (isVertical()) {
            current = curY;
        }

        if (Math.abs(current - downPosition) > touchSlop) {
            this.pulling = shouldStartPull(curX - downX, curY - downY);
        }

        if (this.pulling) {
            downPosition = current;
            setState(PullToRefreshInterfaces.States.STATE_PULL);
        }
    }

    private boolean isVertical() {
        final int orientation = getOrientation();
        return orientation == LinearLayout.VERTICAL;
    }

    void resetState() {
        if (state != PullToRefreshInterfaces.States.STATE_PULL) {
            reset();
        }
    }

    /**
     * Cancels any running scroller first so two never post frames at once. Nothing is scheduled
     * when already at the target.
     */
    protected void animateHeaderTo(int targetScroll) {

        if (this.scroller != null) {
            this.scroller.cancel();
        }

        int startScroll;

        if (isVertical()) {
            startScroll = getScrollY();
        } else {
            startScroll = getScrollX();
        }

        if (startScroll != targetScroll) {
            this.scroller = new HeaderScroller(this, startScroll, targetScroll);
            handler.post(this.scroller);
        }
    }

    /**
     * setLoadingViewFactory calls onLoadingViewChanged while container is still null. The
     * container goes through super.addView so the override does not take it as the refreshable
     * view.
     */
    public void init(final Context context, final AttributeSet attrs) {
        setLoadingViewFactory(new DefaultLoadingViewFactory());
        this.container = new FrameLayout(context);
        super.addView(this.container, -1, getContainerLayoutParams());
        setPadding(0, 0, 0, 0);
    }

    protected void addViewInternal(final View child, final int index, final LayoutParams params) {
        this.addingInternally = true;
        this.addView(child, index, params);
        this.addingInternally = false;
    }

    protected void setState(final PullToRefreshInterfaces.States state) {
        this.state = state;
        updateLoadingView(this.state);
    }

    abstract boolean onPull(final float newPull);

    abstract boolean shouldStartPull(float deltaX, float deltaY);

    @Override
    public void addView(final View child, final int index, final ViewGroup.LayoutParams params) {
        if (this.addingInternally) {
            super.addView(child, index, params);
        } else {
            // Only one outside child is accepted; a second throws UnsupportedOperationException.
            if (this.refreshableView != null) {
                throw new UnsupportedOperationException(unsupportedViewMessage);
            }
            this.refreshableView = child;
            this.container.addView(child, params);
            onViewAdded();
        }
    }

    public void reset() {
        setState(PullToRefreshInterfaces.States.STATE_PULL);
        pulling = false;
        animateHeaderTo(0);
    }

    abstract void updateLoadingView(PullToRefreshInterfaces.States state);

    void startRefresh() {
        // State is LOADING before the listener runs, so isRefreshing is true for the whole task.
        // With no listener it stays LOADING until reset is called.
        setState(PullToRefreshInterfaces.States.STATE_LOADING);
        onRefreshStarted();
        final OnRefreshListener listener = getRefreshListener();
        if (listener != null) {
            final RefreshTask refreshTask = new RefreshTask(this, listener);
            refreshTask.execute();
        }
    }

    abstract void onLoadingViewChanged();

    @Override
    protected void dispatchDraw(final Canvas canvas) {
    	viewSync.run();
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final boolean dispatched;
        // Once intercepting, every event goes straight to onTouchEvent, skipping children. Only
        // ACTION_UP or ACTION_CANCEL in onTouchEvent clears the flag.
        if (intercepting) {
            dispatched = onTouchEvent(ev);
        } else {
            final boolean lastIntercepting = this.intercepting;
            this.intercepting = onInterceptTouchEvent(ev);
            if (this.intercepting && !lastIntercepting) {
                //Send a cancel to the children once interception starts.
                final int origAction = ev.getAction();
                // Children get a single ACTION_CANCEL; the action is restored so the same event is
                // then dispatched normally.
                ev.setAction(MotionEvent.ACTION_CANCEL);
                final int childCount = getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = getChildAt(i);
                    child.dispatchTouchEvent(ev);
                }
                ev.setAction(origAction);
            }
            dispatched = super.dispatchTouchEvent(ev);
        }
        return dispatched;
    }

    abstract boolean canPull();


    abstract void onRefreshStarted();

    abstract OnRefreshListener getRefreshListener();

    abstract LayoutParams getContainerLayoutParams();

    protected PullToRefreshInterfaces.Factories.LoadingViewFactory getLoadingViewFactory() {
        return loadingViewFactory;
    }

    View getRefreshableView() {
        return refreshableView;
    }

    abstract void onViewAdded();

    public boolean isDisableScrollingWhileRefreshing() {
        return disableScrollingWhileRefreshing;
    }

    public boolean isPullToRefreshEnabled() {
        return pullToRefreshEnabled;
    }

    public boolean isRefreshing() {
        return this.state == PullToRefreshInterfaces.States.STATE_LOADING;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        viewSync.run();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercept;
        if (!pullToRefreshEnabled) {
            intercept = false;
        } else if (isRefreshing() && this.disableScrollingWhileRefreshing) {
            intercept = true;
        } else {
            final int action = event.getAction();
            final float curX = event.getX();
            final float curY = event.getY();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    float current = curX;
                    if (isVertical()) {
                        current = curY;
                    }
                    this.downPosition = current;
                    this.lastPosition = this.downPosition;
                    this.downX = curX;
                    this.downY = curY;
                    this.pulling = false;
                    this.dragStarted = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (canPull()) {
                        handleMove(curX, curY);
                    }
                    break;
            }
            // Intercepts only after handleMove has decided a pull started.
            intercept = pulling;
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumed;
        if (!pullToRefreshEnabled) {
            consumed = false;
        } else if (isRefreshing() && this.disableScrollingWhileRefreshing) {
            consumed = true;
        } else if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
            consumed = false;
        } else {
            final float curX = event.getX();
            final float curY = event.getY();
            consumed = false;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (canPull()) {
                        this.downPosition = (!isVertical() ? curX : curY);
                        this.lastPosition = this.downPosition;
                        consumed = true;
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (!pulling && canPull()) {
                        handleMove(curX, curY);
                    }
                    if (pulling) {
                        this.lastPosition = (!isVertical() ? curX : curY);
                        // Pull is half the finger travel: 120px of movement gives 60.
                        final float newPull = (lastPosition - downPosition) / 2;
                        if (dragStarted) {
                            consumed = onPull(newPull);
                        } else {
                            // The first pull past touchSlop only rebases downPosition, so onPull
                            // starts near zero instead of jumping by the slop. With touchSlop 8, a
                            // newPull of 9 rebases.
                            if (touchSlop < Math.abs(newPull)) {
                                this.downPosition = lastPosition;
                                this.dragStarted = true;
                            }
                        }
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    this.intercepting = false;
                    if (pulling) {
                        pulling = false;
                        // Releasing in STATE_RELEASE starts the refresh; otherwise the header
                        // scrolls back to 0.
                        if (this.state == PullToRefreshInterfaces.States.STATE_RELEASE) {
                            startRefresh();
                        } else {
                            animateHeaderTo(0);
                        }
                        consumed = true;
                    }
                    break;
            }
        }
        return consumed;
    }

    public void setDisableScrollingWhileRefreshing(boolean disableScrollingWhileRefreshing) {
        this.disableScrollingWhileRefreshing = disableScrollingWhileRefreshing;
    }

    /**
     * In horizontal orientation the value is used as the X offset.
     */
    protected void setHeaderScroll(int y) {
        if (isVertical()) {
            scrollTo(0, y);
        } else {
            scrollTo(y, 0);
        }
    }

    public void setLoadingViewFactory(final PullToRefreshInterfaces.Factories.LoadingViewFactory loadingViewFactory) {
        this.loadingViewFactory = loadingViewFactory;
        onLoadingViewChanged();
    }

    public void setPullToRefreshEnabled(boolean pullToRefreshEnabled) {
        this.pullToRefreshEnabled = pullToRefreshEnabled;
    }

    /**
     * AsyncTask order: onBeforeRefresh, then refreshInBackground off the UI thread, then
     * onAfterRefresh back on it.
     */
    static class RefreshTask extends AsyncTask<Void,Void,Void> {

        final PullToRefreshLayout owner;

        private OnRefreshListener listener;

        RefreshTask(final PullToRefreshLayout owner, final OnRefreshListener listener) {
            this.owner = owner;
            this.listener = listener;
        }

        protected Void doRefresh(final Void... v) {
            if (listener != null) {
                listener.refreshInBackground();
            }
            return null;
        }

        protected void finishRefresh(final Void v) {
            if (listener != null) {
                listener.onAfterRefresh();
            }
            super.onPostExecute(v);
            // Runs after onAfterRefresh, so the listener still sees the LOADING state.
            this.owner.resetState(); 
        }

        @Override
        protected Void doInBackground(final Void... params) {
            return doRefresh(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            finishRefresh(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (listener != null) {
                listener.onBeforeRefresh();
            }
        }
    }
}
