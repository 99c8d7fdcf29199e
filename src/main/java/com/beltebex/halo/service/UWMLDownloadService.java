/*
 * Downloads files named in start intents and reports them through notifications. onCreate starts a
 * handler thread, and each start command builds a DownloadHandler on its looper, reads url,
 * filename and a notification flag from the extras, optionally posts a starting notification and
 * then starts a DownloadThread. DownloadHandler turns messages into progress updates or a result
 * notice. showResultNotification depends on saveDir, set by createDownloadDir, and on the shared
 * downloadSucceeded flag, which it resets after a success.
 */
package com.beltebex.halo.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.widget.RemoteViews;

import com.beltebex.halo.R;
import com.beltebex.halo.activities.search.SearchActivity;
import com.beltebex.halo.model.app.FileDownloadVO;
import com.beltebex.halo.util.HaloUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class UWMLDownloadService extends Service {
	/**
	 * Alias of this service, used wherever notification and resource calls need a Context.
	 */
	Context context = UWMLDownloadService.this;

	private Looper looper;
	DownloadHandler downloadHandler;
	String saveDir;
	/**
	 * One flag shared by every download this service runs.
	 */
	boolean downloadSucceeded = false;

	/**
	 * Opens a connection only to read the declared length, then closes the stream. Any failure
	 * gives 0, and a response without a length gives -1, so values below 1 mean the size is
	 * unknown.
	 */
	int fetchContentLength(String absUrl) {
		InputStream in = null;
		int contentLen = 0;
		try {
			URL url = new URL(absUrl);
			URLConnection connection = url.openConnection();
			// With 5000 ms for connecting and for reading, an unresponsive host gives up after
			// about five seconds in either phase.
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			connection.setRequestProperty("Content-Type",
					"application/octet-stream");
			connection.setRequestProperty("Charset", "UTF-8");
			in = connection.getInputStream();
			contentLen = connection.getContentLength();
		} catch (Exception e) {
			contentLen = 0;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception closeE) {
				}
			}
		}
		return contentLen;
	}

	/**
	 * Builds an ongoing notification with the custom download layout and stores it in vo, so later
	 * handler messages update this same notification under vo's id.
	 */
	private FileDownloadVO showStartNotification(FileDownloadVO vo) {
		Notification n = new Notification(
				android.R.drawable.stat_sys_download,
				HaloUtils.getStringResource(context,
						R.string.txt_begin_to_download),
				System.currentTimeMillis());
		// Ongoing keeps it from being dismissed while the download runs; the result and failure
		// paths later switch it to auto-cancel.
		n.flags = Notification.FLAG_ONGOING_EVENT;
		RemoteViews contentView = new RemoteViews(context.getPackageName(),
				R.layout.musicdownload);
		contentView.setImageViewResource(R.id.musicdownloadImage,
				android.R.drawable.stat_sys_download);
		contentView.setTextViewText(
				R.id.musicdownloadfileName,
				vo.getFilename()
						+ HaloUtils.getStringResource(context,
								R.string.txt_is_downloading));
		n.contentView = contentView;
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
		n.contentIntent = contentIntent;
		vo.setNotification(n);
		vo.getManager().notify(vo.getId(), n);
		return vo;
	}

	/**
	 * Keeps only the last path segment, so a/b/song.mp3 becomes song.mp3 before it is joined to
	 * the download directory; null stays null.
	 */
	private static String downloadFileName(String filename) {
		if (filename == null) {
			return null;
		}
		return new File(filename).getName();
	}

	final void createDownloadDir() {
		// saveDir keeps its trailing slash because result paths are built by appending
		// uwendownload/ and the filename; this must run before any result notification.
		saveDir = Environment.getExternalStorageDirectory() + "/";

		File downloadDir = new File(saveDir + "uwendownload");
		if (!downloadDir.exists()) {
			// mkdir creates only this one level, and its return value is ignored here.
			downloadDir.mkdir();
		}
	}

	final void showResultNotification(FileDownloadVO vo) {
		// Used only to pick the MIME type and build the file Uri for the success intent.
		File apkFile = new File(saveDir + "uwendownload/" + vo.getFilename());
		vo.getFilename();
		Notification n = vo.getNotification();
		// Auto-cancel lets the user dismiss the result once it appears.
		n.icon = R.drawable.icon2;
		n.flags = Notification.FLAG_AUTO_CANCEL;
		PendingIntent contentIntent = null;
		Intent intent = null;
		String resultTxt;
		if (downloadSucceeded) {

			intent = new Intent(Intent.ACTION_VIEW);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			resultTxt = vo.getFilename() + "下载成功!";
			// The type is chosen by suffix: a name ending in apk opens the package installer, png
			// or jpg an image viewer, and anything else gets no data or type.
			if (apkFile.getName().endsWith("apk")) {
				intent.setDataAndType(Uri.fromFile(apkFile),
						"application/vnd.android.package-archive");
			} else if (apkFile.getName().endsWith("png")
					|| apkFile.getName().endsWith("jpg")) {
				intent.setDataAndType(Uri.fromFile(apkFile), "image/*");
			}
			// Reset so the next download's result counts as failed unless it is marked as
			// succeeded again.
			downloadSucceeded = false;
		} else {
			// On failure a tap opens SearchActivity, and CLEAR_TOP brings an existing instance to
			// the front instead of stacking another.
			intent = new Intent(context, SearchActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			resultTxt = vo.getFilename() + "下载失败!";
		}
		contentIntent = PendingIntent.getActivity(context, 0, intent, 0);
		n.setLatestEventInfo(context, "提示：", resultTxt, contentIntent);
		vo.getManager().notify(vo.getId(), n);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		// Handler messages for downloads are processed on this background thread, not the main
		// thread.
		HandlerThread mHandlerThread = new HandlerThread(
				"StartMusicDownService");
		mHandlerThread.start();
		looper = mHandlerThread.getLooper();
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		// Stops the handler thread; messages still queued are discarded.
		looper.quit();
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		FileDownloadVO fileDownloadVO = new FileDownloadVO();
		// A new handler replaces the previous one on every start, but all share one looper, so
		// their messages run in order.
		downloadHandler = new DownloadHandler(this, looper);
		// The intent must carry extras; a null bundle throws on the next line.
		Bundle bundle = intent.getExtras();
		String url = bundle.getString("url"); 
		String filename = downloadFileName(bundle.getString("filename")); 
		boolean isSendNotification = bundle.getBoolean("isSendNotification");
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		// startId doubles as the notification id, so each start command gets its own notification.
		fileDownloadVO.setId(startId);
		fileDownloadVO.setUrl(url);
		fileDownloadVO.setSendNotification(isSendNotification);
		fileDownloadVO.setFilename(filename);
		fileDownloadVO.setManager(manager);
		fileDownloadVO.setManager(manager);
		if(isSendNotification){
			fileDownloadVO = showStartNotification(fileDownloadVO);
		}
		
		new DownloadThread(this, fileDownloadVO).start();
		// If the system kills the service before stopSelf for this startId, it restarts it with
		// the same intent.
		return Service.START_REDELIVER_INTENT;
	}

}
