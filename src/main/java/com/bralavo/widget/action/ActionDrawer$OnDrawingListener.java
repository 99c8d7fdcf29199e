/*
 * Drawing hooks for the arrow, the content and the drawer; each receives the canvas plus position
 * data and answers with a boolean.
 */
package com.bralavo.widget.action;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface ActionDrawer$OnDrawingListener {
	boolean onArrowDrawing(Canvas canvas, float yOffset, Rect iconRect, Paint paint);

	boolean onContentDrawing(Canvas canvas, float translation);

	boolean onDrawerDrawing(Canvas canvas, float translation);
}
