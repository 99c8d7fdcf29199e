/*
 * UI-thread step that shows the given text on PlaneSearchView's shared Toast, replacing any
 * earlier text.
 */
package com.beltebex.halo.views.creates.impl.plane;

class ToastTask implements Runnable {
    final         PlaneSearchView owner;
    private final String          text;

    ToastTask(PlaneSearchView planeSearchView, String text) {
        owner = planeSearchView;
        this.text = text;
    }

    @Override
    public void run() {
        owner.toast.setText(text);
        owner.toast.show();
    }
}
