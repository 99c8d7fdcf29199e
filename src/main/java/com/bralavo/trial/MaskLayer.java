package com.bralavo.trial;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Clips a view's drawing to a mask drawable through an offscreen layer. Call beginLayer before
 * drawing the content and endLayer after it.
 */
public class MaskLayer {
	private static final Paint maskPaint;
	private final RectF bounds = new RectF();

	private Canvas canvas;
	private Drawable maskDrawable;
	private int savedLayerCount;

	static {
		maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// DST_IN keeps content only where the mask has alpha, scaled by that alpha.
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
	}

	public Canvas beginLayer(View v, Canvas c) {
		// Cleared first so endLayer does nothing when no mask is set.
		this.canvas = null;
		if (maskDrawable != null) {
			final int w = v.getWidth();
			final int h = v.getHeight();
			maskDrawable.setBounds(0, 0, w, h);
			bounds.set(0, 0, w, h);
			// The count from before this layer, so endLayer can pop this layer and the mask layer
			// together.
			savedLayerCount = c.saveLayer(bounds, null,
					Canvas.ALL_SAVE_FLAG);
			canvas = c;
		}
		return c;
	}

	public Drawable getMaskDrawable() {
		return maskDrawable;
	}

	public void setMaskDrawable(final Drawable maskDrawable) {
		this.maskDrawable = maskDrawable;
	}

	public void endLayer(View v) {
		if (canvas != null) {
			if(ViewCompat.isHoneycombOrLater() && ViewCompat.isCanvasHardwareAccelerated(canvas)){
				canvas.drawColor(0x01FFFFFF); // nearly transparent white
			}
			// This second layer is blended onto the content layer with DST_IN when it is restored,
			// so the mask cuts the content.
			canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
			maskDrawable.draw(canvas);
			canvas.restoreToCount(savedLayerCount);
		}
	}
}
