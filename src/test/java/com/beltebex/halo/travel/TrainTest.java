package com.beltebex.halo.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.activities.train.SearchTrainDetailInfoActivity;
import com.beltebex.halo.model.train.TrainSemanticParams;
import com.beltebex.halo.views.creates.impl.train.TrainListPage;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The train answer as the dispatchers make it (12306 left tickets, stand-in web service), and a
 * row opening the train's ticket prices.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void cardListsTrainsBetweenTheCitiesAndARowOpensItsPrices() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlightTest.Card card = new FlightTest.Card();
        TrainSemanticParams params = new Gson().fromJson(
                "{\"fromStation\":\"上海\",\"toStation\":\"北京\",\"date\":\"2030-05-01\"}", TrainSemanticParams.class);
        new TrainListPage(activity, params, card).start();
        StandIns.settle();

        assertEquals("05月01日", FlightTest.text(card.view, R.id.query_date));
        ListView list = (ListView) card.view.findViewById(R.id.listView);
        assertTrue(list.getAdapter().getCount() >= 4);
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(FlightTest.text(row, R.id.start_station).startsWith("上海"));
        assertTrue(FlightTest.text(row, R.id.end_station).startsWith("北京"));
        assertTrue(FlightTest.text(row, R.id.cost_time).matches("\\d+小时\\d+分钟"));

        list.performItemClick(row, 0, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchTrainDetailInfoActivity.class.getName(), opened.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(SearchTrainDetailInfoActivity.class, opened).setup().get();
        StandIns.settle();
        ViewGroup prices = (ViewGroup) detail.findViewById(R.id.train_price_linear);
        assertTrue(prices.getChildCount() >= 2);
        assertTrue(FlightTest.text(prices.getChildAt(0), R.id.ticket_price).matches("¥\\d+\\.0"));
        assertEquals(FlightTest.text(row, R.id.trian_num), FlightTest.text(detail.findViewById(R.id.train_no), R.id.train_no));
    }
}
