/*
 * Starts text-to-speech playback of a text on a new TtsPlayerThread, driven by a playback
 * controller. startTask builds a MusicPlaybackController from the activity, handler and autoDialog
 * flag. startPlayback takes a ready controller, and start, startTaskQuiet and showMessage only
 * delegate to it.
 */
package com.beltebex.halo.data;

import android.app.Activity;
import android.os.Handler;

import com.beltebex.halo.audio.TtsPlayerThread;
import com.beltebex.halo.views.creates.impl.dispatch.MusicPlaybackController;
import com.beltebex.halo.views.creates.impl.dispatch.PlaybackController;

/**
 * 任务启动器，启动任务的统一入口
 */
public class TaskStarter {
	
	/**
	 * 启动任务
	 * @param textToPlay 
	 * @param activity
	 * @param handler
	 * @param autoDialog 
	 */
	public static void startTask(String textToPlay, final Activity activity,
			final Handler handler,boolean autoDialog) {
		// autoDialog becomes the controller's enabled flag. handler may be null, as
		// startTaskWithoutHandler passes.
		MusicPlaybackController controller = new MusicPlaybackController();
		controller.setActivity(activity);
		controller.setHandler(handler);
		controller.setEnabled(autoDialog);
		new TtsPlayerThread(textToPlay, controller).start();
	}

	/**
	 * 启动任务，不带Handler
	 * @param textToPlay
	 * @param activity
	 */
	public static void startTaskWithoutHandler(String textToPlay, final Activity activity,boolean autoDialog ) {
		startTask(textToPlay, activity, null,autoDialog);
	}
	
	
	/**
	 * 自定义PlaybackController
	 * @param textToPlay
	 * @param playbackController
	 */
	public static void startPlayback(String textToPlay,PlaybackController playbackController){
		// Returns right after starting the thread; playback continues in the background.
		new TtsPlayerThread(textToPlay, playbackController).start();
	}

	/** Same as startPlayback. */
	public static void start(String textToPlay, PlaybackController playbackController) {
		startPlayback(textToPlay, playbackController);
	}

	/** Same as startPlayback. */
	public static void startTaskQuiet(String textToPlay, PlaybackController playbackController) {
		startPlayback(textToPlay, playbackController);
	}

	/** Same as startPlayback. */
	public static void showMessage(String textToPlay, PlaybackController playbackController) {
		startPlayback(textToPlay, playbackController);
	}
	
}
