/*
 * Runs the player's playback loop as messages on the player thread's Looper. MSG_PLAY_NEXT polls
 * the shared queue, MSG_PLAY takes one chunk and hands it to the SpeechPlayer to play, and
 * MSG_RESUME_WAIT continues after a pause. It reads and writes the SpeechPlayer's flags directly,
 * so pause, stop and completion on the player side decide what each message does next.
 */
package com.baidu.speechsynthesizer.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.speechsynthesizer.publicutility.SpeechLogger;

class PlayerHandler extends Handler
	{

	final PlayerThread thread;
	/**
	 * 处理器处理的 message 类型：等待新数据，恢复播放，播放下一段数据
	 */
	static final int MSG_PLAY_NEXT = 0x0;
	static final int MSG_RESUME_WAIT = 0x01;
	static final int MSG_PLAY = 0x04;
	/**
	 * Milliseconds MSG_PLAY_NEXT sleeps before polling again while nothing is queued and the end
	 * has not been reached.
	 */
	static final int WAIT_DATA = 200; // 等待时间

	PlayerHandler (PlayerThread thread, Looper looper)
		{
		super (looper);
		this.thread = thread;
		}

	@Override
	public void handleMessage (Message msg)
		{
		switch (msg.what)
			{

		case MSG_PLAY_NEXT:
			if (thread.player.queue.hasData ())
				{
				// If stopped or paused, nothing is posted, so the loop halts until a resume posts
				// MSG_PLAY again.
				if (!thread.player.stopped && !thread.player.paused)
					{
					// 若是从等待数据的等待中回来的，恢复回调
					if (thread.player.waitingForData)
						{
						thread.player.listener.onResume (thread.player);
						thread.player.waitingForData = false;
						}
					sendEmptyMessage (MSG_PLAY);
					}
				}
			else if (thread.player.queue.isEnd ())
				{
				SpeechLogger.logD ("no more data");
				break;
				}
			else
				{
				try
					{
					// 等待包
					Thread.sleep (WAIT_DATA);
					}
				catch (InterruptedException e)
					{
					SpeechLogger.logD ("cancel wait package");
					}
				// onPause is reported once per wait, and only after playback has started; the flag
				// makes later polls skip it until a chunk arrives and onResume clears it.
				if (thread.player.started && !thread.player.waitingForData)
					{
					// 标记为等待数据的等待中，并暂停播放
					thread.player.waitingForData = true;
					thread.player.listener.onPause (thread.player);
					}
				SpeechLogger.logD ("wait for new data...");
				sendEmptyMessage (MSG_PLAY_NEXT);
				}

			break;
		case MSG_RESUME_WAIT:
			if (thread.player.playing)
				{
				thread.player.player.start ();
				}
			else
				// prepare未完成是否应该播放失败回调
				{
				sendEmptyMessage (MSG_PLAY);
				}
			break;
		case MSG_PLAY:
			if (!thread.player.paused)
				{
				if (thread.player.queue.hasData ())
					{
					byte[] data = thread.player.queue.next ();

					// At the end, the first pass sets allDataEnqueued so that completion will stop
					// the player, and an empty final chunk stops playback at once; any later pass
					// drops its chunk unplayed.
					if (thread.player.queue.isEnd ())
						{
						// 第一次添加结束符时，调用全部数据处理完毕的方法
						if (!thread.player.allDataEnqueued)
							{
							thread.player.allDataEnqueued = true;
							SpeechLogger.logD ("all data enqueued");
							if (data.length == 0)
								{
								thread.player.stopPlayback (false, true);
								}
							}
						else
							{
							break;
							}
						}

					if (data.length > 0)
						{
						// An aue value of "3" selects MP3; any other value is wrapped as WAV
						// first.
						if (thread.player.params.getParams ().get ("aue")
								.equals ("3"))
							{
							thread.player.playMp3 (data);

							}
						else
							{
							thread.player.playWav (data);
							}
						SpeechLogger.logD ("player playing");
						}
					}
				else
					{
					// Nothing is queued yet, so fall back to polling.
					sendEmptyMessage (MSG_PLAY_NEXT);
					}
				}
			break;
		default:
			break;
			}
		super.handleMessage (msg);
		}

	}
