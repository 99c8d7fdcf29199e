package com.beltebex.halo.widget;

/**
 * Told by LetterListView which letter the finger is on.
 */
public interface LetterSelectListener {

    void onTouchingLetterChanged(String letter);
}
