package com.tordalio.fansclub.entity;

/**
 * Data of the legacy "mine" home tab: the user and the follow and like counts.
 */
public class PageHomeBean {

    /**
     * Read-only. The three counts are ints, and each stays 0 when the reply leaves it out, so a
     * missing count shows as zero.
     */
    private int userId;
    private String userName;
    private String headImg;
    /**
     * How many users this user follows.
     */
    private int attentionTotalNum;
    /**
     * How many users follow this user.
     */
    private int attentionMeTotalNum;
    /**
     * Shown as the like count.
     */
    private int callTotalNum;

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getAttentionTotalNum() {
        return attentionTotalNum;
    }

    public int getAttentionMeTotalNum() {
        return attentionMeTotalNum;
    }

    public int getCallTotalNum() {
        return callTotalNum;
    }
}
