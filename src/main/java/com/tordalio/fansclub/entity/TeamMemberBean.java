/*
 * One page of a team's member list: lastId marks where the next page begins and teamMembers holds
 * this page's members. Each member carries profile fields, a sex code and a list of SameClubsBean
 * entries holding only club names. Every class here is read-only, so all fields are filled by
 * reflection.
 */
package com.tordalio.fansclub.entity;

import java.util.List;

/**
 * One page of team members; lastId is the cursor for the next page.
 */
public class TeamMemberBean {

    private int lastId;
    private List<TeamMembersBean> teamMembers;

    public int getLastId() {
        return lastId;
    }

    public List<TeamMembersBean> getTeamMembers() {
        return teamMembers;
    }

    public static class TeamMembersBean {

        /**
         * userId is a long, unlike the int user ids in RedirectionBean and TeamListBean, so it
         * must be narrowed before being passed where an int is expected.
         */
        private long userId;
        private String outId;
        private String userName;
        private String signature;
        private String headImg;
        private String headImgSmall;
        /**
         * 1 male, 2 female.
         */
        private int sex;
        /**
         * May be null since nothing here sets it; check before iterating.
         */
        private List<SameClubsBean> sameClubs;

        public long getUserId() {
            return userId;
        }

        public String getOutId() {
            return outId;
        }

        public String getUserName() {
            return userName;
        }

        public String getSignature() {
            return signature;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getHeadImgSmall() {
            return headImgSmall;
        }

        public int getSex() {
            return sex;
        }

        public List<SameClubsBean> getSameClubs() {
            return sameClubs;
        }

        public static class SameClubsBean {

            private String clubName;

            public String getClubName() {
                return clubName;
            }
        }
    }
}
