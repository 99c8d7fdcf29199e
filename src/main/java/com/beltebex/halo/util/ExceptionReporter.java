/*
 * Runnable that passes the message to EmailSender.sendEmail tagged "appException"; reportException
 * runs it on its own thread.
 */
package com.beltebex.halo.util;

import com.beltebex.halo.data.EmailSender;

/**
 * 异常上报
 * 
 */
class ExceptionReporter implements Runnable {
	ExceptionReporter(String msg) {
		this.msg = msg;
	}

	public void run() {
		EmailSender.sendEmail("appException", msg);
	}

	private final String msg;
}
