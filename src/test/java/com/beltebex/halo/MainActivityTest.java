package com.beltebex.halo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The launcher shows the home panel with its cards, and img_menu opens and closes the settings menu. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void showsTheHomeCardsAndTogglesTheMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIns.settle();
        ListView cards = (ListView) main.findViewById(R.id.lv_main_items);
        assertTrue(cards.isShown());
        assertTrue(cards.getAdapter().getCount() > 1);
        View menu = main.findViewById(R.id.language_settings_lay);
        assertFalse(menu.isShown());

        main.findViewById(R.id.img_menu).performClick();
        StandIns.settle();
        assertTrue(menu.isShown());

        main.findViewById(R.id.img_menu).performClick();
        StandIns.settle();
        assertFalse(menu.isShown());
    }
}
