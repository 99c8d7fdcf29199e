package com.beltebex.halo.service;

import android.os.Message;

import com.beltebex.halo.model.app.FileDownloadVO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads one file into the service's uwendownload folder. Progress goes to the service's
 * download handler as message 1 (percent in arg1); the end as message 2, with downloadSucceeded
 * set, or as message 3 when the download fails.
 */
class DownloadThread extends Thread {
	final UWMLDownloadService service;
	private final FileDownloadVO vo;

	DownloadThread(UWMLDownloadService service, FileDownloadVO vo) {
		this.service = service;
		this.vo = vo;
	}

	@Override
	public void run() {
		InputStream in = null;
		OutputStream out = null;
		try {
			service.createDownloadDir();
			int contentLength = service.fetchContentLength(vo.getUrl());
			URLConnection connection = new URL(vo.getUrl()).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			in = connection.getInputStream();
			out = new FileOutputStream(new File(service.saveDir + "uwendownload/" + vo.getFilename()));
			byte[] buffer = new byte[4096];
			int downloaded = 0;
			int lastPercent = -1;
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
				downloaded += read;
				// Only a change of the whole percent is reported; an unknown length reports none.
				int percent = contentLength > 0 ? (int) (downloaded * 100L / contentLength) : lastPercent;
				if (percent != lastPercent) {
					lastPercent = percent;
					service.downloadHandler.sendMessage(Message.obtain(service.downloadHandler, 1, percent, 0, vo));
				}
			}
			out.flush();
			service.downloadSucceeded = true;
			service.downloadHandler.sendMessage(Message.obtain(service.downloadHandler, 2, vo));
		} catch (Exception e) {
			e.printStackTrace();
			service.downloadHandler.sendMessage(Message.obtain(service.downloadHandler, 3, vo));
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (Exception closeE) {
			}
		}
	}
}
