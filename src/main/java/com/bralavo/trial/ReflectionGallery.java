/*
 * Extends Gallery so that each item is drawn inside a ReflectionLayout, and a subclass supplies
 * each child's static matrix transformation through transformChild. Setting an adapter wraps it in
 * a ReflectionAdapter, which pools wrappers in a ViewRecycler. Children detached from this group
 * are fed back into that recycler, whose listener is this gallery, and onMovedToScrapHeap then
 * releases their images through ImageHelper. Item listeners are wrapped so that callers receive
 * the inner view rather than the wrapper, and touch handling can block scrolling or limit fling
 * speed.
 */
package com.bralavo.trial;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.SpinnerAdapter;

import com.bralavo.cache.UrlImageCache;
import com.bralavo.interfaces.GalleryFlowInterfaces.GalleryFlowViewInterface;
import com.bralavo.interfaces.WrapperViewInterface;
import com.bralavo.widget.layouts.ReflectionLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper for a Gallery widget that wraps its child views and ensures draw
 * order.
 */
public abstract class ReflectionGallery extends Gallery implements AbsListView.RecyclerListener,
		GalleryFlowViewInterface {
	protected Camera camera = new Camera();

	/**
	 * Recomputed from the new size in onSizeChanged and left for subclasses to read.
	 */
	protected int centerX;
	private int effectType;
	/**
	 * ReflectionAdapter reads these package-private reflection fields directly whenever it builds
	 * a new wrapper.
	 */
	float reflectionStrength;
	float reflectionHeightFactor;
	private float effectStrength;
	int floorGap;
	boolean reflected;

	/**
	 * Obtained once from BralaVoCore and run at the start of every dispatchDraw.
	 */
	private final Action drawAction = BralaVoCore.getService();

	/**
	 * True only while removeViewDetached is running, and removeDetachedView ignores every call
	 * made while it is false.
	 */
	private boolean removingDetached = false;

	/**
	 * Internal optimization helper list.
	 */
	protected final List<View> childViews = new ArrayList<View>();

	private boolean scrollingDisabled;
	/**
	 * A value of zero or less leaves fling velocity unchanged.
	 */
	private float maxFlingVelocity;

	ReflectionAdapter wrapperAdapter;
	/**
	 * Created lazily by setViewTypeCount and set back to null on window detach, so every user
	 * checks it for null.
	 */
	ViewRecycler recycler;

	final ImageHelper imageHelper;

	public ReflectionGallery(Context context) {
		this(context, null);
	}

	public ReflectionGallery(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.galleryStyle);
	}

	public ReflectionGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Without this, getChildStaticTransformation would not be consulted for the children.
		setStaticTransformationsEnabled(true);
		maxFlingVelocity = 0;

		imageHelper = new ImageHelper(createCallback());

		initAttributes(context, attrs, defStyle);
	}

	private ImageCallback createCallback() {
		return new ImageLoadCallback(this);
	}

	/**
	 * The first call creates the recycler, and later calls resize it, which clears its pools. The
	 * gallery is made the listener on every call so that scrapped views reach onMovedToScrapHeap.
	 */
	void setViewTypeCount(int typeCount) {
		if (recycler == null) {
			recycler = new ViewRecycler(this, typeCount);
		} else {
			recycler.setViewTypeCount(typeCount);
		}

		recycler.listener = this;
	}

	/**
	 * This is the only path on which removeDetachedView really removes a view: the flag opens the
	 * override for this one call.
	 */
	void removeViewDetached(View child, boolean animate) {
		removingDetached = true;
		removeDetachedView(child, animate);
		removingDetached = false;
	}

	private int getCenterOfGalleryFlow() {
		// Gives the middle of the area inside the padding. For example, width 500 with left
		// padding 20 and right padding 40 gives (500-20-40)/2+20 = 240.
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2
				+ getPaddingLeft();
	}

	public void initAttributes(Context context, AttributeSet attrs, int defStyle) {
		GalleryAttributes map = AttributeMapperCache
				.getMapper(GalleryAttributes.class);
		TypedArray styledAttrs = context.obtainStyledAttributes(attrs,
				map.getIndices(), defStyle, 0);

		setEffectType(map.getEffectType(styledAttrs));
		setEffectStrength(map.getEffectStrength(styledAttrs));
		setReflected(map.isReflected(styledAttrs));
		setFloorGap(map.getFloorGap(styledAttrs));
		setReflectionStrength(map.getReflectionStrength(styledAttrs));
		setReflectionHeightFactor(map.getReflectionHeightFactor(styledAttrs));

		// The TypedArray is recycled only after every value has been read, and it must not be used
		// afterwards.
		styledAttrs.recycle();
	}

	/**
	 * Computes the transformation of a child view.
	 * 
	 * @param view
	 *            the view to transform
	 * @param t
	 *            the transformation is returned in this parameter
	 */
	protected abstract void transformChild(ReflectionLayout view, Transformation t);

	@Override
	protected void detachViewFromParent(View child) {
		super.detachViewFromParent(child);

		if (recycler != null) {
			// The child moves to the scrap pool only if the recycler holds it as active, and the
			// listener is told once the child has no parent.
			recycler.scrapView(child);
		}
	}

	@Override
	public void detachViewsFromParent(int start, int count) {
		int numChildren = getChildCount();

		if (numChildren == 0 || recycler == null) {
			super.detachViewsFromParent(start, count);
			return;
		}

		// The end is limited to the child count. For example, 5 children with start 3 and count 4
		// gives end 5.
		int end = Math.min(numChildren, start + count);

		// Copy the views to remove into the helper list
		childViews.clear();
		for (int i = start; i < end; i++) {
			childViews.add(getChildAt(i));
		}

		// Finish removing view from group
		super.detachViewsFromParent(start, count);

		// Add all views removed as scrap views
		if (recycler != null) {
			int size = childViews.size();
			for (int i = 0; i < size; i++) {
				recycler.scrapView(childViews.get(i));
			}
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		drawAction.run();
		super.dispatchDraw(canvas);
	}

	@Override
	public SpinnerAdapter getAdapter() {
		// Once a wrapper exists, callers get their own adapter back rather than the
		// ReflectionAdapter.
		return wrapperAdapter != null ? wrapperAdapter.getAdapter() : super
				.getAdapter();
	}

	@Override
	public View getChildAt(int index) {
		// An out-of-range index returns null without calling the superclass.
		if (index < 0 || index >= getChildCount()) {
			return null;
		}

		return super.getChildAt(index);
	}

	/**
	 * return the index of the child to draw for this iteration. From the
	 * selected view on, the order is reversed.
	 */
	@Override
	protected int getChildDrawingOrder(int childCount, int i) {
		// Children before the selected one draw in the superclass order, and from the selected
		// index on the order is reversed so the selected child draws last. With 5 children and the
		// selection at index 2, i = 2, 3 and 4 map to 4, 3 and 2.
		int selectedPosition = indexOfChild(getSelectedView());
		if (selectedPosition >= 0) {
			int last = childCount - 1;
			return i >= selectedPosition ? last
					- (i - selectedPosition)
					: super.getChildDrawingOrder(childCount, i);
		} else {
			// When no selected child is among the children, the plain index order is used.
			return i;
		}
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);

		// The cast relies on each child being a ReflectionLayout, which is what
		// ReflectionAdapter.getView returns.
		transformChild((ReflectionLayout) child, t);

		// Returning true makes the Gallery apply t to this child.
		return true;
	}

	public float getEffectStrength() {
		return effectStrength;
	}

	public int getEffectType() {
		return effectType;
	}

	public int getFloorGap() {
		return floorGap;
	}

	@Override
	public UrlImageCache getImageCache() {
		return imageHelper.getLoader().getCache();
	}

	public float getReflectionHeightFactor() {
		return reflectionHeightFactor;
	}

	public float getReflectionStrength() {
		return reflectionStrength;
	}

	@Override
	public View getSelectedWrappedView() {
		View view = getSelectedView();
		// The selected item is unwrapped when it is a wrapper and otherwise returned as it is.
		return view instanceof WrapperViewInterface ? ((WrapperViewInterface) view)
				.getWrappedView() : view;
	}

	public boolean isReflected() {
		return reflected;
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// Clear the view recycler
		if (recycler != null) {
			// The recycler is emptied and dropped, and getView rebuilds it through
			// setViewTypeCount when it is next needed.
			recycler.clearAll();
			recycler = null;
		}

		if (imageHelper != null) {
			imageHelper.releaseAll();
		}
	}

	/**
	 * Consider a downclick to be handled (and thus propagated to our underlying
	 * views) when scrolling is enabled, or when the item is already the
	 * selected item.
	 * 
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		if (disallowsScrolling(e)) {
			return false;
		}
		return super.onDown(e);
	}

	/**
	 * Check if scrolling is currently disallowed for the touched item, called
	 * from onDown.
	 * 
	 * @param e
	 *            eventual touch event to check
	 * @return true if scrolling should be cancelled
	 */
	private boolean disallowsScrolling(MotionEvent e) {
		if (scrollingDisabled) {
			// While scrolling is disabled, only a touch on the selected item may start a gesture.
			// For example, touching position 3 while 2 is selected is refused.
			int position = pointToPosition((int) e.getX(), (int) e.getY());
			if (position != getSelectedItemPosition()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if (scrollingDisabled) {
			// Reporting the fling as handled keeps the Gallery from moving.
			return true;
		}

		if (maxFlingVelocity > 0) {
			// Only velocityX is limited, to the range from -maxFlingVelocity to maxFlingVelocity,
			// and velocityY passes through unchanged.
			velocityX = MathUtils
					.clamp(velocityX, -maxFlingVelocity, maxFlingVelocity);
		}

		return super.onFling(e1, e2, velocityX, velocityY);
	}

	/**
	 * Called when an item is recycled; hands the recycled view back to the
	 * image helper.
	 */
	@Override
	public void onMovedToScrapHeap(View view) {
		if (wrapperAdapter != null && wrapperAdapter.isImageAdapter()) {

			// The image helper is given the inner item view, not the wrapper.
			if (view instanceof ReflectionLayout) {
				view = ((ReflectionLayout) view).getChildAt(0);
			}

			imageHelper.release(view);
		}
	}

	/**
	 * Block the scroll event when scrolling is disabled.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		if (scrollingDisabled) {
			return true;
		}

		return super.onScroll(e1, e2, distanceX, distanceY);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		centerX = getCenterOfGalleryFlow();
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	public void removeDetachedView(View child, boolean animate) {
		// Calls made from outside removeViewDetached are ignored here.
		if (removingDetached) {
			super.removeDetachedView(child, animate);
		}
	}

	@Override
	public void setAdapter(SpinnerAdapter adapter) {
		// The wrapper is created once and kept, and later adapters only replace its inner adapter.
		// super.setAdapter still runs each time.
		if (wrapperAdapter == null) {
			wrapperAdapter = new ReflectionAdapter(this, adapter);
		} else {
			wrapperAdapter.setAdapter(adapter);
		}

		super.setAdapter(wrapperAdapter);
	}

	public void setEffectStrength(float effectStrength) {
		this.effectStrength = effectStrength;
	}

	public void setEffectType(int effectType) {
		this.effectType = effectType;
	}

	public void setFloorGap(int floorGap) {
		this.floorGap = floorGap;
	}

	@Override
	public void setImageCache(UrlImageCache cache) {
		imageHelper.getLoader().setCache(cache);
	}

	@Override
	public void setMaxFlingVelocity(float maxFlingVelocity) {
		this.maxFlingVelocity = maxFlingVelocity;
	}

	/**
	 * These are the caller's listeners, which the Wrapped listener classes read. Each setter
	 * installs a wrapper only when the listener is non-null.
	 */
	AdapterView.OnItemClickListener itemClickListener;
	AdapterView.OnItemLongClickListener itemLongClickListener;
	AdapterView.OnItemSelectedListener itemSelectedListener;

	@Override
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		itemClickListener = listener;
		super.setOnItemClickListener(listener != null ? new WrappedItemClickListener(
				this)
				: null);
	}

	@Override
	public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
		itemLongClickListener = listener;
		super.setOnItemLongClickListener(listener != null ? new WrappedItemLongClickListener(
				this)
				: null);
	}

	@Override
	public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
		itemSelectedListener = listener;
		super.setOnItemSelectedListener(listener != null ? new WrappedItemSelectedListener(
				this)
				: null);
	}

	public void setReflected(boolean reflected) {
		this.reflected = reflected;
	}

	public void setReflectionHeightFactor(float reflectionHeightFactor) {
		// The value is passed through MathUtils.clamp with bounds 0 and 1.
		this.reflectionHeightFactor = MathUtils.clamp(reflectionHeightFactor,
				0.0F, 1.0F);
	}

	public void setReflectionStrength(float reflectionStrength) {
		this.reflectionStrength = MathUtils.clamp(reflectionStrength, 0.0F, 1.0F);
	}

	@Override
	public void setScrollingEnabled(boolean enabled) {
		// The flag is stored inverted, and onDown, onScroll and onFling all read
		// scrollingDisabled.
		scrollingDisabled = !enabled;
	}

}
