/*
 * Wraps a single int flag, setFriend, that is read and written only through its getter and setter.
 */
package com.tordalio.fansclub.entity;

public class AttentionByImBean {

    private int setFriend;

    public int getSetFriend() {
        return setFriend;
    }

    public void setSetFriend(int setFriend) {
        this.setFriend = setFriend;
    }
}
