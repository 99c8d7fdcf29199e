package com.beltebex.halo.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.User;
import com.beltebex.halo.activities.music.MoreMusicActivity;
import com.beltebex.halo.activities.music.NativeMoreMusicActivity;
import com.beltebex.halo.activities.search.SearchResultActivity;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.location.GeoCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/**
 * Music answers asked as the search page asks them: online songs (Chinese mode) and songs on the
 * device (English mode), each played and stopped through the app's player, and an online song not
 * found; and the songs of the legacy command path (the music search page).
 */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    @Before
    public void setUp() {
        StandIns.start();
        Songs.playable(RuntimeEnvironment.getApplication());
    }

    static State playerState() {
        return shadowOf(AppState.utilHelper.mediaPlayer).getState();
    }

    /**
     * The music card's first song and singer, read as shown, without laying the page out again.
     */
    private static void assertFirstSong(Activity page, String song, String singer) {
        View screen = page.getWindow().getDecorView();
        assertEquals(song, User.text(screen, R.id.first_music_name));
        assertEquals(singer, User.text(screen, R.id.first_music_singer));
    }

    /** Plays the card's first song and pauses it, then taps "more": the screen that starts. */
    private static Intent playPauseAndMore(Activity activity) {
        activity.findViewById(R.id.img_first_music_play).performClick();
        StandIns.settle();
        assertEquals(State.STARTED, playerState());
        activity.findViewById(R.id.img_first_music_pause).performClick();
        assertEquals(State.PAUSED, playerState());

        activity.findViewById(R.id.lay_more_music).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void onlineSongsPlayStopAndShowMore() {
        SearchResultActivity activity = User.ask("我想听邓紫棋的歌", true);
        assertFirstSong(activity, "泡沫", "邓紫棋");

        Intent more = playPauseAndMore(activity);
        assertEquals(MoreMusicActivity.class.getName(), more.getComponent().getClassName());
        // 来自天堂的魔鬼 has no link: the song links answer leaves it out, and five songs are left
        String songs = more.getStringExtra("musicList");
        assertTrue(songs.contains("句号") && !songs.contains("来自天堂的魔鬼"));
    }

    @Test
    public void deviceSongsMatchingTheWordsPlayStopAndShowMore() throws Exception {
        Songs.onDevice("Yesterday - The Beatles.wav", 20);
        Songs.onDevice("Beatles/Yesterday Once More.wav", 20);
        Songs.onDevice("Moon River.wav", 20);
        GeoCache.cachedFiles = null;
        SearchResultActivity activity = User.ask("play Yesterday", false);
        assertTrue(User.text(activity, R.id.first_music_name).startsWith("Yesterday"));

        Intent more = playPauseAndMore(activity);
        assertEquals(NativeMoreMusicActivity.class.getName(), more.getComponent().getClassName());
        String songs = more.getStringExtra("musicList");
        assertTrue(songs.contains("Yesterday Once More") && !songs.contains("Moon River"));
    }

    @Test
    public void aPlayingCardBoundAgainKeepsPlaying() {
        SearchResultActivity activity = User.ask("我想听邓紫棋的歌", true);
        activity.findViewById(R.id.img_first_music_play).performClick();
        StandIns.settle();
        User.cards(activity);
        assertEquals(State.STARTED, playerState());
    }

    @Test
    public void onlineSongNotFoundShowsTheLoadFailureTip() {
        SearchResultActivity activity = User.ask("我想听青藏高原", true);
        assertEquals("抱歉，音乐数据加载失败。", User.text(activity, R.id.txt_error_tips));
    }

    @Test
    public void legacyCommandPathShowsTheSongsThatPlay() {
        SearchResultActivity page = User.askByCommand("我想听陈奕迅的浮夸", true);
        assertFirstSong(page, "浮夸", "陈奕迅");
        page.findViewById(R.id.img_first_music_play).performClick();
        StandIns.settle();
        assertEquals(State.STARTED, playerState());
    }
}
