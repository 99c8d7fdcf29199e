package com.bralavo.trial;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class HeaderScroller implements Runnable {
	
	final PullToRefreshLayout owner;
	
	private boolean running;
	private final int endScroll;
	private long startTime;
	private int currentScroll;
	private final int startScroll;
	private final Interpolator interpolator;
	
    public HeaderScroller(final PullToRefreshLayout owner, final int currentScroll, final int newScrollValue) {
        super();
        this.owner = owner;
        this.running = true;
        this.startTime = -1L;
        this.currentScroll = -1;
        this.startScroll = currentScroll;
        this.endScroll = newScrollValue;
        this.interpolator = new AccelerateDecelerateInterpolator();
    }
    
    public void cancel()
    {
        this.running = false;
        owner.handler.removeCallbacks(this);
    }

    /**
     * The first run only records the start time; movement begins on the next frame, 16ms later.
     */
    public void run() {
    	
        if(startTime == -1L) {
        	startTime = System.currentTimeMillis();
        } else {
            // Elapsed time maps to 0..1000 over 190ms and clamps there. For example, 95ms gives
            // 500, a scale of 0.5.
            final long normalizedTime = Math.max(Math.min((System.currentTimeMillis() - startTime) * 1000L / 190L, 1000L), 0L);
            final float scale = (float)normalizedTime / 1000F;
            final float interpolatedRatio = interpolator.getInterpolation(scale);
            final int currentDelta = Math.round((float)(startScroll - endScroll) * interpolatedRatio);
            currentScroll = startScroll - currentDelta;
            owner.setHeaderScroll(currentScroll);
        }
        // At scale 1 the delta rounds to the full distance, so currentScroll reaches endScroll
        // exactly and posting stops.
        if(running && endScroll != currentScroll)
            owner.handler.postDelayed(this, 16L);
    }

}
