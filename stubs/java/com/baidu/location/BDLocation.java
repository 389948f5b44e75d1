// Stand-in for the Baidu location SDK (com.baidu.location), a device that is not rebuilt: one fix
// as the LocationClient stand-in reports it.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final String country;
    private final String province;
    private final String city;
    private final String district;
    private final String street;

    BDLocation(double latitude, double longitude, String country, String province, String city,
               String district, String street) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCountry() {
        return country;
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

    /** The whole address, or null when no address was asked for. */
    public String getAddrStr() {
        if (country == null) {
            return null;
        }
        return country + province + city + district + street;
    }

    public List<Poi> getPoiList() {
        return new ArrayList<>();
    }
}
