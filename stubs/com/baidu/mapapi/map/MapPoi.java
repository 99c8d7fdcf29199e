// Stand-in for the Baidu Map SDK's MapPoi: a place symbol tapped on the map (the stand-in map draws none).
package com.baidu.mapapi.map;

public class MapPoi {
}
