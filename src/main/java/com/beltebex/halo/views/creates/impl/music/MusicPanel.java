/*
 * Shows the local songs whose file names contain the search keywords and plays them through an
 * AudioPlayer. initViews inflates the layout and finds the views. onViewsReady reads the keywords
 * and findContentLayout wires the buttons. loadLayoutId then loads the file list, from GeoCache or
 * from a scan thread, and SearchResultCallback filters it, selects the first match and calls
 * setupMusicList. The player, adapter and current song are package fields shared with the listener
 * classes. Only one AudioPlayer stays registered app-wide: setupMusicList releases the one held in
 * AppState.utilHelper before storing its own.
 */
package com.beltebex.halo.views.creates.impl.music;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.music.NativeMusicListAdapter;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.location.GeoCache;
import com.beltebex.halo.model.music.MusicSemanticParams;
import com.beltebex.halo.model.music.NativeMusicVo;
import com.beltebex.halo.util.AudioPlayer;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.callback.IndexListener;
import com.beltebex.halo.views.callback.ItemListener;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;
import com.beltebex.halo.widget.NestedListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MusicPanel extends BaseCreateView {
    private ImageView bgImage;
    private ImageView playImage;
    private ImageView pauseImage;
    private NestedListView musicList;
    private RelativeLayout moreLayout;
    private SeekBar progressBar;
    private TextView nameView;
    private TextView singerView;
    private TextView totalTimeView;
    private TextView currentTimeView;
    NativeMusicListAdapter adapter;
    Activity activity;
    /**
     * The song the play button resumes. SearchResultCallback sets it to the first match, and
     * playMusic replaces it.
     */
    NativeMusicVo currentMusic;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the panel, and
     * posted scan results run there.
     */
    Handler handler;
    ItemListener listener;
    LayoutInflater inflater;
    /**
     * Null until scan results arrive. After that it holds the filtered songs, which may be an
     * empty list.
     */
    List<NativeMusicVo> musicItems;
    String keywords;
    View itemView;
    private MusicSemanticParams params;
    /**
     * Null until setupMusicList runs. Until then, playMusic and onMusicFinished do nothing.
     */
    private AudioPlayer playback;
    
    public MusicPanel(Activity activity, MusicSemanticParams params, ItemListener listener) {
        this.handler = new Handler();
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    // Keeps files whose name without extension contains the keyword
    List<NativeMusicVo> filterLocalMusic(List<File> files, String keyword) {
        // Returns null for a null file list and an empty list when nothing matches; callers check
        // both.
        List<NativeMusicVo> result = null;
        if (files != null) {
            result = new ArrayList<>();
            for (File f : files) {
                String path = f.getAbsolutePath();
                String fullName = f.getName();
                String name = fullName;
                String extension = null;
                int dot = fullName.lastIndexOf(".");
                // Splits at the last dot only when at least one character follows it. "song.mp3"
                // gives name "song" and extension "mp3". "song." keeps "song." as the name with a
                // null extension. ".mp3" gives an empty name, which only an empty keyword matches.
                if (dot >= 0 && dot + 1 < fullName.length()) {
                    extension = fullName.substring(dot + 1);
                    name = fullName.substring(0, dot);
                }
                // The match is case-sensitive. An empty keyword, as set when params is null,
                // matches every file.
                if (name.contains(keyword)) {
                    // Singer is always empty, because only the file name is known.
                    result.add(new NativeMusicVo(name, path, "", extension));
                }
            }
        }
        return result;
    }

    void playMusic(NativeMusicVo music) {
        if (this.playback != null) {
            this.currentMusic = music;
            String path = music.getPath();
            this.playback.play(path);
            // false shows the pause button and hides the play button.
            togglePlayButtons(false);
            // Passing null as the singer clears the singer text while a song plays.
            showSongInfo(music.getName(), null);
        }
    }

    private void loadLocalMusic(IndexListener callback) {
        // The static cache is shared by every panel. Once it is filled, the callback runs
        // synchronously on the calling thread and no scan happens.
        if (GeoCache.cachedFiles == null) {
            new Thread(new LoadMusicRunnable(this, callback)).start();
        } else {
            callback.onIndexed(0, GeoCache.cachedFiles);
        }
    }

    void showSongInfo(String name, String singer) {
        this.nameView.setText(name);
        this.singerView.setText(singer);
    }

    void setupMusicList(List<NativeMusicVo> songs) {
        // A null list leaves the previous player and adapter in place.
        if (songs != null) {
            if (AppState.utilHelper != null) {
                // Releases the player that another panel registered, so that two players are not
                // active at once.
                AppState.utilHelper.release();
            }
            // The completion listener calls stopPlayback when a track ends, which resets the
            // buttons and the song status.
            this.playback = new AudioPlayer(this.progressBar, this.currentTimeView, this.totalTimeView, new PlaybackCompletionListener(this));
            AppState.utilHelper = this.playback;
            this.adapter = new NativeMusicListAdapter(this.activity, songs, new MusicItemCallback(this));
            this.musicList.setAdapter(this.adapter);
        }
    }

    private void togglePlayButtons(boolean showPlay) {
        // Exactly one of the two buttons is visible after each call.
        if (showPlay) {
            this.playImage.setVisibility(View.VISIBLE);
            this.pauseImage.setVisibility(View.GONE);
        } else {
            this.playImage.setVisibility(View.GONE);
            this.pauseImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The song argument is ignored; the method only pauses the player and shows the play button.
     */
    final void onMusicFinished(NativeMusicVo music) {
        if (this.playback != null) {
            this.playback.pause();
            togglePlayButtons(true);
        }
    }

    private void inflateView() {
        this.inflater = LayoutInflater.from(this.activity);
        // Inflated without a parent, so the view is built on its own and handed out through
        // itemView.
        this.itemView = this.inflater.inflate(R.layout.list_item_music, null);
        ViewHintBinder.applyTextResources(this.itemView, R.layout.list_item_music);
    }

    final void stopPlayback() {
        // onMusicFinished already shows the play button, but only when a player exists. The next
        // line resets the buttons even without a player.
        onMusicFinished(this.currentMusic);
        togglePlayButtons(true);
        if (this.currentMusic != null) {
            // Status 0 is the value that PlayClickListener changes to 1. The adapter is notified
            // so the list row redraws.
            this.currentMusic.setSongStatus(0);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initViews() {
        // Must run first, because every lookup below reads from itemView.
        inflateView();
        this.bgImage = (ImageView) this.itemView.findViewById(R.id.img_music_bg);
        this.playImage = (ImageView) this.itemView.findViewById(R.id.img_first_music_play);
        this.pauseImage = (ImageView) this.itemView.findViewById(R.id.img_first_music_pause);
        this.musicList = (NestedListView) this.itemView.findViewById(R.id.lv_music);
        this.moreLayout = (RelativeLayout) this.itemView.findViewById(R.id.lay_more_music);
        this.progressBar = (SeekBar) this.itemView.findViewById(R.id.music_progress);
        this.nameView = (TextView) this.itemView.findViewById(R.id.first_music_name);
        this.singerView = (TextView) this.itemView.findViewById(R.id.first_music_singer);
        this.totalTimeView = (TextView) this.itemView.findViewById(R.id.txt_music_total_time);
        this.currentTimeView = (TextView) this.itemView.findViewById(R.id.txt_music_curr_time);
    }

    @Override
    public void onViewsReady() {
        // Without params, the keyword is empty, which makes filterLocalMusic keep every file.
        if (this.params == null) {
            this.keywords = "";
        } else {
            this.keywords = this.params.getKeywords();
        }
    }

    @Override
    public void findContentLayout() {
        this.playImage.setOnClickListener(new PlayClickListener(this));
        // The pause image uses this package's StopClickListener, which calls stopPlayback.
        this.pauseImage.setOnClickListener(new StopClickListener(this));
        this.moreLayout.setOnClickListener(new MoreClickListener(this));
    }

    @Override
    public void loadLayoutId() {
        // Starts the load. The result reaches SearchResultCallback either at once from the cache
        // or later through the handler.
        loadLocalMusic(new SearchResultCallback(this));
    }
}
