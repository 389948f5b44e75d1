package com.tordalio.fansclub.entity;

import java.io.Serializable;

/**
 * A tag on a moment, user or club. A location entry uses id -377 and carries its coordinates.
 */
public class TagsBean implements Serializable {

    /**
     * The id -377 marks a location entry rather than a real tag. Latitude and longitude matter
     * only there and stay strings.
     */
    private int id;
    private String tag;
    private String latitude;
    private String longitude;

    public int getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
