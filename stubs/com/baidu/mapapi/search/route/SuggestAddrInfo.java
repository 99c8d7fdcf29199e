// Stand-in for the Baidu Map SDK's SuggestAddrInfo: the candidate places for an ambiguous route end.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class SuggestAddrInfo {
    private final List<PoiInfo> startNodes;
    private final List<PoiInfo> endNodes;

    SuggestAddrInfo(List<PoiInfo> startNodes, List<PoiInfo> endNodes) {
        this.startNodes = startNodes;
        this.endNodes = endNodes;
    }

    public List<PoiInfo> getSuggestStartNode() {
        return startNodes;
    }

    public List<PoiInfo> getSuggestEndNode() {
        return endNodes;
    }
}
