package com.beltebex.halo.settings;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.beltebex.halo.MainActivity;
import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.location.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** The menu shows where the location stand-in put the phone, refreshed on a tap, and the installed version. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MenuLocationVersionTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void theMenuShowsTheLocationAndTheVersion() throws Exception {
        System.setProperty("standin.location.district", "东城区");
        System.setProperty("standin.location.street", "东长安街");
        MainActivity main = Screens.main();
        TextView location = (TextView) main.findViewById(R.id.txt_locate_info);
        assertEquals("东城区东长安街", location.getText().toString());
        assertEquals(main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName,
                ((TextView) main.findViewById(R.id.txt_version)).getText().toString());

        // a new fix, as LocationReceiver stores it
        AppState.district = "西城区";
        AppState.street = "西长安街";
        main.findViewById(R.id.refresh_gps).performClick();
        assertEquals("西城区西长安街", location.getText().toString());
    }
}
