/*
 * Describes one team in a list: its identity, club, state flags, tags and a few recent members.
 * Most fields are read-only, while the online count, the joined flag and the recent users have
 * setters so an entry can be changed in place after it is filled. The nested TeamTagBean and
 * RecentUserBean are Serializable like the outer class, so a whole entry, lists included, can be
 * serialized together.
 */
package com.tordalio.fansclub.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One IM team (group chat) in a list, with its tags and the members seen most recently.
 */
public class TeamListBean implements Serializable {

    private String teamId;
    private String teamName;
    private String icon;
    private String image;
    private int clubId;
    private String clubName;
    /**
     * 1 means the team was dismissed.
     */
    private int type;
    /**
     * Greater than 0 when the team has a voice room.
     */
    private int audio;
    /**
     * A plain count: setTeamMemberNumOnline replaces it, and nothing here keeps it in step with
     * recentUser.
     */
    private int teamMemberNumOnline;
    /**
     * joined has a setter but no getter, so it can be read back only by reflection or
     * serialization.
     */
    private boolean joined;
    private List<TeamTagBean> tagList;
    private List<RecentUserBean> recentUser;

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public int getClubId() {
        return clubId;
    }

    public String getClubName() {
        return clubName;
    }

    public int getType() {
        return type;
    }

    public int getAudio() {
        return audio;
    }

    public int getTeamMemberNumOnline() {
        return teamMemberNumOnline;
    }

    public List<TeamTagBean> getTagList() {
        return tagList;
    }

    public List<RecentUserBean> getRecentUser() {
        return recentUser;
    }

    public void setTeamMemberNumOnline(int teamMemberNumOnline) {
        this.teamMemberNumOnline = teamMemberNumOnline;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    /**
     * Stores the given list reference itself, so later changes made to that list show through
     * getRecentUser.
     */
    public void setRecentUser(List<RecentUserBean> recentUser) {
        this.recentUser = recentUser;
    }

    /**
     * Keeps only the tag's display name.
     */
    public static class TeamTagBean implements Serializable {

        private String tagName;

        public String getTagName() {
            return tagName;
        }
    }

    /**
     * A recent member on the entry; userId and headImg have setters but no getters, so other code
     * can read only outId and the small head image.
     */
    public static class RecentUserBean implements Serializable {

        private int userId;
        private String outId;
        private String headImg;
        private String headImgSmall;

        public String getOutId() {
            return outId;
        }

        public String getHeadImgSmall() {
            return headImgSmall;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setOutId(String outId) {
            this.outId = outId;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setHeadImgSmall(String headImgSmall) {
            this.headImgSmall = headImgSmall;
        }
    }
}
