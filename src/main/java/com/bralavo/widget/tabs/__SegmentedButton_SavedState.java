/*
 * Saved view state carrying one checked flag on top of View.BaseSavedState. writeToParcel writes
 * the superclass state first and then the flag as a boxed value, and the Parcel constructor reads
 * them back in the same order, so the two must change together. CREATOR is how the framework
 * rebuilds the state from a parcel.
 */
package com.bralavo.widget.tabs;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class __SegmentedButton_SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<__SegmentedButton_SavedState> CREATOR
                = new Parcelable.Creator<__SegmentedButton_SavedState>() {
            @Override
            public __SegmentedButton_SavedState createFromParcel(Parcel in) {
                return new __SegmentedButton_SavedState(in);
            }
            @Override
            public __SegmentedButton_SavedState[] newArray(int size) {
                return new __SegmentedButton_SavedState[size];
            }
        };

        boolean checked;

        private __SegmentedButton_SavedState(Parcel in) {
            super(in);
            // readValue returns the Boolean written by writeToParcel; unboxing needs that value to
            // be present in the parcel.
            checked = (Boolean) in.readValue(null);
        }

        __SegmentedButton_SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public String toString() {
            return "SegmentedButton.SavedState{"
                    + Integer.toHexString(System.identityHashCode(this))
                    + " checked=" + checked + "}";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeValue(checked);
        }
    }
