/*
 * Handles a location result by copying province, city, district, street, coordinates and address
 * text into static AppState fields. A null result changes nothing. When the stored locate setting
 * reads "0", where the read falls back to "1", the result's city is also saved as the last located
 * city. Unlike LocationReceiver, it does no coordinate conversion and starts no reverse lookup, so
 * AppState.lastLat and lastLng are left as they were.
 */
package com.beltebex.halo.views.creates.impl.home;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.util.LocationUtil;

// 同步在线百度定位时的处理接口
class LocationCacheListener implements BDLocationListener {
    final MainApplicationLogicBuilder owner;

    LocationCacheListener(MainApplicationLogicBuilder owner){
        this.owner = owner;
    }

    /**
     * 缓存处理位置信息
     */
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
        }
    }
}
