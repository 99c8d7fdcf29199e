package com.beltebex.halo.widget.slidingmenu.fragments;

/**
 * Told by ViewPagerMenuFragment which page is showing.
 */
public interface PageSelectedListener {

    void onItemSelected(int item);
}
