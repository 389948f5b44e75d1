/*
 * Holds one user id with an int isFollow flag. The setters store whatever int they are given
 * without checking its range.
 */
package com.tordalio.fansclub.entity;

public class FollowBean {
    private int userId;

    private int isFollow;

    public int getIsFollow() {
        return isFollow;
    }

    public int getUserId() {
        return userId;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
