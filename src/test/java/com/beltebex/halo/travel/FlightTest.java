package com.beltebex.halo.travel;

import static com.beltebex.halo.User.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.User;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Flight questions in both language modes: the Chinese card (ctrip flight list) and the English
 * card (nearby airports, flightstats schedules), answered by the stand-in web services.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** The result screen for the question in that language, once the answer card's list has rows. */
    static Activity ask(String question, boolean chinese) {
        final Activity activity = User.ask(question, chinese);
        settleUntil(() -> {
            ListView list = (ListView) activity.findViewById(R.id.listView);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0;
        });
        return activity;
    }

    /** Lets the app run until the condition holds: answers come from background threads. */
    static void settleUntil(BooleanSupplier condition) {
        for (int round = 0; round < 20 && !condition.getAsBoolean(); round++) {
            StandIns.settle();
        }
    }

    /** The Chinese question's result page, settled, shows one card, with nothing found. */
    static void assertOneEmptyCard(String question) {
        Activity activity = User.ask(question, true);
        StandIns.settle();
        assertEquals(1, User.cards(activity).getCount());
        assertEquals("0", text(activity, R.id.train_data_size));
    }

    /** Row n of the answer card's list. */
    static View row(Activity activity, int n) {
        ListView list = (ListView) activity.findViewById(R.id.listView);
        return list.getAdapter().getView(n, null, list);
    }

    @Test
    public void chineseFlightsBetweenTheCitiesExpandToCabins() {
        Activity activity = ask("后天上海到北京的机票", true);

        assertEquals("后天", text(activity, R.id.query_date));
        ListView list = (ListView) activity.findViewById(R.id.listView);
        assertEquals(String.valueOf(list.getAdapter().getCount()), text(activity, R.id.train_data_size));
        View row = row(activity, 0);
        assertTrue(text(row, R.id.start_station), text(row, R.id.start_station).matches("上海(虹桥|浦东)机场"));
        assertTrue(text(row, R.id.end_station), text(row, R.id.end_station).matches("北京(首都|南苑)机场"));
        assertTrue(text(row, R.id.price).matches("￥\\d+"));

        list.performItemClick(row, 0, 0);
        View cabins = row.findViewById(R.id.cabin_linear);
        assertEquals(View.VISIBLE, cabins.getVisibility());
        assertEquals("头等舱", text(cabins.findViewById(R.id.item2), R.id.ticket_type));
    }

    @Test
    public void chineseFlightDiscountsShowTheSameInRowAndEconomyCabin() {
        Activity activity = ask("后天上海到北京的机票", true);
        ListView list = (ListView) activity.findViewById(R.id.listView);
        for (int n = 0; n < list.getAdapter().getCount(); n++) {
            View row = row(activity, n);
            String discount = text(row, R.id.discount);
            assertTrue(discount, discount.matches("全票|\\d\\.\\d折"));
            assertEquals(discount, text(row.findViewById(R.id.item1), R.id.ticket_discount));
        }
    }

    @Test
    public void chineseFlightsToACityWithoutAnAirportShowOneEmptyCard() {
        assertOneEmptyCard("今天上海到苏州的机票");
    }

    @Test
    public void englishFlightsOfTheChosenAirports() {
        Activity activity = ask("flights from San Francisco to New York tomorrow", false);

        Spinner from = (Spinner) activity.findViewById(R.id.spinner_from_station);
        assertEquals("SFO", from.getSelectedItem());
        View row = row(activity, 0);
        assertEquals("SFO", text(row, R.id.start_station));
        assertEquals("JFK", text(row, R.id.end_station));
        assertTrue(text(row, R.id.plane_name), text(row, R.id.plane_name).matches("[A-Za-z ]+ [A-Z0-9]{2}\\d+"));

        // another airport of the departure city, then search again
        int oakland = 0;
        while (!"OAK".equals(from.getItemAtPosition(oakland))) {
            oakland++;
        }
        from.setSelection(oakland);
        activity.findViewById(R.id.plane_search).performClick();
        settleUntil(() -> "OAK".equals(text(row(activity, 0), R.id.start_station)));
        assertEquals("OAK", text(row(activity, 0), R.id.start_station));
    }
}
