/*
 * Camera-rotation gallery with no behavior of its own; each constructor forwards its arguments
 * unchanged to the matching superclass constructor.
 */
package com.bralavo.widget.gallery;

import android.content.Context;
import android.util.AttributeSet;

import com.bralavo.trial.CameraRotationTransformer;

public class GalleryFlowZoom extends CameraRotationTransformer {

    public GalleryFlowZoom(Context context) {
        super(context);
    }

    public GalleryFlowZoom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GalleryFlowZoom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
