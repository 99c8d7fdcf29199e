/*
 * Sets a flight row's background back to the `_00000000` drawable; PlaneItemClickListener posts it
 * 200 ms after a tap.
 */
package com.beltebex.halo.views.creates.impl.plane;

import android.view.View;

import com.beltebex.halo.R;

class ResetBackgroundTask2 implements Runnable {
  final PlaneItemClickListener owner;

  private final View view;

  ResetBackgroundTask2(PlaneItemClickListener planItemClickListener, View view) {
    owner = planItemClickListener;
    this.view = view;
  }

  @Override
  public void run() {
    view.setBackgroundResource(R.drawable._00000000);
  }
}
