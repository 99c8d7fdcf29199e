/*
 * On click, opens a DateTimeDialog on the panel's activity with the stored label and the argument
 * 0, and gives it a new CreateCallback built from the six stored views. Each click creates a fresh
 * dialog and callback.
 */
package com.beltebex.halo.a.cards;

import android.view.View;
import android.widget.TextView;

import com.beltebex.halo.views.creates.impl.datetime.DateTimeDialog;

class CreateClickListener implements View.OnClickListener{
    final ResultAdapter panel;

    private final String label;
    private final TextView firstView;
    private final TextView secondView;
    private final TextView thirdView;
    private final TextView fourthView;
    private final TextView fifthView;
    private final TextView sixthView;

    CreateClickListener(ResultAdapter panel, String label, TextView firstView, TextView secondView,
            TextView thirdView, TextView fourthView, TextView fifthView, TextView sixthView){
        this.panel = panel;
        this.label = label;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
    }

    @Override
    public void onClick(View v) {
        // The fourth view becomes the callback's input view, and the fifth and sixth become its
        // two toggle views, in that order.
        final DateTimeDialog dialog = new DateTimeDialog(panel.activity, label, 0,
                new CreateCallback(this, firstView, secondView, thirdView,
                        fourthView, fifthView, sixthView));
        dialog.show();
    }
}
