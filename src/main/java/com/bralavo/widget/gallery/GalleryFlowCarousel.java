/*
 * Places gallery children on a circular arc. The edge angle and the view width fix the circle's
 * radius at each layout, and transformChild turns a child's horizontal distance from the center
 * into a depth shift and a Y rotation through the superclass camera. That depth also scales the
 * superclass effect strength, so the effect grows toward the sides.
 */
package com.bralavo.widget.gallery;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.animation.Transformation;

import com.bralavo.trial.AttributeMapperCache;
import com.bralavo.trial.MathUtils;
import com.bralavo.trial.ReflectionGallery;
import com.bralavo.trial.TimeoutAttrBinding;
import com.bralavo.trial.ViewUtils;
import com.bralavo.widget.layouts.ReflectionLayout;

public class GalleryFlowCarousel extends ReflectionGallery {

    public static final int VIEW_POINT_INSIDE = 0;
    public static final int VIEW_POINT_OUTSIDE = 1;

    private int edgeAngle;
    private float radius;
    private float sideOffset;
    private int viewPoint;

    public GalleryFlowCarousel(Context context) {
        this(context, null);
    }

    public GalleryFlowCarousel(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.galleryStyle);
    }

    public GalleryFlowCarousel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void createCallback() {
        // Width 600 at 30 degrees gives radius 600 / (2 * 0.5) = 600 and sideOffset 300 * tan(15)
        // ≈ 80. At 0 degrees, dividing by sin 0 makes radius infinite and sideOffset 0, which
        // transformChild treats as flat.
        double angle = Math.toRadians(edgeAngle);
        radius = (float)Math.abs(getWidth() / (2 * Math.sin(angle)));
        sideOffset = (float)(getWidth() / 2.0 * Math.tan(angle / 2));
    }

    @Override
    public void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        super.initAttributes(context, attrs, defStyle);

        TimeoutAttrBinding mapper = AttributeMapperCache.getMapper(
                TimeoutAttrBinding.class);

        TypedArray a =
                context.obtainStyledAttributes(attrs, mapper.getIndices(), defStyle, 0);

        // The values the mapper reads as timeout and retry count become the edge angle and view
        // point.
        setEdgeAngle(mapper.getTimeout(a));
        setViewPoint(mapper.getRetryCount(a));

        a.recycle();
    }

    public void transformChild(ReflectionLayout child, Transformation t) {
        final int childCenter = ViewUtils.getCenterX(child);
        final int galleryCenter = centerX;
        final Matrix matrix = t.getMatrix();
        final int childHeight = child.getHeight();
        final int childWidth = child.getWidth();
        final float radius = this.radius;

        int invert;
        // VIEW_POINT_OUTSIDE gives +1; inside and any other value give -1, flipping the depth and
        // rotation direction.
        switch(viewPoint) {
            case VIEW_POINT_OUTSIDE:
                invert = 1;
                break;
            default:
                invert = -1;
                break;
        }

        // Children are placed on a circle of the computed radius around the gallery center.
        final float centerDiff = childCenter - galleryCenter;
        // A child at the center gets z = 0; with radius 600, a child 300 px off center gets 600 *
        // (1 - cos 0.5) ≈ 73 and turns about 29 degrees.
        float z = Float.isInfinite(radius)
                ? 0.0f : invert * radius * (1.0f - (float) Math.cos(centerDiff / radius));
        final float x = z / 4 * (float) Math.sin(centerDiff / radius);
        final float angle = invert * (float) Math.toDegrees(centerDiff / radius);
        final Camera camera = this.camera;
        camera.save();
        camera.translate(0.0f, 0.0f, z);
        camera.rotateY(angle);
        camera.translate(-x, 0.0f, 0.0f);
        camera.getMatrix(matrix);
        camera.restore();
        final float centerOnscreen = 0.5f;

        // Depth relative to sideOffset: 73 / 80 ≈ 0.91 in that example.
        float alphaFactor = sideOffset == 0 ? 0.0f : z / sideOffset;
        // Moves the pivot of the camera transform to the child's center.
        matrix.preTranslate(-childWidth * centerOnscreen, -childHeight * centerOnscreen);
        matrix.postTranslate(childWidth * centerOnscreen, childHeight * centerOnscreen);

        int effectType = getEffectType();
        child.setEffectType(effectType);
        if (effectType != 0) {
            final float strength = getEffectStrength();
            // The ratio is clamped to 0..1, so the center child gets no effect.
            child.setEffectStrength(MathUtils.clamp(Math.abs(alphaFactor), 0.0f, 1.0f) * strength);
        }
    }

    public int getEdgeAngle() {
        return edgeAngle;
    }

    public int getViewPoint() {
        return viewPoint;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Radius and offset depend on the width, so they are recomputed after every layout.
        createCallback();
    }

    public void setEdgeAngle(int edgeAngle) {
        // Negative angles count as positive before clamping, so -75 becomes 60.
        this.edgeAngle = MathUtils.clampInt(Math.abs(edgeAngle), 0, 60);
    }

    public void setViewPoint(final int viewPoint) {
        this.viewPoint = viewPoint;
    }
}
