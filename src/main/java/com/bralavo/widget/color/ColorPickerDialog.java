package com.bralavo.widget.color;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.LayoutInflater;
import android.view.View;

import com.bralavo.interfaces.ColorPickerInterfaces;
import com.bralavo.trial.DisplayUtils;
import com.bralavo.trial.StringGroupE;
import com.bralavo.trial.StringGroupF;

/**
 * ColorPicker Dialog
 *
 */
public class ColorPickerDialog extends Dialog {
	
	// resource ids
	
	private static final int layoutId = DisplayUtils
			.getQuaternaryConfigInt(StringGroupE.strS);
	/**
	 * Layout and title ids are the same as those of ColorPickerAlertDialog.
	 */
	private static final int titleId = DisplayUtils.getSenaryConfigInt(StringGroupF.strB);
	
	// member stuff
	
	ColorPickerInterfaces.Listeners.OnColorDialogListener listener;
	private ColorPickerPanel panel;

	/**
	 * Basic Constructor
	 * 
	 * @param context the context to create the dialog
	 * @param color the initial color selection
	 * @param listener the dialog notification listener
	 */
	public ColorPickerDialog(
			Context context,
			int color,
			ColorPickerInterfaces.Listeners.OnColorDialogListener listener) {
		super(context);
		this.listener = listener;
		setupWindow(color);
	}
	
	// configure
	
	private void setupWindow(int color) {
		this.getWindow().setFormat(PixelFormat.RGBA_8888);
		buildContent(color);
	}
	
	// build content
	
	private void buildContent(int color) {
		// The inflated root must be a ColorPickerPanel.
		panel = (ColorPickerPanel)
				LayoutInflater.from(getContext()).inflate(layoutId,null);
		panel.setColor(color);
		// The listener field is read when each callback fires, so one set later still receives
		// events.
		panel.setOnColorChangedListener(new ColorPickerInterfaces.Listeners.OnColorChangedListener() {
			@Override
			public void onColorChanged(View panel, int color) {
				if (listener != null) {
					listener.onColorChanged(ColorPickerDialog.this,color);
				}
			}
		});
		// Selecting only notifies; this dialog stays open and does not set the panel color itself.
		panel.setOnColorSelectedListener(new ColorPickerInterfaces.Listeners.OnColorSelectedListener() {
			@Override
			public void onColorSelected(View panel, int color) {
				if (listener != null) {
					listener.onColorSelected(ColorPickerDialog.this, color);
				}
			}
		});
		// The panel becomes the whole content, since this dialog has no buttons.
		setContentView(panel);
		setTitle(titleId);
	}
	
	// access stuff
	
	/**
	 * Get the currently selected color.
	 * 
	 * @return The ARGB value of the currently selected color.
	 */
	public int getColor() {
		return panel.getColor();
	}
	
	/**
	 * Set the current color preset
	 * 
	 * @param color the color
	 */
	public void setColor(int color) {
		panel.setColor(color);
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
		panel.showAlphaPanel(enable);
	}
	
	/**
	 * Show/Hide the selection panel
	 * 
	 * @param enable true to show the panel
	 */
	public void showSelectionPanel(boolean enable) {
		panel.showSelectionPanel(enable);
	}
	
}
