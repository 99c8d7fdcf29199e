/*
 * Row-click handler for PlaneResultView that briefly highlights the row and toggles its cabin
 * section. It grows or shrinks the fixed ListView height by 80dp so that the whole list still fits
 * in the ScrollView.
 */
package com.beltebex.halo.views.creates.impl.plane;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.beltebex.halo.R;
import com.beltebex.halo.plane.adapter.PlaneViewHolder;
import com.beltebex.halo.util.HaloUtils;

class ResultItemClickListener implements AdapterView.OnItemClickListener {
    final         PlaneResultView owner;

    ResultItemClickListener(PlaneResultView planeResultView) {
        owner = planeResultView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        view.setBackgroundResource(R.drawable._11000000);
        // The highlight is undone 200 ms later through the view's handler.
        owner.handler.postDelayed(new ResetBackgroundTask(this, view), 200L);
        // Each row must carry a PlaneViewHolder as its tag.
        PlaneViewHolder holder = (PlaneViewHolder) view.getTag();

        ViewGroup.LayoutParams lp = owner.lv.getLayoutParams();
        // With 80dp at 240px, an 812px list becomes 1052px when a section opens and returns to
        // 812px when it closes.
        if (holder.cabinLayout.getVisibility() == View.VISIBLE) {
            owner.setListHeight((lp.height - HaloUtils.dpToPx(owner.activity, 80)));
            holder.cabinLayout.setVisibility(View.GONE);
            holder.arrowView.setBackgroundResource(R.drawable.arrow_down);
        } else {
            owner.setListHeight((lp.height + HaloUtils.dpToPx(owner.activity, 80)));
            holder.cabinLayout.setVisibility(View.VISIBLE);
            holder.arrowView.setBackgroundResource(R.drawable.arrow_up);
        }
    }
}
