/*
 * Holds a club count and a list of club index entries. Each entry describes one club with its
 * images, text, member count, tags, notify and joined flags, and update info. The outer bean fixes
 * its serialVersionUID while the entry class does not, and each entry exposes its joined flag
 * through two pairs of accessors that share one field.
 */
package com.tordalio.fansclub.entity;

import java.io.Serializable;
import java.util.List;

public class ClubIndexBean implements Serializable {

    /**
     * Fixing the id at 1 keeps serialized ClubIndexBean data readable after compatible field
     * changes; it does not cover the nested entries, whose id the runtime derives from their own
     * shape.
     */
    private static final long serialVersionUID = 1L;
    private int clubCount;
    private List<ClubIndexListBean> clubIndexList;

    public int getClubCount() {
        return clubCount;
    }

    public List<ClubIndexListBean> getClubIndexList() {
        return clubIndexList;
    }

    public void setClubCount(int clubCount) {
        this.clubCount = clubCount;
    }

    public void setClubIndexList(List<ClubIndexListBean> clubIndexList) {
        this.clubIndexList = clubIndexList;
    }

    /**
     * Entries must be Serializable because serializing the outer bean writes each list element,
     * including every ClubTagsBean in clubTags, so that type must be Serializable too.
     */
    public static class ClubIndexListBean  implements Serializable{

        private String clubBackgroundImg;
        private int clubId;
        private String clubIntro;
        private String clubLogo;
        private String clubLogoSmall;
        /**
         * clubMemberCount is set from outside and is not tied to any member list.
         */
        private int clubMemberCount;
        private String clubName;
        private boolean clubNotify;
        private String clubSlogan;
        /**
         * isIsJoined/setIsJoined and isJoined/setJoined all read or write this one field, so each
         * pair sees the other's change; setJoined(true) followed by isIsJoined() gives true.
         */
        private boolean isJoined;
        /**
         * clubUpdatedAt is an int and passedTime is a separate String; nothing here derives one
         * from the other, so they can disagree if only one of them is set.
         */
        private int clubUpdatedAt;
        private List<ClubTagsBean> clubTags;

        private String clubUpdatedContent;
        private String passedTime;

        public String getClubBackgroundImg() {
            return clubBackgroundImg;
        }

        public int getClubId() {
            return clubId;
        }

        public String getClubIntro() {
            return clubIntro;
        }

        public String getClubLogo() {
            return clubLogo;
        }

        public String getClubLogoSmall() {
            return clubLogoSmall;
        }

        public int getClubMemberCount() {
            return clubMemberCount;
        }

        public String getClubName() {
            return clubName;
        }

        public String getClubSlogan() {
            return clubSlogan;
        }

        public List<ClubTagsBean> getClubTags() {
            return clubTags;
        }

        public int getClubUpdatedAt() {
            return clubUpdatedAt;
        }

        public String getClubUpdatedContent() {
            return clubUpdatedContent;
        }

        public String getPassedTime() {
            return passedTime;
        }

        public boolean isClubNotify() {
            return clubNotify;
        }

        public boolean isIsJoined() {
            return isJoined;
        }

        public boolean isJoined() {
            return isJoined;
        }

        public void setClubBackgroundImg(String clubBackgroundImg) {
            this.clubBackgroundImg = clubBackgroundImg;
        }

        public void setClubId(int clubId) {
            this.clubId = clubId;
        }

        public void setClubIntro(String clubIntro) {
            this.clubIntro = clubIntro;
        }

        public void setClubLogo(String clubLogo) {
            this.clubLogo = clubLogo;
        }

        public void setClubLogoSmall(String clubLogoSmall) {
            this.clubLogoSmall = clubLogoSmall;
        }

        public void setClubMemberCount(int clubMemberCount) {
            this.clubMemberCount = clubMemberCount;
        }

        public void setClubName(String clubName) {
            this.clubName = clubName;
        }

        public void setClubNotify(boolean clubNotify) {
            this.clubNotify = clubNotify;
        }

        public void setClubSlogan(String clubSlogan) {
            this.clubSlogan = clubSlogan;
        }

        public void setClubTags(List<ClubTagsBean> clubTags) {
            this.clubTags = clubTags;
        }

        public void setClubUpdatedAt(int clubUpdatedAt) {
            this.clubUpdatedAt = clubUpdatedAt;
        }

        public void setClubUpdatedContent(String clubUpdatedContent) {
            this.clubUpdatedContent = clubUpdatedContent;
        }

        public void setIsJoined(boolean isJoined) {
            this.isJoined = isJoined;
        }

        public void setJoined(boolean joined) {
            isJoined = joined;
        }

        public void setPassedTime(String passedTime) {
            this.passedTime = passedTime;
        }


    }
}
