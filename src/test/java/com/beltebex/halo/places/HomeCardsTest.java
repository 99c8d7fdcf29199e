package com.beltebex.halo.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.User;
import com.beltebex.halo.airport.HomeModuleLoader;
import com.beltebex.halo.data.HomeCardLoader;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.model.common.BaseViewResultVO;
import com.beltebex.halo.util.PrefsHelper;
import com.beltebex.halo.views.callback.ResultListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The home route card (to the saved home or work place) and the nearby recommendation cards. */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {

    private Activity activity;
    private View card;

    private final ResultListener listener = new ResultListener() {
        @Override
        public void onResult(BaseResultVO result) {
            card = ((BaseViewResultVO) result).getView();
        }

        @Override
        public void onRawResult(Object result) {
        }
    };

    @Before
    public void setUp() {
        StandIns.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        StandIns.settle();
    }

    @Test
    public void routeCardShowsTheThreeModesToTheSavedPlace() {
        User.language(true);
        // as the common-places screen saves them (PlaceSearchView)
        PrefsHelper.getSettingsPrefs(activity).edit()
                .putString("settings.language.common.place.home", "陆家嘴")
                .putString("settings.language.common.place.home.lat", "31.2438")
                .putString("settings.language.common.place.home.lon", "121.5090")
                .putString("settings.language.common.place.company", "徐家汇")
                .putString("settings.language.common.place.company.lat", "31.2011")
                .putString("settings.language.common.place.company.lon", "121.4431").commit();
        new HomeCardLoader(activity).loadHomeCard(listener, "homeRoutePlan");
        StandIns.settle();
        String title = text(R.id.route_plan_title);
        assertTrue(title, title.equals("回家") || title.equals("去公司"));
        for (int id : new int[] {R.id.bus_time, R.id.drive_time, R.id.walk_time}) {
            assertTrue(text(id), text(id).endsWith("分钟"));
        }
        assertTrue(text(R.id.drive_des).endsWith("千米"));
        assertFalse(text(R.id.take_taxi_price).isEmpty());
    }

    @Test
    public void routeCardWithoutSavedPlacesAsksForThem() {
        User.language(true);
        new HomeCardLoader(activity).loadHomeCard(listener, "homeRoutePlan");
        StandIns.settle();
        assertEquals(View.VISIBLE, card.findViewById(R.id.no_settings_place_lay).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.route_plan_show_lay).getVisibility());
    }

    @Test
    public void chineseNearbyRecommendationsFillAllFourCells() {
        User.language(true);
        new HomeCardLoader(activity).loadHomeCard(listener, "homeNearbyRecommed");
        StandIns.settle();
        assertCellsFilled("附近暂无数据");
    }

    @Test
    public void englishNearbyRecommendationsFillAllFourCells() {
        User.language(false);
        new HomeModuleLoader(activity).loadModule(listener, "homeEnNearbyRecommed");
        StandIns.settle();
        assertCellsFilled("Nothing found nearby yet");
    }

    @Test
    public void englishHomeLocationIsReverseGeocoded() {
        // the app started in English (the device's language) and located itself at People's Square
        assertEquals("Shanghai", AppState.searchWord);
    }

    private void assertCellsFilled(String notAvailable) {
        for (int id : new int[] {R.id.item1, R.id.item2, R.id.item3, R.id.item4}) {
            List<String> texts = User.texts(card.findViewById(id));
            assertTrue(texts.toString(), texts.size() >= 2);
            assertFalse(texts.toString(), texts.contains(notAvailable));
        }
    }

    private String text(int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
