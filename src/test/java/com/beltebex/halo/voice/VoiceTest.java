package com.beltebex.halo.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.beltebex.halo.MainActivity;
import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.User;
import com.beltebex.halo.activities.search.SearchResultActivity;
import com.beltebex.halo.audio.PassthroughMediaPlayer;
import com.beltebex.halo.util.LocaleConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Asking by voice (the microphone button and its dialog) and hearing the answers spoken. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VoiceTest {

    private final List<MediaPlayer> players = new CopyOnWriteArrayList<MediaPlayer>();

    @Before
    public void setUp() {
        StandIns.start();
        // Robolectric's player plays any source (the dialog's sound, the replies' audio URLs) for a minute
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @Test
    public void spokenQuestionShowsTheWordsThenTheAnswerCard() {
        User.language(false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIns.settle();
        SearchResultActivity result = say(home, "what is the weather in San Francisco");
        assertEquals("what is the weather in San Francisco", User.text(result, R.id.txt_input));
        assertEquals("San Francisco", User.text(result, R.id.txt_city));
    }

    @Test
    public void spokenReplyPlaysTheSpeechServersAudio() {
        User.language(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("searchWord", "你好");
        SearchResultActivity first = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        StandIns.settle();
        SearchResultActivity result = say(first, "打电话");
        assertTrue(User.text(result, R.id.txt_answer).contains(LocaleConfig.getString(R.string.txt_default_contact_name)));
        // the reply's player (TtsPlayerThread's) is made once the speech server has the audio ready, and plays once prepared
        for (int i = 0; i < 20 && (reply() == null || !reply().isPlaying()); i++) {
            StandIns.settle();
        }
        assertTrue(reply().isPlaying());
    }

    @Test
    public void closingTheResultPageStopsTheSpokenReply() {
        User.language(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("searchWord", "你好");
        SearchResultActivity first = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        StandIns.settle();
        System.setProperty("standin.heard", "打电话");
        first.findViewById(R.id.btn_speek).performClick();
        for (int i = 0; i < 500 && shadowOf(first).peekNextStartedActivity() == null; i++) {
            shadowMainLooper().idleFor(Duration.ofMillis(20));
            sleep();
        }
        StandIns.settle();
        ActivityController<SearchResultActivity> page = Robolectric.buildActivity(SearchResultActivity.class, shadowOf(first).getNextStartedActivity()).setup();
        StandIns.settle();
        for (int i = 0; i < 20 && (reply() == null || !reply().isPlaying()); i++) {
            StandIns.settle();
        }
        assertTrue(reply().isPlaying());
        page.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(reply()).getState());
    }

    private MediaPlayer reply() {
        return players.stream().filter(player -> player instanceof PassthroughMediaPlayer).findFirst().orElse(null);
    }

    /**
     * Taps the screen's microphone while it hears the words, waits until the dialog shows them,
     * then opens the result page the app starts and lets its answer come.
     */
    private static SearchResultActivity say(Activity screen, String words) {
        System.setProperty("standin.heard", words);
        screen.findViewById(R.id.btn_speek).performClick();
        String shown = "";
        for (int i = 0; i < 500 && !shown.equals(words); i++) {
            shadowMainLooper().idleFor(Duration.ofMillis(20));
            if (ShadowDialog.getLatestDialog() != null) {
                shown = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.showTips)).getText().toString();
            }
            sleep();
        }
        assertEquals(words, shown);
        StandIns.settle();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(words, started.getStringExtra("searchWord"));
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, started).setup().get();
        StandIns.settle();
        return result;
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
