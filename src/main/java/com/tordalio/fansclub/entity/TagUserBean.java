package com.tordalio.fansclub.entity;

import java.util.List;

/**
 * Users who carry a tag.
 */
public class TagUserBean {

    /**
     * Stays null when the reply has no users, so check before iterating.
     */
    private List<UsersBean> users;

    public List<UsersBean> getUsers() {
        return users;
    }
}
