/*
 * When an animation ends, hides the view and detaches the finished animation, then reports
 * completion to an optional callback as index 0 with a null payload.
 */
package com.beltebex.halo.views.creates.impl.speech;

import android.view.View;
import android.view.animation.Animation;

import com.beltebex.halo.views.callback.IndexListener;

class HideAnimationListener implements Animation.AnimationListener {
    final VoiceInputDialog host;
    private final View view;
    private final IndexListener callback;

    HideAnimationListener(VoiceInputDialog voiceInputDialog, View view, IndexListener indexListener) {
        this.host = voiceInputDialog;
        this.view = view;
        this.callback = indexListener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE keeps the view's layout space, so surrounding views do not shift.
        this.view.setVisibility(View.INVISIBLE);
        this.view.clearAnimation();
        // The callback runs after the view is hidden, so the next step sees the final state.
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
