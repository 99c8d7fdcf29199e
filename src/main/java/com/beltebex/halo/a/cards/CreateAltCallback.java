/*
 * Receives the value picked in the dialog opened by CreateAltClickListener, writes its text into
 * three views, and shows one of two toggle views depending on what RemindStore.isExpiredAt
 * returns. The string it checks joins the input view's current text and the picked value, so the
 * input view must already hold its part when the callback fires.
 */
package com.beltebex.halo.a.cards;

import android.widget.TextView;

import com.beltebex.halo.data.RemindStore;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.views.callback.ValueListener;

class CreateAltCallback implements ValueListener{
    final CreateAltClickListener parent;
    private final TextView firstView;
    private final TextView secondView;
    private final TextView thirdView;
    private final TextView inputView;
    private final TextView toggleOn;
    private final TextView toggleOff;

    CreateAltCallback(CreateAltClickListener parent, TextView firstView, TextView secondView, TextView thirdView,
            TextView inputView, TextView toggleOn, TextView toggleOff){
        this.parent = parent;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.inputView = inputView;
        this.toggleOn = toggleOn;
        this.toggleOff = toggleOff;
    }

    @Override
    public void onValue(Object date) {
        firstView.setText(date.toString());
        secondView.setText(date.toString());
        thirdView.setText(date.toString());
        // Input text first, then a space, then the picked value: input "A" with picked "B" checks
        // "A B". CreateCallback joins the same parts in the opposite order.
        boolean expired = RemindStore.isExpiredAt(inputView.getText().toString() + " "
                + date.toString());
        // The true result passes true for toggleOn and false for toggleOff; the false result swaps
        // them, so the two views always get opposite flags.
        if (expired) {
            HaloUtils.setVisibleIf(true, toggleOn);
            HaloUtils.setVisibleIf(false, toggleOff);
        } else {
            HaloUtils.setVisibleIf(false, toggleOn);
            HaloUtils.setVisibleIf(true, toggleOff);
        }
    }
}
