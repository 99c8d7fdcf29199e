/*
 * Wraps one MediaPlayer that streams a URL and keeps a SeekBar and two time labels in step with
 * it. The constructor registers this object as the player's prepared, buffering and completion
 * listener, gives the SeekBar a SeekListener, and starts a Timer that runs ProgressTask once a
 * second. That task posts to ProgressHandler, which reads the player and updates the views on the
 * handler's thread. A new URL starts playing only in onPrepared, after prepareAsync finishes, and
 * release must be the last call because it cancels the timer and drops the player.
 */
package com.beltebex.halo.util;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class AudioPlayer implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    SeekBar seekBar = null;
    TextView currentTimeView = null;
    TextView durationView = null;

    public MediaPlayer mediaPlayer;
    private String currentUrl;

    /**
     * The timer runs on its own thread, so ProgressTask only signals progressHandler and never
     * touches the views itself.
     */
    private Timer progressTimer = new Timer();
    TimerTask progressTask = new ProgressTask(this);
    /**
     * Created while the constructor runs, so its messages are handled on the thread that built
     * this player, normally the UI thread.
     */
    Handler progressHandler = new ProgressHandler(this);
    private MediaPlayer.OnCompletionListener completionListener;

    public AudioPlayer(SeekBar seekBar, TextView currentTime, TextView duration,
                       MediaPlayer.OnCompletionListener completionListener) {
        this.seekBar = seekBar;
        this.currentTimeView = currentTime;
        this.durationView = duration;
        this.completionListener = completionListener;

        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setupSeekBar(seekBar);
        // The first run is immediate, then one every 1000 ms until release cancels the timer.
        progressTimer.schedule(progressTask, 0, 1000);
    }

    /**
     * Splits milliseconds into whole minutes and zero-padded seconds; for 125000 ms, min is 2 and
     * sec is 5, giving "2:05". Minutes are never folded into hours.
     */
    String formatTime(int milliseconds) {
        int min = milliseconds / 60000;
        int sec = (milliseconds % 60000) / 1000;
        String secStr;
        if (String.valueOf(sec).length() == 1) {
            secStr = "0" + String.valueOf(sec);
        } else {
            secStr = String.valueOf(sec);
        }
        return min + ":" + secStr;
    }

    private void setupSeekBar(SeekBar seekBar) {
        seekBar.setOnSeekBarChangeListener(new SeekListener(this));
    }

    public void play() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    /**
     * Asking for the URL that is already loaded just resumes it; any other URL resets the player
     * and prepares it asynchronously, and onPrepared starts it. If setDataSource throws, the jump
     * to the catch skips the currentUrl update, so the old URL stays recorded.
     */
    public void play(String audioUrl) {
        try {
            if (mediaPlayer != null) {
                if (audioUrl.equals(currentUrl)) {
                    play();
                } else {
                    // The player must be reset before setDataSource, because a player that already
                    // holds a source cannot take another.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(audioUrl);
                    mediaPlayer.prepareAsync();
                }
                currentUrl = audioUrl;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /** Same as pause: the player is kept, so a later play goes on with it. */
    public void stop() {
        pause();
    }

    /**
     * Clearing currentUrl makes the next play(url) prepare again, even for the same address.
     */
    public void reset() {
        mediaPlayer.reset();
        currentUrl = null;
    }

    /**
     * After this, mediaPlayer is null, so play and pause do nothing and ProgressTask skips its
     * work.
     */
    public void release() {
        progressTimer.cancel();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // 设置缓冲进度
        seekBar.setSecondaryProgress(percent);
        // 滚动条当前位置
        int currentProgress = seekBar.getMax()
                * mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration();
        // The computed play position feeds only this log line; the buffer percent has already gone
        // to the secondary progress.
        Log.e(currentProgress + "% play", percent + "% buffer");
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // 完成
        Log.e("mediaPlayer", "onCompletion");
        // The external listener is optional; when it is null, only the log entry is written.
        if (completionListener != null) {
            completionListener.onCompletion(mp);
        }
    }

    /**
     * Fires once prepareAsync from play(url) is done, and starting here is what lets a new URL
     * begin without a separate play call.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        // 成功准备
        mp.start();
        Log.e("mediaPlayer", "onPrepared");
    }
}
