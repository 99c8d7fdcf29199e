package com.bralavo.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.content.res.ColorStateList;

/**
 * Saved state of the tinted buttons: their tint colours after the base view state.
 */
public class __ColorButton_SavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<__ColorButton_SavedState> CREATOR
            = new Parcelable.Creator<__ColorButton_SavedState>() {
        @Override
        public __ColorButton_SavedState createFromParcel(Parcel in) {
            return new __ColorButton_SavedState(in);
        }
        @Override
        public __ColorButton_SavedState[] newArray(int size) {
            return new __ColorButton_SavedState[size];
        }
    };

    ColorStateList tintColors;

    private __ColorButton_SavedState(Parcel in) {
        super(in);
        tintColors = in.readParcelable(ColorStateList.class.getClassLoader());
    }

    public __ColorButton_SavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeParcelable(tintColors, flags);
    }
}
