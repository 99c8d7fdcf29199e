/*
 * Receives a location result for the home page city and stores it in static AppState fields as
 * LocationCacheListener does, including saving the city when the locate setting is "0". Outside
 * English mode it also converts the coordinates and asks MainApplicationLogicBuilder to reverse
 * geocode the converted point. A null result changes nothing.
 */
package com.beltebex.halo.views.creates.impl.home;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.model.map.LatLng;
import com.beltebex.halo.util.MapNavigator;
import com.beltebex.halo.util.LocationUtil;

// 中文百度地图定位接口，用于定位首页城市
public class LocationReceiver implements BDLocationListener {
    final MainApplicationLogicBuilder owner;

    public LocationReceiver(MainApplicationLogicBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {

        if (location != null) {
            HomeCardsController.pickRandomBgImage();
            String locationName = location.getProvince();
            String city = location.getCity();
            String district = location.getDistrict();
            String street = location.getStreet();

            double lat = location.getLatitude();
            double lng = location.getLongitude();
            String poiName = location.getAddrStr();

            AppState.locationName = locationName;
            AppState.city = city;
            AppState.district = district;
            AppState.street = street;

            AppState.lat = lat;
            AppState.lng = lng;
            AppState.poiName = poiName;

            // 定位设置为"0"时记录最近定位的城市
            String localState = LocationUtil.getLocateSetting(owner.context, "1");
            if ("0".equals(localState)) {
                LocationUtil.saveLocateSetting(owner.context, "sp_last_locate_cn_city", city);
            }

            if (!AppState.englishMode) {
                // bd09ToGcj02 converts from Baidu's BD-09 coordinates to GCJ-02; AppState.lat and
                // lng keep the unconverted values, while lastLat and lastLng get the converted
                // ones used for the reverse lookup.
                LatLng newLatlng = MapNavigator.bd09ToGcj02(lat, lng);
                lat = newLatlng.latitude;
                lng = newLatlng.longitude;
                AppState.lastLat = lat;
                AppState.lastLng = lng;

                owner.reverseGeocode(newLatlng);
            }
        }
    }
}
