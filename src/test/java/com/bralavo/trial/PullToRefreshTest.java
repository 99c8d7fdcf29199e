package com.bralavo.trial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.TextView;

import com.beltebex.halo.StandIns;
import com.bralavo.LibraryTest;
import com.bralavo.interfaces.OnRefreshListener;
import com.bralavo.interfaces.PullToRefreshInterfaces.States;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class PullToRefreshTest extends LibraryTest {

    /**
     * The library has no concrete pull-to-refresh layout and its hooks are package-private, so the
     * host here supplies them in this package: a pull of 100 or more is ready to release. Pulling
     * that far and letting go runs the refresh while the layout is refreshing, then settles back.
     */
    @Test
    public void pullAndReleaseRefreshes() {
        final List<String> calls = new ArrayList<>();
        final OnRefreshListener listener = new OnRefreshListener() {
            @Override public void onBeforeRefresh() { calls.add("before"); }
            @Override public void refreshInBackground() { calls.add("background"); }
            @Override public void onAfterRefresh() { calls.add("after"); }
        };
        final PullToRefreshLayout layout = new PullToRefreshLayout(activity) {
            @Override boolean canPull() { return true; }
            @Override boolean shouldStartPull(float deltaX, float deltaY) { return deltaY > 0; }
            @Override boolean onPull(float newPull) {
                setHeaderScroll((int) -newPull);
                setState(newPull >= 100 ? States.STATE_RELEASE : States.STATE_PULL);
                return true;
            }
            @Override void updateLoadingView(States state) { calls.add(state.name()); }
            @Override void onRefreshStarted() { }
            @Override OnRefreshListener getRefreshListener() { return listener; }
            @Override void onLoadingViewChanged() { }
            @Override LayoutParams getContainerLayoutParams() { return new LayoutParams(-1, -1); }
            @Override void onViewAdded() { }
        };
        layout.setOrientation(PullToRefreshLayout.VERTICAL);
        layout.addView(new TextView(activity));
        show(layout);

        touch(layout, MotionEvent.ACTION_DOWN, 100, 10);
        for (int y = 30; y <= 600; y += 30) {
            touch(layout, MotionEvent.ACTION_MOVE, 100, y);
        }
        assertTrue(layout.getScrollY() <= -100);
        calls.clear();
        touch(layout, MotionEvent.ACTION_UP, 100, 600);
        StandIns.settle();

        assertEquals(List.of("STATE_LOADING", "before", "background", "after", "STATE_PULL"), calls);
        assertEquals(0, layout.getScrollY());
    }
}
