/*
 * Runs on the download service's looper and updates one download's notification according to
 * msg.what: 1 redraws the progress percentage, 2 hands off to the service's result notification, 3
 * swaps the progress view for a plain failure notice. msg.obj must be a FileDownloadVO.
 */
package com.beltebex.halo.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.RemoteViews;

import com.beltebex.halo.R;
import com.beltebex.halo.model.app.FileDownloadVO;
import com.beltebex.halo.util.HaloUtils;

final class DownloadHandler extends Handler {
	final UWMLDownloadService service;

	public DownloadHandler(UWMLDownloadService service, Looper looper) {
		super(looper);
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		FileDownloadVO vo = (FileDownloadVO) msg.obj;
		Notification n = vo.getNotification();
		// Downloads started without a notification have none, so every message for them is ignored
		// here.
		if (n == null) {
			return;
		}
		Intent intent;
		PendingIntent pendingIntent = null;
		switch (msg.what) {
		case 1:
			// arg1 is a percentage against a bar maximum of 100, so 42 shows as the text 42% and a
			// bar filled to 42 of 100.
			int percentage = msg.arg1;
			RemoteViews contentView = n.contentView;
			contentView.setTextViewText(R.id.musicdownloadfilePercent,
					percentage + "%");
			contentView.setProgressBar(R.id.musicdownprogress, 100, percentage,
					false);
			vo.getManager().notify(vo.getId(), n);
			break;
		case 2:
			service.showResultNotification(vo);
			break;
		case 3:
			// Auto-cancel replaces the ongoing flag so the notice can be dismissed, and clearing
			// contentView lets the standard layout from setLatestEventInfo replace the custom
			// progress layout.
			n.flags = Notification.FLAG_AUTO_CANCEL;
			n.contentView = null;
			intent = new Intent();
			// An empty intent gives the notice a tap target that opens nothing in particular.
			pendingIntent = PendingIntent.getActivity(service.context, 0, intent,
					PendingIntent.FLAG_CANCEL_CURRENT);
			n.setLatestEventInfo(
					service.context,
					HaloUtils.getStringResource(service.context,
							R.string.txt_download_failed),
					vo.getFilename()
							+ HaloUtils.getStringResource(service.context,
									R.string.txt_download_failed),
					pendingIntent);
			vo.getManager().notify(vo.getId(), n);
			break;
		default:
			break;
		}
	}
}
