package com.bralavo.trial;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;

/**
 * Mask shape for RoundRectMaskLayer. Under DST_IN only its alpha counts, so any opaque color
 * works.
 */
class RoundRectDrawable extends ShapeDrawable {
	public RoundRectDrawable(float[] radii) {
		super(new RoundRectShape(radii, null, null));
		this.getPaint().setColor(0xFF0000FF); // opaque blue
	}

	@Override
	protected void onDraw(Shape s, Canvas c, Paint p) {
		s.draw(c, p);
	}
}
