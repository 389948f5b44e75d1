/*
 * Holds one team's details for its edit screen; every field has a getter, but only announcement
 * and topic have setters, so they are the only values the class lets other code change after the
 * object is filled.
 */
package com.tordalio.fansclub.entity;

/**
 * Details of one IM team, as shown on its edit screen.
 */
public class TeamBean implements java.io.Serializable {

    private String teamId;
    private String teamName;
    private String icon;
    private String background;
    private String activityIcon;
    /**
     * clubId is a string here, while TeamListBean keeps the club id as an int, so comparing the
     * two needs a conversion.
     */
    private String clubId;
    private String clubName;
    private String announcement;
    private String topic;
    private String signal;
    /**
     * 1 when the team's notices are switched off.
     */
    private int noticeOff;
    /**
     * A primitive boolean, so it reads false whenever it was never set.
     */
    private boolean creator;

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getIcon() {
        return icon;
    }

    public String getBackground() {
        return background;
    }

    public String getActivityIcon() {
        return activityIcon;
    }

    public String getClubId() {
        return clubId;
    }

    public String getClubName() {
        return clubName;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public String getTopic() {
        return topic;
    }

    public String getSignal() {
        return signal;
    }

    public int getNoticeOff() {
        return noticeOff;
    }

    public boolean isCreator() {
        return creator;
    }

    /**
     * Replaces the text in this object only; nothing here sends the change anywhere.
     */
    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
