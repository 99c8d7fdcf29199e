/*
 * View holder for a result card's three row views, assigned after construction; only panel is set
 * by the constructor.
 */
package com.beltebex.halo.a.cards;

import android.view.View;

class ButtonBarHolder {
    View firstView;
    View secondView;
    View thirdView;

    final ResultAdapter panel;

    ButtonBarHolder(ResultAdapter panel) {
        this.panel = panel;
    }
}
