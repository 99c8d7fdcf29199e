/*
 * Plays synthesized speech by writing each chunk to a temp file in the app cache directory and
 * handing it to a single MediaPlayer, as MP3 or WAV. A PlayerThread and its PlayerHandler pull
 * chunks from the queue. Each MediaPlayer completion posts MSG_PLAY for the next chunk, or stops
 * once the end has been taken from the queue. The player flags are shared with the handler thread,
 * and lock orders a stop against the start of a chunk. start() launches a fresh thread or resumes,
 * pause() holds playback, and stop() tears everything down and builds a new MediaPlayer.
 */
package com.baidu.speechsynthesizer.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;

import com.baidu.speechsynthesizer.callback.SynthesizerCallback;
import com.baidu.speechsynthesizer.params.SynthesizerParams;
import com.baidu.speechsynthesizer.publicutility.SpeechLogger;
import com.baidu.speechsynthesizer.utility.WaveEncoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 默认的播放器
 */
public class SpeechPlayer extends AbstractPlayer
	{
	/**
	 * Applied to each chunk before prepare, so setStreamType takes effect from the next chunk.
	 */
	private int streamType = AudioManager.STREAM_MUSIC;

	Handler handler;

	MediaPlayer player;
	File tempFile;
	// 当前的播放状态
	boolean playing = false;

	private PlayerThread playerThread;

	private Context context;
	/**
	 * Guards the flag resets and stop in stopPlayback against reset/prepare/start in playFile, so
	 * a stop cannot interleave with starting a chunk.
	 */
	private byte[] lock;

	/**
	 * 构建播放器
	 * @param params       播放的配置参数，不能为 null
	 * @param callback     SDK 合成器状态回调
	 * @param listener     播放监听器
	 */
	public SpeechPlayer (Context context, SynthesizerParams params, SynthesizerCallback callback, PlayerListener listener)
		{
		super (params, callback, listener);
		this.context = context;
		initPlayer ();
		this.lock = new byte[0];
		}

	/**
	 * 停止Player
	 * @param stoppedByUser  用户是手动停止
	 * @param isTriggerListener stop后是否callback listener的方法,如果是应为用户手动停止,则不回调
	 */
	void stopPlayback (boolean stoppedByUser, boolean isTriggerListener)
		{
		// 若还没有播放就发生意外停止，则报错
		if (!started && isTriggerListener && !stoppedByUser && running)
			{
			listener.onError (this, 3001);
			}
		synchronized (lock)
			{
			stopped = true;
			allDataEnqueued = false;
			playing = false;
			paused = false;
			waitingForData = false;
			if (started)
				{
				started = false;
				player.stop ();
				}

			}
		// This leaves player null; stop(), or else the next start(), builds a new one.
		releasePlayer ();
		// Because running is cleared here, repeated calls report onStop at most once per start().
		if (running)
			{
			running = false;
			if (isTriggerListener)
				{
				listener.onStop (this);
				}
			}
		// Once the thread is quit and handler is null, the completion listener logs instead of
		// posting MSG_PLAY.
		if (playerThread != null && null != handler)
			{
			playerThread.quit ();
			handler = null;
			playerThread = null;
			}
		}

	/**
	 * 播放mp3文件
	 * @param audioData byte数据
	 */
	void playMp3 (byte[] audioData)
		{
		playFile (audioData, "mp3");
		}

	private void playFile (byte[] audioData, String extName)
		{

		try
			{
			// Each chunk gets a fresh temp file; tempFile keeps only the latest one, which the
			// completion listener deletes.
			tempFile = File.createTempFile ("baidu_speech", extName, context.getCacheDir ());
			tempFile.deleteOnExit ();
			FileOutputStream fos = new FileOutputStream (tempFile);
			try
				{
				fos.write (audioData);
				}
			finally
				{
				fos.close ();
				}
			// 已经收到播放数据开始播放
			if (!started)
				{
				// onStart fires before the stopped check, on every chunk until one has actually
				// been started.
				listener.onStart (this);
				}
			synchronized (lock)
				{
				if (stopped)
					{
					SpeechLogger.logD ("player has stopped by user");
					}
				else
					{

					// reset returns the MediaPlayer to idle, so a new data source can be set after
					// the previous chunk completed.
					player.reset ();
					// 固定声音流模式
					FileInputStream fis = new FileInputStream (tempFile);
					try
						{
						player.setDataSource (fis.getFD ());
						}
					finally
						{
						fis.close ();
						}
					player.setAudioStreamType (streamType);
					// prepare is synchronous, so start can follow at once on this thread.
					player.prepare ();
					playing = true;
					player.start ();
					if (!started)
						{
						started = true;
						}
					}
				}

			}
		catch (IOException e)
			{
			e.printStackTrace ();
			// Any file or player failure ends playback as a non-user stop, which reports an error
			// if nothing had started yet and then reports onStop.
			stopPlayback (false, true);
			}

		}

	/**
	 * 播放wav文件
	 * @param audioData byte数据
	 */
	final void playWav (byte[] audioData)
		{
		// The raw chunk bytes go through WaveEncoder.encode, so the temp file is written as WAV.
		byte[] audioBytes = WaveEncoder.encode (audioData);
		playFile (audioBytes, "wav");
		}

	/**
	 * 初始化mediaPlayer，设置监听器等。
	 */
	private void initPlayer ()
		{
		// Any previous MediaPlayer is released first, so only the new instance stays alive.
		releasePlayer ();

		player = new MediaPlayer ();
		player.setOnCompletionListener (new MediaPlayer.OnCompletionListener ()
			{
			@Override
			public void onCompletion (MediaPlayer mp)
				{
				playing = false;
				// 删除创建的临时文件
				if (tempFile != null && tempFile.exists ())
					{
					tempFile.delete ();
					SpeechLogger.logV (tempFile.getName () + " deleted");
					}
				// Completion either ends the whole session, when the end has already been taken
				// from the queue, or asks the handler for the next chunk.
				if (allDataEnqueued)
					{
					// 全部合成结束且播放完成
					stopPlayback (false, true);
					SpeechLogger.logD ("synthesize finished");
					}
				else
					{
					if (handler != null)
						{
						handler.sendEmptyMessage (PlayerHandler.MSG_PLAY);
						}
					else
						{
						SpeechLogger.logD ("mediaPlayerHandler is null, probably stopped by user");
						}
					}

				}
			});

		player.setOnErrorListener (new PlayerErrorListener (this));

		}

	/**
	 * 移除资源
	 */
	private void releasePlayer ()
		{
		if (player != null)
			{
			player.release ();
			player = null;
			}
		}

	@Override
	public void start ()
		{
		if (!running)
            {
            // A thread left from an earlier session is quit before a new one starts, so only one
            // handler runs the loop.
            if (playerThread != null && null != handler)
	            {
	            playerThread.quit ();
	            handler = null;
	            playerThread = null;
	            }
            // Playback that ended by itself, or on an error, released the player without stop().
            if (player == null)
	            {
	            initPlayer ();
	            }
            playerThread = new PlayerThread (this, "MediaPlayerThread");
		    playerThread.start();
			stopped = false;
			running = true;
            }
		else
			{
			// Resume path: MSG_RESUME_WAIT restarts the paused chunk, or plays the next one if no
			// chunk was mid-playback.
			paused = false;
			listener.onResume (this);
			handler.sendEmptyMessage (PlayerHandler.MSG_RESUME_WAIT);
			}
		}

	@Override
	public void setStreamType (int streamType)
		{
		this.streamType = streamType;
		}

	@Override
	public void pause ()
		{
		paused = true;
		// Only a chunk in progress is paused on the MediaPlayer; the paused flag alone keeps the
		// handler from starting new chunks.
		if (playing)
			{
			player.pause ();
			}
		listener.onPause (this);
		}

	@Override
	public void stop ()
		{
		stopPlayback (true, false);
		// stopPlayback released the MediaPlayer, so rebuilding it here leaves one ready for the
		// next start().
		initPlayer ();
		}

	}
