/*
 * Shrinks gallery children as they move away from the center. transformChild lets the superclass
 * build its camera matrix first, then appends a uniform scale driven by directionSign and by a
 * minimum scale read from attributes.
 */
package com.bralavo.widget.gallery;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.animation.Transformation;

import com.bralavo.trial.AlphaAttrBinding;
import com.bralavo.trial.AttributeMapperCache;
import com.bralavo.trial.MathUtils;
import com.bralavo.trial.ViewUtils;
import com.bralavo.widget.layouts.ReflectionLayout;

public class GalleryFlowScale extends GalleryFlowCover {

    private final Matrix scaleMatrix = new Matrix();
    private float scale;

    public GalleryFlowScale(Context context) {
        this(context, null);
    }

    public GalleryFlowScale(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryFlowScale(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        AlphaAttrBinding mapper = AttributeMapperCache.getMapper(AlphaAttrBinding.class);
        TypedArray a = context.obtainStyledAttributes(attrs, mapper.getIndices(), defStyle, 0);

        // The value the mapper reads as alpha becomes the scale at the sides.
        setScale(mapper.getAlpha(a));
        a.recycle();
    }

    @Override
    public void transformChild(ReflectionLayout child, Transformation t) {
        super.transformChild(child, t);

        final float alphaFactor = directionSign(ViewUtils.getCenterX(child));
        final Matrix matrix = t.getMatrix();
        final int childWidth = child.getWidth();
        final float childHeight = child.getReflectionTop();
        final float centerOnscreen = 0.5f;

        // Full size at the center and the stored scale at |sign| >= 1: with scale 0.6 and sign
        // 0.5, 1 - 0.5 * 0.4 = 0.8.
        float scaleFactor = 1f - Math.abs(MathUtils.clamp(alphaFactor, -1f, 1f))
                * (1f - getScale());

        final Matrix scaleMatrix = this.scaleMatrix;
        scaleMatrix.reset();
        scaleMatrix.setScale(scaleFactor, scaleFactor);
        // The pivot is the horizontal center at the reflection top, so that point stays fixed
        // while the child shrinks.
        scaleMatrix.preTranslate(
                -childWidth * centerOnscreen,
                -childHeight
        );
        scaleMatrix.postTranslate(childWidth * centerOnscreen, childHeight);
        // postConcat applies the scale after the camera transform already in the matrix.
        matrix.postConcat(scaleMatrix);
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = Math.abs(scale);
        invalidate();
    }
}
