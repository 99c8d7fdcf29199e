/*
 * Camera-rotation gallery whose camera Z is set to 0 on construction; the shorter constructors
 * chain down with a null attribute set and a default style of 0.
 */
package com.bralavo.widget.gallery;

import android.content.Context;
import android.util.AttributeSet;

import com.bralavo.trial.CameraRotationTransformer;

public class GalleryFlowCover extends CameraRotationTransformer {

    public GalleryFlowCover(Context context) {
        this(context, null);
    }

    public GalleryFlowCover(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryFlowCover(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCameraZ(0);
    }

}
