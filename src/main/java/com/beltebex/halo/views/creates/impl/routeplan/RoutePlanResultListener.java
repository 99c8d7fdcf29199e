/*
 * Forwards each of the three route search results to the matching RoutePlanCreator display method.
 * Each result arrives in its own callback, so the bus, driving and walking rows fill independently
 * and in whatever order the searches finish.
 */
package com.beltebex.halo.views.creates.impl.routeplan;

import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;

class RoutePlanResultListener implements OnGetRoutePlanResultListener {
  final RoutePlanCreator owner;

  RoutePlanResultListener(RoutePlanCreator routePlanCreator) {
    owner = routePlanCreator;
  }

  /**
   * 方案各种类型都需要，分别获取
   */
  @Override
  public void onGetDrivingRouteResult(DrivingRouteResult result) {
    // 开车
    owner.showDrivingRoute(result);
  }

  @Override
  public void onGetTransitRouteResult(TransitRouteResult result) {
    // 公交
    owner.showTransitRoute(result);
  }

  @Override
  public void onGetWalkingRouteResult(WalkingRouteResult result) {
    owner.showWalkingRoute(result);
  }
}
