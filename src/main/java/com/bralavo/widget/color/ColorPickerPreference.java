/*
 * Stores an int color as a dialog preference. The row shows a ColorBox preview looked up by
 * previewId, and the dialog hosts an inflated ColorPickerPanel. The color starts from the XML
 * default, and getColor re-reads the stored value whenever the preference is persistent. A pick
 * commits either through the positive button, which reads the panel, or through the panel's
 * selection callback, which also dismisses the dialog. Both paths go through persistColor, which
 * stores the color, refreshes the preview and notifies the change listener.
 */
package com.bralavo.widget.color;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.bralavo.interfaces.ColorPickerInterfaces;
import com.bralavo.trial.AttributeMapperCache;
import com.bralavo.trial.DisplayUtils;
import com.bralavo.trial.StringGroupD;
import com.bralavo.trial.StringGroupE;
import com.bralavo.trial.StringGroupF;
import com.bralavo.trial.TextAttrBinding;

/**
 * A preference type that allows a user to choose a color
 */
public class ColorPickerPreference extends DialogPreference implements
		ColorPickerInterfaces.Listeners.OnColorSelectedListener {
	
	// resource ids
	
	private static final int titleId = DisplayUtils
			.getSenaryConfigInt(StringGroupF.strB);
	private static final int positiveButtonTextId = DisplayUtils
			.getSenaryConfigInt(StringGroupF.strC);
	private static final int negativeButtonTextId = DisplayUtils
			.getSenaryConfigInt(StringGroupF.strD);
	private static final int layoutId = DisplayUtils
			.getQuaternaryConfigInt(StringGroupE.strS);
	private static final int widgetLayoutId = DisplayUtils
			.getQuaternaryConfigInt(StringGroupE.strT);
	private static final int previewId = DisplayUtils
			.getQuinaryConfigInt(StringGroupD.strUpperA);
	
	// member stuff
	
	private ColorPickerInterfaces.Listeners.OnColorSelectedListener listener;
	private ColorPickerPanel panel;
	ColorBox preview;
	
	/**
	 * Fallback returned when nothing is stored or the stored value is not an int.
	 */
	int defaultColor = Color.BLACK;
	private int color = Color.BLACK;
	private boolean alphaPanelEnabled = false;
	
	// 
	// create stuff
	
	private void initAttributes(Context context, AttributeSet attrs,
			int defStyle) {
		TextAttrBinding mapper = AttributeMapperCache
				.getMapper(TextAttrBinding.class);
		TypedArray a = context.obtainStyledAttributes(attrs,
				mapper.getIndices(), defStyle, 0);
		// The attribute read by getTintColor becomes the default, and the one read by isVisible
		// decides whether the alpha panel is shown.
		defaultColor = mapper.getTintColor(a);
		alphaPanelEnabled = mapper.isVisible(a);
		// initialize color as default
		this.color = defaultColor;
		a.recycle();
	}

	public ColorPickerPreference(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ColorPickerPreference(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context, attrs, defStyle);
		setPositiveButtonText(positiveButtonTextId);
		setNegativeButtonText(negativeButtonTextId);
		setDialogTitle(titleId);
		setWidgetLayoutResource(widgetLayoutId);
	}

	public ColorPickerPreference(Context context) {
		this(context, null);
	}
	
	// access stuff
	
	public int getColor() {
		try {
			// When the preference is not persistent, the cached field is returned unchanged.
			// SharedPreferences throws ClassCastException when the key holds a non-int value, and
			// in that case the default is used.
			if (this.isPersistent()) {
				this.color = this.getPersistedInt(defaultColor);
			}
		} catch (ClassCastException e) {
			this.color = defaultColor;
		}
		return this.color;
	}
	
	// action stuff
	
	private void persistColor(int color) {
		if (isPersistent()) {
			persistInt(color);
		}
		// The cached field is updated even when nothing is stored, so a non-persistent preference
		// still remembers the pick.
		this.color = color;
		this.updatePreview();
		if (this.getOnPreferenceChangeListener() != null) {
			this.getOnPreferenceChangeListener().onPreferenceChange(this, color);
		}
	}
	
	private void updatePreview() {
		if(preview!=null){
			// getColor re-reads persisted storage here, so the preview shows the stored value
			// rather than only the cached field.
			preview.setColor(this.getColor());
		}
	}

	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		// The cast relies on the dialog view being the panel returned by onCreateDialogView.
		ColorPickerPanel picker = (ColorPickerPanel) view;
		picker.setColor(this.getColor());
	}
	
	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		// Without a ColorBox under previewId in the widget layout, preview is cleared so later
		// updates skip it.
		View v = view.findViewById(previewId);
		if(v!=null&&v instanceof ColorBox){
			preview=(ColorBox) v;
		}else{
			preview=null;
		}
		updatePreview();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		super.onClick(dialog, which);
		// Any other button stores nothing.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			this.persistColor(panel.getColor());
		}
	}

	@Override
	public void onColorSelected(View panel, int color) {
		this.persistColor(color);
		this.getDialog().dismiss();
	}

	@Override
	protected View onCreateDialogView() {
		panel = (ColorPickerPanel)
				LayoutInflater.from(getContext()).inflate(layoutId, null);
		// A caller-supplied listener replaces this class as the panel's selection handler. A
		// selection on the panel then neither persists nor dismisses the dialog, and only the
		// positive button commits.
		if (listener != null) {
			panel.setOnColorSelectedListener(listener);
		} else {
			panel.setOnColorSelectedListener(this);
		}
		panel.showAlphaPanel(this.alphaPanelEnabled);
		panel.setColor(this.getColor());
		return panel;
	}

	/**
	 * Set the listener for notification of the selected color.
	 */
	public void setOnColorSelectedListener(
			ColorPickerInterfaces.Listeners.OnColorSelectedListener listener) {
		this.listener = listener;
	}

	/**
	 * Set if a alpha panel will be showed or no.
	 * 
	 * @param enable if true, a alpha panel will be showed.
	 */
	public void showAlphaPanel(boolean enable) {

		// Read only in onCreateDialogView, so this takes effect the next time the dialog view is
		// created.
		this.alphaPanelEnabled = enable;
	}
}
