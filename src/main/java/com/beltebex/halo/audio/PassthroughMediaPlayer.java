/*
 * A MediaPlayer subclass whose overrides all call straight through to the framework
 * implementation, adding no state or behaviour of its own. TtsPlayerThread creates its player from
 * this class, so callers follow the ordinary MediaPlayer state rules: set a data source while
 * idle, prepare, then start, and release when finished. Each listener setter replaces any listener
 * of the same kind registered before rather than adding another.
 */
package com.beltebex.halo.audio;

import android.media.MediaPlayer;

public class PassthroughMediaPlayer extends MediaPlayer {
  protected void finalize() {
    super.finalize();
  }

  public int getCurrentPosition() {
    return super.getCurrentPosition();
  }

  /**
   * Milliseconds, or -1 when no duration is available, as for live streams; getCurrentPosition
   * also reports milliseconds.
   */
  public int getDuration() {
    return super.getDuration();
  }

  public int getVideoHeight() {
    return super.getVideoHeight();
  }

  public int getVideoWidth() {
    return super.getVideoWidth();
  }

  public boolean isLooping() {
    return super.isLooping();
  }

  public boolean isPlaying() {
    return super.isPlaying();
  }

  public void pause() {
    super.pause();
  }

  /**
   * Blocks the calling thread until the source is ready, so for network sources it stalls
   * whichever thread calls it; prepareAsync is the non-blocking form.
   */
  public void prepare() throws java.io.IOException {
    super.prepare();
  }

  /**
   * Returns at once; the OnPreparedListener fires when the source is ready, and start is only
   * legal after that.
   */
  public void prepareAsync() {
    super.prepareAsync();
  }

  /**
   * Frees the native player; no other method may be called on this instance afterwards.
   */
  public void release() {
    super.release();
  }

  /**
   * Returns the player to the idle state so a new data source can be set and prepared.
   */
  public void reset() {
    super.reset();
  }

  /**
   * Target in milliseconds; completion is reported through the OnSeekCompleteListener.
   */
  public void seekTo(int msec) {
    super.seekTo(msec);
  }

  /**
   * Must be called before preparing for the stream type to take effect.
   */
  public void setAudioStreamType(int streamtype) {
    super.setAudioStreamType(streamtype);
  }

  public void setDataSource(android.content.Context context, android.net.Uri uri) throws java.io.IOException {
    super.setDataSource(context, uri);
  }

  public void setDataSource(java.io.FileDescriptor fd) throws java.io.IOException {
    super.setDataSource(fd);
  }

  public void setDataSource(java.io.FileDescriptor fd, long offset, long length) throws java.io.IOException {
    super.setDataSource(fd, offset, length);
  }

  public void setDataSource(java.lang.String path) throws java.io.IOException {
    super.setDataSource(path);
  }

  public void setDisplay(android.view.SurfaceHolder sh) {
    super.setDisplay(sh);
  }

  public void setLooping(boolean looping) {
    super.setLooping(looping);
  }

  public void setOnBufferingUpdateListener(android.media.MediaPlayer.OnBufferingUpdateListener listener) {
    super.setOnBufferingUpdateListener(listener);
  }

  public void setOnCompletionListener(android.media.MediaPlayer.OnCompletionListener listener) {
    super.setOnCompletionListener(listener);
  }

  public void setOnErrorListener(android.media.MediaPlayer.OnErrorListener listener) {
    super.setOnErrorListener(listener);
  }

  public void setOnInfoListener(android.media.MediaPlayer.OnInfoListener listener) {
    super.setOnInfoListener(listener);
  }

  public void setOnPreparedListener(android.media.MediaPlayer.OnPreparedListener listener) {
    super.setOnPreparedListener(listener);
  }

  public void setOnSeekCompleteListener(android.media.MediaPlayer.OnSeekCompleteListener listener) {
    super.setOnSeekCompleteListener(listener);
  }

  public void setOnVideoSizeChangedListener(android.media.MediaPlayer.OnVideoSizeChangedListener listener) {
    super.setOnVideoSizeChangedListener(listener);
  }

  public void setScreenOnWhilePlaying(boolean screenOn) {
    super.setScreenOnWhilePlaying(screenOn);
  }

  /**
   * Each channel gain is a linear scalar from 0.0, silent, to 1.0, full.
   */
  public void setVolume(float leftVolume, float rightVolume) {
    super.setVolume(leftVolume, rightVolume);
  }

  public void setWakeMode(android.content.Context context, int mode) {
    super.setWakeMode(context, mode);
  }

  public void start() {
    super.start();
  }

  public void stop() {
    super.stop();
  }

}
