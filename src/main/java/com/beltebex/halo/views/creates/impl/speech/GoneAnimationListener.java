/*
 * When an animation ends, sets the view to GONE so it gives up its layout space. clearAnimation
 * then detaches the finished animation, so the view is drawn without its transform.
 */
package com.beltebex.halo.views.creates.impl.speech;

import android.view.View;
import android.view.animation.Animation;

class GoneAnimationListener implements Animation.AnimationListener {
    final VoiceInputDialog host;
    private final View view;

    GoneAnimationListener(VoiceInputDialog voiceInputDialog, View view) {
        this.host = voiceInputDialog;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.view.setVisibility(View.GONE);
        this.view.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
