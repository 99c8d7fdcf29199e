package com.bralavo.trial;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Wraps a ProgressBar's indeterminate and progress drawables so their layers can be coloured and
 * shaded. No drawable is kept here; every call reads the current one back from the bar.
 */
public class ProgressBarStyler {
    /**
     * One scratch rect shared by all instances. setProgressDrawable locks on it while it copies
     * bounds.
     */
    private static final Rect tempBounds = new Rect();
	private final DrawableWrapper wrapper;
	private final ProgressBar progressBar;
	public final Action viewSync = BralaVoCore.getService();
	private boolean applyingDrawable;

    /**
     * Order matters: the drawables are wrapped before readAttributes runs. Otherwise the colours
     * would go to unwrapped layers, and the TintDrawable checks in the setters would skip them.
     */
    public ProgressBarStyler(final ProgressBar progressBar, final AttributeSet attrs, final int defStyle, final DrawableWrapper wrapper) {
        this.progressBar = progressBar;
        this.wrapper = wrapper;
        setIndeterminateDrawable(progressBar.getIndeterminateDrawable());
        setProgressDrawable(progressBar.getProgressDrawable());
        readAttributes(progressBar.getContext(), attrs, defStyle);
    }

    private void readAttributes(Context context,
                                AttributeSet attrs,
                                int defStyle) {
        final ProgressAttrBinding binding = AttributeMapperCache.getMapper(ProgressAttrBinding.class);
        // The TypedArray must be recycled once read. The binding calls below only read from it.
        final TypedArray array = context.obtainStyledAttributes(attrs, binding.getIndices());

        setLayerColor(android.R.id.progress, binding.getBackgroundColor(array));
        setLayerColor(android.R.id.secondaryProgress, binding.getProgressColor(array));
        setIndeterminateAlpha(binding.getSecondaryColor(array));

        array.recycle();
    }

    /**
     * Rebuilds a LayerDrawable so that only the progress and secondaryProgress layers are wrapped;
     * other layers are kept as they are. Layers that are already TintDrawable are not wrapped
     * again. A drawable that is not a LayerDrawable is wrapped whole in a TintDrawable.
     */
    private Drawable wrapLayers(Drawable drawable) {
        Drawable wrapped;
        // Detaches the incoming drawable from any view callback before it is re-wrapped.
        drawable.setCallback((Drawable.Callback) null);
        if (drawable instanceof LayerDrawable) {

            final LayerDrawable wrappedLayerDrawable = (LayerDrawable) drawable;
            final int layerCount = wrappedLayerDrawable.getNumberOfLayers();
            final Drawable[] layers = new Drawable[layerCount];
            for (int i = 0; i < layerCount; i++) {
                final int layerId = wrappedLayerDrawable.getId(i);
                Drawable layer = wrappedLayerDrawable.getDrawable(i);
                if (layerId == android.R.id.progress || layerId == android.R.id.secondaryProgress) {
                    if (!(layer instanceof TintDrawable)) {
                        layer = wrapper.wrap(layer);
                    }
                }
                layers[i] = layer;
            }

            // The constructor assigns no ids, so they are copied by index. Without them findLayer
            // would return null for every layer.
            final LayerDrawable layerDrawable = new LayerDrawable(layers);
            wrapped = layerDrawable;
            for (int i = 0; i < layerCount; i++) {
                layerDrawable.setId(i, wrappedLayerDrawable.getId(i));
            }
        } else {
            wrapped = new TintDrawable(drawable);
        }
        return wrapped;
    }

    /**
     * Null comes back as null. A TintDrawable comes back unchanged, so repeated calls never nest
     * wrappers. Animatable drawables get AnimatedDrawable instead of TintDrawable.
     */
    private Drawable wrapDrawable(final Drawable drawable) {
    	Drawable wrapped = drawable;
        if (!(wrapped instanceof TintDrawable)) {
        	if (wrapped instanceof Animatable) {
        		wrapped = new AnimatedDrawable(wrapped);
        	} else if (wrapped != null) {
        		wrapped = new TintDrawable(wrapped);
        	}
        }
        return wrapped;
    }

    private void stopLayerAnimations() {
        final Drawable progress = findLayer(android.R.id.progress);
        if (progress instanceof ShimmerDrawable) {
        	((ShimmerDrawable) progress).startAnimation();
        }
        final Drawable secondaryProgress = findLayer(android.R.id.secondaryProgress);
        if (secondaryProgress instanceof ShimmerDrawable) {
        	((ShimmerDrawable) secondaryProgress).startAnimation();
        }
    }

    /**
     * Only Invalidatable drawables are touched; null and anything else is ignored.
     */
    private void resetWrapper(final Drawable drawable) {
    	if (drawable instanceof Invalidatable) {
			((Invalidatable) drawable).invalidate();
		} 
    }

    /**
     * Sets the drawable on the progress bar while the applying flag is raised.
     * @param drawable to apply
     */
    private void applyIndeterminateDrawable(final Drawable drawable) {
    	// isApplyingDrawable reports true only while the bar's own setter runs between these
    	// lines.
    	applyingDrawable = true;
    	progressBar.setIndeterminateDrawable(drawable);
    	applyingDrawable = false;
	}

    /**
     * Same flag handling as applyIndeterminateDrawable, for the progress drawable.
     */
    private void applyProgressDrawable(final Drawable drawable) {
    	applyingDrawable = true;
    	progressBar.setProgressDrawable(drawable);
    	applyingDrawable = false;  	
	}

    /**
     * findLayer yields null when the progress drawable is not a LayerDrawable, and resetWrapper
     * ignores null.
     */
    public void resetDrawables() {
    	resetWrapper(progressBar.getIndeterminateDrawable());
    	resetWrapper(findLayer(android.R.id.progress));
    	resetWrapper(findLayer(android.R.id.secondaryProgress));
	}

	public void setIndeterminateAlpha(final int color) {
		final Drawable drawable = progressBar.getIndeterminateDrawable();
		if (drawable instanceof TintDrawable) {
			((TintDrawable) drawable).setTintColor(color);
		} 
	}
	
    public void setLayerAlpha(int layerId, int alpha) {
        Drawable layer = findLayer(layerId);
        if (layer instanceof ShimmerDrawable) {
        	((ShimmerDrawable) layer).setOffset(alpha);
        }        
    }

    public void setLayerTint(int layerId, ColorStateList colorStateList) {
        final Drawable layer = findLayer(layerId);
        if (layer instanceof TintDrawable) {
        	((TintDrawable) layer).setTint(colorStateList);
        }
    }

    public void setLayerBitmap(int layerId, Bitmap bitmap, boolean animating, int mode) {
        final Drawable layer = findLayer(layerId);
        if (layer instanceof ShimmerDrawable) {
        	final ShimmerDrawable shimmerDrawable = (ShimmerDrawable) layer;
        	shimmerDrawable.setShader(bitmap, mode);
			shimmerDrawable.setAnimating(animating);
        }
    }

    public void setLayerAnimating(int layerId, boolean useClipRegion) {
        final Drawable layer = findLayer(layerId);
        if (layer instanceof ShimmerDrawable) {
        	((ShimmerDrawable) layer).setClipEnabled(useClipRegion);
        }
    }

    /**
     * Null clears the drawable directly. Otherwise the wrapped drawable inherits the old
     * drawable's bounds and the levels of both progress layers, so size and shown progress carry
     * over the swap.
     */
    public void setProgressDrawable(Drawable progressDrawable) {
        if (progressDrawable == null) {
        	applyProgressDrawable(null);
        } else {
        	synchronized (tempBounds) {
        		final Drawable oldDrawable = progressBar.getProgressDrawable();
        		final Rect oldBounds = tempBounds;
        		// Emptied first, so bounds from an earlier call are never reused when there is no
        		// old drawable.
        		oldBounds.setEmpty();
				if (oldDrawable != null) {
					oldDrawable.copyBounds(oldBounds);
				}
	
        		final Drawable foregroundDrawable = findLayer(android.R.id.progress);
        		// Levels are read before the swap because findLayer reads from the bar's current
        		// drawable, which is replaced next.
        		final int foregroundLevel = foregroundDrawable != null ? foregroundDrawable.getLevel() : 0;
        		final Drawable secondaryDrawable = findLayer(android.R.id.secondaryProgress);
        		final int secondaryLevel = secondaryDrawable != null ? secondaryDrawable.getLevel() : 0;
        		
	            applyProgressDrawable(wrapLayers(progressDrawable));
	            final Drawable progressDrawableNew = progressBar.getProgressDrawable();
				// With no old drawable or empty old bounds, the new drawable keeps its own bounds.
				if (progressDrawableNew != null && !oldBounds.isEmpty()) {
					progressDrawableNew.setBounds(oldBounds);
				}
				final Drawable newForegroundDrawable = findLayer(android.R.id.progress);
				if (newForegroundDrawable != null) {
					newForegroundDrawable.setLevel(foregroundLevel);
				}
				final Drawable newSecondaryDrawable = findLayer(android.R.id.secondaryProgress);
				if (newSecondaryDrawable != null) {
					newSecondaryDrawable.setLevel(secondaryLevel);
				}
			}
        }
    }

    /**
     * Null when the progress drawable is not a LayerDrawable or has no layer with that id.
     */
    Drawable findLayer(int layerId) {
        final Drawable drawable = progressBar.getProgressDrawable();
        return drawable instanceof LayerDrawable ? ((LayerDrawable) drawable).findDrawableByLayerId(layerId) : null;
    }

    public void stopAllAnimations() {
        stopLayerAnimations();
    }

    /**
     * TintDrawable layers get the colour twice: as a single-colour ColorStateList, then as a plain
     * tint colour.
     */
    public void setLayerColor(final int layerId, final int color) {
        setLayerTint(layerId, ColorStateList.valueOf(color));
        final Drawable layer = findLayer(layerId);
        if (layer instanceof TintDrawable) {
        	((TintDrawable) layer).setTintColor(color);
        }
    }

    /**
     * Null clears the drawable. Bounds are copied onto the unwrapped drawable, and only when it
     * differs from the current one.
     */
    public void setIndeterminateDrawable(final Drawable indeterminateDrawable) {
        if (indeterminateDrawable == null) {
        	applyIndeterminateDrawable(indeterminateDrawable);
        } else {
        	final Drawable oldIndeterminateDrawable = progressBar.getIndeterminateDrawable();
        	if (oldIndeterminateDrawable != null && oldIndeterminateDrawable != indeterminateDrawable) {
        		final Rect oldBounds = tempBounds;
        		oldIndeterminateDrawable.copyBounds(oldBounds);
        		indeterminateDrawable.setBounds(oldBounds);
        	}
        	applyIndeterminateDrawable(wrapDrawable(indeterminateDrawable));
           
        }
    }

	public boolean isApplyingDrawable() {
		return applyingDrawable;
	}

	public boolean isLayerAnimating(int android_r_id_progress) {
		final Drawable layer = findLayer(android_r_id_progress);
	    return layer instanceof ShimmerDrawable ? ((ShimmerDrawable) layer).isClipEnabled() : false;
	}
}
