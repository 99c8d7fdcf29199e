package com.beltebex.halo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.beltebex.halo.MainActivity;
import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.activities.constellation.ConstellationSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Set;
import java.util.TreeSet;

/** Horoscope settings from the card's settings icon: the chosen sign's card replaces the others. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ConstellationSettingsTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void theChosenSignGetsTheHoroscopeCard() {
        MainActivity main = Screens.main();
        Screens.onCards(main, R.id.img_settings).get(0).performClick();
        ConstellationSettingsActivity page = Screens.opened(main, ConstellationSettingsActivity.class, 500);
        Screens.row(page, R.id.listview, 0).findViewById(R.id.toggle_button).performClick();
        Intent data = Screens.back(page, main, 500, 1000);

        assertTrue(data.getBooleanExtra("constellation_settings_boolean_result", false));
        Set<String> signs = new TreeSet<String>();
        for (View name : Screens.onCards(main, R.id.constellation_name)) {
            signs.add(((TextView) name).getText().toString());
        }
        assertEquals("[白羊座]", signs.toString());
    }
}
