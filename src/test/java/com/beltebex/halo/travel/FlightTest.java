package com.beltebex.halo.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.model.plane.PlaneSemanticParams;
import com.beltebex.halo.model.plane.en.EnPlaneSemanticParams;
import com.beltebex.halo.views.callback.ItemListener;
import com.beltebex.halo.views.creates.impl.plane.PlaneResultView;
import com.beltebex.halo.views.creates.impl.plane.PlaneSearchView;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Flight answers as the dispatchers make them: the Chinese card (ctrip flight list) and the
 * English card (nearby airports, flightstats schedules), with the stand-in web services.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightTest {

    /** Keeps the card the answer hands to the result list. */
    static class Card implements ItemListener {
        View view;
        boolean cancelled;

        @Override
        public void onItemClick(View itemView, String alias, Object vo) {
            view = itemView;
        }

        @Override
        public void onCancel() {
            cancelled = true;
        }
    }

    private Activity activity;

    @Before
    public void setUp() {
        StandIns.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void chineseCardListsFlightsBetweenTheCitiesAndExpandsCabins() {
        Card card = new Card();
        PlaneSemanticParams params = new Gson().fromJson(
                "{\"fromStation\":\"上海\",\"toStation\":\"北京\",\"date\":\"2030-05-01\"}", PlaneSemanticParams.class);
        new PlaneResultView(activity, params, card).start();
        StandIns.settle();

        assertEquals("05月01日", text(card.view, R.id.query_date));
        ListView list = (ListView) card.view.findViewById(R.id.listView);
        ListAdapter rows = list.getAdapter();
        assertTrue(rows.getCount() >= 3);
        assertEquals(String.valueOf(rows.getCount()), text(card.view, R.id.train_data_size));
        View row = rows.getView(0, null, list);
        assertTrue(text(row, R.id.start_station), text(row, R.id.start_station).matches("上海(虹桥|浦东)机场"));
        assertTrue(text(row, R.id.end_station), text(row, R.id.end_station).matches("北京(首都|南苑)机场"));
        assertTrue(text(row, R.id.price).matches("￥\\d+"));

        list.performItemClick(row, 0, 0);
        View cabins = row.findViewById(R.id.cabin_linear);
        assertEquals(View.VISIBLE, cabins.getVisibility());
        assertEquals("头等舱", text(cabins.findViewById(R.id.item2), R.id.ticket_type));
    }

    @Test
    public void englishCardListsFlightsOfTheChosenAirports() {
        Card card = new Card();
        EnPlaneSemanticParams params = new Gson().fromJson("{\"from\":\"San Francisco\",\"to\":\"New York\","
                + "\"from_faa\":\"SFO\",\"to_faa\":\"JFK\",\"date\":\"2030-05-01\"}", EnPlaneSemanticParams.class);
        new PlaneSearchView(activity, params, card).create();
        StandIns.settle();

        Spinner from = (Spinner) card.view.findViewById(R.id.spinner_from_station);
        assertEquals("SFO", from.getSelectedItem());
        ListView list = (ListView) card.view.findViewById(R.id.listView);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("SFO", text(row, R.id.start_station));
        assertEquals("JFK", text(row, R.id.end_station));

        // another airport of the departure city, then search again
        int oakland = 0;
        while (!"OAK".equals(from.getItemAtPosition(oakland))) {
            oakland++;
        }
        from.setSelection(oakland);
        card.view.findViewById(R.id.plane_search).performClick();
        StandIns.settle();
        row = list.getAdapter().getView(0, null, list);
        assertEquals("OAK", text(row, R.id.start_station));
        assertTrue(text(row, R.id.plane_name), text(row, R.id.plane_name).matches("[A-Za-z ]+ [A-Z0-9]{2}\\d+"));
    }
}
