package com.beltebex.halo.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.User;
import com.beltebex.halo.activities.sports.EnCommonSportsActivity;
import com.beltebex.halo.location.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** Events (English mode): the events of the asked kind and keyword in the user's city. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EventsTest {

    @Before
    public void setUp() {
        StandIns.start();
        // the device is in San Francisco (before the app starts), and so is the city the home's reverse geocoding keeps
        System.setProperty("standin.location.lat", "37.7853");
        System.setProperty("standin.location.lng", "-122.4128");
        AppState.searchWord = "San Francisco";
    }

    @Test
    public void searchFindsTheKeywordsEventsInTheCity() {
        List<String> texts = User.texts(User.ask("basketball games", false));
        assertTrue(texts.toString(), texts.contains("Sports: basketball") && texts.contains("Golden State vs. Portland Basketball")
                && texts.contains("Golden State vs. Los Angeles Basketball"));
        assertFalse(texts.contains("Giants Fan Fest Batting Practice") || texts.contains("Knicks vs. Celtics Basketball"));
    }

    /** The card shows the first three; "more events" lists them all. */
    @Test
    public void moreEventsListsThemAll() {
        Activity page = User.ask("sports games", false);
        User.texts(page);
        User.cards(page).findViewById(R.id.see_more_lay).performClick();
        Intent more = shadowOf(page).getNextStartedActivity();
        assertEquals(EnCommonSportsActivity.class.getName(), more.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(EnCommonSportsActivity.class, more).setup().get();
        StandIns.settle();
        assertEquals(5, ((ListView) list.findViewById(R.id.listView)).getAdapter().getCount());
    }
}
