/*
 * Wraps a single list of ListBean group summaries, each a flat set of int ids, display strings and
 * counters with plain accessors. Unlike the paged beans, it carries no lastId or total.
 */
package com.tordalio.fansclub.entity;

import java.util.List;

/**
 * 群列表
 */

public class GroupListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Uses int for groupReadyId, groupId and groupCreateUserId where GroupInfoBean uses long.
     * Copying into GroupInfoBean widens without loss, but the reverse needs a cast that wraps a
     * value such as 3000000000 to -1294967296.
     */
    public static class ListBean {
        private int groupReadyId;
        private int groupId;
        private String groupName;
        private String groupLogo;
        private String groupIntro;
        private int groupCreateUserId;
        /**
         * groupHelpCount and isFlag are stored as given and are not tied to any other field.
         */
        private int groupHelpCount;
        private int isFlag;

        public int getGroupCreateUserId() {
            return groupCreateUserId;
        }

        public int getGroupHelpCount() {
            return groupHelpCount;
        }

        public int getGroupId() {
            return groupId;
        }

        public String getGroupIntro() {
            return groupIntro;
        }

        public String getGroupLogo() {
            return groupLogo;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getGroupReadyId() {
            return groupReadyId;
        }

        public int getIsFlag() {
            return isFlag;
        }

        public void setGroupCreateUserId(int groupCreateUserId) {
            this.groupCreateUserId = groupCreateUserId;
        }

        public void setGroupHelpCount(int groupHelpCount) {
            this.groupHelpCount = groupHelpCount;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setGroupIntro(String groupIntro) {
            this.groupIntro = groupIntro;
        }

        public void setGroupLogo(String groupLogo) {
            this.groupLogo = groupLogo;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setGroupReadyId(int groupReadyId) {
            this.groupReadyId = groupReadyId;
        }

        public void setIsFlag(int isFlag) {
            this.isFlag = isFlag;
        }
    }
}
