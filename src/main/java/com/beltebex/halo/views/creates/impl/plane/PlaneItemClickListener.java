/*
 * Handles taps on flight rows. It briefly swaps the tapped row's background, toggles that row's
 * cabin section open or closed and flips its arrow icon. It also resizes the list by the same 80
 * dp through the owning PlaneListCreator, using that creator's handler, list and activity.
 */
package com.beltebex.halo.views.creates.impl.plane;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.beltebex.halo.R;
import com.beltebex.halo.plane.adapter.PlaneViewHolder;
import com.beltebex.halo.util.HaloUtils;

class PlaneItemClickListener implements AdapterView.OnItemClickListener {

  final PlaneListCreator owner;

  PlaneItemClickListener(PlaneListCreator planListCreator) {
    owner = planListCreator;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    view.setBackgroundResource(R.drawable._11000000);
    // The swapped background is reset 200 ms later by ResetBackgroundTask2, which is queued on the
    // owner's handler.
    owner.handler.postDelayed(new ResetBackgroundTask2(this, view), 200);
    PlaneViewHolder plane = (PlaneViewHolder) view.getTag();
    ViewGroup.LayoutParams params = owner.listView.getLayoutParams();

    if (plane.cabinLayout.getVisibility() == View.VISIBLE) {
      owner.setListHeight( params.height - HaloUtils.dpToPx(owner.activity, 80));
      plane.cabinLayout.setVisibility(View.GONE);
      plane.arrowView.setBackgroundResource(R.drawable.arrow_down);
    } else {
      owner.setListHeight( params.height + HaloUtils.dpToPx(owner.activity, 80));
      plane.cabinLayout.setVisibility(View.VISIBLE);
      plane.arrowView.setBackgroundResource(R.drawable.arrow_up);
    }
  }
}
