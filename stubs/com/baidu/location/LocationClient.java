// Stand-in for the Baidu Location SDK's LocationClient: reports one fix, taken from system properties, after start().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The fix comes from the system properties standin.location.province, .city, .district, .street,
 * .address, .lat and .lng (BD-09), read at start(); the defaults are People's Square, Shanghai,
 * a place in stubs/data/places.tsv.
 */
public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /** Hands the fix to every registered listener on the main looper. */
    public void start() {
        final BDLocation location = new BDLocation(
                System.getProperty("standin.location.province", "上海市"),
                System.getProperty("standin.location.city", "上海市"),
                System.getProperty("standin.location.district", "黄浦区"),
                System.getProperty("standin.location.street", "人民大道"),
                System.getProperty("standin.location.address", "上海市黄浦区人民大道200号"),
                Double.parseDouble(System.getProperty("standin.location.lat", "31.2363")),
                Double.parseDouble(System.getProperty("standin.location.lng", "121.4802")));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}
