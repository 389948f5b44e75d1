package com.tordalio.fansclub.entity;

/**
 * The newest app version: offered when its id is above the installed one and updateType is
 * not 0 (2 forces the update).
 */
public class UpdateBean {

    /**
     * Compared with AppConfig.versionCode and offered only when greater. For example, id 42 is
     * offered to installed 41 but not to 42.
     */
    private int id;
    private int updateType;
    private String title;
    private String description;
    private String appDownloadUrl;
    /**
     * Version of the new-user guide.
     */
    private int newUserJob;

    public int getId() {
        return id;
    }

    public int getUpdateType() {
        return updateType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public int getNewUserJob() {
        return newUserJob;
    }
}
