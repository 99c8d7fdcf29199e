package com.beltebex.halo.media;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.activities.search.SearchResultActivity;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.util.LocaleConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ScratchMediaTest {
    @Test
    public void probe() throws Exception {
        StandIns.start();
        Context app = RuntimeEnvironment.getApplication();
        Songs.playable(app);
        app.getSharedPreferences("com.beltebex.halo.sys.settings", Context.MODE_PRIVATE).edit().putInt("settings.language.vaule", 1).commit();
        LocaleConfig.loadLocale(app);
        Intent intent = new Intent(app, SearchResultActivity.class);
        intent.putExtra("searchWord", "我想听王菲的歌");
        SearchResultActivity a = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        StandIns.settle();
        System.out.println("PROBE player " + AppState.utilHelper);
        View play = a.findViewById(R.id.img_first_music_play);
        System.out.println("PROBE play view " + play + " shown " + (play == null ? null : play.isShown()));
        play.performClick();
        StandIns.settle();
        System.out.println("PROBE state " + shadowOf(AppState.utilHelper.mediaPlayer).getState() + " " + AppState.utilHelper);
        a.findViewById(R.id.img_first_music_pause).performClick();
        StandIns.settle();
        System.out.println("PROBE state2 " + shadowOf(AppState.utilHelper.mediaPlayer).getState());
    }
}
