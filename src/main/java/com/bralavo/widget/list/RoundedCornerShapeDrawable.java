/*
 * Mask shape for RoundedCornerSelector. It draws a RoundRectShape built from the given eight outer
 * radii, with no inner rectangle, using a fixed paint color.
 */
package com.bralavo.widget.list;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;

class RoundedCornerShapeDrawable extends ShapeDrawable
{

    public RoundedCornerShapeDrawable(RoundedCornerSelector owner, float arr[])
    {
        super(new RoundRectShape(arr, null, null));
        selector = owner;
        getPaint().setColor(0xff0000ff);
    }

    protected void onDraw(Shape shape, Canvas canvas, Paint paint)
    {
        shape.draw(canvas, paint);
    }

    final RoundedCornerSelector selector;
}
