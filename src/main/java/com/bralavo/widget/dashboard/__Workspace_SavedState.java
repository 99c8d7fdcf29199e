package com.bralavo.widget.dashboard;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved state of a workspace: its current screen after the base view state.
 */
public class __Workspace_SavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<__Workspace_SavedState> CREATOR
            = new Parcelable.Creator<__Workspace_SavedState>() {
        @Override
        public __Workspace_SavedState createFromParcel(Parcel in) {
            return new __Workspace_SavedState(in);
        }
        @Override
        public __Workspace_SavedState[] newArray(int size) {
            return new __Workspace_SavedState[size];
        }
    };

    public int currentScreen = -1;

    private __Workspace_SavedState(Parcel in) {
        super(in);
        currentScreen = in.readInt();
    }

    public __Workspace_SavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(currentScreen);
    }
}
