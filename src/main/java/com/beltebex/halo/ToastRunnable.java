/*
 * Sets the activity's shared toast to the given text and shows it; MainActivity runs it through
 * runOnUiThread.
 */
package com.beltebex.halo;

class ToastRunnable implements Runnable {
    final MainActivity activity;
    private final String text;

    ToastRunnable(MainActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.toast.setText(text);
        activity.toast.show();
    }
}
