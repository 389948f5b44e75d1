/*
 * Plain, non-serializable holder for one team record: name, icon, image, background, introduction,
 * announcement, a notice setting and a team id, plus the nested AuthBean with edit and delete
 * values. Accessors read and write the fields directly, with no checks.
 */
package com.tordalio.fansclub.entity;

public class UserTeamsBean {

    private int    noticeOff;
    private AuthBean auth;
    private String teamName;
    private String icon;
    /**
     * A long, unlike the int user ids in the user beans.
     */
    private long teamId;
    /**
     * The field name starts with a capital I, while its accessors are getIntroduction and
     * setIntroduction, so field-based and accessor-based mapping see different names.
     */
    private String Introduction;
    private String image;
    private String background;
    private String announcement;

    public String getAnnouncement() {
        return announcement;
    }

    public AuthBean getAuth() {
        return auth;
    }

    public String getBackground() {
        return background;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public int getNoticeOff() {
        return noticeOff;
    }

    public long getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setAuth(AuthBean auth) {
        this.auth = auth;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIntroduction(String Introduction) {
        this.Introduction = Introduction;
    }

    public void setNoticeOff(int noticeOff) {
        this.noticeOff = noticeOff;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    /**
     * Two int permission values, both 0 until set; auth itself stays null until setAuth is called.
     */
    public static class AuthBean {

        private int edit;
        private int delete;

        public int getDelete() {
            return delete;
        }

        public int getEdit() {
            return edit;
        }

        public void setDelete(int delete) {
            this.delete = delete;
        }

        public void setEdit(int edit) {
            this.edit = edit;
        }

    }
}
