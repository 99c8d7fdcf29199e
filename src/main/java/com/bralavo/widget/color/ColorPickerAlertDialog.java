package com.bralavo.widget.color;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.view.LayoutInflater;
import android.view.View;

import com.bralavo.interfaces.ColorPickerInterfaces;
import com.bralavo.trial.DisplayUtils;
import com.bralavo.trial.StringGroupE;
import com.bralavo.trial.StringGroupF;

/**
 * ColorPicker AlertDialog
 * <p>
 * Provides a auto building AlertDialog for choosing colors from the
 * ColorPickerPanel.
 * 
 */
public class ColorPickerAlertDialog extends AlertDialog {
	
	// resource ids
	private static final int layoutId = DisplayUtils
			.getQuaternaryConfigInt(StringGroupE.strS);
	/**
	 * These ids are resolved once at class load with the same keys ColorPickerDialog and
	 * ColorPickerPreference use.
	 */
	private static final int titleId =
			DisplayUtils.getSenaryConfigInt(StringGroupF.strB);
	private static final int positiveButtonTextId =
			DisplayUtils.getSenaryConfigInt(StringGroupF.strC);
	private static final int negativeButtonTextId =
			DisplayUtils.getSenaryConfigInt(StringGroupF.strD);
	
	// member stuff
	ColorPickerInterfaces.Listeners.OnColorDialogListener listener;
	ColorPickerPanel picker;

	/**
	 * Basic Constructor
	 * 
	 * @param context the context to create the dialog
	 * @param color the initial color selection
	 * @param listener the dialog notification listener
	 */
	public ColorPickerAlertDialog(
			Context context,
			int color,
			ColorPickerInterfaces.Listeners.OnColorDialogListener listener) {
		super(context);
		// Callbacks read this field when they fire, so a later setOnColorDialogListener also takes
		// effect.
		this.listener = listener;
		setupWindow(color);
	}

	// configure

	private void setupWindow(int color) {
		// Uses a 32-bit window format so the panel colors are not drawn at a lower depth.
		getWindow().setFormat(PixelFormat.RGBA_8888);
		buildContent(color);
	}

	// build content

	private void buildContent(int color) {
		// The root view of this layout must be a ColorPickerPanel, or the cast throws
		// ClassCastException.
		picker = (ColorPickerPanel)
				LayoutInflater.from(getContext()).inflate(layoutId, null);
		picker.setColor(color);
		picker
				.setOnColorChangedListener(new ColorPickerInterfaces.Listeners.OnColorChangedListener() {
					@Override
					public void onColorChanged(View panel, int mColor) {
						// With no listener, color changes are simply not reported.
						if (listener != null) {
							listener.onColorChanged(ColorPickerAlertDialog.this,
								mColor);
						}
					}
				});
		picker
				.setOnColorSelectedListener(new ColorPickerInterfaces.Listeners.OnColorSelectedListener() {
					@Override
					public void onColorSelected(View panel, int mColor) {
						// The selection is pushed back into the panel before notifying, so
						// getColor returns it afterwards.
						picker.setColor(mColor);
						if (listener != null) {
							listener.onColorSelected(ColorPickerAlertDialog.this,
									mColor);
						}
					}
		});
		setView(picker);
		setTitle(titleId);
		// The positive button reports the panel's current color as selected, passing the dialog
		// handed to onClick.
		setButton(DialogInterface.BUTTON_POSITIVE, getContext()
				.getResources().getString(positiveButtonTextId),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (listener != null) {
							listener.onColorSelected(dialog, picker
									.getColor());
						}
					}
				});
		// The negative button only closes the dialog; the listener gets no callback.
		setButton(DialogInterface.BUTTON_NEGATIVE, getContext()
				.getResources().getString(negativeButtonTextId),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
	}
	
	// access stuff
	
	/**
	 * Get the currently selected color.
	 * 
	 * @return The ARGB value of the currently selected color.
	 */
	public int getColor() {
		return picker.getColor();
	}
	
	/**
	 * Set the current color preset
	 * 
	 * @param color the color preset
	 */
	public void setColor(int color) {
		picker.setColor(color);
	}
	
	/**
	 * Set the OnColorDialogListener
	 * 
	 * @param listener the color dialog listener
	 */
	public void setOnColorDialogListener(
			ColorPickerInterfaces.Listeners.OnColorDialogListener listener){
		this.listener = listener;
	}
	
	/**
	 * Show/Hide the alpha color selection panel
	 * 
	 * @param enable true to show the panel
	 */
	public void showAlphaPanel(boolean enable) {
		picker.showAlphaPanel(enable);
	}
	
	/**
	 * Show/Hide the selection panel
	 * 
	 * @param enable true to show the panel
	 */
	public void showSelectionPanel(boolean enable) {
		picker.showSelectionPanel(enable);
	}
	
}
