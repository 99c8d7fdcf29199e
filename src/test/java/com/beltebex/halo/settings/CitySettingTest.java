package com.beltebex.halo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerImpl;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.beltebex.halo.MainActivity;
import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.activities.home.CitySettingActivity;
import com.beltebex.halo.model.main.CityVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Home city: search, letter index, and the chosen city on the weather card. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CitySettingTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void aCityFoundBySearchGoesOnTheWeatherCard() {
        MainActivity main = Screens.main();
        main.findViewById(R.id.lay_city_setting).performClick();
        CitySettingActivity page = Screens.opened(main, CitySettingActivity.class, 700);
        cities(page);
        ((EditText) page.findViewById(R.id.txt_input)).setText("北");
        StandIns.settle();
        assertEquals(1, cities(page).getCount());
        Screens.tapRow(page, R.id.city_list, 0);
        assertEquals("北京", ((TextView) page.findViewById(R.id.txt_current_city_name)).getText().toString());
        Screens.back(page, main, 700, 1200);

        MainActivity restarted = Screens.opened(main, MainActivity.class, 700);
        assertEquals("北京", ((TextView) Screens.onCards(restarted, R.id.txt_city).get(0)).getText().toString());
    }

    /** A touch half-way down the index is the letter N; its overlay window goes with the screen. */
    @Test
    public void theLetterIndexJumpsToItsCities() {
        ActivityController<CitySettingActivity> controller = Robolectric.buildActivity(CitySettingActivity.class).setup();
        StandIns.settle();
        CitySettingActivity page = controller.get();
        ListView list = cities(page);
        View index = page.findViewById(R.id.cityLetterListView);
        long now = SystemClock.uptimeMillis();
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, index.getHeight() * 13.5f / 26, 0));
        StandIns.settle();
        assertEquals("N", ((CityVO) list.getItemAtPosition(list.getFirstVisiblePosition())).getNameSort());

        WindowManagerImpl windows = (WindowManagerImpl) page.getSystemService(Context.WINDOW_SERVICE);
        assertTrue(hasOverlay(windows, "N"));
        controller.pause().stop().destroy();
        assertFalse(hasOverlay(windows, "N"));
    }

    /** After searching "a", the letter E jumps to El Paso, row 10 of the found cities, not to row 12 of all of them. */
    @Test
    public void theLetterIndexJumpsWithinTheSearchedCities() {
        CitySettingActivity page = Robolectric.buildActivity(CitySettingActivity.class).setup().get();
        ListView list = cities(page);
        ((EditText) page.findViewById(R.id.txt_input)).setText("a");
        StandIns.settle();
        View index = page.findViewById(R.id.cityLetterListView);
        long now = SystemClock.uptimeMillis();
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, index.getHeight() * 4.5f / 26, 0));
        StandIns.settle();
        assertEquals("El Paso , TX", ((CityVO) list.getItemAtPosition(list.getFirstVisiblePosition())).getCityName());
    }

    /** The city list, once the cities have loaded in the background. */
    private static ListView cities(CitySettingActivity page) {
        ListView list = (ListView) page.findViewById(R.id.city_list);
        for (int i = 0; i < 50 && list.getAdapter() == null; i++) {
            StandIns.settle();
        }
        return list;
    }

    private static boolean hasOverlay(WindowManagerImpl windows, String letter) {
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
            if (view instanceof TextView && letter.equals(((TextView) view).getText().toString())) {
                return true;
            }
        }
        return false;
    }
}
