/*
 * Pairs an int lastId with a list of MembersBean. This is the same lastId-plus-list shape that
 * FcListBaseResp covers generically, read and written only through plain accessors.
 */
package com.tordalio.fansclub.entity;

import java.util.List;

public class ClubMemberBean {

        private int lastId;
        private List<MembersBean> members;

        public int getLastId() {
            return lastId;
        }

        public List<MembersBean> getMembers() {
            return members;
        }
        public void setLastId(int lastId) {
            this.lastId = lastId;
        }

        public void setMembers(List<MembersBean> members) {
            this.members = members;
        }


}
