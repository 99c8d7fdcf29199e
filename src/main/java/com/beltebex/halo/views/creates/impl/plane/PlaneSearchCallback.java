/*
 * Receives the finished flight search and opens SearchPlaneActivity. It passes the result object
 * and the from, to and date strings it was built with as extras, under the keys PlaneListCreator
 * reads, then applies a zoom transition.
 */
package com.beltebex.halo.views.creates.impl.plane;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.beltebex.halo.R;
import com.beltebex.halo.activities.plane.SearchPlaneActivity;
import com.beltebex.halo.model.plane.result.PlaneListResultVo;
import com.beltebex.halo.views.callback.IndexListener;

class PlaneSearchCallback implements IndexListener {
  private final Activity activity;
  private final String from;
  private final String to;
  private final String date;

  PlaneSearchCallback(Activity activity, String from, String to, String date) {
    this.activity = activity;
    this.from = from;
    this.to = to;
    this.date = date;
  }

  @Override
  public void onIndexed(int type, Object obj) {
    Intent intent = new Intent(activity, SearchPlaneActivity.class);
    Bundle bundle = new Bundle();
    // The type argument is ignored; obj must be a PlaneListResultVo or null, otherwise the cast
    // throws ClassCastException.
    bundle.putSerializable("plane_listview_data_key", (PlaneListResultVo) obj);
    bundle.putString("plane_from_sation_key", from);
    bundle.putString("plane_to_sation_key", to);
    bundle.putString("plane_query_date_key", date);
    intent.putExtras(bundle);
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
  }
}
