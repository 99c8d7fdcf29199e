package com.beltebex.halo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.beltebex.halo.MainActivity;
import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.activities.home.LanguageSettingsActivity;
import com.beltebex.halo.location.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Language from the menu: the choice is saved and the main screen comes back in that language. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LanguageSettingsTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void choosingChineseRestartsTheMainScreenInChinese() {
        MainActivity main = Screens.main();
        main.findViewById(R.id.language_settings_lay).performClick();
        LanguageSettingsActivity page = Screens.opened(main, LanguageSettingsActivity.class, 600);
        Screens.row(page, R.id.listview, 1).findViewById(R.id.toggle_button).performClick();
        Screens.back(page, main, 600, 1100);

        MainActivity restarted = Screens.opened(main, MainActivity.class, -1);
        assertTrue(AppState.englishMode);
        assertEquals(1, main.getSharedPreferences("com.beltebex.halo.sys.settings", 0).getInt("settings.language.vaule", 0));
        assertEquals("语言设置", ((TextView) restarted.findViewById(R.id.txt_language_settings)).getText().toString());
        assertEquals("上海", ((TextView) Screens.onCards(restarted, R.id.txt_city).get(0)).getText().toString());
    }
}
