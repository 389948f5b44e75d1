/*
 * Holds a picked place's name and coordinates, all as strings, with a plain getter and setter for
 * each field; being Serializable, the object can be written out whole with Java serialization.
 */
package com.tordalio.fansclub.entity;

import java.io.Serializable;

/**
 * A place picked for a moment.
 */
public class AddressBean implements Serializable {

    private String name;
    /**
     * Coordinates stay text and are never parsed or checked here, so whatever format the caller
     * sets is passed on unchanged.
     */
    private String latitude;
    private String longitude;

    public String getName() {
        return name;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
