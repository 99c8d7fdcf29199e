// Stand-in for the Baidu Map SDK's TaxiInfo: the taxi fare for a route.
package com.baidu.mapapi.search.core;

public class TaxiInfo {
    private final float totalPrice;

    public TaxiInfo(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public float getTotalPrice() {
        return totalPrice;
    }
}
