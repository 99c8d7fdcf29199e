package com.bralavo.trial;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.animation.Transformation;

import com.bralavo.widget.layouts.ReflectionLayout;

/**
 * Gallery that gives each child a camera depth, and optionally a Y rotation, scaled by the child's
 * distance from the gallery centre.
 */
public class CameraRotationTransformer extends ReflectionGallery {

	private int rotationAxisMode;
	private float effectDistanceFactor;
	private int cameraZ;
	private int maxRotationAngle;

	/**
	 * Center point rotation. The view will flip around the center point of the
	 * view, akin to a cover flip effect.
	 */
	public final static int ROTATION_AXIS_MODE_CENTER = 0;

	/**
	 * Edge point rotation. The view will flip around the outside edge of the
	 * view, akin to a sheet of paper being turned over.
	 */
	public final static int ROTATION_AXIS_MODE_EDGE = 1;

	/**
	 * Constructs a new instance of this class.
	 * 
	 * @param context
	 *            The UI context for this view.
	 */
	public CameraRotationTransformer(Context context) {
		super(context, null);
	}

	/**
	 * Constructs a new instance of this class, inflating attributes from the
	 * provided set.
	 * 
	 * @param context
	 *            The UI context for this view.
	 * @param attrs
	 *            The set of attributes to inflate from.
	 */
	public CameraRotationTransformer(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.galleryStyle);
	}

	/**
	 * Constructs a new instance of this class, inflating attributes from the
	 * provided set.
	 * 
	 * @param context
	 *            The UI context for this view.
	 * @param attrs
	 *            The set of attributes to inflate from.
	 * @param defStyle
	 *            The default style to apply to this view.
	 */
	public CameraRotationTransformer(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Returns the offset from centre as a fraction of centerX × factor, negative to the left.
	 * Example: centerX 240, factor 1 and a child at 360 give 0.5.
	 */
	protected float directionSign(int centerX) {
		return (centerX - this.centerX) / (this.centerX * getEffectDistanceFactor());
	}

	/**
	 * Zero counts as positive.
	 */
	int directionSign(float t) {
		return t < 0.0f ? -1 : 1;
	}

	@Override
	public void initAttributes(Context context, AttributeSet attrs, int defStyle) {
		super.initAttributes(context, attrs, defStyle);

		// Styleable attributes
		TypedArray layoutAttributes;

		AnimationAttrBinding animationAttributes = AttributeMapperCache
				.getMapper(AnimationAttrBinding.class);

		layoutAttributes = context.obtainStyledAttributes(attrs,
				animationAttributes.getIndices(), defStyle, 0);

		// Pairs each mapper getter with a setting: duration to camera Z, repeat mode to max angle,
		// speed to distance factor, start offset to axis mode.
		this.setCameraZ(animationAttributes.getDuration(layoutAttributes));
		this.setMaxRotationAngle(animationAttributes
				.getRepeatMode(layoutAttributes));
		this.setEffectDistanceFactor(animationAttributes
				.getSpeed(layoutAttributes));
		this.setRotationAxisMode(animationAttributes
				.getStartOffset(layoutAttributes));
		layoutAttributes.recycle();
	}

	@Override
	public void transformChild(ReflectionLayout reflectionLayout,
			Transformation t) {
		float viewType = directionSign(ViewUtils
				.getCenterX(reflectionLayout));

		// Set the default transform
		final Matrix matrix = t.getMatrix();
		final int height = reflectionLayout.getHeight();
		final int width = reflectionLayout.getWidth();
		final int reflectionHeight = reflectionLayout.getReflectionTop();
		final float centerX = width * 0.5f;
		final float centerY = reflectionHeight * 0.5f;

		// Clamp the offset to between -1.0 and 1.0
		viewType = MathUtils.clamp(viewType, -1.0f, 1.0f);

		final float focus = Math.abs(viewType);
		int effectType = this.getEffectType();
		reflectionLayout.setEffectType(effectType);

		// Effect strength grows with distance from the centre and is zero at the centre.
		if (effectType != 0x0) {
			reflectionLayout.setEffectStrength(this.getEffectStrength() * focus);
		}

		// Calculate the depth based on the supplied camera Z position
		final float depth = this.getCameraZ() * focus;
		// Restored below, so camera moves never carry over to the next child.
		this.camera.save();

		// Move the child along the Z axis by the depth
		this.camera.translate(0.0f, 0.0f, depth);

		// Rotation only applies when a maximum rotation angle is set.
		if (this.createCallback()) {
			int maxRot = this.getMaxRotationAngle();
			final float direction = directionSign(viewType);
			// Truncated to int. Example: max 60 and viewType -0.5 give -30.
			int rotation = (int) (direction * focus * maxRot);

			switch (rotationAxisMode) {
			// CENTER
			case 0:
				// Rotate around the Y axis...
				this.camera.rotateY(rotation);
				break;

			// EDGE
			case 1:
				// Calculate which side of the center point is required
				final float centerOffset = rotation > 0 ? centerX : -centerX;

				// Translate to this centered edge, rotate, translate back
				this.camera.translate(centerOffset, 0, 0);
				this.camera.rotateY(rotation);
				this.camera.translate(-centerOffset, 0, 0);
				break;
			}
		}

		// Apply the camera to the supplied transform
		this.camera.getMatrix(matrix);

		// Clean up...
		this.camera.restore();

		// Transform around the center of the child
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}

	/**
	 * @return whether a rotation angle is set
	 */
	boolean createCallback() {
		// Negative angles also count as set.
		return Math.abs(this.maxRotationAngle) > 0;
	}

	/**
	 * @return the cameraZ
	 */
	int getCameraZ() {
		return cameraZ;
	}

	/**
	 * @return the effectDistanceFactor
	 */
	public float getEffectDistanceFactor() {
		return effectDistanceFactor;
	}

	/**
	 * @return the maxRotationAngle
	 */
	public int getMaxRotationAngle() {
		return maxRotationAngle;
	}

	/**
	 * @return the rotationAxisMode
	 */
	public int getRotationAxisMode() {
		return rotationAxisMode;
	}

	/**
	 * @param cameraZ
	 *            the cameraZ to set
	 */
	protected void setCameraZ(int cameraZ) {
		this.cameraZ = cameraZ;
	}

	/**
	 * Sets a distance factor which affects the centering effect on the rotation
	 * effect. This affects how much effect a view will undergo as it approaches
	 * the center of the gallery.
	 * 
	 * @param distanceFactor
	 *            A float value used to increase/decrease the affect of the
	 *            Gallery based on the child's position in comparison to the
	 *            position of the centre of the Gallery.
	 */
	public void setEffectDistanceFactor(float distanceFactor) {
		this.effectDistanceFactor = distanceFactor;
	}

	/**
	 * Set the maximum rotation angle in degrees.
	 * 
	 * @param maxRotationAngle
	 *            The maximum rotation angle in degrees.
	 */
	public void setMaxRotationAngle(int maxRotationAngle) {
		this.maxRotationAngle = maxRotationAngle;
	}

	/**
	 * <p>
	 * Sets the type of rotation which will be applied by centered items. Two
	 * types are supported:
	 * </p>
	 * 
	 * <ol>
	 * <li><b>ROTATION_AXIS_MODE_CENTER</b> - Rotation will occur around the Y
	 * axis of the view center point.</li>
	 * <li><b>ROTATION_AXIS_MODE_EDGE</b> - Rotation will occur around the Y axis
	 * of the outer edge.</li>
	 * </ol>
	 * 
	 * @param rotationAxisMode
	 *            The axis mode to set.
	 */
	public void setRotationAxisMode(int rotationAxisMode) {
		this.rotationAxisMode = rotationAxisMode;
	}

}
