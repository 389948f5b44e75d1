/*
 * Write-only: there are only setters, so the token, club id and coordinates can be read back only
 * by reflection or serialization.
 */
package com.tordalio.fansclub.entity;

/**
 * The user's position, sent to find members nearby.
 */
public class LocationBean {

    private String token;
    /**
     * A primitive int, so an unset club reads as 0 rather than null.
     */
    private int clubId;
    private String latitude;
    private String longitude;

    public void setToken(String token) {
        this.token = token;
    }

    public void setClubId(int clubId) {
        this.clubId = clubId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
