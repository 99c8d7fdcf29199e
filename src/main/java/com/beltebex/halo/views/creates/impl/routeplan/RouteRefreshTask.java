/*
 * Retries the route refresh while the location is missing. Each run calls refreshRoute only if
 * retryCount is still positive, then lowers it by one, so at most 50 retries happen.
 */
package com.beltebex.halo.views.creates.impl.routeplan;

class RouteRefreshTask implements Runnable {
  final RoutePlanCreator owner;

  RouteRefreshTask(RoutePlanCreator routePlanCreator) {
    owner = routePlanCreator;
  }

  @Override
  public void run() {
    if (owner.retryCount > 0) {
      owner.refreshRoute();
    }
    // 重试次数有限
    owner.retryCount -= 1;
  }
}
