/*
 * Holds one comment's author name, avatar and profile URLs, date, content, parent id and link, set
 * field by field by the parser; strings left unset stay null and parent stays 0.
 */
package com.cyrimex.fatawasection.models;

/**
 * One comment as ParseJSON reads it; parent 0 marks a top-level comment.
 */
public class CommentsData {

    private String name;
    private String avatarUrl;
    private String authorProfile;
    private String datetime;
    /**
     * Per the tests, HTML tags are already stripped and entities decoded, so <p>Thanks</p> arrives
     * as Thanks.
     */
    private String content;
    /**
     * A JSON parent given as false is stored as 0, the same as a top-level comment.
     */
    private int parent;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAuthorProfile() {
        return authorProfile;
    }

    public void setAuthorProfile(String authorProfile) {
        this.authorProfile = authorProfile;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getParent() {
        return parent;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
