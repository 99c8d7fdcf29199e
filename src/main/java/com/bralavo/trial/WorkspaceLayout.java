package com.bralavo.trial;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.bralavo.widget.dashboard.__Workspace_SavedState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Horizontal pager that places its children side by side, each measured to pageWidth. It moves
 * between them by drag, fling, focus moves and child focus requests. currentScreen is the page
 * shown; pendingScreen is the target of a running animation.
 */
class WorkspaceLayout extends ViewGroup {
	private final Action tracker = BralaVoCore.getService();

	private int configuredPageWidth = 0;
	private boolean firstLayout = true;
	private FlingInterpolator interpolator;
	private float lastTouchX;
	private float lastTouchY;
	private Set<WorkspaceListener> listeners;
	private boolean longPressPending;
	private int maxFlingVelocity;
	private int pageWidth;
	/**
	 * INVALID_SCREEN here means no animation target is pending. computeScroll copies a pending
	 * target into currentScreen only once the scroller finishes.
	 */
	private int pendingScreen = INVALID_SCREEN;
	private Scroller scroller;
	private int touchSlop;
	private int touchState = TOUCH_STATE_REST;
	private VelocityTracker velocityTracker;
	private int currentScreen;

	private static final int INVALID_SCREEN = -1;
	private static final int SNAP_VELOCITY = 1000;
	private static final int TOUCH_STATE_REST = 0;
	private static final int TOUCH_STATE_SCROLLING = 1;

	public WorkspaceLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WorkspaceLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		listeners = new HashSet<WorkspaceListener>();

		readAttributes(context, attrs, defStyle);
		initialize();
	}

	/**
	 * Called on moves while at rest. Only horizontal travel past touchSlop starts a scroll. Travel
	 * past touchSlop on either axis cancels a pending long press on the current page.
	 */
	private void checkStartDrag(float currentX, float currentY) {
		// Distances are measured from the last recorded touch point, not from the previous move,
		// so slow drift adds up until it crosses the slop.
		int xDiff = (int) Math.abs(currentX - lastTouchX);
		int yDiff = (int) Math.abs(currentY - lastTouchY);

		boolean xMoved = xDiff > touchSlop;
		boolean yMoved = yDiff > touchSlop;

		if (xMoved || yMoved) {

			if (xMoved) {
				// Scroll if the user moved far enough along the X axis
				touchState = TOUCH_STATE_SCROLLING;
				// Indicate that caching can be enabled
				enableChildrenCache();
				// Passing true reports onScreenSettled with the page the drag started from.
				notifyScrollListeners(true);
			}

			if (longPressPending) {
				longPressPending = false;
				getChildAt(currentScreen).cancelLongPress();
			}
		}
	}

	/**
	 * Reads the configured page width from the styled attributes.
	 */
	private void readAttributes(Context context, AttributeSet attrs,
			int defStyle) {
		TypedArray layoutAttributes;
		SizeAttributes sizeAttributes = AttributeMapperCache
				.getMapper(SizeAttributes.class);

		layoutAttributes = context.obtainStyledAttributes(attrs, sizeAttributes
				.getIndices(), defStyle, 0);
		// A size of zero or less lets onMeasure use the full measured width.
		configuredPageWidth = sizeAttributes.getSize(layoutAttributes);
		layoutAttributes.recycle();
	}

	/**
	 * Notifies all the workspace listeners.
	 * 
	 * @param scrolledState
	 *            True when the user has just started scrolling; false for a
	 *            plain scroll position update.
	 */
	private void notifyScrollListeners(boolean scrolledState) {
		if (scrolledState) {
			// Tell all listeners the screen the scroll started from.
			for (WorkspaceListener listener : listeners) {
				listener.onScreenSettled(currentScreen);
			}

		} else {
			// Tell all listeners that an intermediate scroll event took place.
			for (WorkspaceListener listener : listeners) {
				// The centering offset is added, so a page sitting in its slot reads as an exact
				// multiple of pageWidth. Example: measured 480 and pageWidth 400 give an offset of
				// 40; page 2 scrolled to 760 is reported as 800, so onPageAligned(2) fires.
				int scrollX = getScrollX() + getCenteringOffset();
				listener.onScrollChanged(scrollX);

				if (scrollX % pageWidth == 0) {
					listener.onPageAligned(scrollX / pageWidth);
				}
			}
		}
	}

	/**
	 * Returns the scroll value for the x position of the required screen.
	 * 
	 * @param screenNumber
	 *            Zero indexed screen number to translate.
	 * @return The absolute scroll value for the top left corner of the screen.
	 */
	private int getScrollForPage(int screenNumber) {
		// Subtracting the centering offset centres a page narrower than the view. Example: width
		// 480, pageWidth 400, screen 1 gives 400 - 40 = 360.
		int scroll = (pageWidth * screenNumber) - getCenteringOffset();
		return scroll;
	}

	/**
	 * Shared initialization code called from our various constructors.
	 */
	private void initialize() {
		// The scroller shares this interpolator, so animateToScreen can retune the overshoot
		// before each startScroll.
		interpolator = new FlingInterpolator();
		scroller = new Scroller(getContext(), interpolator);
		currentScreen = 0;

		// Set our default touch slop / velocity limits
		ViewConfiguration configuration = ViewConfiguration
				.get(getContext());
		touchSlop = configuration.getScaledTouchSlop();
		maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
	}

	/**
	 * Snaps the scroll position to the nearest screen to the current position.
	 */
	private void snapToNearestPage() {
		// Start from the current screen
		int whichScreen = currentScreen;
		int currentScroll = getScrollForPage(whichScreen); // left of current
															// screen

		// Check where we need to be screen-position wise
		int scrollX = getScrollX();

		// Moving more than one eighth of the view width from the current page changes page by one
		// in that direction, clamped to the first and last page. Anything shorter snaps back.
		// Example: width 480 gives a 60 pixel threshold.
		if (scrollX < currentScroll - (getWidth() / 8)) {
			// Left of required screen
			whichScreen = Math.max(0, whichScreen - 1);
		} else if (scrollX > currentScroll + (getWidth() / 8)) {
			// Right of required screen
			whichScreen = Math.min(getChildCount() - 1, whichScreen + 1);
		}

		scrollToScreen(whichScreen);
	}

	/**
	 * Returns the zero indexed screen currently displayed, or being transitioned
	 * to.
	 * 
	 * @return The zero indexed screen currently displayed or transitioned to.
	 */
	int getCurrentScreen() {
		return currentScreen;
	}

	/**
	 * Animates to the given screen without a fling velocity and without
	 * overshoot.
	 * 
	 * @param whichScreen
	 *            Zero indexed screen to snap to.
	 */
	void scrollToScreen(int whichScreen) {
		// With zero velocity, the duration is (pages + 1) × 100 + 100 ms. Example: one page takes
		// 300 ms.
		animateToScreen(whichScreen, 0, false);
	}

	/**
	 * Animates to the designated screen.
	 * 
	 * @param whichScreen
	 *            The zero indexed screen to animate to.
	 * @param velocity
	 *            The approximate current velocity of the gesture, for
	 *            calculating durations.
	 * @param settle
	 *            If set true, the interpolator will be tweaked to allow a bit of
	 *            overshoot.
	 */
	void animateToScreen(int whichScreen, int velocity, boolean settle) {
		// Draw the children from their cache during the animation
		enableChildrenCache();

		// See if the animation is to a new screen or returning to the current
		// screen
		boolean becomingVisible = (whichScreen != currentScreen);

		// Record the new target screen for the duration of the fling only.
		pendingScreen = whichScreen;

		// Clear the focus of the current screen if the target changes
		View newFocus = this.getFocusedChild();

		// Focus is cleared only when it sits in the page being left.
		if (newFocus != null && becomingVisible
				&& newFocus == getChildAt(currentScreen)) {
			newFocus.clearFocus();
		}

		// Calculate relative page change from current and new position
		int relativePositionChange = Math.max(1, Math.abs(whichScreen
				- currentScreen));

		// Set the target scroll position
		int delta = getScrollForPage(whichScreen) - getScrollX();

		// Base duration: 100 ms per page moved, plus 100 ms.
		int duration = (relativePositionChange + 1) * 100;

		// Abort any existing scroll.
		if (!scroller.isFinished()) {
			// abortAnimation does not move the view, so delta above still starts from the visible
			// position. The aborted target is dropped because pendingScreen is already
			// overwritten.
			scroller.abortAnimation();
		}

		// Allow overshoot when settling, scaled down by the number of pages
		if (settle) {
			// Tension is 1.3 divided by the pages moved, so a one page fling overshoots most. The
			// minimum of one page also covers a return to the same page.
			interpolator.setTensionForPages(relativePositionChange);
		} else {
			interpolator.disableOvershoot();
		}

		// Adjust the duration by the gesture velocity, if any
		int velocityAbs = Math.abs(velocity);

		if (velocityAbs > 0) {
			// A faster fling adds less time. Example: one page has a 200 ms base; 2500 px/s adds
			// 80 ms, 5000 px/s adds 40 ms, and 500 px/s adds 400 ms. The float result is truncated
			// back to int.
			duration += (duration / (velocityAbs / 2500.0f)) * 0.4f;
		} else {
			duration += 100;
		}

		// Starts from the current scroll position, so an interrupted drag continues from where it
		// stopped.
		scroller.startScroll(getScrollX(), 0, delta, 0, duration);
		invalidate();
	}

	/**
	 * Adds the supplied listener to be notified of scroll and settle events.
	 * 
	 * @param listener
	 *            The workspace listener to add.
	 */
	public void addScreenListener(WorkspaceListener listener) {
		listeners.add(listener);
	}

	@Override
	public void addFocusables(ArrayList<View> views, int direction,
			int focusableMode) {
		// Only the current page, plus the one neighbour in a left or right move, offers
		// focusables. Focus search therefore never skips a page.
		getChildAt(currentScreen).addFocusables(views, direction);

		if (direction == FOCUS_LEFT) {
			if (currentScreen > 0)
				getChildAt(currentScreen - 1).addFocusables(views, direction);
		} else if (direction == FOCUS_RIGHT) {
			if (currentScreen < getChildCount() - 1)
				getChildAt(currentScreen + 1).addFocusables(views, direction);
		}
	}

	/**
	 * Returns the width to use as the horizontal scroll target for each screen.
	 * 
	 * @return The current page width for this view.
	 */
	public int getPageWidth() {
		return pageWidth;
	}

	/**
	 * Returns the number of pixels that need to be either side of the actual
	 * scroll value to ensure the view is centered in the layout, rather than
	 * located in the top left corner.
	 * 
	 * @return The number of pixels each side of the scroll distance that need to
	 *         be prepended to ensure centering.
	 */
	int getCenteringOffset() {
		// This is half the spare width on each side. onMeasure caps pageWidth at the measured
		// width, so the offset is zero or more after measuring.
		int offset = (this.getMeasuredWidth() - pageWidth) / 2;
		return offset;
	}

	@Override
	public void computeScroll() {
		// While the scroller runs, this scrolls and asks for another frame. The first call after
		// it finishes commits pendingScreen and stops drawing from the cache.
		if (scroller.computeScrollOffset()) {
			// We have not reached our destination yet...
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		} else if (pendingScreen != INVALID_SCREEN) {
			// Let's get to our destination please.
			currentScreen = pendingScreen;
			pendingScreen = INVALID_SCREEN;
			disableChildrenCache();
		}
	}

	/**
	 * This will enable drawing the children of this workspace using their cache.
	 */
	void enableChildrenCache() {
		// Children build a drawing cache and this group draws from it while pages slide.
		setChildrenDrawingCacheEnabled(true);
		setChildrenDrawnWithCacheEnabled(true);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		long drawingTime = getDrawingTime();
		final int childCount = getChildCount();
		int i;

		for (i = 0; i < childCount; i++) {
			drawChild(canvas, getChildAt(i), drawingTime);
		}

		// This runs after every draw, covering each drag step and each animation frame.
		tracker.run();

		// Tell all listeners that an intermediate scroll event took place.
		for (WorkspaceListener listener : listeners) {
			int scrollX = getScrollX() + getCenteringOffset();
			listener.onScrollChanged(scrollX);

			if (scrollX % pageWidth == 0) {
				listener.onPageAligned(scrollX / pageWidth);
			}
		}
	}

	@Override
	public boolean dispatchUnhandledMove(View focused, int direction) {
		// A left or right move at the edge of a page turns to the neighbouring page. At the first
		// or last page, or for other directions, default handling takes over.
		boolean handled = false;

		if (direction == View.FOCUS_LEFT) {
			if (this.getCurrentScreen() > 0) {
				this.scrollToScreen(this.getCurrentScreen() - 1);
				handled = true;
			}
		} else if (direction == View.FOCUS_RIGHT) {
			if (this.getCurrentScreen() < this.getChildCount() - 1) {
				this.scrollToScreen(this.getCurrentScreen() + 1);
				handled = true;
			}
		}

		if (!handled) {
			handled = super.dispatchUnhandledMove(focused, direction);
		}

		return handled;
	}

	/**
	 * This prevents drawing children using their cache.
	 */
	void disableChildrenCache() {
		// Stops drawing from the cache but leaves the children's cache setting on.
		setChildrenDrawnWithCacheEnabled(false);
	}

	/**
	 * Determines whether this motion should trigger scrolling.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Starts as true, so once scrolling every move is taken from the children without checking
		// again.
		boolean intercept = true;
		final int action = ev.getAction();

		// Skip the check if we're scrolling
		if ((action != MotionEvent.ACTION_MOVE)
				|| (touchState == TOUCH_STATE_REST)) {
			final float x = ev.getX();
			final float y = ev.getY();

			switch (action) {
			case MotionEvent.ACTION_DOWN:
				// Record the initial X and Y values.
				lastTouchX = x;
				lastTouchY = y;
				longPressPending = true;
				// A touch that lands while an animation runs is intercepted at once. Otherwise the
				// down event passes to the children.
				touchState = scroller.isFinished() ? TOUCH_STATE_REST
						: TOUCH_STATE_SCROLLING;
				break;

			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				disableChildrenCache();
				touchState = TOUCH_STATE_REST;
				break;

			case MotionEvent.ACTION_MOVE:
				checkStartDrag(x, y);
				break;
			}

			// Only an active scroll is intercepted, so taps and long presses still reach the
			// children.
			if (touchState == TOUCH_STATE_REST) {
				intercept = false;
			}
		}

		return intercept;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		// Children are placed edge to edge from x 0, skipping gone children. With none gone, child
		// i sits at i × pageWidth, which matches getScrollForPage.
		int childLeft = 0;
		final int count = getChildCount();

		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);

			if (child.getVisibility() != View.GONE) {
				final int childWidth = child.getMeasuredWidth();
				child.layout(childLeft, 0, childLeft + childWidth, child
						.getMeasuredHeight());
				childLeft += childWidth;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// A configured width of zero or less means full width. A wider value is capped. Example:
		// 600 configured in a 480 view gives 480.
		pageWidth = (configuredPageWidth <= 0) ? getMeasuredWidth()
				: configuredPageWidth;

		pageWidth = Math.min(pageWidth, getMeasuredWidth());

		// Measure the children once the width has been determined
		int widthSpec = MeasureSpec.makeMeasureSpec(pageWidth,
				MeasureSpec.EXACTLY);

		final int count = getChildCount();

		for (int i = 0; i < count; i++) {
			getChildAt(i).measure(widthSpec, heightMeasureSpec);
		}

		// Only the first measure positions the scroll on currentScreen. Later measures keep the
		// existing scroll value.
		if (firstLayout) {
			// Center everything
			scrollTo(getScrollForPage(currentScreen), 0);
			firstLayout = false;
		}
	}

	@Override
	protected boolean onRequestFocusInDescendants(int direction,
			Rect previouslyFocusedRect) {
		int index;

		// During an animation, focus goes to the target page.
		if (pendingScreen != INVALID_SCREEN) {
			index = pendingScreen;
		} else {
			index = currentScreen;
		}

		View view = getChildAt(index);

		if (view != null) {
			view.requestFocus(direction, previouslyFocusedRect);
		}

		return false;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		__Workspace_SavedState savedState = (__Workspace_SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());

		// A stored -1 leaves currentScreen unchanged.
		if (savedState.currentScreen != -1) {
			this.currentScreen = savedState.currentScreen;
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable state = super.onSaveInstanceState();
		__Workspace_SavedState savedState = new __Workspace_SavedState(state);
		savedState.currentScreen = this.currentScreen;
		return savedState;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The tracker is obtained lazily. It is released only when a drag ends on ACTION_UP.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}

		velocityTracker.addMovement(ev);
		final int action = ev.getAction();
		final float x = ev.getX();
		final float y = ev.getY();
		final int numChildren = this.getChildCount();

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}

			lastTouchX = x;
			break;

		case MotionEvent.ACTION_MOVE:
			if (touchState == TOUCH_STATE_REST) {
				checkStartDrag(x, y);
			} else if (touchState == TOUCH_STATE_SCROLLING) {
				// Positive when the finger moves left, which scrolls toward later pages.
				int deltaX = (int) (lastTouchX - x);
				lastTouchX = x;

				// A single page cannot be dragged. Past either end, drag moves at half speed.
				// Example: a 30 pixel move becomes 15.
				if (numChildren == 1) {
					deltaX = 0;
				} else if ((getScrollX() < 0)
						|| (getScrollX() > getChildAt(numChildren - 1).getLeft())) {
					deltaX /= 2;
				}

				scrollBy(deltaX, 0);
			}

			break;

		case MotionEvent.ACTION_UP:
			if (touchState == TOUCH_STATE_SCROLLING) {
				final VelocityTracker velocityTracker = this.velocityTracker;
				// Velocity is in pixels per second, capped at the system maximum fling velocity.
				velocityTracker.computeCurrentVelocity(1000,
						maxFlingVelocity);
				final int velocityX = (int) velocityTracker.getXVelocity();

				// A positive velocity means the finger moved right. A fling changes at most one
				// page; slower releases snap to the nearest page.
				if (velocityX > SNAP_VELOCITY && currentScreen > 0) {
					// Fling hard enough to move left
					animateToScreen(currentScreen - 1, velocityX, true);
				} else if (velocityX < -SNAP_VELOCITY
						&& currentScreen < getChildCount() - 1) {
					// Fling hard enough to move right
					animateToScreen(currentScreen + 1, velocityX, true);
				} else {
					// Let's resume
					snapToNearestPage();
				}

				if (this.velocityTracker != null) {
					this.velocityTracker.recycle();
					this.velocityTracker = null;
				}
			}

			touchState = TOUCH_STATE_REST;
			break;

		case MotionEvent.ACTION_CANCEL:
			touchState = TOUCH_STATE_REST;
		}

		return true;
	}

	@Override
	public void requestChildFocus(View child, View focused) {
		// Look for a focused child.
		int focusedChildIndex = indexOfChild(getFocusedChild());

		// With no focused child, indexOfChild gives -1 and the current page is kept.
		if (focusedChildIndex < 0) {
			focusedChildIndex = currentScreen;
		}

		// Give precedence to the currentScreen if it has a focused child.
		currentScreen = focusedChildIndex;

		int childIndex = indexOfChild(child);

		if (childIndex != focusedChildIndex) {
			int direction;
			if (childIndex < focusedChildIndex) {
				direction = View.FOCUS_LEFT;
			} else {
				direction = View.FOCUS_RIGHT;
			}

			// Focus landing on another page scrolls one page toward it.
			this.dispatchUnhandledMove(focused, direction);
		}

		super.requestChildFocus(child, focused);
	}

	@Override
	public boolean requestChildRectangleOnScreen(View child,
			Rect rectangle, boolean immediate) {
		int screen = indexOfChild(child);
		// A request from another page, or during any animation, scrolls to that child's page and
		// returns true. Otherwise it returns false.
		boolean scrolling = screen != currentScreen

		|| !scroller.isFinished();

		if (scrolling) {
			scrollToScreen(screen);
			return true;
		}

		return false;
	}

}
