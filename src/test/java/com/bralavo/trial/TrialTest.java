package com.bralavo.trial;

import static org.junit.Assert.assertEquals;

import com.bralavo.LibraryTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TrialTest extends LibraryTest {

    /** Without an API key every widget runs a trial action: a notice, shown at most once in a while. */
    @Test
    public void trialActionShowsNoticeOnce() {
        final Action action = BralaVoCore.getService();
        action.run();
        action.run();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** The licensed factory refuses to run without an API key. */
    @Test(expected = IllegalStateException.class)
    public void licensedModeNeedsKey() {
        new ModuleSelector(new VersionInfo()).checkConfig();
    }
}
