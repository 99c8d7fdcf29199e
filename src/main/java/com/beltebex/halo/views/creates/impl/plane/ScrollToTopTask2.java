/*
 * Scrolls the owner's scroll view to its top; fillData queues it on the handler so it runs after
 * filling finishes.
 */
package com.beltebex.halo.views.creates.impl.plane;

import android.widget.ScrollView;

class ScrollToTopTask2 implements Runnable {
  final PlaneListCreator owner;

  ScrollToTopTask2(PlaneListCreator planListCreator) {
    owner = planListCreator;
  }

  @Override
  public void run() {
    owner.scrollView.fullScroll(ScrollView.FOCUS_UP);
  }
}
