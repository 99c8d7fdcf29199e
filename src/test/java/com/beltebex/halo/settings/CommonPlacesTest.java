package com.beltebex.halo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beltebex.halo.MainActivity;
import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.activities.home.SubscriptionCenterActivity;
import com.beltebex.halo.activities.routeplan.RoutePlanPlaceSelectActivity;
import com.beltebex.halo.activities.routeplan.RouteplanPlaceSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** Common places from the subscription centre: home and work found by the POI search feed the route card. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CommonPlacesTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void homeAndWorkGiveTheRouteCardItsRoutes() {
        MainActivity main = Screens.main();
        assertEquals(View.VISIBLE, Screens.onCards(main, R.id.no_settings_place_lay).get(0).getVisibility());
        main.findViewById(R.id.lay_subscription).performClick();
        SubscriptionCenterActivity center = Screens.opened(main, SubscriptionCenterActivity.class, 700);
        Screens.tapRow(center, R.id.listview_subscription, 6);
        RouteplanPlaceSettingsActivity settings = Screens.opened(center, RouteplanPlaceSettingsActivity.class, 710);
        pick(settings, R.id.home_lay, "人民广场");
        pick(settings, R.id.company_lay, "陆家嘴");
        assertEquals("人民广场", ((TextView) settings.findViewById(R.id.home_address)).getText().toString());
        Intent data = Screens.back(settings, main, 710, 1210);

        assertTrue(data.getBooleanExtra("route_settings_is_change_key", false));
        assertEquals(View.VISIBLE, Screens.onCards(main, R.id.route_plan_show_lay).get(0).getVisibility());
        for (int id : new int[] {R.id.bus_time, R.id.drive_time, R.id.walk_time}) {
            assertTrue(((TextView) Screens.onCards(main, id).get(0)).getText().toString().endsWith("分钟"));
        }
    }

    /** The place picker: search the words, take the first place found. */
    private static void pick(RouteplanPlaceSettingsActivity settings, int placeId, String words) {
        settings.findViewById(placeId).performClick();
        RoutePlanPlaceSelectActivity select = Screens.opened(settings, RoutePlanPlaceSelectActivity.class, 100);
        ((EditText) select.findViewById(R.id.txt_input)).setText(words);
        select.findViewById(R.id.btn_search).performClick();
        StandIns.settle();
        Screens.tapRow(select, R.id.lv_pois, 0);
        shadowOf(settings).callOnActivityResult(100, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }
}
