/*
 * Swaps two views at the end of an animation. The top view becomes invisible and loses its
 * animation, and the bottom view becomes visible. An optional callback is then told with index 0
 * and a null payload.
 */
package com.beltebex.halo.views.creates.impl.speech;

import android.view.View;
import android.view.animation.Animation;

import com.beltebex.halo.views.callback.IndexListener;

class HideShowAnimationListener implements Animation.AnimationListener {
    final VoiceInputDialog host;
    private final View topView;
    private final View bottomView;
    private final IndexListener callback;

    HideShowAnimationListener(VoiceInputDialog voiceInputDialog, View topView, View bottomView, IndexListener indexListener) {
        this.host = voiceInputDialog;
        this.topView = topView;
        this.bottomView = bottomView;
        this.callback = indexListener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.topView.setVisibility(View.INVISIBLE);
        // Clearing the animation detaches the finished transform from the top view.
        this.topView.clearAnimation();
        this.bottomView.setVisibility(View.VISIBLE);
        // The callback comes last, so it sees the swap already done.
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
