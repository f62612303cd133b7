/*
 * Holds one category's id, title, slug, post count and display colour; the parser fills it through
 * setters and callers read it through getters, and any field not set stays null or zero.
 */
package com.cyrimex.fatawasection;

/**
 * One category as ParseJSON reads it, with the colour it was given.
 */
public class CategoryData {

    private int count;
    private String title;
    private String id;
    private String slug;
    /**
     * Packed ARGB int; the tests expect its alpha byte to be 0xFF.
     */
    private int color;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
