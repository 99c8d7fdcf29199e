package com.bralavo.trial;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bralavo.interfaces.ActionInterfaces.Item.ActionItem;
import com.bralavo.interfaces.ActionInterfaces.Layout.ActionLayoutInterface;
import com.bralavo.interfaces.ActionInterfaces.Window.ActionWindowInterface;

import java.util.List;

/**
 * Base for popups that show action items next to an anchor view, with an arrow pointing back at
 * it. Subclasses build the root view in createContentView() and adjust it before each measurement
 * in prepareLayout().
 */
abstract class ActionPopup implements ActionWindowInterface, LayoutEndListener {
	/**
	 * The ANIM_* values pick the entry animation in applyAnimationStyle. ANIM_NONE gives
	 * PopupWindow a style of 0 (no animation), and ANIM_DEFAULT passes -1, which PopupWindow
	 * treats as its default animation.
	 */
	public static final int ANIM_AUTO = 4;

	public static final int ANIM_DEFAULT = -1;

	public static final int ANIM_FADE = 5;

	public static final int ANIM_GROW_FROM_CENTER = 3;

	public static final int ANIM_GROW_FROM_LEFT = 1;

	public static final int ANIM_GROW_FROM_RIGHT = 2;

	public static final int ANIM_NONE = 0;

	/**
	 * Message for the IllegalStateException that showAt throws when no measurement was recorded.
	 */
	private static final String stateErrorMessage = PackedString.decodeString(new long[] { 
		1442157345874049404L, -6637612061086018701L, 
		-1854586873898857247L, -2024550034187745740L, 
		-6874767512312912535L, 5707245126161067551L, 
		-7797652942908897919L, 5752351836547771308L, });

	/**
	 * Dismiss delay in milliseconds given to every new popup until setDismissOnClick changes it.
	 */
	private static int defaultDismissDelay = 300;

	/**
	 * Equal to the platform touch slop. When showing at a point, it is half the height of the
	 * virtual anchor built around that point.
	 */
	static final int anchorMargin = DisplayUtils.getTouchSlop();

	/**
	 * Scratch rectangle.
	 */
	static final Rect screenRect = new Rect();

	/**
	 * Cache of the visible (unoccluded) frame returned by
	 * {@link View#getWindowVisibleDisplayFrame(android.graphics.Rect)}
	 */
	static final Rect visibleFrame = new Rect();

	/**
	 * These ids are resolved by name when the class loads. The view from createContentView() must
	 * contain matching views, because positionArrow, setTitle and showAt use the lookups without
	 * null checks.
	 */
	static final int topArrowId = DisplayUtils
			.getQuinaryConfigInt(ResourceNames.Ids.topArrow);

	static final int bottomArrowId = DisplayUtils
			.getQuinaryConfigInt(ResourceNames.Ids.bottomArrow);

	protected static final int contentId = DisplayUtils
			.getQuinaryConfigInt(ResourceNames.Ids.content);

	static final int titleId = DisplayUtils
			.getQuinaryConfigInt(ResourceNames.Ids.title);

	protected static final int hostId = DisplayUtils
			.getQuinaryConfigInt(ResourceNames.Ids.host);

	protected static final int shadowId = DisplayUtils
			.getQuinaryConfigInt(ResourceNames.Ids.shadow);

	static final int actionListId = DisplayUtils
			.getQuinaryConfigInt(ResourceNames.Ids.actionList);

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

	/*
	 * Fade animation style.
	 */
	static final int fadeStyle = DisplayUtils.getPrimaryConfigInt(ResourceNames.Styles.fade);

	/**
	 * Should be one of the ANIM_* constants. Any other value falls through the switch in
	 * applyAnimationStyle and leaves the window's animation unchanged.
	 */
	private int animationStyle;

	/**
	 * Set by onEndLayout, and null until a layout has been ended.
	 */
	private List<ActionItem> actions;

	/**
	 * Read by setupPopup, which runs from the constructor, and by showAt.
	 */
	private Drawable background = null;

	private boolean dismissOnClick;

	/**
	 * Milliseconds. Zero or a negative value makes dismissWithDelay dismiss at once.
	 */
	private int dismissDelay;

	/**
	 * Bound to the Looper of the constructing thread, so delayed dismissals run on that thread.
	 * Construction therefore needs a thread with a Looper.
	 */
	private final Handler handler = new Handler();

	/**
	 * Run once per showAt, after the window width is set and before the arrow is placed.
	 */
	private final Action layoutHelper = BralaVoCore.getService();

	/**
	 * Bit 2 means measuredWidth and measuredHeight hold the latest measurement. showAt clears the
	 * bit before measuring and throws if it is not set again.
	 */
	private int layoutFlags;

	private int measuredWidth;

	private int measuredHeight;

	final PopupWindow popupWindow;

	private final ImageView topArrow;

	private final ImageView bottomArrow;

	private final TextView titleView;

	private ViewGroup contentView;

	final WindowManager windowManager;

	/**
	 * Layout inflater.
	 */
	public final LayoutInflater layoutInflater;

	/**
	 * <p>
	 * Constructor for ActionPopup.
	 * </p>
	 * 
	 * @param context
	 *            A context for instantiating the popup
	 */
	public ActionPopup(final Context context) {
		popupWindow = new PopupWindow(context);
		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// This is called from the superclass constructor, so subclass overrides run before the
		// subclass's own fields are initialized. They can rely on layoutInflater, which is
		// assigned just above.
		final ViewGroup viewGroup = createContentView();
		topArrow = (ImageView) viewGroup.findViewById(topArrowId);
		bottomArrow = (ImageView) viewGroup.findViewById(bottomArrowId);
		titleView = (TextView) viewGroup.findViewById(titleId);
		contentView = viewGroup;
		animationStyle = ANIM_AUTO;
		dismissOnClick = true;
		dismissDelay = defaultDismissDelay;
		// Runs last because it installs contentView into the window.
		setupPopup();
	}

	/**
	 * Apply the appropriate animation style given the specified parameters.
	 * 
	 * @param displayWidth
	 *            the width of the popup
	 * @param positionOfAnchorX
	 *            The absolute or relative horizontal position of the anchor
	 * @param onTop
	 *            if true, the popup shall be shown above the anchor
	 */
	private void applyAnimationStyle(final int displayWidth,
			final int positionOfAnchorX, final boolean onTop) {
		final PopupWindow window = popupWindow;
		switch (animationStyle) {
		case ANIM_NONE:
			window.setAnimationStyle(0);
			break;
		case ANIM_FADE:
			window.setAnimationStyle(fadeStyle);
			break;
		case ANIM_DEFAULT:
			window.setAnimationStyle(animationStyle);
			break;
		case ANIM_GROW_FROM_LEFT:
			window.setAnimationStyle(onTop ? leftBelowStyle : leftAboveStyle);
			break;
		case ANIM_GROW_FROM_RIGHT:
			window.setAnimationStyle(onTop ? rightBelowStyle : rightAboveStyle);
			break;
		case ANIM_GROW_FROM_CENTER:
			window.setAnimationStyle(onTop ? centerBelowStyle
					: centerAboveStyle);
			break;
		// Splits the width into quarters by x. For width 480: x ≤ 120 picks left, 121 to 359 picks
		// center, and x ≥ 360 picks right. The caller passes the arrow's x relative to the popup.
		case ANIM_AUTO:
			if (positionOfAnchorX <= displayWidth / 4) {
				window.setAnimationStyle(onTop ? leftBelowStyle
						: leftAboveStyle);
			} else if (positionOfAnchorX > displayWidth / 4
					&& positionOfAnchorX < displayWidth / 4 * 3) {
				window.setAnimationStyle(onTop ? centerBelowStyle
						: centerAboveStyle);
			} else {
				window.setAnimationStyle(onTop ? rightBelowStyle
						: rightAboveStyle);
			}
			break;
		}
	}

	/**
	 * Set the horizontal center location of one of the arrow indicators. Show
	 * it and hide the other.
	 * 
	 * @param arrowId
	 *            One of {@link #topArrowId} or {@link #bottomArrowId}
	 * @param requestedX
	 *            The horizontal center location of the requested arrow indicator
	 */
	private void positionArrow(final int arrowId, final int requestedX) {
		final View showArrow = (arrowId == bottomArrowId) ? bottomArrow
				: topArrow;
		final View hideArrow = (arrowId == bottomArrowId) ? topArrow
				: bottomArrow;

		// The width is taken from bottomArrow for either arrow, so the two arrows are expected to
		// be equally wide. It is only valid after measureContent.
		final int arrowWidth = bottomArrow.getMeasuredWidth();

		showArrow.setVisibility(View.VISIBLE);

		// The arrow's parent must supply MarginLayoutParams, or this cast fails.
		final ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) showArrow
				.getLayoutParams();
		// Centres the arrow on requestedX. For example, x 100 with a 24 px arrow gives a left
		// margin of 88.
		param.leftMargin = requestedX - arrowWidth / 2;

		// INVISIBLE rather than GONE, so the hidden arrow keeps its space in the layout.
		hideArrow.setVisibility(View.INVISIBLE);
	}

	/**
	 * Set up the popup window.
	 */
	private void setupPopup() {
		final PopupWindow window = popupWindow;

		// The interceptor reacts to ACTION_OUTSIDE, which the window only delivers because of
		// setOutsideTouchable(true) below.
		window.setTouchInterceptor(new TouchDismissListener(this));

		if (background == null) {
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		} else {
			window.setBackgroundDrawable(background);
		}
		window.setContentView(contentView);
		window.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		window.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		window.setTouchable(true);
		// Focusable, so the popup receives key events such as Back while it is shown.
		window.setFocusable(true);
		window.setOutsideTouchable(true);
	}

	/**
	 * Returns the previously inflated "content view", so that the user can grab
	 * the buttons and more and set up the action item listener.
	 * 
	 * @return The content view, that this class inflated.
	 */
	protected ViewGroup getContentView() {
		return contentView;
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
		// This is the only place that sets bit 2 of layoutFlags, and showAt checks that bit after
		// measuring.
		measuredWidth = width;
		measuredHeight = height;
		// flag: measured size recorded
		layoutFlags |= 2;
	}

	/**
	 * Measure the content view and record the measured dimensions.
	 * 
	 * @param view
	 *            The content view to measure
	 */
	void measureContent(final View view) {
		// prepareLayout runs first so that subclass changes count in this measurement.
		prepareLayout();
		// The root's layout params are replaced with WRAP_CONTENT on every call; showAt resets the
		// scrolling content's height before it measures.
		view.setLayoutParams(new ViewGroup.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT));
		// AT_MOST lets the content be smaller than the display but never larger.
		view.measure(
				View.MeasureSpec.makeMeasureSpec(DisplayUtils.getDisplayWidth(),
						View.MeasureSpec.AT_MOST),
				View.MeasureSpec.makeMeasureSpec(DisplayUtils.getDisplayHeight(),
						View.MeasureSpec.AT_MOST));
		setMeasuredSize(view.getMeasuredWidth(), view.getMeasuredHeight());
	}

	/**
	 * Show the popup vertically.
	 * 
	 * @param anchor
	 *            Anchor to which this popup shall attach
	 * @param xPos
	 *            Horizontal position of anchor or where the anchor attaches to
	 *            the anchor
	 * @param yPos
	 *            Vertical position of anchor or where the anchor attaches to
	 *            the anchor
	 * @param hasPos
	 *            If <code>false</code>, then the popup shall attach to the
	 *            center of the anchor; otherwise, use xPos and yPos.
	 */
	public void showAt(final View anchor, final int xPos, final int yPos,
			final boolean hasPos) {
		// setup
		final PopupWindow window = popupWindow;
		// start with the stored background, or a transparent one if none is set
		window.setBackgroundDrawable(background == null ? new ColorDrawable(Color.TRANSPARENT)
				: background);

		// get anchor screen position
		final Rect screenRect = ActionPopup.screenRect;
		final int[] location = new int[2];
		final int screenWidth = DisplayUtils.getDefaultDisplay().getWidth();
		final int screenHeight = DisplayUtils.getDefaultDisplay().getHeight();
		final int anchorWidth;
		final int anchorHeight;
		// With a given point, the whole screen stands in for the anchor and only xPos and yPos
		// matter.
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

		// clear the measured size flag and measure again
		contentView.findViewById(contentId).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		layoutFlags &= ~2;
		measureContent(contentView);

		// Throws if the flag was not set again during measureContent, for example by an override
		// that skips setMeasuredSize.
		if ((layoutFlags & 2) != 2) {
			throw new IllegalStateException(stateErrorMessage);
		}

		final int rootWidth = measuredWidth;
		final int rootHeight = measuredHeight;
		final int minGap = anchorMargin;

		// get vertical anchor coordinates
		final int anchorLeft = hasPos ? xPos : anchorRect.left;
		// With a point, the virtual anchor is 2 × minGap tall. For example, y 400 with a slop of
		// 16 gives top 384 and bottom 416.
		final int anchorTop = hasPos ? yPos - minGap : anchorRect.top;
		final int anchorBottom = hasPos ? yPos + minGap : anchorRect.bottom;

		// get horizontal center of anchor
		final int anchorCenterX = hasPos ? xPos : anchorRect.centerX();

		// get horizontal popup position
		int popupX = anchorCenterX - rootWidth / 2;
		int rightEdge = anchorCenterX + rootWidth / 2;
		// The popup is centred on the anchor, but pinned to 0 when it is wider than the screen or
		// would start left of it. Example: screen 480, popup 200 and centre 420 give popupX 320
		// and a right edge of 520, so with a point it moves to 280. Without a point, it is
		// right-aligned to the screen if it would overflow from the anchor's left edge. Otherwise,
		// when the anchor is no wider than the popup, it aligns with the anchor's left edge.
		if (rootWidth > screenWidth || popupX < 0) {
			popupX = 0;
		} else if (hasPos) {
			if (rightEdge > screenWidth) {
				popupX = screenWidth - rootWidth;
			}
		} else if (anchorLeft + rootWidth > screenWidth) {
			popupX = screenWidth - rootWidth;
		} else if (anchorWidth <= rootWidth) {
			popupX = anchorLeft;
		}

		// get height of the visible window
		final Rect visibleFrame = ActionPopup.visibleFrame;
		// Only the top of the visible frame is used, so the area above the window, such as the
		// status bar, counts as unavailable.
		anchor.getWindowVisibleDisplayFrame(visibleFrame);
		final int windowTop = visibleFrame.top;

		final int aboveHeight = anchorTop - windowTop;
		// The space below is measured to the full screen height, not the visible frame's bottom.
		final int belowHeight = screenHeight - anchorBottom;
		// On a tie the popup goes below.
		final boolean onTop = aboveHeight > belowHeight;

		// limit the content height and set the vertical popup position
		// (above or below the anchor)
		final int popupY;
		if (onTop) {
			// If it is too tall for the space above, the scrolling content gets exactly that
			// height and the popup starts at the window top.
			if (rootHeight > aboveHeight) {
				final View scrollContent = contentView.findViewById(contentId);
				final ViewGroup.LayoutParams param = scrollContent
						.getLayoutParams();
				param.height = aboveHeight;
				popupY = windowTop;
			} else {
				popupY = anchorTop - rootHeight;
			}
		} else {
			if (rootHeight > belowHeight) {
				final View scrollContent = contentView.findViewById(contentId);
				final int scrollHeight = scrollContent.getMeasuredHeight();
				final ViewGroup.LayoutParams param = scrollContent
						.getLayoutParams();
				// Shrinks the scrolling content by the overflow. For example, content 500, root
				// 600 and 450 free below give 500 − (600 − 450) = 350.
				param.height = scrollHeight - (rootHeight - belowHeight);
			}
			popupY = anchorBottom;
		}

		// set horizontal popup size
		window.setWidth(rootWidth);

		layoutHelper.run();

		// position the arrow horizontally
		final int arrowAt = anchorCenterX - popupX;
		final int arrowId = onTop ? topArrowId : bottomArrowId;
		positionArrow(arrowId, arrowAt);

		// The popup-relative arrow x is compared against quarters of the popup width.
		applyAnimationStyle(rootWidth, arrowAt, onTop);

		// do it
		window.showAtLocation(anchor, Gravity.NO_GRAVITY, popupX, popupY);
	}

	/**
	 * Returns null until onEndLayout has run.
	 */
	protected List<ActionItem> getActions() {
		return actions;
	}

	/**
	 * Start building the contents of this popup.
	 * 
	 * @return An ActionLayoutInterface that can be used to make the contents
	 */
	public ActionLayoutInterface beginLayout() {
		// This popup is handed to the builder, and onEndLayout is where the finished action list
		// gets stored.
		return new ActionLayoutBuilder(this);
	}

	/**
	 * Set up the content view, and cache some views in the populated view.
	 * 
	 * @return The root view.
	 */
	protected abstract ViewGroup createContentView();

	/**
	 * Return the flag indicating if the window is dismissed when any item is
	 * tapped or clicked.
	 * 
	 * @return <code>true</code> to dismiss the window on select;
	 *         <code>false</code> to leave it open
	 */
	public boolean isDismissOnClick() {
		return dismissOnClick;
	}

	/**
	 * This dismisses the popup if it is shown.
	 */
	@Override
	public void dismiss() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	/**
	 * Prepare layout for a round of measurement. Called by
	 * {@link #measureContent(View)} just before that method calls
	 * <code>view.measure()</code>.
	 */
	protected abstract void prepareLayout();

	/**
	 * Dismisses the popup after the configured delay, or immediately if the
	 * delay is not positive.
	 */
	public void dismissWithDelay() {
		// Each call posts its own DismissRunnable, and nothing cancels earlier ones.
		final int delay = dismissDelay;
		if (delay > 0) {
			handler.postDelayed(new DismissRunnable(this), delay);
		} else {
			popupWindow.dismiss();
		}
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
	 * {@inheritDoc}
	 * <p>
	 * Save the populated list of action items.
	 * </p>
	 */
	@Override
	public void onEndLayout(final ActionLayoutInterface layoutBuilder) {
		// Replaces any previously stored list.
		actions = layoutBuilder.getActions();
	}

	/**
	 * Sets the animation style.
	 * 
	 * @param animationStyle
	 *            One of
	 *            <ul>
	 *            <li>{@link ActionPopup#ANIM_FADE}</li>
	 *            <li>{@link ActionPopup#ANIM_GROW_FROM_CENTER}</li>
	 *            <li>{@link ActionPopup#ANIM_GROW_FROM_LEFT}</li>
	 *            <li>{@link ActionPopup#ANIM_GROW_FROM_RIGHT}</li>
	 *            <li>{@link ActionPopup#ANIM_AUTO}</li>
	 *            <li>{@link ActionPopup#ANIM_NONE}</li>
	 *            <li>{@link ActionPopup#ANIM_DEFAULT}</li>
	 *            </ul>
	 */
	@Override
	public void setAnimationStyle(final int animationStyle) {
		// Only stored here, and takes effect on the next show.
		this.animationStyle = animationStyle;
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Stores the drawable used as the popup window's background.
	 * </p>
	 */
	@Override
	public void setBackgroundDrawable(final Drawable background) {
		this.background = background;
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Default version calls
	 * <code>{@link #setDismissOnClick(boolean, int)}(dismiss, 0)</code>.
	 * </p>
	 */
	@Override
	public void setDismissOnClick(final boolean dismiss) {
		// A delay of 0 makes dismissWithDelay dismiss immediately.
		setDismissOnClick(dismiss, 0);
	}

	/**
	 * Set's the flag indicating whether the window is dismissed when any item
	 * is tapped or clicked. Also sets the number of milliseconds to wait before
	 * dismissing.
	 * 
	 * @param dismiss
	 *            <code>true</code> to dismiss the window on select,
	 *            <code>false</code> to leave it open
	 * @param delay
	 *            The number of milliseconds to wait before dismissing
	 */
	@Override
	public void setDismissOnClick(final boolean dismiss, final int delay) {
		dismissOnClick = dismiss;
		dismissDelay = delay;
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Set in the <code>popupWindow</code>.
	 * </p>
	 */
	@Override
	public void setOnDismissListener(final PopupWindow.OnDismissListener listener) {
		popupWindow.setOnDismissListener(listener);
	}

	/**
	 * Sets the title for the dialog window, or hides it if the title is empty.
	 * 
	 * @param title
	 *            The title to set
	 */
	@Override
	public void setTitle(final String title) {
		// A null or empty title hides the view with GONE, so it takes no space.
		if (TextUtils.isEmpty(title)) {
			titleView.setVisibility(View.GONE);
		} else {
			titleView.setText(title);
			titleView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Show the popup attached to the center of the anchor.
	 * 
	 * @param anchor
	 *            Anchor which this popup shall attach to
	 */
	@Override
	public void show(final View anchor) {
		// The position arguments are ignored because hasPos is false.
		showAt(anchor, 0, 0, false);
	}

	/**
	 * Show the popup at the specified location given absolute screen
	 * coordinates.
	 * 
	 * @param anchor
	 *            The anchoring view
	 * @param xPos
	 *            The absolute horizontal location
	 * @param yPos
	 *            The absolute vertical location
	 */
	@Override
	public void show(final View anchor, final int xPos, final int yPos) {
		// The anchor is still needed for the window token and the visible frame.
		showAt(anchor, xPos, yPos, true);
	}
}
