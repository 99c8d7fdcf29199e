// Stand-in for the Baidu Map SDK's GeoCoder: reverse geocoding to the street of the nearest place in stubs/data/places.tsv.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PlaceData;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        PlaceData.Place place = option.location == null ? null : PlaceData.nearest(option.location);
        ReverseGeoCodeResult.AddressComponent address = null;
        if (place != null) {
            address = new ReverseGeoCodeResult.AddressComponent();
            address.street = place.street;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(address);
        PlaceData.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
