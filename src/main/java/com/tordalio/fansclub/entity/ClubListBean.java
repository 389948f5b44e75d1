/*
 * Describes one club with its display fields, role flags, announcement fields, two counters, tags
 * and update info, and is Serializable so it can be carried inside ClubBean pages. It repeats
 * every field of ClubIndexBean.ClubIndexListBean and adds the rest, and every accessor stores or
 * returns a field as is.
 */
package com.tordalio.fansclub.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：我关注的俱乐部
 */
public class ClubListBean  implements  Serializable{

    /**
     * Fixed at 1 so serialized clubs stay readable after compatible field changes; clubTags
     * entries are written as well, so ClubTagsBean must be Serializable for that to succeed.
     */
    private static final long serialVersionUID = 1L;
    private String clubBackgroundImg;
    private int clubId;
    private String clubIntro;
    private String clubLogo;
    private String clubLogoSmall;
    private int clubMemberCount;
    private String clubName;
    private boolean clubNotify;
    private String clubSlogan;
    private int clubUpdatedAt;
    private String clubUpdatedContent;
    /**
     * hasAnnouncement and readAnnouncement are int flags rather than booleans, and they are stored
     * as given with no range check.
     */
    private int hasAnnouncement;
    /**
     * The boolean role flags use getIsClubAdmin and getIsFounder instead of the is-prefix form, so
     * a JavaBeans-style tool sees the properties as isClubAdmin and isFounder.
     */
    private boolean isClubAdmin;
    private boolean isFounder;
    /**
     * Shared by isIsJoined/setIsJoined and isJoined/setJoined, so a write through either setter is
     * seen by both getters.
     */
    private boolean isJoined;
    /**
     * passedTime is text stored beside the int clubUpdatedAt, and neither is derived from the
     * other here.
     */
    private String passedTime;
    private int readAnnouncement;
    /**
     * noticeNum and crawlerNum are plain counters set from outside; nothing here increments them
     * or checks them against any list.
     */
    private int noticeNum;
    private int crawlerNum;
    private List<ClubTagsBean> clubTags;

    public int getCrawlerNum() {
        return crawlerNum;
    }

    public int getNoticeNum() {
        return noticeNum;
    }

    public void setCrawlerNum(int crawlerNum) {
        this.crawlerNum = crawlerNum;
    }

    public void setNoticeNum(int noticeNum) {
        this.noticeNum = noticeNum;
    }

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

    public int getClubUpdatedAt() {
        return clubUpdatedAt;
    }

    public String getClubUpdatedContent() {
        return clubUpdatedContent;
    }

    public int getHasAnnouncement() {
        return hasAnnouncement;
    }

    public boolean getIsClubAdmin() {
        return isClubAdmin;
    }

    public boolean getIsFounder() {
        return isFounder;
    }

    public String getPassedTime() {
        return passedTime;
    }

    public int getReadAnnouncement() {
        return readAnnouncement;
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

    public void setClubUpdatedAt(int clubUpdatedAt) {
        this.clubUpdatedAt = clubUpdatedAt;
    }

    public void setClubUpdatedContent(String clubUpdatedContent) {
        this.clubUpdatedContent = clubUpdatedContent;
    }

    public void setHasAnnouncement(int hasAnnouncement) {
        this.hasAnnouncement = hasAnnouncement;
    }

    public void setIsClubAdmin(boolean isClubAdmin) {
        this.isClubAdmin = isClubAdmin;
    }

    public void setIsFounder(boolean isFounder) {
        this.isFounder = isFounder;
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

    public void setReadAnnouncement(int readAnnouncement) {
        this.readAnnouncement = readAnnouncement;
    }

    public List<ClubTagsBean> getClubTags() {
        return clubTags;
    }

    public void setClubTags(List<ClubTagsBean> clubTags) {
        this.clubTags = clubTags;
    }
}
