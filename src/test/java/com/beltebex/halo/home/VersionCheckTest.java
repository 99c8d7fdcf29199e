package com.beltebex.halo.home;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.beltebex.halo.StandIns;
import com.beltebex.halo.location.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** On Wi-Fi the main screen checks the served version and offers only a newer one. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VersionCheckTest {

    @Before
    public void setUp() {
        StandIns.start();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        // the check runs once per process (AppState lives on between tests)
        AppState.syncEnabled = false;
    }

    @Test
    public void aNewerServedVersionIsOffered() {
        System.setProperty("standin.version.code", "2");
        System.setProperty("standin.version.name", "1.1");
        Home.open(false);

        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());
        assertTrue(((TextView) offer.findViewById(android.R.id.message)).getText().toString().contains("1.1"));
    }

    @Test
    public void theInstalledVersionIsNotOffered() {
        Home.open(false);

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
