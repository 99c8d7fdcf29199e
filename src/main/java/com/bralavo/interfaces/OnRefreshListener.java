package com.bralavo.interfaces;

/**
 * Refreshes data in three steps: onBeforeRefresh on the UI thread, refreshInBackground off it,
 * then onAfterRefresh back on the UI thread.
 */
public interface OnRefreshListener {
    public void onBeforeRefresh();
    public void refreshInBackground();
    public void onAfterRefresh();
}
