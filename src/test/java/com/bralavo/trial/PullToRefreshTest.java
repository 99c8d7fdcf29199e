package com.bralavo.trial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.MotionEvent;
import android.widget.TextView;

import com.bralavo.LibraryTest;
import com.bralavo.interfaces.OnRefreshListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

public class PullToRefreshTest extends LibraryTest {

    /** Pulling the content down far enough and letting go runs the refresh, then settles back. */
    @Test
    public void pullAndReleaseRefreshes() throws Exception {
        final List<String> calls = new ArrayList<>();
        final PullDownToRefreshLayout layout = new PullDownToRefreshLayout(activity);
        layout.addView(new TextView(activity));
        layout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onBeforeRefresh() { calls.add("before"); }
            @Override public void refreshInBackground() { calls.add("background"); }
            @Override public void onAfterRefresh() { calls.add("after"); }
        });
        show(layout);

        touch(layout, MotionEvent.ACTION_DOWN, 100, 10);
        for (int y = 30; y <= 600; y += 30) {
            touch(layout, MotionEvent.ACTION_MOVE, 100, y);
        }
        touch(layout, MotionEvent.ACTION_UP, 100, 600);
        for (int i = 0; i < 50 && calls.size() < 3; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(List.of("before", "background", "after"), calls);
        assertFalse(layout.isRefreshing());
    }
}
