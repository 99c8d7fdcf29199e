package com.bralavo.widget.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.bralavo.LibraryTest;
import com.bralavo.trial.ActionDrawerBase;

import org.junit.Test;

public class ActionDrawerTest extends LibraryTest {

    /** The drawer takes the screen's content into its container and opens its menu on request. */
    @Test
    public void drawerWrapsTheContentAndOpens() {
        final TextView menu = new TextView(activity);
        final ActionDrawer drawer = new ActionDrawer$Builder(activity, new ActionDrawer$Callback() {
            @Override public View onCreateDrawerView() { return menu; }
            @Override public boolean onPrepareDrawerView(View view) { return true; }
        }).build();
        final int[] states = new int[2];
        drawer.setOnDrawerStateChangeListener((oldState, newState) -> {
            states[0] = oldState;
            states[1] = newState;
        });
        settle();

        drawer.openDrawer(false);
        settle();

        assertSame(((ActionDrawerBase) drawer.getContainer()).getContentContainer(), root.getParent());
        assertEquals(ActionDrawer.STATE_DRAWER_OPEN, drawer.getDrawerState());
        assertEquals(ActionDrawer.STATE_DRAWER_CLOSED, states[0]);
        assertTrue(drawer.isDrawerVisible());
    }
}
