/*
 * Background thread that appends a crash's message and stack frames, one per line, to a
 * crash-<millis>.log file in external storage, then stays in its looper.
 */
package com.beltebex.halo.crash;

import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

class CrashLogWriter extends Thread {
	private final String message;
	private final StackTraceElement[] stackTrace;
	final CrashHandler handler;

	CrashLogWriter(CrashHandler handler, String text,	StackTraceElement[] stackTraceElements) {
		super();
		this.handler = handler;
		message=text;
		stackTrace=stackTraceElements;
	}

	@Override
	public void run() {
		// Looper.prepare must come before Looper.loop; the loop does not return, so the thread
		// lives on after writing and the caller's join ends by timeout.
		Looper.prepare();

		final StringBuilder filename = new StringBuilder();
		filename.append("crash-");
		filename.append(System.currentTimeMillis());
		filename.append(".log");

		final File report = new File(Environment.getExternalStorageDirectory(),	filename.toString());
		// Any exception while opening or writing the file is caught and dropped, so the thread
		// still reaches its looper.
		try {
			final FileOutputStream fos = new FileOutputStream(report, true);
			try {
				if (message != null) {
					fos.write(message.getBytes());
					fos.write("\n".getBytes());
				}

				for (int i = 0; i < stackTrace.length; i++) {
					fos.write(stackTrace[i].toString().getBytes());
					fos.write("\n".getBytes());
				}

				fos.flush();
			} finally {
				fos.close();
			}
		} catch (final Exception e1) {
		}

		Looper.loop();
	}

}
