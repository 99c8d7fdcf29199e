/*
 * Closes the reminder screen by finishing the owner's activity, then applies the same zoom
 * transition used when flight results open.
 */
package com.beltebex.halo.views.creates.impl.remind;

import android.view.View;

import com.beltebex.halo.R;

class RemindBackClickListener implements View.OnClickListener {
  final RemindCreator owner;

  RemindBackClickListener(RemindCreator remindCreator) {
    owner = remindCreator;
  }

  @Override
  public void onClick(View view) {
    owner.activity.finish();
    owner.activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
  }
}
