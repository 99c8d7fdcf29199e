// Stand-in for the Baidu Map SDK's TransitRouteResult.
package com.baidu.mapapi.search.route;

public class TransitRouteResult extends RoutePlanResult<TransitRouteLine> {
}
