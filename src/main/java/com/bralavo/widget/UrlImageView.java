/*
 * Shows an image fetched from a URL and clips its drawing to rounded corners. setImageUrl builds a
 * LoadRequest and hands it, with the image cache, to BitmapLoader. The listener then swaps in the
 * placeholder, the bitmap or the error drawable as each callback arrives. The loadRequest field
 * holds the pending request: callbacks clear it, and detaching from the window or setting a
 * drawable directly cancels it. Corner radii come from layout attributes at construction and can
 * be changed later through setCornerRadius.
 */
package com.bralavo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bralavo.cache.UrlImageCache;
import com.bralavo.trial.Action;
import com.bralavo.trial.AttributeMapperCache;
import com.bralavo.trial.BitmapLoader;
import com.bralavo.trial.DimensionAttrBinding;
import com.bralavo.trial.BralaVoCore;
import com.bralavo.trial.LoadListener;
import com.bralavo.trial.LoadRequest;
import com.bralavo.trial.RoundRectMaskLayer;

public class UrlImageView extends ImageView {
	public UrlImageView(Context context) {
		this(context, null);
	}

	public UrlImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public UrlImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readCornerAttributes(context, attrs, defStyle);
	}

	final Action refresher = BralaVoCore.getService();

	private final RoundRectMaskLayer cornerHelper = new RoundRectMaskLayer();

	private final LoadListener loadListener = new LoadListener() {
		@Override
		public void onStarted(LoadRequest loadRequest) {
			setImageDrawable(placeholderDrawable);
		}

		@Override
		public void onLoaded(LoadRequest loadRequest, Bitmap bitmap) {
			// Cleared before setImageBitmap, which passes through the overridden setImageDrawable,
			// so its cancelLoad finds no request to cancel.
			UrlImageView.this.loadRequest = null;
			UrlImageView.this.setImageBitmap(bitmap);
			refresher.run();
		}

		@Override
		public void onFailed(LoadRequest loadRequest, Exception e) {
			// Cleared first so the setImageDrawable call below does not try to cancel a request
			// that has already finished.
			UrlImageView.this.loadRequest = null;
			setImageDrawable(errorDrawable);
		}
	};

	private void cancelLoad() {
		if (loadRequest != null) {
			BitmapLoader.getInstance().cancel(loadRequest);
			// Nulling the field makes later calls no-ops until a new request is started.
			loadRequest = null;
		}
	}

	private void readCornerAttributes(Context context, AttributeSet attrs, int defStyle) {
		final DimensionAttrBinding dab = AttributeMapperCache
				.getMapper(DimensionAttrBinding.class);
		final TypedArray ta = context.obtainStyledAttributes(attrs, dab.getIndices());
		setCornerRadius(dab.getDimension(ta));
		// The TypedArray must be recycled once the dimension has been read from it.
		ta.recycle();
	}

	private UrlImageCache imageCache = new UrlImageCache.Default();

	/** Current load request. */
	LoadRequest loadRequest;

	/** Temporary placeholder drawable. */
	Drawable placeholderDrawable;
	/** Placeholder drawable that should be used when error occurs. */
	Drawable errorDrawable;

	/**
	 * @return the imageCache
	 */
	public UrlImageCache getImageCache() {
		return imageCache;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		cancelLoad();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Drawing goes into the canvas returned by beginLayer, and endLayer closes that layer only
		// after the image has been drawn.
		canvas = cornerHelper.beginLayer(this, canvas);
		super.onDraw(canvas);
		refresher.run();
		cornerHelper.endLayer(this);
	}

	public void setCornerRadius(float radius) {
		cornerHelper.setRadius(radius);
	}

	public void setCornerRadius(float tl, float tr, float br, float bl) {
		cornerHelper.setRadii(tl, tr, br, bl);
	}

	/**
	 * @param imageCache
	 *            the imageCache to set
	 */
	public void setImageCache(UrlImageCache imageCache) {
		this.imageCache = imageCache;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		cancelLoad();
		super.setImageDrawable(drawable);
	}

	public void setImageUrl(String url, int placeholderId, int errorId) {
		setImageUrl(url, getContext().getResources().getDrawable(placeholderId),
				getContext().getResources().getDrawable(errorId));
	}

	public void setImageUrl(String url, Drawable placeholder, Drawable error) {
		if (loadRequest != null) {
			BitmapLoader.getInstance().cancel(loadRequest);
		}
		// Stored before the load starts so the listener's callbacks can show them.
		placeholderDrawable = placeholder;
		errorDrawable = error;
		// Each call makes a fresh request bound to the shared listener; the previous one was
		// cancelled just above.
		loadRequest = new LoadRequest(loadListener, url);
		BitmapLoader.getInstance().load(loadRequest, imageCache);
	}
}
