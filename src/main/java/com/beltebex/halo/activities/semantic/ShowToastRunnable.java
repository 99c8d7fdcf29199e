/*
 * Posted by SemanticTestActivity.showToast, it puts its text into the activity's shared Toast and
 * shows it.
 */
package com.beltebex.halo.activities.semantic;

class ShowToastRunnable implements Runnable {
    final SemanticTestActivity activity;
    private final String text;

    ShowToastRunnable(SemanticTestActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.toast.setText(text);
        activity.toast.show();
    }
}
