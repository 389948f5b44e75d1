package com.tordalio.fansclub.entity;

/**
 * A club category; id "0" is the local "mine" category.
 */
public class ClubCategoryBean {

    /**
     * Kept as a string, so the local "mine" category is matched by the text "0", not a number.
     */
    private String id;
    private String categoryName;

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
