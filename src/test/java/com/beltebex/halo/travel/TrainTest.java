package com.beltebex.halo.travel;

import static com.beltebex.halo.User.text;
import static com.beltebex.halo.travel.FlightTest.ask;
import static com.beltebex.halo.travel.FlightTest.assertOneEmptyCard;
import static com.beltebex.halo.travel.FlightTest.row;
import static com.beltebex.halo.travel.FlightTest.settleUntil;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Train questions (12306 left tickets from the stand-in web service), and a row opening the
 * train's ticket prices.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void trainsBetweenTheCitiesAndARowOpensItsPrices() {
        Activity activity = ask("明天上海到北京的火车", true);

        assertEquals("明天", text(activity, R.id.query_date));
        View row = row(activity, 0);
        assertTrue(text(row, R.id.start_station).startsWith("上海"));
        assertTrue(text(row, R.id.end_station).startsWith("北京"));
        assertTrue(text(row, R.id.cost_time).matches("\\d+小时\\d+分钟"));

        ((ListView) activity.findViewById(R.id.listView)).performItemClick(row, 0, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(SearchTrainDetailInfoActivity.class, opened).setup().get();
        ViewGroup prices = (ViewGroup) detail.findViewById(R.id.train_price_linear);
        settleUntil(() -> prices.getChildCount() > 0);
        assertEquals(text(row, R.id.trian_num), text(detail, R.id.train_no));
        assertTrue(prices.getChildCount() >= 2);
        assertTrue(text(prices.getChildAt(0), R.id.ticket_price).matches("¥\\d+\\.0"));
    }

    @Test
    public void pricesServiceDownLeavesTheDetailWithoutPrices() {
        Activity activity = ask("明天上海到北京的火车", true);
        View row = row(activity, 0);
        ((ListView) activity.findViewById(R.id.listView)).performItemClick(row, 0, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        System.setProperty("standin.down", "kyfw.12306.cn");

        Activity detail = Robolectric.buildActivity(SearchTrainDetailInfoActivity.class, opened).setup().get();
        StandIns.settle();
        assertEquals(text(row, R.id.trian_num), text(detail, R.id.train_no));
        assertEquals(0, ((ViewGroup) detail.findViewById(R.id.train_price_linear)).getChildCount());
    }

    @Test
    public void trainsToACityWithoutAStationShowOneEmptyCard() {
        assertOneEmptyCard("明天上海到丽江的火车");
    }

    @Test
    public void englishQuestionFindsTheChineseStations() {
        Activity activity = ask("trains from Shanghai to Beijing tomorrow", false);

        View row = row(activity, 0);
        assertTrue(text(row, R.id.start_station).startsWith("上海"));
        assertTrue(text(row, R.id.end_station).startsWith("北京"));
    }
}
