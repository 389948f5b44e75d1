/*
 * Carries a list of club ids together with a token; the list is stored and returned by reference,
 * and neither field is private.
 */
package com.tordalio.fansclub.entity;

import java.util.List;

public class JoinClubsBean {

    List<Integer> clubId;
    String token;

    public List<Integer> getClubId() {
        return clubId;
    }

    public String getToken() {
        return token;
    }

    public void setClubId(List<Integer> clubId) {
        this.clubId = clubId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
