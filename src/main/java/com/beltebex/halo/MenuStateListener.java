/*
 * Keeps the sliding menu's enabled flags in step with the center pager. Each page selection passes
 * (true, false) on the first page, (false, true) on the last page, and (false, false) in between.
 */
package com.beltebex.halo;

import com.beltebex.halo.widget.slidingmenu.fragments.PageSelectedListener;

class MenuStateListener implements PageSelectedListener {
    final MainActivity mainActivity;

    MenuStateListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onItemSelected(int item) {
        // With a single page, that page is both first and last; this branch is checked first, so
        // it wins and the flags become (true, false).
        if (mainActivity.centerFragment.isFirstPage()) {
            mainActivity.slidingMenu.setEnabledState(true, false);
        } else if (mainActivity.centerFragment.isLastPage()) {
            mainActivity.slidingMenu.setEnabledState(false, true);
        } else {
            mainActivity.slidingMenu.setEnabledState(false, false);
        }
    }
}
