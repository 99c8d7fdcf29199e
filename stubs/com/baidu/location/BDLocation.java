// Stand-in for the Baidu Location SDK's BDLocation: one location fix with its address (BD-09 coordinates).
package com.baidu.location;

public class BDLocation {
    private final String province, city, district, street, addrStr;
    private final double latitude, longitude;

    BDLocation(String province, String city, String district, String street, String addrStr,
               double latitude, double longitude) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.addrStr = addrStr;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
