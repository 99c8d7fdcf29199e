package com.beltebex.halo.views.creates.impl.speech;

import android.view.animation.Animation;

import com.beltebex.halo.views.callback.IndexListener;

/**
 * Reports the end of an animation to an optional IndexListener as index 0 with a null payload.
 * Start and repeat events are ignored, and a null callback makes the end have no effect.
 */
class ShowAnimationListener implements Animation.AnimationListener {
    final VoiceInputDialog host;
    private final IndexListener callback;

    ShowAnimationListener(VoiceInputDialog voiceInputDialog, IndexListener indexListener) {
        this.host = voiceInputDialog;
        this.callback = indexListener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (this.callback != null) {
            this.callback.onIndexed(0, null);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
