/*
 * Holds one post's id, title, image URL, date, category name and author as strings, set by the
 * parser and read through getters; the id is kept as text even when the JSON gives a number.
 */
package com.cyrimex.fatawasection.models;

/**
 * One post as ParseJSON reads it from either JSON format.
 */
public class AllData {

    private String id;
    private String title;
    /**
     * Per the tests, this ends in ?w=550, with a placeholder image when the post has none.
     */
    private String img;
    private String datetime;
    private String category_name;
    private String author;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }
}
