/*
 * Carries a color picker panel's state through view state save and restore. The initial color,
 * alpha and the hue, saturation and value components are written after the parent's state and read
 * back in the same order.
 */
package com.bralavo.widget.color;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * A {@link Parcelable} used to save the color picker panel state
 * 
 */
public class __ColorPickerPanel_SavedState
		extends View.BaseSavedState {
	
	//
	//
	// social stuff
	
	/**
	 * {@link Parcelable.Creator}
	 */
	public static final Parcelable.Creator<__ColorPickerPanel_SavedState>
	CREATOR = new Parcelable.Creator<__ColorPickerPanel_SavedState>() {
		@Override
		public __ColorPickerPanel_SavedState createFromParcel(Parcel in) {
			return new __ColorPickerPanel_SavedState(in);
		}
		
		@Override
		public __ColorPickerPanel_SavedState[] newArray(int size) {
			return new __ColorPickerPanel_SavedState[size];
		}
	};
	
	// saved state
	public int initialColor;
	public int alpha;
	public float hue;
	public float sat;
	public float val;
	
	/**
	 * Used when saving, wrapping the state returned by the superclass.
	 */
	public __ColorPickerPanel_SavedState(Parcelable superState) {
		super(superState);
	}
	
	private __ColorPickerPanel_SavedState(Parcel in) {
		super(in);
		// Must read in exactly the order writeToParcel writes: two ints, then three floats;
		// otherwise the fields are misread.
		initialColor = in.readInt();
		alpha = in.readInt();
		hue = in.readFloat();
		sat = in.readFloat();
		val = in.readFloat();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(initialColor);
		dest.writeInt(alpha);
		dest.writeFloat(hue);
		dest.writeFloat(sat);
		dest.writeFloat(val);
	}
	
}
