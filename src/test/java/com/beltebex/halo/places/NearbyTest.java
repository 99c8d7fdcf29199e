package com.beltebex.halo.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.User;
import com.beltebex.halo.activities.WebViewActivity;
import com.beltebex.halo.activities.nearby.SearchEnNearbyActivity;
import com.beltebex.halo.activities.nearby.SearchNearbyActivity;
import com.beltebex.halo.activities.search.SearchResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Nearby places in both language modes: the card, its rows nearest first, "see more" and a row tap. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void chineseNearbyListsDianpingBusinessesNearestFirst() {
        SearchResultActivity activity = User.ask("附近的美食", true);
        List<String> texts = User.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("大众点评"));
        assertNearestFirst(texts, 5);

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
        assertTrue(texts.toString(), texts.contains("百度地图") && texts.contains("人民公园"));
        assertNearestFirst(texts, 5);
    }

    @Test
    public void englishNearbyListsLocalSearchResultsNearestFirst() {
        SearchResultActivity activity = User.ask("food near me", false);
        List<String> texts = User.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Market Street Diner"));
        assertNearestFirst(texts, 5);

        activity.findViewById(R.id.see_more_lay).performClick();
        assertMoreList(activity, SearchEnNearbyActivity.class, "6");
    }

    private static void assertNearestFirst(List<String> texts, int rows) {
        List<Double> distances = Places.distances(texts);
        List<Double> sorted = new ArrayList<Double>(distances);
        Collections.sort(sorted);
        assertEquals(texts.toString(), rows, distances.size());
        assertEquals(sorted, distances);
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
