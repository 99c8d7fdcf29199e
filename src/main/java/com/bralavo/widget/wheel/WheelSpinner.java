/*
 * Implements a vertical wheel picker that stacks adapter rows, recycles rows that scroll out of
 * view, and wraps around when the adapter reports itself cyclical; the row under the vertical
 * center is the selection. Touch moves feed scrollContent directly, while flings, animated
 * selections and the final snap run through SpinnerScroller, which reposts itself each frame,
 * calls scrollContent, and ends in centerSelection and finishScroll. topIndex, bottomIndex and
 * scrollOffset tie the child views to adapter positions; relayout and resetAndLayout rebuild them
 * from selection. Optional left and right static views sit centered over the rows, and
 * WheelBackground paints frame, face and shades from a cached bitmap.
 */
package com.bralavo.widget.wheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Interpolator;
import android.widget.Adapter;
import android.widget.Scroller;
import android.widget.TextView;

import com.bralavo.graphics.drawable.FastBitmapDrawable;
import com.bralavo.interfaces.WheelInterfaces.Adapters.WheelAdapterInterface;
import com.bralavo.interfaces.WheelInterfaces.Listeners.OnWheelItemSelectedListener;
import com.bralavo.interfaces.WheelInterfaces.Listeners.OnWheelScrollListener;
import com.bralavo.interfaces.WheelInterfaces.Views.WheelSpinnerInterface;
import com.bralavo.trial.Action;
import com.bralavo.trial.AttributeMapperCache;
import com.bralavo.trial.ColorUtils;
import com.bralavo.trial.DisplayUtils;
import com.bralavo.trial.ResourceTable.StringGroup;
import com.bralavo.trial.BralaVoCore;
import com.bralavo.trial.TintDrawable;
import com.bralavo.trial.ViewAttributes;

import java.util.LinkedList;

public class WheelSpinner extends ViewGroup implements GestureDetector.OnGestureListener,
    WheelSpinnerInterface {
  
  /**
   * Horizontal gap in pixels kept on both sides of the row band and between the static views and
   * the view edges.
   */
  private static final int padding = DisplayUtils.dpToPx(5);
  /**
   * Default style resource handed to obtainStyledAttributes, used when neither the XML attributes
   * nor defStyle supply a value.
   */
  private static final int defStyleRes = DisplayUtils.getPrimaryConfigInt(
      StringGroup.defaultStyle);
  
  /**
   * When true, drags keep scrolling false, so updateSelection reports every change of the centered
   * row; when false, reports are held while scrolling is true.
   */
  private boolean callbackDuringFling = true;
  private boolean textShadow;
  /**
   * Milliseconds used by animated setSelection calls and by the snap in smoothScrollBy.
   */
  int animationDuration = 400;
  /**
   * True only inside onLayout: layoutItem then reads the measured width, fillAbove starts from
   * scrollOffset, and requestLayout calls are dropped.
   */
  private boolean inLayout;
  /**
   * Gates listener reports in updateSelection; finishScroll and scrollEndRunnable clear it and
   * then report the row that ended up centered.
   */
  boolean scrolling;
  /**
   * Becomes true once a drag has moved past the touch slop; earlier moves only track the finger.
   */
  private boolean scrollStarted;
  /**
   * Set in onDown and cleared by the first scrollByDelta, so only the first drag step after a
   * press posts scrollEndRunnable.
   */
  private boolean touchDown;
  
  /**
   * Y of the last move that was consumed; each drag delta is measured from it.
   */
  private float lastTouchY;
  
  private int gravity;
  /**
   * Top in pixels of the first row; relayout seeds it so the selected row is centered, and the
   * fill methods refresh it from the first child.
   */
  private int scrollOffset;
  /**
   * Adapter position of the first child. On an empty rebuild it equals selection while bottomIndex
   * is selection - 1, so the first fillBelow step lands on selection.
   */
  private int topIndex;
  private int bottomIndex;
  /**
   * Height of one row, set by onMeasure; it stays zero until a measure with a non-empty adapter,
   * and scrollToSelection jumps instead of animating while it is zero.
   */
  private int itemHeight;
  /**
   * Adapter position of the centered row, or -1 when no row crosses the center.
   */
  private int selection;
  /**
   * Last position reported to the listener; resetting it to -1 makes the next updateSelection
   * report again.
   */
  private int lastNotifiedSelection = -1;
  /**
   * Number of rows the measured height asks for: height = itemHeight * visibleItems.
   */
  private int visibleItems;
  /**
   * Raised by scrollContent when the rows have moved fully out of view; SpinnerScroller.run then
   * stops and settles.
   */
  boolean viewsExhausted;
  /**
   * True while a snap started by stopAndSettle(true) runs; it suppresses the out-of-view check in
   * scrollContent.
   */
  boolean settling;
  
  WheelAdapterInterface adapter;
  private GestureDetector gestureDetector;
  
  /**
   * Scratch rectangles reused by every layoutItem call so laying out rows allocates nothing.
   */
  private final Rect gravityBounds = new Rect();
  private final Rect itemBounds = new Rect();
  
  /**
   * Drives flings, animated selections and snaps by posting frames to this view.
   */
  private SpinnerScroller scroller = new SpinnerScroller(this);
  
  private Drawable selectorDrawable;
  /**
   * When true the selector is drawn after the rows, otherwise before them.
   */
  private boolean selectorOnTop;
  private WheelBackground backgroundDrawable;
  
  /**
   * The static views are never added as children; this class measures, lays out and draws them
   * itself.
   */
  private View leftStaticView = null;
  private View rightStaticView = null;
  
  /**
   * Obtained once and run on every dispatchDraw, between the rows and the static views.
   */
  private final Action renderer = BralaVoCore.getService();
  private OnWheelItemSelectedListener itemSelectedListener;
  private OnWheelScrollListener scrollListener;
  
  /**
   * When false, data set changes no longer request a layout.
   */
  boolean notifyOnChange = true;
  /**
   * True while children are added, removed or moved here; blocks reentrant relayout and swallows
   * requestLayout.
   */
  private boolean updatingChildren;
  /**
   * Pool of removed rows, taken in FIFO order as convertView by the fill methods.
   */
  private final LinkedList<View> recycledViews = new LinkedList<View>();
  /**
   * Tracks registration so onAttachedToWindow does not register the observer a second time after
   * setAdapter.
   */
  private boolean observerRegistered;
  
  /**
   * Both callbacks only request a layout; onLayout then recycles every row and rebuilds around
   * selection.
   */
  private DataSetObserver dataSetObserver = new DataSetObserver() {
    @Override
    public void onChanged() {
      if (notifyOnChange) {
        requestLayout();
      }
    }
    
    @Override
    public void onInvalidated() {
      if (notifyOnChange) {
        requestLayout();
      }
    }
  };
  
  public WheelSpinner(Context context) {
    this(context, null);
  }
  
  public WheelSpinner(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }
  
  /**
   * Long press is disabled so a held finger never reaches onLongPress; readAttributes runs last
   * because it installs the background and selector and sets visibleItems.
   */
  public WheelSpinner(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setVerticalFadingEdgeEnabled(false);
    setVerticalScrollBarEnabled(false);
    setHorizontalFadingEdgeEnabled(false);
    setHorizontalScrollBarEnabled(false);
    setStaticTransformationsEnabled(true);
    gestureDetector = new GestureDetector(context, this);
    gestureDetector.setIsLongpressEnabled(false);
    readAttributes(context, attrs, defStyle);
  }
  
  /**
   * Returns the child index, not the adapter position, of the row whose top-bottom span holds y,
   * or -1. The span is half open: with rows at 0, 40 and 80, each 40 high, y = 40 gives index 1.
   */
  private int indexOfChildAt(int y) {
    int n = getChildCount();
    for (int i = 0; i < n; i++) {
      View child = getChildAt(i);
      if (y >= getItemTop(child) &&
          y < getItemBottom(child)) {
        return i;
      }
    }
    return -1;
  }
  
  private static int getViewCenter(View view) {
    return view.getTop() + view.getHeight() / 2;
  }
  
  /**
   * A cancelled touch snaps the same way a lifted finger does.
   */
  private void endTouch() {
    snapIfIdle();
  }
  
  /**
   * Posted 150 ms into a drag when callbackDuringFling is off; it clears scrolling so
   * onFlingSettled can report the centered row.
   */
  private Runnable scrollEndRunnable = new Runnable() {
    
    @Override
    public void run() {
      scrolling = false;
      onFlingSettled();
    }
  };
  
  /**
   * delta is lastTouchY minus the new Y, positive when the finger moves up; it is negated so rows
   * follow the finger. Finger from 300 to 280 gives delta 20 and moves every row up 20.
   */
  private void scrollByDelta(float delta) {
    // With callbacks on, scrolling stays false and every row change during the drag is reported.
    if (callbackDuringFling) {
      scrolling = false;
    } else {
      if (touchDown) {
        scrolling = true;
        postDelayed(scrollEndRunnable, 150);
      }
    }
    if (scrollListener != null) {
      scrollListener.onScrolling(this, delta);
    }
    scrollContent((int) delta * -1);
    // Cleared so later steps of the same drag do not post scrollEndRunnable again.
    touchDown = false;
  }
  
  /**
   * Measures the right static view against the parent specs with nothing used, giving it
   * WRAP_CONTENT params when it has none.
   */
  private void measureRightView(int widthMeasureSpec, int heightMeasureSpec) {
    if (rightStaticView != null) {
      View view = rightStaticView;
      ViewGroup.LayoutParams lp = view.getLayoutParams();
      if (lp == null) {
        lp = new ViewGroup.LayoutParams(-2, -2);
        view.setLayoutParams(lp);
      }
      int childWidthSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec, 0,
          lp.width);
      int childHeightSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec, 0,
          lp.height);
      view.measure(childWidthSpec, childHeightSpec);
    }
  }
  
  /**
   * Same as measureRightView, for the left static view.
   */
  private void measureLeftView(int widthMeasureSpec, int heightMeasureSpec) {
    if (leftStaticView != null) {
      View view = leftStaticView;
      ViewGroup.LayoutParams lp = view.getLayoutParams();
      if (lp == null) {
        lp = new ViewGroup.LayoutParams(-2, -2);
        view.setLayoutParams(lp);
      }
      int childWidthSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec, 0,
          lp.width);
      int childHeightSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec, 0,
          lp.height);
      view.measure(childWidthSpec, childHeightSpec);
    }
  }
  
  /**
   * animate picks animationDuration; otherwise duration 0 makes scrollToSelection jump.
   */
  private void selectAt(int index, boolean animate) {
    scrollToSelection(index, animate ? animationDuration : 0);
  }
  
  /**
   * The accessors are used for other purposes than their names: hint color becomes the frame, text
   * color the face, icon drawable the selector, background color its tint, filled the selector
   * order, icon and label resources the static views, max lines the visible rows, clickable the
   * text shadow.
   */
  private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
    ViewAttributes attr = AttributeMapperCache
        .getMapper(ViewAttributes.class);
    TypedArray a = context.obtainStyledAttributes(attrs, attr.getIndices(),
        defStyle, defStyleRes);
    
    int frameColor = attr.getHintColor(a);
    int faceColor = attr.getTextColor(a);
    backgroundDrawable = new WheelBackground(frameColor, faceColor);
    setBackgroundDrawable(backgroundDrawable);
    
    selectorDrawable = attr.getIconDrawable(a);
    setSelectorDrawableTint(attr.getBackgroundColor(a));
    selectorOnTop = attr.isFilled(a);
    gravity = attr.getGravity(a);
    
    int resId;
    resId = attr.getIconRes(a);
    // A resource id above zero means one was given; inflating without a parent leaves layout
    // params null until measurement assigns WRAP_CONTENT.
    if (resId > 0) {
      leftStaticView = LayoutInflater.from(context).inflate(resId, null);
    }
    
    resId = attr.getLabelRes(a);
    if (resId > 0) {
      rightStaticView = LayoutInflater.from(context).inflate(resId, null);
    }
    
    setVisibleItems(attr.getMaxLines(a));
    textShadow = attr.isClickable(a);
    a.recycle();
  }
  
  /**
   * Called last in dispatchDraw, so the static views cover the rows and selector. Because they are
   * not children, the canvas is translated to each view's laid out position before drawing.
   */
  private void drawStaticViews(Canvas canvas) {
    View view = leftStaticView;
    if (view != null) {
      if (view instanceof TextView) {
        applyShadow(view, true, 1, 0x40ffffff);
      }
      canvas.save();
      canvas.translate(view.getLeft(), view.getTop());
      view.draw(canvas);
      canvas.restore();
    }
    view = rightStaticView;
    if (view != null) {
      if (view instanceof TextView) {
        applyShadow(view, true, 1, 0x40ffffff);
      }
      canvas.save();
      canvas.translate(view.getLeft(), view.getTop());
      view.draw(canvas);
      canvas.restore();
    }
  }
  
  /**
   * Places a row inside the horizontal band left between the static views, inset by padding, with
   * gravity deciding where the measured size sits. Width 300, left view 50, right view 60 gives a
   * band from 55 to 235 starting at top. Callers advance their own position with getItemSpan.
   */
  private void layoutItem(View view, int top) {
    final Rect itemBounds = this.itemBounds;
    final Rect gravityBounds = this.gravityBounds;
    int left = 0;
    int right = inLayout ? getMeasuredWidth() : getWidth();
    if (leftStaticView != null) {
      left = leftStaticView.getMeasuredWidth();
    }
    if (rightStaticView != null) {
      right -= rightStaticView.getMeasuredWidth();
    }
    int w = view.getMeasuredWidth();
    int h = view.getMeasuredHeight();
    left += padding;
    right -= padding;
    int offset = getItemMargin(view);
    top += offset;
    itemBounds.set(left, top, right, top + h);
    Gravity.apply(gravity, w, h, itemBounds, gravityBounds);
    view.layout(gravityBounds.left, gravityBounds.top, gravityBounds.right,
        gravityBounds.bottom);
    top = top + h + offset;
  }
  
  /**
   * w adds up the horizontal space taken by the static views, both paddings and the view's own
   * padding, so the row's width spec shrinks by it; h counts only the vertical view padding.
   */
  private void measureItem(View item, int widthMeasureSpec,
      int heightMeasureSpec) {
    ViewGroup.LayoutParams lp = item.getLayoutParams();
    if (lp == null) {
      lp = new ViewGroup.LayoutParams(-2, -2);
      item.setLayoutParams(lp);
    }
    int w = 0;
    int h;
    h = 0;
    if (leftStaticView != null) {
      w += leftStaticView.getMeasuredWidth();
    }
    if (rightStaticView != null) {
      w += rightStaticView.getMeasuredWidth();
    }
    w += padding * 2;
    w += 
        getPaddingRight() + getPaddingLeft();
    h +=
        getPaddingTop() + getPaddingBottom();
    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec, w,
          lp.width);
    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec, h,
          lp.height);
    item.measure(childWidthSpec, childHeightSpec);
  }
  
  /**
   * direction 1 inserts at index 0, for rows added above; anything else appends. Fresh views, and
   * recycled views that request layout, are measured with exactly itemHeight as height and an
   * unspecified width (mode 0) hinted by the measured width. Other recycled views only have their
   * layout state cleared. addViewInLayout is told not to request a layout.
   */
  private void addItemView(View item, int direction, boolean animate) {
    ViewGroup.LayoutParams lp = item.getLayoutParams();
    if (lp == null) {
      lp = new ViewGroup.LayoutParams(-1, -2);
      item.setLayoutParams(lp);
    }
    // Same as !animate || item.isLayoutRequested().
    boolean required = !animate || animate && item.isLayoutRequested();
    if (required) {
      int w = getMeasuredWidth();
      int h = itemHeight;
      int widthMS = 
          MeasureSpec.makeMeasureSpec(w, 0);
      int heightMS = 
          MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY);
      int widthSpec =
          ViewGroup.getChildMeasureSpec(widthMS, 0, lp.width);
      int heightSpec =
          ViewGroup.getChildMeasureSpec(heightMS, 0, lp.height);
      item.measure(widthSpec, heightSpec);
    } else {
      cleanupLayoutState(item);
    }
    addViewInLayout(item, 
        direction != 1 ? -1 : 0, lp, true);
  }
  
  /**
   * Used per child in drawChild: the centered row gets a 2 px offset shadow, the others have
   * theirs cleared.
   */
  private void applyTextShadow(View view, boolean apply) {
    applyShadow(view, apply, 2, 0x40ffffff);
  }
  
  /**
   * Acts only on TextViews and only when the text shadow attribute was set; apply false clears the
   * layer by giving it radius 0.
   */
  private void applyShadow(View view, boolean apply, float dy, int   color) {
    if (view != null && textShadow && view instanceof TextView) {
      if (apply) {
        ((TextView) view).getPaint().setShadowLayer(1, 0, dy,           color);
      } else {
        ((TextView) view).getPaint().setShadowLayer(0, 0, 0,           0);
      }
    }
  }
  
  /**
   * Returns 0 for every view, so item top, bottom and span equal the view bounds; all row spacing
   * still goes through it.
   */
  private int getItemMargin(View view) {
    return 0;
  }
  
  /**
   * Stops any running scroll without settling, so finishScroll reports the end at once; returning
   * true lets the detector go on and recognise a fling.
   */
  @Override
  public boolean onDown(MotionEvent e) {
    scroller.stop(false);
    touchDown = true;
    return true;
  }
  
  /**
   * velocityY is negated: an upward swipe has negative velocityY, giving a positive scroller
   * velocity whose rising Y moves the rows up in SpinnerScroller.run.
   */
  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
      float velocityY) {
    if (!callbackDuringFling) {
      removeCallbacks(scrollEndRunnable);
      scrolling = true;
    }
    scroller.fling((int) -velocityY);
    return true;
  }
  
  /**
   * Snaps only when no fling is running; a running fling settles itself through
   * stopAndSettle(true) when it ends.
   */
  private void snapIfIdle() {
    if (scroller.scroller.isFinished()) {
      centerSelection();
    }
  }
  
  /**
   * Positive delta moves rows down. Order matters: move the children, recycle rows that left on
   * the leading side, fill the trailing edge, then recompute the selection. With delta -20 every
   * row moves up 20, rows whose bottom is above 0 go to the pool and fillBelow adds rows until the
   * bottom edge is covered.
   */
  private void scrollContent(int delta) {
    if (getChildCount() == 0) {
      return;
    }
    boolean down = delta < 0;
    if (!settling) {
      // Stop a running fling once no child is visible any more.
      View first = getChildAt(0);
      View last = getChildAt(getChildCount() - 1);
      // Uses centers: the first row's center below the view or the last row's center above it.
      if (getViewCenter(first) > getHeight() || getViewCenter(last) < 0) {
        viewsExhausted = true;
      }
    }
    scrollOffset += delta;
    // Held true so adding and removing rows does not schedule a layout pass.
    updatingChildren = true;
    offsetChildren(delta);
    recycleOffscreen(down);
    if (down) {
      fillBelow();
    } else {
      fillAbove();
    }
    updateSelection();
    updatingChildren = false;
    invalidate();
  }
  
  @Override
  public void onLongPress(MotionEvent e) {
  }
  
  /**
   * Returns true but moves nothing; drags are handled in onTouchEvent.
   */
  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2,
      float distanceX, float distanceY) {
    return true;
  }
  
  @Override
  public void onShowPress(MotionEvent e) {
  }
  
  @Override
  public boolean onSingleTapUp(MotionEvent e) {
    return false;
  }
  
  /**
   * Every layout pass recycles all rows and rebuilds from selection; inLayout makes requestLayout
   * calls raised meanwhile drop out.
   */
  @Override
  protected void onLayout(boolean changed, int left, int top, int right,
      int bottom) {
    inLayout = true;
    recycleAllChildren();
    relayout(right - left, bottom - top);
    inLayout = false;
  }
  
  /**
   * With no adapter or an empty one, the size from super.onMeasure stands. Row height comes from
   * adapter position 0 alone, a view that is measured but never added, and is raised to the taller
   * static view. Row 40 high and a 48 high left view give itemHeight 48; five visible rows ask for
   * 240. Width: row 100 + left 50 + right 60 + 10 = 220.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    WheelAdapterInterface adapter = this.adapter;
    if (adapter == null || adapter.getCount() == 0) {
      return;
    }
    
    int leftWidth = 0;
    int leftHeight = 0;
    if (leftStaticView != null) {
      measureLeftView(widthMeasureSpec, heightMeasureSpec);
      leftWidth = leftStaticView.getMeasuredWidth();
      leftHeight = leftStaticView.getMeasuredHeight();
    }
    
    int rightWidth = 0;
    int rightHeight = 0;
    if (rightStaticView != null) {
      measureRightView(widthMeasureSpec, heightMeasureSpec);
      rightWidth = rightStaticView.getMeasuredWidth();
      rightHeight = rightStaticView.getMeasuredHeight();
    }
    
    View child = adapter.getView(0, null, this);
    measureItem(child, widthMeasureSpec, heightMeasureSpec);
    int itemWidth = child.getMeasuredWidth();
    int itemHeight = child.getMeasuredHeight();
    itemHeight = Math.max(itemHeight, Math.max(leftHeight, rightHeight));
    this.itemHeight = itemHeight;
    
    int w = itemWidth + leftWidth + rightWidth + padding * 2;
    int h = 0 + itemHeight * visibleItems;
    setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h,
        heightMeasureSpec));
  }
  
  /**
   * Centers the selector on the wheel and makes it 1.4 rows tall; h / 2 is integer division first.
   * itemHeight 40 gives 20 * 1.4 = 28, bounds cy - 28 to cy + 28.
   */
  private void drawSelector(Canvas canvas) {
    final Drawable drawable = selectorDrawable;
    if (drawable != null) {
      final int cy = getCenterOfWheel();
      int h = getItemHeight();
      h = (int) ((h / 2) * 1.4);
      drawable.setBounds(0, cy - h, getWidth(), cy + h);
      drawable.draw(canvas);
    }
  }
  
  /**
   * down means rows moved up: rows at the start whose bottom is above 0 are pooled and topIndex
   * advances. Otherwise rows at the end whose top is below the view are pooled and bottomIndex
   * drops. At least one child is kept, and nothing is removed when bottomIndex is the last
   * position (down) or topIndex is 0 (up).
   */
  private void recycleOffscreen(boolean down) {
    int count = getChildCount();
    WheelAdapterInterface adapter = this.adapter;
    int itemCount = adapter.getCount();
    if (down) {
      if (bottomIndex == itemCount - 1 || count <= 1) {
        return;
      }
      View view = getChildAt(0);
      while (view != null && getItemBottom(view) < 0) {
        removeViewInLayout(view);
        count--;
        recycledViews.addLast(view);
        topIndex++;
        // Modulo brings topIndex back into 0..itemCount - 1 for cyclical adapters.
        if (adapter.isCyclical()) {
          topIndex = topIndex % itemCount;
        }
        view = count > 1 ? getChildAt(0) : null;
      }
    } else {
      if (topIndex == 0 || count <= 1) {
        return;
      }
      View view = getChildAt(count - 1);
      while (view != null && getItemTop(view) > getHeight()) {
        removeViewInLayout(view);
        count--;
        recycledViews.addLast(view);
        bottomIndex--;
        if (adapter.isCyclical()) {
          // Adding itemCount brings bottomIndex back into range after stepping below 0.
          while (bottomIndex < 0) {
            bottomIndex += itemCount;
          }
        }
        view = count > 1 ? getChildAt(count - 1) : null;
      }
    }
  }
  
  private int getItemTop(View view) {
    int top = 0;
    top = top + view.getTop();
    top -= getItemMargin(view);
    return top;
  }
  
  /**
   * Finds the row under the center. If a gap is there, it takes the last child when the first
   * row's top is at or above center, else the first child. It then scrolls by center minus that
   * row's center: center 120 and row center 110 give smoothScrollBy(10). A zero distance ends the
   * scroll at once.
   */
  final void centerSelection() {
    final int centerY = getCenterOfWheel();
    int selectedIndex = indexOfChildAt(centerY);
    View view;
    if (selectedIndex < 0) {
      final View top = getChildAt(0);
      final View bottom = getChildAt(getChildCount() - 1);
      view = top == null ? null : (getItemTop(top) <= centerY ? bottom : top);
    } else {
      view = getChildAt(selectedIndex);
    }
    if (view != null) {
      int viewCenter = getViewCenter(view);
      final int delta = centerY - viewCenter;
      if (delta != 0) {
        scroller.smoothScrollBy(delta);
      } else {
        finishScroll();
      }
    }
  }
  
  /**
   * Moves each child's top and bottom directly, with no layout pass.
   */
  private void offsetChildren(int offset) {
    int n = getChildCount();
    for (int i = n - 1; i >= 0; i--) {
      View view = getChildAt(i);
      view.offsetTopAndBottom(offset);
    }
  }
  
  /**
   * Returns at once when reentered. With no children, which onLayout guarantees, selection is
   * clamped to 0..count - 1 and scrollOffset centers one row: height 240 and itemHeight 40 give
   * 100. An empty adapter ends with selection 0, and fillBelow then adds nothing.
   */
  private void relayout(int width, int height) {
    WheelAdapterInterface adapter = this.adapter;
    if (adapter == null) {
      return;
    }
    boolean wasUpdating = updatingChildren;
    if (wasUpdating) {
      return;
    }
    updatingChildren = true;
    
    try {
      if (getChildCount() == 0) {
        scrollOffset = getCenterOfWheel() - getItemHeight() / 2;
        if (selection >= adapter.getCount()) {
          selection = adapter.getCount() - 1;
        }
        if (selection < 0) {
          selection = 0;
        }
        topIndex = selection;
        bottomIndex = selection - 1;
        // Reset so the listener hears the rebuilt selection even if it is unchanged.
        lastNotifiedSelection = -1;
      }
      fillBelow();
      // A non-cyclical adapter has nothing above position 0.
      if (selection != 0 || adapter.isCyclical()) {
        fillAbove();
      }
      updateSelection();
      layoutStaticViews();
    } finally {
      if (!wasUpdating) {
        updatingChildren = false;
      }
    }
  }
  
  private int getItemBottom(View view) {
    int bottom = 0;
    bottom = bottom + view.getBottom();
    bottom += getItemMargin(view);
    return bottom;
  }
  
  /**
   * Clears settling, reports the held selection if drag or fling reports were paused, tells the
   * scroll listener and redraws.
   */
  final void finishScroll() {
    settling = false;
    if (scrolling) {
      scrolling = false;
      updateSelection();
    }
    if (scrollListener != null) {
      scrollListener.onScrollFinished(this);
    }
    invalidate();
  }
  
  /**
   * Jumps when rows are not measured yet or duration is 0. Otherwise it animates (selection -
   * index) * itemHeight: selection 2, index 5, height 40 gives -120, and the rows move up 120 so
   * position 5 reaches the center. Out of range positions are ignored only for non-cyclical
   * adapters, and the distance is never wrapped.
   */
  private void scrollToSelection(int index, int duration) {
    if (itemHeight == 0 || duration == 0) {
      selection = index;
      resetAndLayout();
      return;
    }
    if (adapter.isCyclical() || index >= 0 && index < adapter.getCount()) {
      int y = (selection - index) * getItemHeight();
      scroller.startScroll(y, duration);
    }
  }
  
  /**
   * Measured height plus the margin on both sides; fills advance by this amount.
   */
  private int getItemSpan(View view) {
    int span = 0;
    span = span + view.getMeasuredHeight();
    span += getItemMargin(view) * 2;
    return span;
  }
  
  /**
   * Reached from scrollEndRunnable after scrolling was cleared, so the centered row is reported.
   */
  final void onFlingSettled() {
    if (!scrolling) {
      updateSelection();
    }
  }
  
  /**
   * Left view sits padding in from the left edge, right view ends padding in from the right edge,
   * both centered on the wheel's middle.
   */
  private void layoutStaticViews() {
    View view = leftStaticView;
    if (view != null) {
      int w = view.getMeasuredWidth();
      int h = view.getMeasuredHeight();
      int left = padding;
      int top = getCenterOfWheel() - h / 2;
      view.layout(left, top, left + w, top + h);
    }
    
    view = rightStaticView;
    if (view != null) {
      int w = view.getMeasuredWidth();
      int h = view.getMeasuredHeight();
      int left = getWidth() - padding;
      int top = getCenterOfWheel() - h / 2;
      view.layout(left - w, top, left, top + h);
    }
  }
  
  /**
   * Appends rows from the last child's bottom, or from scrollOffset when empty, until the view's
   * height is covered. Each step moves bottomIndex up, lifts negatives to 0, wraps with modulo
   * when cyclical, and on a non-cyclical adapter stops past the end with bottomIndex set to count
   * - 1. With children, scrollOffset is refreshed from the first row's top.
   */
  private void fillBelow() {
    int bottom = 0;
    int itemCount = getChildCount();
    if (itemCount == 0) {
      bottom = scrollOffset;
    } else {
      if (itemCount >= 1) {
        View bottomItem = getChildAt(itemCount - 1);
        bottom = getItemBottom(bottomItem);
        scrollOffset = getItemTop(getChildAt(0));
      }
    }
    
    WheelAdapterInterface adapter = this.adapter;
    final boolean cyclical = adapter.isCyclical();
    final int count = adapter.getCount();
    while (bottom < getHeight()) {
      View view;
      bottomIndex++;
      if (bottomIndex < 0) {
        bottomIndex = 0;
      }
      
      if (cyclical && count > 0) {
        bottomIndex = bottomIndex % count;
      } else if (bottomIndex >= count) {
        bottomIndex = count - 1;
        return;
      }
      
      // A pooled view is passed as convertView; animate tells addItemView it may skip measuring.
      final View cachedView = getCachedView();
      final boolean animate = cachedView != null;
      view = this.adapter.getView(bottomIndex, cachedView, this);
      addItemView(view, 0, animate);
      layoutItem(view, bottom);
      bottom += getItemSpan(view);
    }
  }
  
  /**
   * Returns the oldest pooled view, or null when the pool is empty.
   */
  private View getCachedView() {
    if (recycledViews.size() != 0) {
      return recycledViews.removeFirst();
    }
    return null;
  }
  
  private int getCenterOfWheel() {
    return getHeight() / 2;
  }
  
  private int getItemHeight() {
    return itemHeight + 0;
  }
  
  /**
   * Runs only with existing children and prepends rows while a gap is left above the first row,
   * starting from scrollOffset during layout. A non-cyclical adapter stops at position 0; a
   * cyclical one wraps. First row at 100 with 40 px rows adds rows at 60, 20 and -20, leaving
   * scrollOffset at -20.
   */
  private void fillAbove() {
    int topItemTop = 0;
    final int count = getChildCount();
    if (count > 0) {
      final WheelAdapterInterface adapter = this.adapter;
      final int itemCount = adapter.getCount();
      final boolean cyclical = adapter.isCyclical();
      
      topItemTop =
          inLayout ? scrollOffset : getItemTop(getChildAt(0));
      while (topItemTop > 0) {
        topIndex--;
        if (topIndex < 0) {
          if (!cyclical) {
            topIndex = 0;
            break;
          }
          while (topIndex < 0) {
            topIndex += itemCount;
          }
        }
        
        final View cachedView = getCachedView();
        final boolean animate = cachedView != null;
        final View childView =
            this.adapter.getView(topIndex, cachedView, this);
        addItemView(childView, 1, animate);
        topItemTop -= getItemSpan(childView);
        layoutItem(childView, topItemTop);
      }
      scrollOffset = topItemTop;
    }
  }
  
  /**
   * Maps the centered child index to topIndex + index modulo the count: topIndex 8, index 3, count
   * 10 gives 1. The listener hears only changes made while not scrolling, and only non-negative
   * ones; -1 is still stored, so returning to the same row reports again.
   */
  private void updateSelection() {
    int center = getCenterOfWheel();
    int index = indexOfChildAt(center);
    selection = index < 0 ? index : (topIndex + index) % adapter.getCount();
    if (!scrolling) {
      if (selection != lastNotifiedSelection) {
        lastNotifiedSelection = selection;
        OnWheelItemSelectedListener listener = itemSelectedListener;
        if (listener != null && selection >= 0) {
          listener.onItemSelected(this, getChildAt(index), selection,
              adapter.getItemId(selection));
        }
      }
    }
  }
  
  /**
   * Synchronous rebuild used by jumps; it runs only after measurement, clamps only the upper end
   * of selection, and rows are placed with the current height.
   */
  private void resetAndLayout() {
    if (itemHeight > 0) {
      recycleAllChildren();
      WheelAdapterInterface adapter = this.adapter;
      int count = adapter.getCount();
      if (selection >= count) {
        selection = count - 1;
      }
      scrollOffset = getCenterOfWheel() - getItemHeight() / 2;
      topIndex = selection;
      bottomIndex = selection - 1;
      fillBelow();
      if (selection != 0 || adapter.isCyclical()) {
        fillAbove();
      }
    }
  }
  
  /**
   * Moves every child into the pool, then removes them all without requesting a layout.
   */
  private void recycleAllChildren() {
    int count = getChildCount();
    for (int i = 0; i < count; i++) {
      recycledViews.addLast(getChildAt(i));
    }
    removeAllViewsInLayout();
  }
  
  /**
   * Finds the centered row again for each child so only that row carries the shadow.
   */
  @Override
  protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
    int index = indexOfChildAt(getCenterOfWheel());
    applyTextShadow(child, indexOfChild(child) == index);
    return super.drawChild(canvas, child, drawingTime);
  }
  
  /**
   * Drawing order: selector under or over the rows, then the renderer service, then the static
   * views on top.
   */
  @Override
  protected void dispatchDraw(Canvas canvas) {
    boolean selectorOnTop = this.selectorOnTop;
    if (!selectorOnTop) {
      drawSelector(canvas);
    }
    super.dispatchDraw(canvas);
    if (selectorOnTop) {
      drawSelector(canvas);
    }
    renderer.run();
    drawStaticViews(canvas);
  }
  
  void setNotifyOnChange(boolean notify) {
    notifyOnChange = notify;
  }
  
  @Override
  public View asView() {
    return this;
  }
  
  @Override
  public WheelAdapterInterface getAdapter() {
    return adapter;
  }
  
  @Override
  public int getFaceColor() {
    WheelBackground background = backgroundDrawable;
    return background.getFaceColor();
  }
  
  @Override
  public int getFrameColor() {
    WheelBackground background = backgroundDrawable;
    return background.getFrameColor();
  }
  
  @Override
  public View getLeftStaticView() {
    return leftStaticView;
  }
  
  @Override
  public OnWheelItemSelectedListener getOnWheelItemSelectedListener() {
    return itemSelectedListener;
  }
  
  @Override
  public OnWheelScrollListener getOnWheelScrollListener() {
    return scrollListener;
  }
  
  @Override
  public View getRightStaticView() {
    return rightStaticView;
  }
  
  /**
   * Passes selection through unchanged, so the adapter may receive -1 while no row is centered.
   */
  public Object getSelectedItem() {
    WheelAdapterInterface adapter = this.adapter;
    if (adapter != null) {
      return adapter.getItem(selection);
    }
    return null;
  }
  
  /**
   * The child under the center, or null while a gap is there.
   */
  @Override
  public View getSelectedView() {
    int index = indexOfChildAt(getCenterOfWheel());
    return index >= 0 ? getChildAt(index) : null;
  }
  
  @Override
  public int getSelection() {
    return selection;
  }
  
  /**
   * The selector's callback lets it invalidate this view; the observer is registered only when
   * setAdapter has not already done so.
   */
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (selectorDrawable != null) {
      selectorDrawable.setCallback(this);
    }
    if (adapter != null && !observerRegistered) {
      adapter.registerDataSetObserver(dataSetObserver);
      observerRegistered = true;
    }
  }
  
  /**
   * Clearing the flag lets the next attach register the observer again.
   */
  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (selectorDrawable != null) {
      selectorDrawable.setCallback(null);
    }
    Adapter adapter = getAdapter();
    if (adapter != null) {
      adapter.unregisterDataSetObserver(dataSetObserver);
      observerRegistered = false;
    }
  }
  
  /**
   * Accepts the selector so its invalidations reach this view.
   */
  @Override
  protected boolean verifyDrawable(Drawable who) {
    return who == selectorDrawable || super.verifyDrawable(who);
  }
  
  /**
   * Position is restored without animation, so it jumps; colors are applied after.
   */
  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    __WheelSpinner_SavedState savedState =
        (__WheelSpinner_SavedState) state;
    super.onRestoreInstanceState(savedState.getSuperState());
    int position = savedState.position;
    int faceColor = savedState.faceColor;
    int frameColor = savedState.frameColor;
    
    setSelection(position);
    setColors(frameColor, faceColor);
  }
  
  /**
   * Saves the selection and both background colors.
   */
  @Override
  protected Parcelable onSaveInstanceState() {
    __WheelSpinner_SavedState state =
        new __WheelSpinner_SavedState(super.onSaveInstanceState());
    state.position = getSelection();
    state.faceColor = getFaceColor();
    state.frameColor = getFrameColor();
    return state;
  }
  
  /**
   * With no rows the event is refused so parents receive it. The detector sees every event, for
   * onDown and onFling. With slop 8, down at 300 and a move to 290 (delta 10) starts the drag and
   * rebases lastTouchY without scrolling; a move on to 285 scrolls 5.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    boolean handled = false;
    if (getChildCount() == 0) {
      return handled;
    }
    handled = gestureDetector.onTouchEvent(event);
    int slop = DisplayUtils.getTouchSlop();
    switch (event.getAction()) {
    case MotionEvent.ACTION_DOWN:
      lastTouchY = event.getY();
      scrollStarted = false;
      break;
    case MotionEvent.ACTION_CANCEL:
      endTouch();
      break;
    case MotionEvent.ACTION_UP:
      snapIfIdle();
      break;
    case MotionEvent.ACTION_MOVE:
      ViewParent parent = getParent();
      if (parent != null) {
        // Asked on every move so an enclosing scrolling parent does not take the drag over.
        parent.requestDisallowInterceptTouchEvent(true);
      }
      int delta = (int) (lastTouchY - event.getY());
      if (scrollStarted) {
        if (delta != 0) {
          scrollByDelta(delta);
          lastTouchY = event.getY();
        }
      } else {
        if (Math.abs(delta) > slop) {
          scrollStarted = true;
          if (scrollListener != null) {
            scrollListener.onScrollStarted(this);
          }
          lastTouchY = event.getY();
        }
      }
      break;
    }
    return handled;
  }
  
  /**
   * Dropped while rows are rebuilt or inside onLayout, so changes made there do not schedule
   * another pass.
   */
  @Override
  public void requestLayout() {
    if (!updatingChildren && !inLayout) {
      super.requestLayout();
    }
  }
  
  /**
   * Registers the new adapter whether attached or not and requests a layout; selection and the row
   * pool are kept, so earlier views may come back as convertView.
   */
  @Override
  public void setAdapter(WheelAdapterInterface adapter) {
    if (this.adapter != null) {
      this.adapter.unregisterDataSetObserver(dataSetObserver);
    }
    this.adapter = adapter;
    adapter.registerDataSetObserver(dataSetObserver);
    observerRegistered = true;
    requestLayout();
  }
  
  void setAnimationDuration(int durationMS) {
    animationDuration = durationMS;
  }
  
  @Override
  public void setCallbackDuringFling(boolean enabled) {
    callbackDuringFling = enabled;
  }
  
  /**
   * The background re-renders its bitmap only for colors that actually changed.
   */
  @Override
  public void setColors(int frameColor, int faceColor) {
    WheelBackground background = backgroundDrawable;
    background.setFrameColor(frameColor);
    background.setFaceColor(faceColor);
    invalidate();
  }
  
  @Override
  public void setFaceColor(int color) {
    WheelBackground background = backgroundDrawable;
    background.setFaceColor(color);
    invalidate();
  }
  
  @Override
  public void setFrameColor(int color) {
    WheelBackground background = backgroundDrawable;
    background.setFrameColor(color);
    invalidate();
  }
  
  /**
   * Takes effect on the next layoutItem; no layout is requested.
   */
  void setGravity(int gravity) {
    this.gravity = gravity;
  }
  
  /**
   * Replaces the underlying Scroller; a scroll in progress is not carried over.
   */
  @Override
  public void setInterpolator(Interpolator i) {
    scroller.setInterpolator(i);
  }
  
  @Override
  public void setLeftStaticView(View view) {
    leftStaticView = view;
    requestLayout();
  }
  
  @Override
  public void setOnWheelItemSelectedListener(
      OnWheelItemSelectedListener listener) {
    itemSelectedListener = listener;
  }
  
  @Override
  public void setOnWheelScrollListener(OnWheelScrollListener listener) {
    scrollListener = listener;
  }
  
  @Override
  public void setRightStaticView(View view) {
    rightStaticView = view;
    requestLayout();
  }
  
  /**
   * Jumps without animation.
   */
  @Override
  public void setSelection(int position) {
    setSelection(position, false);
  }
  
  /**
   * A duration of 0 jumps; any other value animates.
   */
  @Override
  public void setSelection(int position, int duration) {
    scrollToSelection(position, duration);
  }
  
  @Override
  public void setSelection(int position, boolean animate) {
    selectAt(position, animate);
  }
  
  /**
   * Moves the drawable callback from the old selector to the new one; nothing is redrawn here.
   */
  void setSelectorDrawable(Drawable drawable) {
    if (drawable != selectorDrawable) {
      if (selectorDrawable != null) {
        selectorDrawable.setCallback(null);
      }
      if (drawable != null) {
        drawable.setCallback(this);
      }
      selectorDrawable = drawable;
    }
  }
  
  /**
   * An existing TintDrawable is retinted; any other drawable is wrapped only for a non-zero color,
   * otherwise left as is.
   */
  void setSelectorDrawableTint(int color) {
    Drawable d = selectorDrawable;
    if (d != null) {
      if (d instanceof TintDrawable) {
        TintDrawable td = (TintDrawable) d;
        td.setTintColor(color);
      } else if (color != 0) {
        TintDrawable td = new TintDrawable(d, color);
        setSelectorDrawable(td);
      }
    }
  }
  
  /**
   * Takes effect on the next measure; no layout is requested.
   */
  @Override
  public void setVisibleItems(int visibleItems) {
    this.visibleItems = visibleItems;
  }
  
  /**
   * Layers are the frame at index 0 and the face at index 1, and the color accessors cast by those
   * indices. Both layers and the two shades are painted into one bitmap, rebuilt when marked dirty
   * or when the size changes.
   */
  private static class WheelBackground extends LayerDrawable {
    
    /**
     * A filled rectangle in the face color.
     */
    private static class FaceDrawable extends ShapeDrawable {
      
      public FaceDrawable(int faceColor) {
        setShape(new RectShape());
        Paint paint = getPaint();
        paint.setColor(faceColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
      }
      
      public int getFillColor() {
        return getPaint().getColor();
      }
      
      public void setFillColor(int color) {
        getPaint().setColor(color);
      }
    }
    
    /**
     * A rounded rectangle filled with a vertical edge-middle-edge gradient and outlined by a 1 px
     * stroke.
     */
    private static class FrameDrawable extends ShapeDrawable {
      /**
       * Eight values, an x and a y radius for each of the four corners.
       */
      private static final float[] radii = new float[] { cornerRadius,
        cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius,
        cornerRadius, cornerRadius };
      
      private int color;
      private Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      final Matrix gradientMatrix;
      LinearGradient gradient;
      
      public FrameDrawable(int color) {
        super(new RoundRectShape(radii, null, null));
        this.color = color;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(1);
        gradientMatrix = new Matrix();
        setup();
      }
      
      /**
       * The horizontal padding makes the LayerDrawable inset the face layer, leaving the frame
       * visible at the sides. The shader factory stretches the unit-tall gradient over the
       * drawable's real height on every resize.
       */
      private void setup() {
        updateGradient();
        setPadding(insetRect);
        setShaderFactory(new ShaderFactory() {
          
          @Override
          public Shader resize(int width, int height) {
            final Matrix gradientMatrix = FrameDrawable.this.gradientMatrix;
            gradientMatrix.reset();
            // Height 200 places the edge color at 0 and 200 and the frame color at 100.
            gradientMatrix.setScale(1, height);
            gradient.setLocalMatrix(gradientMatrix);
            return gradient;
          }
        });
      }
      
      final void setStrokeColor(int color) {
        strokePaint.setColor(color);
      }
      
      /**
       * Darkened frame color at both ends, plain frame color in the middle.
       */
      private void updateGradient() {
        final int frameColor = this.color;
        int edge = ColorUtils.darken(frameColor, 0.75f);
        int[] colors = new int[] { edge, frameColor, edge };
        
        gradient = new LinearGradient(0.0f, 0.0f, 0.0f, 1.0f,
            colors, new float[] { 0, 0.5f, 1 },
            TileMode.CLAMP);
      }
      
      public int getColor() {
        return color;
      }
      
      /**
       * Setting the same shape again makes ShapeDrawable query the shader factory, so the new
       * gradient is used.
       */
      public void setColor(int color) {
        this.color = color;
        updateGradient();
        setShape(getShape());
      }
      
      /**
       * Fills with the gradient paint, then draws the outline with the stroke paint.
       */
      @Override
      protected void onDraw(Shape shape, Canvas canvas, Paint paint) {
        shape.draw(canvas, paint);
        shape.draw(canvas, strokePaint);
      }
    }
    
    private GradientDrawable bottomShade;
    private FastBitmapDrawable cachedDrawable;
    /**
     * Shared by both shade gradients: index 0 is the darkened face at alpha 223, index 1 the face
     * color fully transparent.
     */
    private final int[] shadeColors = new int[2];
    private final Canvas bitmapCanvas = new Canvas();
    private boolean dirty = true;
    static final float cornerRadius = DisplayUtils.dpToPx(5);
    private static final int horizontalInset = DisplayUtils.dpToPx(4);
    static final Rect insetRect = new Rect(horizontalInset, 0, horizontalInset,
        0);
    
    private GradientDrawable topShade;
    
    public WheelBackground(int frameColor, int faceColor) {
      super(new Drawable[] { new FrameDrawable(frameColor),
          new FaceDrawable(faceColor) });
      updateShades(faceColor);
    }
    
    /**
     * Rebuilds both shade gradients, dark at the outer edge and fading inward, and gives the frame
     * stroke the same dark color.
     */
    private void updateShades(int color) {
      int shadow = ColorUtils.darken(color, 0.75f);
      int r = Color.red(shadow);
      int g = Color.green(shadow);
      int b = Color.blue(shadow);
      shadeColors[0] = Color.argb(223, r, g, b);
      shadeColors[1] = Color.argb(0, Color.red(color), Color.green(color),
          Color.blue(color));
      topShade = new GradientDrawable(Orientation.TOP_BOTTOM, shadeColors);
      bottomShade = new GradientDrawable(Orientation.BOTTOM_TOP, shadeColors);
      FrameDrawable frameDrawable = (FrameDrawable) getDrawable(0);
      frameDrawable.setStrokeColor(shadeColors[0]);
    }
    
    /**
     * Allocates a new bitmap the size of the bounds for each render, then draws the layers
     * followed by the shades.
     */
    private void renderCache() {
      final Rect bounds = getBounds();
      Bitmap bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(),
          Bitmap.Config.ARGB_8888);
      Canvas canvas = bitmapCanvas;
      canvas.setBitmap(bitmap);
      // super.draw paints the layers; this class's own draw would only return to the cache.
      super.draw(canvas);
      drawShades(canvas);
      cachedDrawable = new FastBitmapDrawable(bitmap);
      dirty = false;
    }
    
    public int getFrameColor() {
      FrameDrawable drawable = (FrameDrawable) getDrawable(0);
      return drawable.getColor();
    }
    
    public void setFrameColor(int color) {
      FrameDrawable drawable = (FrameDrawable) getDrawable(0);
      if (color != drawable.getColor()) {
        drawable.setColor(color);
        dirty = true;
      }
    }
    
    /**
     * Each shade covers 40% of the height, inset 2 px at the sides: height 200 gives top 0 to 80
     * and bottom 120 to 200.
     */
    void drawShades(Canvas canvas) {
      Rect bounds = getBounds();
      int h = bounds.height();
      int w = bounds.width();
      final int length = (int) (h * 0.4f);
      topShade.setBounds(2, 0, w - 2, length);
      topShade.draw(canvas);
      bottomShade.setBounds(2, h - length, w - 2, h);
      bottomShade.draw(canvas);
    }
    
    public int getFaceColor() {
      FaceDrawable drawable = (FaceDrawable) getDrawable(1);
      return drawable.getFillColor();
    }
    
    public void setFaceColor(int color) {
      FaceDrawable drawable = (FaceDrawable) getDrawable(1);
      if (color != drawable.getFillColor()) {
        drawable.setFillColor(color);
        updateShades(color);
        dirty = true;
      }
    }
    
    /**
     * Re-renders when dirty, missing, or sized differently from the bounds, then draws the bitmap.
     */
    @Override
    public void draw(Canvas canvas) {
      FastBitmapDrawable d = cachedDrawable;
      final Rect bounds = getBounds();
      if (dirty || d == null || d.getIntrinsicWidth() != bounds.width() ||
          d.getIntrinsicHeight() != bounds.height()) {
        renderCache();
        d = cachedDrawable;
      }
      d.draw(canvas);
    }
    
    @Override
    protected void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
      dirty = true;
    }
  }
  
  /**
   * Posted to the view once per frame. Each frame turns the change in Scroller Y since the
   * previous frame into a scrollContent delta; targetY holds the previous frame's Y.
   */
  private class SpinnerScroller implements Runnable {
    
    Scroller scroller;
    private int targetY;
    
    public SpinnerScroller(WheelSpinner spinner) {
      scroller = new Scroller(spinner.getContext());
    }
    
    private void removeScrollCallbacks() {
      removeCallbacks(this);
    }
    
    public void setInterpolator(Interpolator interpolator) {
      scroller = new Scroller(getContext(), interpolator);
    }
    
    /**
     * Drops the pending frame and forces the Scroller to finish; settle true snaps to a row, false
     * ends the scroll at once.
     */
    public void stop(boolean settle) {
      WheelSpinner.this.removeCallbacks(this);
      stopAndSettle(settle);
    }
    
    private void stopAndSettle(boolean settle) {
      Scroller scroller = this.scroller;
      scroller.forceFinished(true);
      settling = settle;
      if (settle) {
        centerSelection();
      } else {
        finishScroll();
      }
    }
    
    /**
     * Starts at Integer.MAX_VALUE for a negative velocity so Y can fall, otherwise at 0 so it can
     * rise; limits of 0 to MAX_VALUE leave either direction practically unbounded.
     */
    public void fling(int velocityY) {
      if (velocityY != 0) {
        removeScrollCallbacks();
        int bottomLimit = Integer.MAX_VALUE;
        int startY = velocityY < 0 ? bottomLimit : 0;
        targetY = startY;
        Scroller scroller = this.scroller;
        int maxY = bottomLimit;
        bottomLimit = Integer.MAX_VALUE;
        scroller.fling(0, startY, 0, velocityY, 0, bottomLimit, 0, maxY);
        WheelSpinner.this.post(this);
      }
    }
    
    /**
     * The Scroller runs from 0 to -deltaY, so run moves the rows by +deltaY over the duration.
     */
    public void startScroll(int deltaY, int durationMillis) {
      if (deltaY != 0) {
        removeScrollCallbacks();
        int startY = 0;
        targetY = startY;
        Scroller scroller = this.scroller;
        scroller.startScroll(0, startY, 0, -deltaY, durationMillis);
        WheelSpinner.this.post(this);
      }
    }
    
    public void smoothScrollBy(int deltaY) {
      startScroll(deltaY, animationDuration);
    }
    
    /**
     * An empty adapter settles at once. viewsExhausted is cleared first so only this frame's check
     * counts. When the Scroller ends or rows leave view, stopAndSettle(true) snaps; the snap's own
     * last frame settles again, finds distance 0 and finishes.
     */
    @Override
    public void run() {
      final int count = adapter.getCount();
      if (count == 0) {
        stopAndSettle(true);
        return;
      }
      viewsExhausted = false;
      final Scroller scroller = this.scroller;
      boolean more = scroller.computeScrollOffset();
      final int currentY = scroller.getCurrY();
      final int scrollY = targetY - currentY;
      
      scrollContent(scrollY);
      if (more && !viewsExhausted) {
        targetY = currentY;
        post(this);
      } else {
        stopAndSettle(true);
      }
    }
  }
}
