/*
 * Serializable description of one group: long ids, display strings, a member list of
 * GroupMembersBean, and int markers for role, application, guide and creation state. The fixed
 * serialVersionUID and the serializable nested member class let the whole object, members
 * included, go through Java serialization. Getters hand back the stored objects themselves, so
 * edits made through the returned member list change this bean.
 */
package com.tordalio.fansclub.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupInfoBean implements Serializable{

    /**
     * Fixed at 17L so that serialized forms keep matching this class when it is edited. Changing
     * the number makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID= 17L;

    /**
     * groupReadyId and groupId are separate longs with their own setters. Nothing here derives one
     * from the other or from isCreated.
     */
    private long groupReadyId;
    private long groupId;
    private int isCreated;
    private String groupName;
    private String groupLogo;
    private String groupIntro;
    private long groupCreateUserId;//群主ID
    /**
     * Declared as ArrayList, which is itself Serializable. As a result, setGroupMembers accepts
     * only an ArrayList while getGroupMembers exposes the field as a List, and both pass the same
     * instance, not a copy.
     */
    private ArrayList<GroupMembersBean> groupMembers;
    private int isHelp;//是否引导
    private int isApply;//是否申请过加入此群 0否1是
    private int role;//0普通成员1群主
    private int groupTotal;//群成员数

    public int getRole() {
        return role;
    }

    public int getIsApply() {
        return isApply;
    }

    public int getGroupTotal() {
        return groupTotal;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setIsApply(int isApply) {
        this.isApply = isApply;
    }

    public void setGroupTotal(int groupTotal) {
        this.groupTotal = groupTotal;
    }

    public void setIsHelp(int isHelp) {
        this.isHelp = isHelp;
    }

    public int getIsHelp() {
        return isHelp;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupLogo() {
        return groupLogo;
    }

    public String getGroupIntro() {
        return groupIntro;
    }

    public long getGroupCreateUserId() {
        return groupCreateUserId;
    }

    public List<GroupMembersBean> getGroupMembers() {
        return groupMembers;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupLogo(String groupLogo) {
        this.groupLogo = groupLogo;
    }

    public void setGroupIntro(String groupIntro) {
        this.groupIntro = groupIntro;
    }

    public void setGroupCreateUserId(long groupCreateUserId) {
        this.groupCreateUserId = groupCreateUserId;
    }

    public void setGroupMembers(ArrayList<GroupMembersBean> groupMembers) {
        this.groupMembers = groupMembers;
    }

    public int getIsCreated() {
        return isCreated;
    }

    public void setIsCreated(int isCreated) {
        this.isCreated = isCreated;
    }

    public long getGroupReadyId() {
        return groupReadyId;
    }

    public void setGroupReadyId(long groupReadyId) {
        this.groupReadyId = groupReadyId;
    }

    /**
     * Prints most fields for logging and renders each member through GroupMembersBean.toString.
     */
    @Override
    public String toString() {
        return "GroupInfoBean{" +
                "groupReadyId='" + groupReadyId + '\'' +
                ", groupId=" + groupId +
                ", isCreated=" + isCreated +
                ", groupName='" + groupName + '\'' +
                ", groupLogo='" + groupLogo + '\'' +
                ", groupIntro='" + groupIntro + '\'' +
                ", groupCreateUserId=" + groupCreateUserId +
                ", groupMembers=" + groupMembers +
                ", isHelp=" + isHelp +
                '}';
    }

    /**
     * Static and Serializable because its instances sit inside groupMembers. A non-serializable
     * element there would make serializing the outer GroupInfoBean throw NotSerializableException.
     * It declares no serialVersionUID, so the JVM computes one from the class shape, and any field
     * change alters it.
     */
    public static class GroupMembersBean implements Serializable{

        private long userId;
        /**
         * Keeps a separate long id next to userId, and nothing here relates the two.
         */
        private long id;
        private String userName;
        private String outId;
        private String headImg;
        private String headImgSmall;
        private String signature;
        private int sex;
        /**
         * isFollow and status are raw ints, stored as given with no checks.
         */
        private int isFollow;
        private int status;

        public String getHeadImg() {
            return headImg;
        }

        public String getHeadImgSmall() {
            return headImgSmall;
        }

        public long getId() {
            return id;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public String getOutId() {
            return outId;
        }

        public int getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public int getStatus() {
            return status;
        }

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setHeadImgSmall(String headImgSmall) {
            this.headImgSmall = headImgSmall;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public void setOutId(String outId) {
            this.outId = outId;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        @Override
        public String toString() {
            return "GroupMembersBean{" +
                    "userId=" + userId +
                    ", id='" + id + '\'' +
                    ", userName='" + userName + '\'' +
                    ", outId='" + outId + '\'' +
                    ", headImg='" + headImg + '\'' +
                    ", headImgSmall='" + headImgSmall + '\'' +
                    ", signature='" + signature + '\'' +
                    ", sex=" + sex +
                    ", isFollow=" + isFollow +
                    ", status=" + status +
                    '}';
        }
    }

}
