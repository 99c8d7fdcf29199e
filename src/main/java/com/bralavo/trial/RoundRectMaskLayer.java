package com.bralavo.trial;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RoundRectMaskLayer extends MaskLayer {
	private final RectF outline = new RectF();

	public void setRadius(float radius){
		setRadii(radius,radius,radius,radius);
	}
	
	/**
	 * Radii count by their magnitude. If all four are under 1e-3 the mask is removed and no layer
	 * is used.
	 */
	public void setRadii(float tl, float tr, float br, float bl){
		tl = Math.abs(tl);
		tr = Math.abs(tr);
		br = Math.abs(br);
		bl = Math.abs(bl);
		
		if(tl < 1e-3f && tr < 1e-3f && br < 1e-3f && bl < 1e-3f){
			setMaskDrawable((Drawable)null);
			outline.setEmpty();
		}else{
			// RoundRectShape takes an x,y pair per corner, clockwise from top-left, so each corner
			// is circular.
			final float[] radii = new float[]{tl,tl,tr,tr,br,br,bl,bl};
			setMaskDrawable(new RoundRectDrawable(radii));
			// Holds the four radii, not a rectangle.
			outline.set(tl,tr,br,bl);
		}
	}
	
	public boolean fillOutline(RectF outlineRect){
		if(outlineRect != null){
			outlineRect.set(outline);
		}
		
		return outline.isEmpty();
	}
}
