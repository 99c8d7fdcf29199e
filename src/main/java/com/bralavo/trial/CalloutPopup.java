package com.bralavo.trial;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.bralavo.interfaces.ActionInterfaces.Window.PopupWindowInterface;

/**
 * Popup with a callout background whose arrow points at an anchor. It is placed above or below the
 * anchor, or left or right of it, on whichever side has more visible space. Subclasses supply the
 * content in createContentView() and adjust it in prepareView() before each measurement.
 */
public abstract class CalloutPopup implements PopupWindowInterface {
	/**
	 * Equal to the platform touch slop. It is the callout width used when placing horizontally,
	 * and half the size of the virtual anchor around a given point.
	 */
	static final int calloutSize = DisplayUtils.getTouchSlop();

	private static final int calloutBaseId = DisplayUtils
			.getSecondaryConfigInt(ResourceNames.Drawables.calloutBase);

	private static final int calloutLeftArrowId = DisplayUtils
			.getSecondaryConfigInt(ResourceNames.Drawables.calloutLeftArrow);

	private static final int calloutTopArrowId = DisplayUtils
			.getSecondaryConfigInt(ResourceNames.Drawables.calloutTopArrow);

	private static final int calloutRightArrowId = DisplayUtils
			.getSecondaryConfigInt(ResourceNames.Drawables.calloutRightArrow);

	private static final int calloutBottomArrowId = DisplayUtils
			.getSecondaryConfigInt(ResourceNames.Drawables.calloutBottomArrow);

	/**
	 * Default offsets for every new Callout. This single mutable instance is shared by all popups
	 * through getCalloutOffsets().
	 */
	private static final Rect calloutOffsets = new Rect(2, 2, 2, 4);

	private static final String stateErrorMessage = PackedString.decodeString(new long[] { 
		1442157345874049404L, -6637612061086018701L, 
		-1854586873898857247L, -2024550034187745740L, 
		-6874767512312912535L, 5707245126161067551L, 
		-7797652942908897919L, 5752351836547771308L, });

	static final Rect screenRect = new Rect();

	static final Rect visibleFrame = new Rect();

	public static final int ANIM_AUTO = 4;

	public static final int ANIM_GROW_FROM_CENTER = 3;

	public static final int ANIM_GROW_FROM_LEFT = 1;

	public static final int ANIM_GROW_FROM_RIGHT = 2;

	public static final int ANIM_NONE = 0;

	public static final int ANIM_FADE = 5;

	/**
	 * Animation style that grows from the left.
	 */
	static final int leftBelowStyle = DisplayUtils
			.getPrimaryConfigInt(ResourceNames.Styles.leftBelow);

	/**
	 * Animation style that grows from the center.
	 */
	static final int centerBelowStyle = DisplayUtils
			.getPrimaryConfigInt(ResourceNames.Styles.centerBelow);

	/**
	 * Animation style that grows from the right.
	 */
	static final int rightBelowStyle = DisplayUtils
			.getPrimaryConfigInt(ResourceNames.Styles.rightBelow);

	/**
	 * Animation style that grows from the left.
	 */
	static final int leftAboveStyle = DisplayUtils
			.getPrimaryConfigInt(ResourceNames.Styles.leftAbove);

	/**
	 * Animation style that grows from the center.
	 */
	static final int centerAboveStyle = DisplayUtils
			.getPrimaryConfigInt(ResourceNames.Styles.centerAbove);

	/**
	 * Animation style that grows from the right.
	 */
	static final int rightAboveStyle = DisplayUtils
			.getPrimaryConfigInt(ResourceNames.Styles.rightAbove);

	/**
	 * Fade animation style.
	 */
	static final int fadeStyle = DisplayUtils.getPrimaryConfigInt(ResourceNames.Styles.fade);

	/**
	 * Should be one of the ANIM_* constants; there is no ANIM_DEFAULT here. Other values hit the
	 * default branch and leave the animation unchanged.
	 */
	private int animationStyle;

	/**
	 * Popup window.
	 */
	final PopupWindow popupWindow;
	/**
	 * The content view shown in the popup window.
	 */
	private ViewGroup contentView;

	/**
	 * Replaced on every setCalloutDrawables. It is shown only once refreshBackground installs it
	 * on the content view.
	 */
	private CalloutDrawable calloutDrawable;

	private final Action layoutHelper = BralaVoCore.getService();

	final WindowManager windowManager;

	protected final LayoutInflater layoutInflater;

	/**
	 * Bit 2 means measuredWidth and measuredHeight hold the latest measurement. Each position
	 * method clears it and throws if it is not set again.
	 */
	private int layoutFlags;

	private int measuredWidth;

	private int measuredHeight;

	public CalloutPopup(final Context context) {
		popupWindow = new PopupWindow(context);
		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// This is called from the superclass constructor, so subclass overrides run before their
		// own fields are set. The same applies to the overridable getCallout*Id methods reached
		// through resetCalloutDrawables.
		contentView = createContentView();
		animationStyle = ANIM_AUTO;
		// The window itself stays transparent, and the callout is drawn as the content view's
		// background instead.
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Must follow the layoutInflater assignment, because setCalloutDrawables takes its Context
		// from the inflater.
		resetCalloutDrawables();
		setupPopup();
	}

	private void applyAnimationStyle(final int screenSize, final int destX,
			final boolean upDown) {
		final PopupWindow window = popupWindow;
		switch (animationStyle) {
		case ANIM_NONE:
			window.setAnimationStyle(0);
			break;
		case ANIM_FADE:
			window.setAnimationStyle(fadeStyle);
			break;
		case ANIM_GROW_FROM_LEFT:
			window.setAnimationStyle(upDown ? leftBelowStyle : leftAboveStyle);
			break;
		case ANIM_GROW_FROM_RIGHT:
			window.setAnimationStyle(upDown ? rightBelowStyle : rightAboveStyle);
			break;
		case ANIM_GROW_FROM_CENTER:
			window.setAnimationStyle(upDown ? centerBelowStyle
					: centerAboveStyle);
			break;
		case ANIM_AUTO:
			// Quarters of screenSize. For 800: ≤ 200 picks left, 201 to 599 picks center, and ≥
			// 600 picks right. For horizontal placement the caller passes the screen height and a
			// vertical offset, so the quarters run along y.
			if (destX <= screenSize / 4) {
				window.setAnimationStyle(upDown ? leftBelowStyle
						: leftAboveStyle);
			} else if (destX > screenSize / 4 && destX < screenSize / 4 * 3) {
				window.setAnimationStyle(upDown ? centerBelowStyle
						: centerAboveStyle);
			} else {
				window.setAnimationStyle(upDown ? rightBelowStyle
						: rightAboveStyle);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Show the call out on the side of the anchor (left or right) that has
	 * the most visible space.
	 * 
	 * @param anchor
	 *            Anchor which this popup shall attach to
	 * @param xPos
	 *            Horizontal position of anchor or where the anchor attaches to
	 *            the anchor
	 * @param yPos
	 *            Vertical position of anchor or where the anchor attaches to the
	 *            anchor
	 * @param hasPos
	 *            If <code>false</code>, then the popup shall attach to the
	 *            center of the anchor; otherwise, use xPos and yPos.
	 */
	private void positionHorizontal(final View anchor, final int xPos,
			final int yPos, final boolean hasPos) {
		// get the anchor's screen location and size
		// get anchor screen position
		final Rect screenRect = CalloutPopup.screenRect;
		final int[] location = new int[2];
		final int screenWidth = DisplayUtils.getDefaultDisplay().getWidth();
		final int screenHeight = DisplayUtils.getDefaultDisplay().getHeight();

		// Here the helper runs before the anchor is located, and before measurement.
		layoutHelper.run();

		final int anchorWidth, anchorHeight;
		// With a given point, the whole screen stands in for the anchor.
		if (hasPos) {
			location[0] = 0;
			location[1] = 0;
			anchorWidth = screenWidth;
			anchorHeight = screenHeight;
		} else {
			anchor.getLocationOnScreen(location);
			anchorWidth = anchor.getWidth();
			anchorHeight = anchor.getHeight();
		}
		final Rect anchorRect = new Rect(location[0], location[1], location[0]
				+ anchorWidth, location[1] + anchorHeight);
		final PopupWindow window = popupWindow;
		final View rootView = contentView;

		final int calloutWidth = calloutSize;

		// the y-position of the popup's arrow
		final int calloutCenterY = hasPos ? yPos : anchorRect.centerY();

		// determine how close we are to an edge
		int calloutX = hasPos ? xPos - calloutWidth : anchorRect.left;
		// the popup's left edge; starts at the anchor's right side
		int popupX = hasPos ? xPos + calloutWidth : anchorRect.right;
		final Rect visibleFrame = CalloutPopup.visibleFrame;
		anchor.getWindowVisibleDisplayFrame(visibleFrame);
		int visibleSpaceLeft = calloutX - visibleFrame.left;
		int visibleSpaceRight = visibleFrame.right - popupX;
		// On a tie the popup goes to the right.
		boolean onLeft = visibleSpaceLeft > visibleSpaceRight;

		// set the arrow side and refresh the background
		if (onLeft) {
			// A popup on the left needs its arrow on its right side, pointing back at the anchor.
			calloutDrawable.setArrowSide(ArrowSide.RIGHT);
		} else {
			calloutDrawable.setArrowSide(ArrowSide.LEFT);
		}
		// Refreshed before measuring, so any padding the drawable reports for the new arrow side
		// is part of the measurement.
		refreshBackground();

		// clear the measured size flag and measure the content view again
		layoutFlags &= ~2;
		final int visibleSpace = onLeft ? visibleSpaceLeft : visibleSpaceRight;
		// Width is capped by the free space on the chosen side, and height by the display.
		measureContent(visibleSpace, DisplayUtils.getDisplayHeight());
		if ((layoutFlags & 2) != 2) {
			throw new IllegalStateException(stateErrorMessage);
		}
		final int rootWidth = measuredWidth;
		final int rootHeight = measuredHeight;

		// set the top of the popup window
		int popupY = calloutCenterY - rootHeight / 2;
		// Centred on the arrow's y, then clamped into the visible frame. For example, centre 100
		// with height 300 gives −50, which becomes visibleFrame.top.
		if (popupY < visibleFrame.top) {
			popupY = visibleFrame.top;
		} else if (popupY + rootHeight > visibleFrame.bottom) {
			popupY = visibleFrame.bottom - rootHeight;
		}

		// set popup size
		window.setHeight(rootHeight);
		window.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);

		// when the popup would be too wide for the visible space, limit its
		// width to that space
		if (onLeft) {
			// If it is too wide on the left, the popup is pinned to the frame's left edge and the
			// window width is cut to the free space. Otherwise its right edge meets calloutX. For
			// example, calloutX 400 with width 250 gives popupX 150.
			if (rootWidth >= visibleSpaceLeft) {
				popupX = visibleFrame.left;
				window.setWidth(visibleSpaceLeft);
			} else {
				popupX = calloutX - rootWidth;
			}
		} else {
			// On the right, popupX keeps its starting value and only the width is cut.
			if (rootWidth >= visibleSpaceRight) {
				popupWindow.setWidth(visibleSpaceRight);
			}
		}

		// tell the callout where the arrow shall point
		calloutDrawable.applyTintColor(calloutCenterY - popupY);

		// apply the proper animation and place and show the popup
		applyAnimationStyle(screenHeight, calloutCenterY - popupY, onLeft);
		window.showAtLocation(anchor, Gravity.NO_GRAVITY, popupX, popupY);
	}

	/**
	 * No background is set here; the constructor already made the window transparent.
	 */
	private void setupPopup() {
		final PopupWindow window = popupWindow;

		window.setTouchInterceptor(new CalloutTouchDismissListener(this));

		window.setContentView(contentView);
		window.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		window.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		window.setTouchable(true);
		window.setFocusable(true);
		window.setOutsideTouchable(true);
	}

	/**
	 * Show the call out above or below the anchor, whichever has the most
	 * visible space.
	 * 
	 * @param anchor
	 *            Anchor which the popup shall point to
	 * @param xPos
	 *            Horizontal position of anchor or where the anchor attaches to
	 *            the anchor
	 * @param yPos
	 *            Vertical position of anchor or where the anchor attaches to the
	 *            anchor
	 * @param hasPos
	 *            If <code>false</code>, then the popup shall attach to the
	 *            center of the anchor; otherwise, use xPos and yPos.
	 */
	private void positionVertical(final View anchor, final int xPos,
			final int yPos, final boolean hasPos) {
		// get the anchor's screen location and size
		// get anchor screen position
		final Rect screenRect = CalloutPopup.screenRect;
		final int[] location = new int[2];
		final int screenWidth = DisplayUtils.getDefaultDisplay().getWidth();
		final int screenHeight = DisplayUtils.getDefaultDisplay().getHeight();

		final int anchorWidth, anchorHeight;
		if (hasPos) {
			location[0] = 0;
			location[1] = 0;
			anchorWidth = screenWidth;
			anchorHeight = screenHeight;
		} else {
			anchor.getLocationOnScreen(location);
			anchorWidth = anchor.getWidth();
			anchorHeight = anchor.getHeight();
		}
		final Rect anchorRect = new Rect(location[0], location[1], location[0]
				+ anchorWidth, location[1] + anchorHeight);

		// Here the helper runs after the anchor is located.
		layoutHelper.run();

		final PopupWindow window = popupWindow;
		final View rootView = contentView;

		// the x-position of the popup's arrow
		final int calloutSize = CalloutPopup.calloutSize;
		final int calloutCenterX = hasPos ? xPos : anchorRect.centerX();
		// With a point, the virtual anchor spans 2 × calloutSize vertically around yPos.
		final int calloutTop = hasPos ? yPos - calloutSize : anchorRect.top;
		final int calloutBottom = hasPos ? yPos + calloutSize
				: anchorRect.bottom;

		// find out how close we would be to an edge
		final Rect visibleFrame = CalloutPopup.visibleFrame;
		anchor.getWindowVisibleDisplayFrame(visibleFrame);
		final int visibleSpaceTop = calloutTop - visibleFrame.top;
		final int visibleSpaceBottom = visibleFrame.bottom - calloutBottom;
		// On a tie the popup goes below.
		final boolean onTop = visibleSpaceTop > visibleSpaceBottom;

		// figure out which arrow shall appear
		if (onTop) {
			// A popup above needs its arrow on its bottom side.
			calloutDrawable.setArrowSide(ArrowSide.BOTTOM);
		} else {
			calloutDrawable.setArrowSide(ArrowSide.TOP);
		}

		// update the background with the selected arrow
		refreshBackground();

		// clear the measured size flag and measure the contents again
		layoutFlags &= ~2;
		final int visibleSpaceY = onTop ? visibleSpaceTop : visibleSpaceBottom;
		// Height is capped by the free space on the chosen side, and width by the display.
		measureContent(DisplayUtils.getDisplayWidth(), visibleSpaceY);

		if ((layoutFlags & 2) != 2) {
			throw new IllegalStateException(stateErrorMessage);
		}

		final int rootWidth = measuredWidth;
		final int rootHeight = measuredHeight;
		// get the left edge of the popup window, kept inside the visible frame
		int popupX = calloutCenterX - rootWidth / 2;
		if (popupX < visibleFrame.left) {
			popupX = visibleFrame.left;
		} else if (popupX + rootWidth > visibleFrame.right) {
			popupX = visibleFrame.right - rootWidth;
		}

		// set horizontal popup size
		window.setWidth(rootWidth);
		// set vertical popup size
		window.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

		// when the popup would be too tall for the visible space, limit its
		// height to that space
		final int popupY;
		if (onTop) {
			// Uses >=, so a popup exactly as tall as the free space is also pinned and capped.
			if (rootHeight >= visibleSpaceTop) {
				// pulled to the top of the visible frame
				popupY = visibleFrame.top;
				window.setHeight(visibleSpaceTop);
			} else {
				// placed directly above the anchor
				popupY = calloutTop - rootHeight;
			}
		} else {
			// Only the height is capped. The top stays at calloutBottom either way.
			if (rootHeight >= visibleSpaceBottom) {
				// limited to the bottom of the visible frame
				window.setHeight(visibleSpaceBottom);
			}
			// placed directly below the anchor
			popupY = calloutBottom;
		}

		// tell the callout where the arrow shall point
		final int positionOfAnchor = calloutCenterX - popupX;
		calloutDrawable.applyTintColor(positionOfAnchor);

		// apply the proper animation and place and show the popup
		applyAnimationStyle(screenWidth, positionOfAnchor, onTop);
		window.showAtLocation(anchor, Gravity.NO_GRAVITY, popupX, popupY);
	}

	/**
	 * Update the content view with the current callout drawable.
	 */
	private void refreshBackground() {
		final View root = contentView;
		// Clearing first makes the view take the drawable again even when it is the same object,
		// so its current padding is applied.
		root.setBackgroundDrawable(null);
		root.setBackgroundDrawable(calloutDrawable);
	}

	/**
	 * Create and populate the root content view.
	 * 
	 * @return The populated root content view. {@link #getContentView()} can
	 *         be used to access it.
	 */
	protected abstract ViewGroup createContentView();

	/**
	 * Measure the content view with the specified size limitations.
	 * 
	 * @param maxWidth
	 *            Maximum display width in which to fit
	 * @param maxHeight
	 *            Maximum display height in which to fit
	 */
	void measureContent(final int maxWidth, final int maxHeight) {
		// prepareView runs first so that subclass changes count in this measurement. AT_MOST lets
		// the content be smaller than the limits but never larger.
		prepareView();
		final View view = contentView;
		final int widthSpec = View.MeasureSpec.makeMeasureSpec(maxWidth,
				View.MeasureSpec.AT_MOST);
		final int heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight,
				View.MeasureSpec.AT_MOST);
		view.measure(widthSpec, heightSpec);
		setMeasuredSize(view.getMeasuredWidth(), view.getMeasuredHeight());
	}

	/**
	 * Called from the <code>show</code> methods to calculate all the
	 * necessary pieces to show an appropriate window.
	 * 
	 * @param anchor
	 *            Anchor which the popup shall point to
	 * @param xPos
	 *            Horizontal position of anchor or where the anchor attaches to
	 *            the anchor
	 * @param yPos
	 *            Vertical position of anchor or where the anchor attaches to the
	 *            anchor
	 * @param hasPos
	 *            If <code>false</code>, then the popup shall attach to the
	 *            center of the anchor; otherwise, use xPos and yPos.
	 * @param horizontal
	 *            if <code>true</code> the popup is placed left or right of the
	 *            anchor; otherwise, above or below it.
	 */
	void showAt(final View anchor, final int xPos, final int yPos,
			final boolean hasPos, final boolean horizontal) {
		if (horizontal) {
			positionHorizontal(anchor, xPos, yPos, hasPos);
		} else {
			positionVertical(anchor, xPos, yPos, hasPos);
		}
	}

	/**
	 * Record the size of the populated content view and set the measured size
	 * flag.
	 * 
	 * @param width
	 *            The width to record
	 * @param height
	 *            The height to record
	 */
	void setMeasuredSize(final int width, final int height) {
		// This is the only place that sets bit 2 of layoutFlags.
		measuredWidth = width;
		measuredHeight = height;
		// flag: measured size recorded
		layoutFlags |= 2;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dismiss() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	/**
	 * Returns the previously inflated "content view", so that the user can grab
	 * the buttons and more and set up the action item listener.
	 * 
	 * @return The content view, that this class inflated.
	 */
	protected ViewGroup getContentView2() {
		return contentView;
	}

	/**
	 * Prepare the content view for measurement.
	 * <p>
	 * Called by {@link #measureContent(int, int)} just before that method calls
	 * <code>contentView.measure()</code>.
	 * </p>
	 */
	protected abstract void prepareView();

	/**
	 * Return the base drawable ID of the callout.
	 * <p>
	 * This version returns {@link #calloutBaseId}.
	 * </p>
	 * 
	 * @return The base drawable ID.
	 */
	protected int getCalloutBaseId() {
		return calloutBaseId;
	}

	/**
	 * Return the drawable ID of the callout.
	 * <p>
	 * This version returns {@link #calloutBottomArrowId}.
	 * </p>
	 * 
	 * @return The arrow drawable ID.
	 */
	protected int getCalloutBottomArrowId() {
		return calloutBottomArrowId;
	}

	/**
	 * Return the drawable ID of the callout.
	 * <p>
	 * This version returns {@link #calloutLeftArrowId}.
	 * </p>
	 * 
	 * @return The arrow drawable ID.
	 */
	protected int getCalloutLeftArrowId() {
		return calloutLeftArrowId;
	}

	/**
	 * Return the callout's offsets.
	 * <p>
	 * This version returns {@link #calloutOffsets}.
	 * </p>
	 * 
	 * @return The callout's offsets.
	 */
	protected Rect getCalloutOffsets() {
		return calloutOffsets;
	}

	/**
	 * Return the drawable ID of the callout.
	 * <p>
	 * This version returns {@link #calloutRightArrowId}.
	 * </p>
	 * 
	 * @return The arrow drawable ID.
	 */
	protected int getCalloutRightArrowId() {
		return calloutRightArrowId;
	}

	/**
	 * Return the drawable ID of the callout.
	 * <p>
	 * This version returns {@link #calloutTopArrowId}.
	 * </p>
	 * 
	 * @return The arrow drawable ID.
	 */
	protected int getCalloutTopArrowId() {
		return calloutTopArrowId;
	}

	/**
	 * Returns true if the popup is showing.
	 * 
	 * @return True if the popup is showing, false otherwise
	 */
	@Override
	public boolean isShowing() {
		return popupWindow.isShowing();
	}

	/**
	 * Reset the call out drawables to their default values.
	 */
	public void resetCalloutDrawables() {
		setCalloutDrawables(getCalloutBaseId(), getCalloutLeftArrowId(),
				getCalloutTopArrowId(), getCalloutRightArrowId(),
				getCalloutBottomArrowId(), getCalloutOffsets());
	}

	/**
	 * Sets the animation style.
	 * 
	 * @param animationStyle
	 *            One of {@link #ANIM_NONE}, {@link #ANIM_GROW_FROM_LEFT},
	 *            {@link #ANIM_GROW_FROM_RIGHT}, {@link #ANIM_GROW_FROM_CENTER},
	 *            {@link #ANIM_AUTO} or {@link #ANIM_FADE}
	 */
	public void setAnimationStyle(final int animationStyle) {
		this.animationStyle = animationStyle;
	}

	/**
	 * Set the drawables used to draw this call out.
	 */
	public void setCalloutDrawables(final int baseId, final int leftArrowId,
			final int topArrowId, final int rightArrowId, final int bottomArrowId, final Rect offsets) {
		setCalloutDrawables(baseId, leftArrowId, topArrowId, rightArrowId,
				bottomArrowId, offsets, true);
	}

	/**
	 * Set the drawables used to draw this call out.
	 */
	public void setCalloutDrawables(final int baseId, final int leftArrowId,
			final int topArrowId, final int rightArrowId, final int bottomArrowId, final Rect offsets, final boolean shutdownFlasher) {
		// 1: unbind from any active callout drawable
		if (calloutDrawable != null) {
			// Detaches the old drawable so it no longer invalidates this view.
			calloutDrawable.setCallback(null);
		}

		// 2: create the Callout drawable frame ...
		final Callout callout = new Callout(layoutInflater.getContext(), baseId, leftArrowId, topArrowId, rightArrowId, bottomArrowId, offsets, shutdownFlasher);

		// 3: ... and use it as the drawable for our popup window
		calloutDrawable = new CalloutDrawable(callout);
	}

	/**
	 * Set the tint color directly.
	 * 
	 * @param color The new color.
	 */
	public void setCalloutTintColor(final int color) {
		// Affects only the current drawable. A later setCalloutDrawables creates a new one.
		calloutDrawable.setTintColor(color);
	}

	/**
	 * Set in the <code>popupWindow</code>.
	 */
	public void setOnDismissListener(final PopupWindow.OnDismissListener listener) {
		popupWindow.setOnDismissListener(listener);
	}

	/**
	 * Show the callout above or below the anchor, whichever has the most
	 * visible space.
	 * 
	 * @param anchor
	 *            Anchor which this popup shall attach to
	 */
	@Override
	public void show(final View anchor) {
		// Places the callout above or below the anchor's centre.
		show(anchor, false);
	}

	/**
	 * Show the callout above or below the given position, whichever has the
	 * most visible space.
	 * 
	 * @param anchor
	 *            Anchor which this popup shall attach to
	 * @param xPos
	 *            Horizontal position of anchor or where the anchor attaches to
	 *            the anchor
	 * @param yPos
	 *            Vertical position of anchor or where the anchor attaches to the
	 *            anchor
	 */
	@Override
	public void show(final View anchor, final int xPos, final int yPos) {
		// Places the callout above or below the point.
		show(anchor, xPos, yPos, false);
	}

	/**
	 * Show the callout at the given position.
	 * 
	 * @param anchor
	 *            Anchor which this popup shall attach to
	 * @param xPos
	 *            Horizontal position of anchor or where the anchor attaches to
	 *            the anchor
	 * @param yPos
	 *            Vertical position of anchor or where the anchor attaches to the
	 *            anchor
	 * @param horizontal
	 *            if <code>true</code> the popup is placed left or right of the
	 *            position; otherwise, above or below it.
	 */
	public void show(final View anchor, final int xPos, final int yPos,
			final boolean horizontal) {
		// hasPos is true, so the anchor only supplies the window token and the visible frame.
		showAt(anchor, xPos, yPos, true, horizontal);
	}

	/**
	 * Show the callout pointing to the center of the anchor.
	 * 
	 * @param anchor
	 *            Anchor which this popup shall attach to
	 * @param horizontal If <code>true</code> the popup is placed left or
	 * right of the anchor; otherwise, above or below it.
	 */
	public void show(final View anchor, final boolean horizontal) {
		showAt(anchor, 0, 0, false, horizontal);
	}
}
