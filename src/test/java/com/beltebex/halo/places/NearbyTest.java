package com.beltebex.halo.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.User;
import com.beltebex.halo.activities.WebViewActivity;
import com.beltebex.halo.activities.nearby.SearchEnNearbyActivity;
import com.beltebex.halo.activities.nearby.SearchNearbyActivity;
import com.beltebex.halo.activities.search.SearchResultActivity;
import com.beltebex.halo.location.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Nearby places in both language modes: the card, the rows it shows, "see more" and a row tap. The
 * screens are in touch mode, as on a device (and in the start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NearbyTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void chineseNearbyListsDianpingBusinesses() {
        SearchResultActivity activity = User.ask("附近的美食", true);
        List<String> texts = User.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("大众点评"));
        assertEquals("11", User.text(activity, R.id.train_data_size));
        assertEquals(Arrays.asList("弄堂早餐铺 202m", "广场咖啡馆 248m", "福州路面包房 314m", "生煎小笼早点 371m",
                "云南路鲜味面馆 518m"), rows(activity));

        activity.findViewById(R.id.call_lay).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("tel:021-"));
        activity.findViewById(R.id.navi_lay).performClick();
        // no Baidu Map app: the app's own route screen, walking (under 1 km)
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("route_type", 0));
        activity.findViewById(R.id.share_lay).performClick();
        StandIns.settle();
        String name = ((TextView) activity.findViewById(R.id.poi_title)).getText().toString();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith(name + "\n上海市"));

        activity.findViewById(R.id.see_more_lay).performClick();
        String count = ((TextView) activity.findViewById(R.id.train_data_size)).getText().toString();
        assertMoreList(activity, SearchNearbyActivity.class, count);
    }

    @Test
    public void chineseNearbyFallsBackToBaiduPoiSearch() {
        // no Dianping business is a sight, so the Baidu POI search answers
        SearchResultActivity activity = User.ask("附近的景点", true);
        List<String> texts = User.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("百度地图"));
        assertEquals(Arrays.asList("人民广场 0m", "人民公园 358m", "豫园 1.7km", "外滩 1.9km", "东方明珠广播电视塔 2.6km"),
                rows(activity));
    }

    /** With no location fix within its five retries, the card still comes, empty. */
    @Test
    public void chineseNearbyWithoutLocationShowsEmptyCard() {
        shadowMainLooper().idle(); // the fix the app asked for at its start comes now, not during the question
        double lat = AppState.lat, lng = AppState.lng;
        AppState.lat = 0;
        AppState.lng = 0;
        try {
            SearchResultActivity activity = User.ask("附近的美食", true);
            assertEquals(1, User.cards(activity).getCount());
            assertEquals("0", User.text(activity, R.id.train_data_size));
        } finally {
            AppState.lat = lat;
            AppState.lng = lng;
        }
    }

    @Test
    public void englishNearbyListsLocalSearchResults() {
        SearchResultActivity activity = User.ask("food near me", false);
        assertEquals(Arrays.asList("Market Street Diner 0.94km", "Mission Street Bakery 1.23km", "Larkin Pizza Slice 1.57km",
                "Mission Taqueria 2.03km", "Chinatown Noodle Night 3.17km"), rows(activity));

        activity.findViewById(R.id.see_more_lay).performClick();
        assertMoreList(activity, SearchEnNearbyActivity.class, "6");
    }

    /** The rows of the card's list on screen: each place's name and distance. */
    private static List<String> rows(Activity activity) {
        ListView list = (ListView) activity.findViewById(R.id.listView);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(User.text(row, R.id.poi_title) + " " + User.text(row, R.id.poi_distance));
        }
        return rows;
    }

    /** The list screen "see more" opened shows every place; a row opens its page. */
    private static void assertMoreList(Activity from, Class<? extends Activity> type, String count) {
        Activity more = Places.next(from, type);
        ListView list = (ListView) more.findViewById(R.id.listView);
        assertEquals(count, ((TextView) more.findViewById(R.id.train_data_size)).getText().toString());
        assertEquals(Integer.parseInt(count), list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(WebViewActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }
}
