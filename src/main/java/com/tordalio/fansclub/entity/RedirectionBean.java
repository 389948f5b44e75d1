/*
 * Pairs a page name with one ParamsBean that holds every parameter any page might need; a given
 * page reads only the fields it uses and the rest keep their defaults. Both classes are
 * Serializable and read-only, so their fields are filled only by reflection.
 */
package com.tordalio.fansclub.entity;

import java.io.Serializable;

/**
 * Where a banner, push or deep link leads: a page name and its parameters.
 */
public class RedirectionBean implements Serializable {

    private String page;
    private ParamsBean params;

    public String getPage() {
        return page;
    }

    public ParamsBean getParams() {
        return params;
    }

    /**
     * One flat parameter set shared by all pages; the int ids default to 0 and the strings to null
     * when never written.
     */
    public static class ParamsBean implements Serializable {

        private int clubId;
        private int userId;
        private int momentId;
        private String url;
        private String outId;
        private String userName;
        private String headImg;
        private String headImgSmall;
        /**
         * teamId and roomId are strings, unlike the numeric club, user and moment ids above.
         */
        private String teamId;
        private String roomId;

        public int getClubId() {
            return clubId;
        }

        public int getUserId() {
            return userId;
        }

        public int getMomentId() {
            return momentId;
        }

        public String getUrl() {
            return url;
        }

        public String getOutId() {
            return outId;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getHeadImgSmall() {
            return headImgSmall;
        }

        public String getTeamId() {
            return teamId;
        }

        public String getRoomId() {
            return roomId;
        }
    }
}
