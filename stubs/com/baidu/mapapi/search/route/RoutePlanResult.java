// Stand-in helper for the Baidu Map SDK's route results (not an SDK class): lines, taxi fare and suggestions.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.TaxiInfo;

import java.util.List;

class RoutePlanResult<L> extends SearchResult {
    List<L> lines;
    TaxiInfo taxiInfo;
    SuggestAddrInfo suggestAddrInfo;

    public List<L> getRouteLines() {
        return lines;
    }

    public TaxiInfo getTaxiInfo() {
        return taxiInfo;
    }

    public SuggestAddrInfo getSuggestAddrInfo() {
        return suggestAddrInfo;
    }
}
