package com.bralavo.trial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralavo.interfaces.PullToRefreshInterfaces;

/**
 * Header view that switches its label, arrow and progress bar with the pull state.
 */
class DefaultLoadingView implements PullToRefreshInterfaces.Views.LoadingView {

    /**
     * Resource ids are looked up once, when the class loads.
     */
    private static final int layoutId                 = DisplayUtils.getQuaternaryConfigInt(LayoutNames.loadingView);
    private static final int textViewId               = DisplayUtils.getQuinaryConfigInt(IdNames.text);
    private static final int progressBarId            = DisplayUtils.getQuinaryConfigInt(IdNames.progress);
    private static final int arrowImageId             = DisplayUtils.getQuinaryConfigInt(IdNames.arrow);
    private static final int pullText                 = DisplayUtils.getSenaryConfigInt(StringNames.pullLabel);
    private static final int releaseText              = DisplayUtils.getSenaryConfigInt(StringNames.releaseLabel);
    private static final int loadingText              = DisplayUtils.getSenaryConfigInt(StringNames.loadingLabel);
    private static final int pullDownArrowId          = DisplayUtils.getSecondaryConfigInt(DrawableNames.pullDownArrow);
    private static final int pullUpArrowId          = DisplayUtils.getSecondaryConfigInt(DrawableNames.pullUpArrow);
    private final ProgressBar progressBar;
    private final TextView textView;
    private final ImageView arrowView;
    private final Animation flipUpAnimation;
    private final Animation flipDownAnimation;
    private final RelativeLayout rootView;
    private String loadingLabel;
    private String pullLabel;
    private PullToRefreshInterfaces.States state;
    private String releaseLabel;

    public DefaultLoadingView(final Context context, final PullToRefreshInterfaces.PullDirections pullDirection) {
        super();
        // Inflated with a null parent, so the layout params of the XML root are not applied here.
        rootView = (RelativeLayout) LayoutInflater.from(context).inflate(layoutId, null);
        progressBar = (ProgressBar) rootView.findViewById(progressBarId);
        textView = (TextView) rootView.findViewById(textViewId);
        arrowView = (ImageView) rootView.findViewById(arrowImageId);
        pullLabel = context.getString(pullText);
        releaseLabel = context.getString(releaseText);
        loadingLabel = context.getString(loadingText);

        final LinearInterpolator interpolator = new LinearInterpolator();
        // Type 1 is Animation.RELATIVE_TO_SELF, so 0.5F pivots on the arrow's centre. Fill-after
        // keeps the arrow rotated when the animation ends.
        flipUpAnimation = new RotateAnimation(0F, -180F, 1, 0.5F, 1, 0.5F);
        flipUpAnimation.setInterpolator(interpolator);
        flipUpAnimation.setDuration(125L);
        flipUpAnimation.setFillAfter(true);

        flipDownAnimation = new RotateAnimation(-180F, 0F, 1, 0.5F, 1, 0.5F);
        flipDownAnimation.setInterpolator(interpolator);
        flipDownAnimation.setDuration(125L);
        flipDownAnimation.setFillAfter(true);
        switch (pullDirection) {
            case PULL_DOWN:
                arrowView.setImageResource(pullDownArrowId);
                break;
            case PULL_UP:
                arrowView.setImageResource(pullUpArrowId);
                break;
        }

        // state is still null here, so this first STATE_PULL always passes the check and plays no
        // flip-down.
        onStateChanged(PullToRefreshInterfaces.States.STATE_PULL);
    }

    private void showLoading() {
        textView.setText(loadingLabel);
        arrowView.clearAnimation();
        // 4 is View.INVISIBLE and 0 is View.VISIBLE; 8 below is View.GONE.
        arrowView.setVisibility(4);
        progressBar.setVisibility(0);
    }

    private void showRelease() {
        textView.setText(releaseLabel);
        arrowView.clearAnimation();
        arrowView.startAnimation(flipUpAnimation);
    }

    private void showPull() {
        textView.setText(pullLabel);
        progressBar.setVisibility(8);
        arrowView.setVisibility(0);
        arrowView.clearAnimation();
        // Flips back down only when coming from release; otherwise clearAnimation leaves the arrow
        // upright.
        if(state == PullToRefreshInterfaces.States.STATE_RELEASE) {
            arrowView.startAnimation(flipDownAnimation);
        }
    }

    @Override
    public View asView() {
        return rootView;
    }

    @Override
	public void onStateChanged(final PullToRefreshInterfaces.States state) {
        // A repeated state is ignored, so the arrow animations are not restarted on every move.
        if(state != this.state) {
            switch(state) {
                case STATE_PULL:
                    showPull();
                    break;
                case STATE_RELEASE:
                    showRelease();
                    break;
                case STATE_LOADING:
                    showLoading();
                    break;
            }
            this.state = state;
        }
    }

}
