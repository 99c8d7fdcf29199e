/*
 * A TimerTask that opens the soft keyboard on the dialog's input field; InputDialog.focusInput
 * schedules it 500 ms after requesting focus and then cancels its Timer.
 */
package com.beltebex.halo.views.creates.impl.b;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
	final InputDialog dialog;

	ShowKeyboardTask(InputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		// Runs on the Timer's thread, not the main thread, and gets the input method service from
		// the input field's own context.
		InputMethodManager inputMgr = (InputMethodManager) dialog.inputField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMgr.showSoftInput(dialog.inputField, 0);
	}
}
