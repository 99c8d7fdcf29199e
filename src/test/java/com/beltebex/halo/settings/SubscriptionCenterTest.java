package com.beltebex.halo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.beltebex.halo.MainActivity;
import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.activities.home.SubscriptionCenterActivity;
import com.beltebex.halo.data.SubscriptionPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** Subscriptions from the menu: a card turned off is gone from the main screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SubscriptionCenterTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** The subscription settings outlive the test (SubscriptionPrefs keeps them statically). */
    @After
    public void tearDown() {
        SubscriptionPrefs.setSubscribed(RuntimeEnvironment.getApplication(), "sp_show_weather", true);
    }

    @Test
    public void turningWeatherOffTakesItsCardOffTheMainScreen() {
        MainActivity main = Screens.main();
        assertEquals(1, Screens.onCards(main, R.id.txt_city).size());
        main.findViewById(R.id.lay_subscription).performClick();
        SubscriptionCenterActivity page = Screens.opened(main, SubscriptionCenterActivity.class, 700);
        Screens.row(page, R.id.listview_subscription, 1).findViewById(R.id.toggle_button).performClick();
        Screens.back(page, main, 700, 1200);

        assertFalse(SubscriptionPrefs.isSubscribed(main, "sp_show_weather"));
        MainActivity restarted = Screens.opened(main, MainActivity.class, 700);
        assertEquals(0, Screens.onCards(restarted, R.id.txt_city).size());
    }
}
