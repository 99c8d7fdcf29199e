package com.bralavo.widget.wheel;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved state of the date and time pickers: the picked instant after the base view state.
 */
public class __DateTimePicker_SavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<__DateTimePicker_SavedState> CREATOR
            = new Parcelable.Creator<__DateTimePicker_SavedState>() {
        @Override
        public __DateTimePicker_SavedState createFromParcel(Parcel in) {
            return new __DateTimePicker_SavedState(in);
        }
        @Override
        public __DateTimePicker_SavedState[] newArray(int size) {
            return new __DateTimePicker_SavedState[size];
        }
    };

    long currentTimeInMillis;

    private __DateTimePicker_SavedState(Parcel in) {
        super(in);
        currentTimeInMillis = in.readLong();
    }

    public __DateTimePicker_SavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeLong(currentTimeInMillis);
    }
}
