package com.bralavo.widget.wheel;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved state of a WheelSpinner: its selection and colours after the base view state.
 */
public class __WheelSpinner_SavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<__WheelSpinner_SavedState> CREATOR
            = new Parcelable.Creator<__WheelSpinner_SavedState>() {
        @Override
        public __WheelSpinner_SavedState createFromParcel(Parcel in) {
            return new __WheelSpinner_SavedState(in);
        }
        @Override
        public __WheelSpinner_SavedState[] newArray(int size) {
            return new __WheelSpinner_SavedState[size];
        }
    };

    int position;
    int faceColor;
    int frameColor;

    private __WheelSpinner_SavedState(Parcel in) {
        super(in);
        position = in.readInt();
        faceColor = in.readInt();
        frameColor = in.readInt();
    }

    public __WheelSpinner_SavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(position);
        out.writeInt(faceColor);
        out.writeInt(frameColor);
    }
}
