/*
 * Draws a color swatch in three layers: a border over the padded content area, a checker pattern
 * inset by the border width, and the fill color over that inset rect. onSizeChanged builds the
 * content rect from the padding and calls layoutRects, which derives the inner rect and the
 * checker from it. setBorderWidth repeats that layout once a size is known. initView seeds the
 * fill, border color and border width from XML attributes through the public setters, so each one
 * triggers a redraw.
 */
package com.bralavo.widget.color;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bralavo.trial.Action;
import com.bralavo.trial.AttributeMapperCache;
import com.bralavo.trial.CheckerDrawable;
import com.bralavo.trial.ColorSizeAttrBinding;
import com.bralavo.trial.DisplayUtils;
import com.bralavo.trial.BralaVoCore;

public class ColorBox extends View {
	
	// member stuff
	
	private final Action drawHelper;
	
	
	// area stuff
	
	private RectF contentRect;
	
	private RectF innerRect;
	
	private Paint borderPaint;
	
	private Paint fillPaint;
	
	
	// state stuff
	
	private CheckerDrawable shadowDrawable;
	
	/**
	 * Static, so every instance shares it; each initView overwrites it with the display density.
	 * layoutRects uses it to size the checker cells, e.g. density 2.0 gives (int)(5 * 2.0) = 10.
	 */
	private static float scale = 1.0f;
	
	private int color;
	
	private int borderColor;
	
	private float borderWidth;
	
	//
	//
	// access stuff
	
	public int getBorderColor() {
		return borderColor;
	}
	
	public float getBorderWidth() {
		return borderWidth;
	}
	
	public int getColor() {
		return color;
	}
	
	//
	//
	// action stuff
	/**
	 * position fill rect
	 */
	private void layoutRects() {
		RectF c = contentRect;
		// Insets every side by borderWidth, e.g. contentRect 8..92 across with width 4 gives an
		// inner rect from 12 to 88.
		float left = c.left + borderWidth;
		float top = c.top + borderWidth;
		float bottom = c.bottom - borderWidth;
		float right = c.right - borderWidth;
		innerRect = new RectF(left,top,right,bottom);
		shadowDrawable = new CheckerDrawable((int) (5 * scale));
		// Drawable bounds are integers, so the float edges are rounded, e.g. 12.5 becomes 13.
		shadowDrawable.setBounds(Math.round(innerRect.left),
				Math.round(innerRect.top),
				Math.round(innerRect.right),
				Math.round(innerRect.bottom));
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		RectF inner = innerRect;
		// borderPaint keeps the default fill style, so this paints the whole content area; the
		// checker and fill are then drawn over innerRect, leaving only the borderWidth band
		// outside it untouched by them.
		if(borderWidth>0){
			borderPaint.setColor(borderColor);
			canvas.drawRect(contentRect, borderPaint);
		}
		// Null until the first onSizeChanged has run layoutRects.
		if(shadowDrawable!=null){
			shadowDrawable.draw(canvas);
		}
		fillPaint.setColor(color);
		drawHelper.run();
		canvas.drawRect(inner, fillPaint);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Takes the spec sizes whatever their mode, so an UNSPECIFIED spec can yield a size of 0.
		int w = MeasureSpec.getSize(widthMeasureSpec);
		int h = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(w, h);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// contentRect is built only here, and innerRect and the checker first here; drawing relies
		// on a size change having happened first.
		contentRect = new RectF();
		// Example: w=100, h=60, padding 8 on each side gives left 8, top 8, right 92, bottom 52.
		contentRect.left = getPaddingLeft();
		contentRect.right = w - getPaddingRight();
		contentRect.top = getPaddingTop();
		contentRect.bottom = h - getPaddingBottom();
		layoutRects();
	}
	
	/**
	 * sets the outline stroke color 
	 */
	public void setBorderColor(int color) {
		this.borderColor = color;
		invalidate();
	}
	
	/**
	 * width of the stroke
	 */
	public void setBorderWidth(float width) {
		// The inset is recomputed in layoutRects, so a width set after sizing rebuilds the inner
		// rect and checker as well.
		this.borderWidth = width;
		if(contentRect!=null){
			layoutRects();
		}
		invalidate();
	}
	
	/** 
	 * color of the fill
	 */
	public void setColor(int color) {
		this.color = color;
		invalidate();
	}
	
	
	//
	//
	// construct stuff
	
	private void initView(Context context, AttributeSet attrs,
			int defStyle) {
		borderPaint = new Paint();
		fillPaint = new Paint();
		// Writes the shared static, so the last view constructed sets the scale for all of them.
		scale = DisplayUtils.getDensity();
		//init defaults from xml
		final ColorSizeAttrBinding mapper = AttributeMapperCache.getMapper(ColorSizeAttrBinding.class);
		TypedArray a = context.obtainStyledAttributes(attrs,
				mapper.getIndices(),
				defStyle,0);
		// setBorderWidth runs here before any size is known; contentRect is still null, so the
		// layout waits for onSizeChanged.
		setColor(mapper.getBackgroundColor(a));
		setBorderColor(mapper.getTextColor(a));
		setBorderWidth(mapper.getPaddingSize(a));
		//recycle!
		a.recycle();
	}
	
	public ColorBox(Context context) {
		this(context,null);
	}
	
	public ColorBox(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public ColorBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		drawHelper = BralaVoCore.getService();
		initView(context,attrs,defStyle);
	}

}
