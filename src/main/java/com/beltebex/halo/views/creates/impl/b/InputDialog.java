package com.beltebex.halo.views.creates.impl.b;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.DialogUtil;
import com.beltebex.halo.util.LocaleConfig;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.callback.ValueListener;

import java.util.Timer;

/**
 * 
 * Dialog to input.<br>
 * 
 */
public class InputDialog {

	/** The content. */
	private String content;

	/**
	 * Created in createDialog; stays null until start or init runs, so confirm must not be called
	 * before that.
	 */
	private Dialog dialog;

	/** The input. */
	EditText inputField;

	/** The confirm button. */
	private TextView confirmButton;

	/** The window. */
	private Window window;

	/** The listener. */
	private ValueListener listener;

	/** The activity. */
	private Activity activity;

	/**
	 * 
	 * Instantiates a new InputDialog dialog.<br>
	 *
	 * @param listener the listener <br>
	 * @param activity the activity
	 * @param content the initial content
	 */
	public InputDialog(ValueListener listener, Activity activity, String content) {
		this.listener = listener;
		this.activity = activity;
		this.content = content;
	}

	/**
	 * Prefill input.
	 */
	private void prefillInput() {
		focusInput();
		inputField.setText(content);
		// Puts the cursor after the prefilled text, e.g. content "abc" gives selection index 3.
		inputField.setSelection(inputField.getText().toString().length());
	}

	/**
	 * Create the input dialog.<br>
	 */
	private void createDialog() {
		dialog = DialogUtil.showDialog(this.activity, R.layout.dialog_top_input, false, false);
		DisplayMetrics displayMetrics = HaloUtils.getActivityDisplayMetrics(this.activity);
		// Full screen width, with a fixed height of 280 dp converted to pixels for this device.
		dialog.getWindow().setLayout(displayMetrics.widthPixels, HaloUtils.dpToPx(this.activity, 280));
		window = dialog.getWindow();
		ViewHintBinder.applyTextResources(window.getDecorView(), R.layout.dialog_top_input);
	}

	/**
	 * Binds all views in the layout to object fields.<br>
	 */
	private void bindViews() {
		inputField = (EditText) window.findViewById(R.id.txt_content);
		inputField.setHint(LocaleConfig.getString(R.string.txt_input_content));
		confirmButton = (TextView) window.findViewById(R.id.btn_sure);
	}

	/**
	 * Binds all listeners to views.<br>
	 */
	private void bindListeners() {
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
	}

	/**
	 * Passes the text to the listener as a String, possibly empty, before the dialog is dismissed.
	 */
	final void confirm() {
		listener.onValue(inputField.getText().toString());
		dialog.dismiss();
	}

	/**
	 * Shows the dialog.<br>
	 */
	public void start() {
		// start is an alias for init; each call builds and shows a new dialog.
		init();
	}

	/**
	 * Initializes the dialog and preloads the data.<br>
	 */
	public void init() {
		// Order matters: the window must exist before views are looked up, and inputField must be
		// bound before prefillInput uses it.
		createDialog();
		bindViews();
		prefillInput();
		bindListeners();
	}

	/**
	 * Focus input.
	 */
	public void focusInput() {
		inputField.setFocusable(true);
		inputField.setFocusableInTouchMode(true);
		inputField.requestFocus();
		// The keyboard request runs 500 ms later on a Timer thread, after focus has been
		// requested.
		final Timer timer = new Timer();
		timer.schedule(new ShowKeyboardTask(this) {
			@Override
			public void run() {
				super.run();
				timer.cancel();
			}
		}, 500);
	}

}
