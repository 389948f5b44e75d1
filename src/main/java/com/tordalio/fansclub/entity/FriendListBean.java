/*
 * Holds a friend listing as a lastId, a total and a list of UserInfoBean, with a toString that
 * prints all three.
 */
package com.tordalio.fansclub.entity;

import java.util.List;

/**
 * 这里是返回的好友列表类
 */
public class FriendListBean {
    /*totalNum:总人数
    lastId:下页查询开始ID
    users:列表*/
    private long lastId;
    /**
     * totalNum is an int set apart from users, so it may differ from users.size(). lastId above is
     * a long, unlike the int in FcListBaseResp, so narrowing it to int would wrap values above
     * 2147483647.
     */
    private int totalNum;

    private List<UserInfoBean> users;

    public List<UserInfoBean> getUsers() {
        return users;
    }

    public long getLastId() {
        return lastId;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setLastId(long lastId) {
        this.lastId = lastId;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setUsers(List<UserInfoBean> users) {
        this.users = users;
    }

    @Override
    public String toString() {
        return "FriendListBean{" +
                "totalNum=" + totalNum +
                ", lastId=" + lastId +
                ", users=" + users +
                '}';
    }
}
