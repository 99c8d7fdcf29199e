package com.bralavo.interfaces;

import android.content.DialogInterface;
import android.view.View;

/**
 * Namespace only: the listeners of the colour picker panel and its dialogs.
 */
public final class ColorPickerInterfaces {

    private ColorPickerInterfaces() {}

    public static final class Listeners {
        private Listeners() {}

        /**
         * Hears every change while the user drags on the panel.
         */
        public interface OnColorChangedListener {
            public void onColorChanged(View panel, int color);
        }

        /**
         * Hears the colour the user picks by tapping the panel's new-colour box.
         */
        public interface OnColorSelectedListener {
            public void onColorSelected(View panel, int color);
        }

        public interface OnColorDialogListener {
            public void onColorChanged(DialogInterface dialog, int color);
            public void onColorSelected(DialogInterface dialog, int color);
        }
    }
}
