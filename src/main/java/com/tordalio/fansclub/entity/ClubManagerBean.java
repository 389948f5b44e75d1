/*
 * Groups one founder entry with a list of admin entries, both of type MembersBean, and exposes
 * them only through paired getters and setters.
 */
package com.tordalio.fansclub.entity;

import java.util.List;

public class ClubManagerBean {

    /**
     * Both fields start null, so getFounder and getAdmin return null until their setters have run.
     */
    private MembersBean founder = null;
    private List<MembersBean> admin = null;


    public List<MembersBean> getAdmin() {
        return admin;
    }

    public MembersBean getFounder() {
        return founder;
    }

    public void setAdmin(List<MembersBean> admin) {
        this.admin = admin;
    }

    public void setFounder(MembersBean founder) {
        this.founder = founder;
    }

}
