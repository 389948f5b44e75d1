/*
 * Generic response holder for an int lastId, an int total and a List of T. Any list screen with
 * that response shape can reuse this one type instead of its own bean.
 */
package com.tordalio.fansclub.entity;

import java.util.List;

/**
 * 粉猫有lastId 和list这样的结构只需要提取base 类中
 * 例如列表关注等分页界面为通用基类
 * 适用于返回值为带lastId 和 list的集合,其他功能勿用
 */
public class FcListBaseResp<T> {
    private int lastId;
    private int total;
    /**
     * The list stays null until setList runs, and toString then prints it as "null". total is
     * stored separately and not derived from the list size.
     */
    private List<T> list;

    public int getLastId() {
        return lastId;
    }

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "FcListBaseResp{" +
                "lastId=" + lastId +
                ", total=" + total +
                ", list=" + list +
                '}';
    }
}
