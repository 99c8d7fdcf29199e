/*
 * Starts UWMLDownloadService to download a link to a named file, passing url, filename and
 * isSendNotification extras. It does so only when external storage is mounted; otherwise a short
 * toast is shown.
 */
package com.beltebex.halo.data;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import com.beltebex.halo.R;
import com.beltebex.halo.service.UWMLDownloadService;
import com.beltebex.halo.util.HaloUtils;

public class DownloadLauncher {

	/**
	 * 使用Service进行下载
	 */
	public static void startDownload(Activity activity, String downloadLink,
			String filename) {
		// Without mounted storage no service is started. The toast text here is fixed, while the
		// notifying path uses a string resource.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(activity, UWMLDownloadService.class);

			Bundle bundle = new Bundle();
			bundle.putString("url", downloadLink);
			bundle.putString("filename", filename);
			bundle.putBoolean("isSendNotification", false);

			intent.putExtras(bundle);
			activity.startService(intent);
		} else {
			Toast.makeText(activity, "sd卡不存在", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * @param sendNotification
	 *            是否开启通知
	 */
	public static void startDownloadWithOption(Activity activity,
			String downloadLink, String filename, boolean sendNotification) {

		// With sendNotification false this simply delegates to startDownload. The true path sends
		// the same request with the flag set, and exceptions from startService are printed instead
		// of thrown.
		if (sendNotification) {
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				try {

					Intent intent = new Intent(activity,
							UWMLDownloadService.class);

					Bundle bundle = new Bundle();
					bundle.putString("url", downloadLink);
					bundle.putString("filename", filename);
					bundle.putBoolean("isSendNotification", true);

					intent.putExtras(bundle);
					activity.startService(intent);

				} catch (Exception e) {
					e.printStackTrace();

				}

			} else {
				Toast.makeText(
						activity,
						HaloUtils.getStringResource(activity,
								R.string.sdcard_not_exists),
						Toast.LENGTH_SHORT).show();
			}
		} else {
			startDownload(activity, downloadLink, filename);
		}

	}

}
