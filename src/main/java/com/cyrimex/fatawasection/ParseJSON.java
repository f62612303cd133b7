/*
 * Turns one JSON response string into lists of posts, categories or comments, for two response
 * formats that name their keys differently. The string is given to the constructor and each parse
 * method reads it afresh. Every parse method also stores a count in totalpagecount, which
 * getTotalpagecount turns into pages, so it must be called after a parse method. Post and category
 * lists are fields, so a second call on the same object appends to the first call's results, while
 * comment lists are new on each call. A JSONException is printed and the entries added before it
 * are returned.
 */
package com.cyrimex.fatawasection;

import android.util.Log;

import com.cyrimex.fatawasection.models.AllData;
import com.cyrimex.fatawasection.models.CommentsData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

public class ParseJSON {

    /**
     * Filled by jetpackHome and jsonAPIHome; neither clears it first.
     */
    List<AllData> allDataList = new ArrayList<>();
    /**
     * Filled by categoryList and jsonAPIcategory; neither clears it first.
     */
    List<CategoryData> categoryDatas = new ArrayList<>();
    private JSONArray users = null;
    private String json;
    private int page = 0;
    /**
     * True only after jsonAPIHome found a pages value; nothing resets it, so it stays set for
     * later calls on this object.
     */
    private boolean pageSet = false;
    /**
     * The count read by the last parse method, an item count unless pageSet is true.
     */
    private double totalpagecount = 0.0;

    /**
     * Nothing is parsed here, so a malformed string shows up only when a parse method runs, as a
     * printed JSONException and an empty list.
     */
    ParseJSON(String json) {
        this.json = json;
    }

    /*
     * Get all the posts from the Jetpack JSON
     */
    List<AllData> jetpackHome() {
        // A missing found or posts throws before any post is built, so the result is empty.
        try {
            JSONObject obj = new JSONObject(json);
            totalpagecount = obj.getInt("found");
            JSONArray posts = obj.getJSONArray("posts");
            for (int i = 0; i < posts.length(); i++) {
                AllData allData = new AllData();
                JSONObject post = posts.getJSONObject(i);
                if (post.has("ID")) {
                    allData.setId(post.getString("ID"));
                }
                if (post.has("title")) {
                    // Jsoup turns HTML in the title into plain text, decoding entities such as
                    // &amp;.
                    allData.setTitle(Jsoup.parse(post.getString("title")).text());
                }
                if (post.has("featured_image")) {
                    String img = post.getString("featured_image");
                    // Every image, the placeholder included, gets ?w=550 appended.
                    if (img.equals(""))
                        img = "http://i.picresize.com/images/2017/01/02/lga09.png";
                    img = img + "?w=550";
                    allData.setImg(img);
                }
                if (post.has("date")) {
                    allData.setDatetime(post.getString("date"));
                }

                if (post.has("categories")) {
                    // A null categories value gives Undefined, an empty object gives NULL, and
                    // otherwise the first key is the name, so {"News":{...}} gives News.
                    if (post.isNull("categories")) {
                        allData.setCategory_name("Undefined");
                    } else {
                        JSONObject cats = post.getJSONObject("categories");
                        String category_name = "Undefined";

                        Iterator<String> keys = cats.keys();


                        // keys.next() is reached only when the object has at least one key, so it
                        // cannot run past the end.
                        if (cats.toString().equals("{}")) {
                            category_name = "NULL";
                        } else {
                            category_name = keys.next();
                        }
                        if (category_name != null)
                            allData.setCategory_name(Jsoup.parse(category_name).text());
                    }

                } else
                    allData.setCategory_name("Undefined");

                if (post.has("author")) {
                    // author must be an object holding name, or the JSONException ends the loop
                    // with the earlier posts kept.
                    allData.setAuthor(post.getJSONObject("author").getString("name"));
                }
                // A post is added even when keys were absent, leaving those fields unset.
                allDataList.add(allData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return allDataList;
    }

    /**
     * Before any parse method runs this returns 0.0.
     */
    double getTotalpagecount() {
        // This assumes ten items per page: found=25 gives 2.5 here. A count that jsonAPIHome read
        // from "pages" is already in pages.
        double total = pageSet ? totalpagecount : totalpagecount / 10;

        // A partial last page counts as a whole one, so 2.5 becomes 3.0 and 3.0 stays.
        if (total % 1 != 0) {
            total = Math.ceil(total);
        }
        Log.e("Total", totalpagecount + "&" + total);
        return total;
    }

    /*
     * Get all the categories from the Jetpack JSON
     */

    List<CategoryData> categoryList() {
        // One CategoryData per entry of categories; found becomes the count used by
        // getTotalpagecount.
        try {
            JSONObject res = new JSONObject(json);
            JSONArray catlist = res.getJSONArray("categories");
            totalpagecount = res.getInt("found");
            for (int i = 0; i < catlist.length(); i++) {
                CategoryData cd = new CategoryData();
                JSONObject category = catlist.getJSONObject(i);
                if (category.has("post_count")) {
                    cd.setCount(category.getInt("post_count"));
                }
                if (category.has("name")) {
                    cd.setTitle(Jsoup.parse(category.getString("name")).text());
                }
                if (category.has("ID")) {
                    cd.setId(category.getString("ID"));
                }
                // Each entry gets its colour from a new RandColors instance, so colours are chosen
                // again on every parse.
                cd.setColor(new RandColors().getRandomColor());
                categoryDatas.add(cd);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return categoryDatas;
    }

    /*
    GET ALL POST COMMENTS
     */
    List<CommentsData> parseComments() {
        // Local list, so repeated calls do not pile up results as the post parsers do.
        List<CommentsData> tempcomments = new ArrayList<>();
        try {
            JSONObject res = new JSONObject(json);
            JSONArray comments = res.getJSONArray("comments");
            totalpagecount = res.getInt("found");
            for (int i = 0; i < comments.length(); i++) {
                CommentsData commentsData = new CommentsData();
                JSONObject comment = comments.getJSONObject(i);
                // author is required, so a comment without it stops the loop with the earlier
                // comments kept.
                JSONObject author = comment.getJSONObject("author");
                if (author.has("name")) {
                    commentsData.setName(author.getString("name"));
                }
                if (author.has("avatar_URL")) {
                    commentsData.setAvatarUrl(author.getString("avatar_URL"));
                }
                if (author.has("profile_URL")) {
                    commentsData.setAuthorProfile(author.getString("profile_URL"));
                }
                if (comment.has("date")) {
                    commentsData.setDatetime(comment.getString("date"));
                }
                if (comment.has("content")) {
                    // The tags are stripped, and text() trims the trailing newline.
                    commentsData.setContent(Jsoup.parse(comment.getString("content")).text());
                }
                // optJSONObject gives null when parent is missing, null or not an object, and 0
                // then stands for no parent.
                JSONObject parentObj = comment.optJSONObject("parent");
                if (parentObj != null)
                    commentsData.setParent(parentObj.getInt("ID"));
                else
                    commentsData.setParent(0);
                if (comment.has("URL")) {
                    commentsData.setUrl(comment.getString("URL"));
                }
                tempcomments.add(commentsData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tempcomments;
    }

    /*
     * Get all the posts from the JSON API
     */
    List<AllData> jsonAPIHome() {
        try {
            JSONObject obj = new JSONObject(json);
            // count_total is preferred and count is the fallback; if both are missing, getInt
            // throws and the list is empty.
            if(obj.has("count_total")&&!obj.isNull("count_total")){
                totalpagecount=obj.getInt("count_total");
            }else {
                totalpagecount=obj.getInt("count");
            }

            // pages is parsed from its string form, so a value that is not a whole number throws
            // NumberFormatException, which the JSONException catch does not handle.
            if (obj.has("pages") && !obj.isNull("pages")) {
                // When present, pages replaces the item count set just above, so the stored value
                // becomes a page count. pageSet records this, so getTotalpagecount does not divide
                // it by ten.
                totalpagecount = Integer.parseInt(obj.getString("pages"));
                pageSet = true;
            }

            JSONArray posts = obj.getJSONArray("posts");
            for (int i = 0; i < posts.length(); i++) {
                AllData allData = new AllData();
                JSONObject post = posts.getJSONObject(i);
                // This format uses lowercase id and thumbnail where the other uses ID and
                // featured_image.
                if (post.has("id")) {
                    allData.setId(post.getString("id"));
                }
                if (post.has("title")) {
                    allData.setTitle(Jsoup.parse(post.getString("title")).text());
                    Log.e("TAG", "jsonAPIHome: "+post.getString("title") );
                }
                if (post.has("thumbnail")) {
                    String img = post.getString("thumbnail");
                    // An empty thumbnail falls back to the placeholder.
                    if (img.isEmpty())
                        img = "http://i.picresize.com/images/2017/01/02/lga09.png";
                    img = img + "?w=550";
                    // A size suffix before the file name's extension is cut, and the extension
                    // after the last '.' is kept. For example, "a/pic-300x200.jpg?w=550" becomes
                    // "a/pic.jpg?w=550". Other URLs are left as they are.
                    String oImg = img;
                    String format = "";
                    if (img.matches(".*-\\d+x\\d+\\.[^/]*")) {
                        oImg = img.substring(0, img.lastIndexOf("-"));
                        format = img.substring(img.lastIndexOf("."), img.length());
                    }
                    img = oImg + format;
                    Log.e("Image", img);
                    allData.setImg(img);
                }
                if (post.has("date")) {
                    allData.setDatetime(post.getString("date"));
                }

                // Only posts with categories get a category name here, unlike jetpackHome, which
                // sets Undefined when the key is absent.
                if (post.has("categories")) {
                    allData.setCategory_name("Hello World");
                    JSONArray cats = post.getJSONArray("categories");
                    String category_name = "Undefined";
                    // The name is the title of the first array entry, so an empty array leaves
                    // Undefined.
                    if(cats.length()>0){
                        // The first entry must be an object with a title, or the JSONException
                        // stops the loop.
                        JSONObject cat1=cats.getJSONObject(0);
                        if (cats.toString().equals("{}")) {
                            category_name = "NULL";
                        } else {
                            category_name= cat1.getString("title");
                        }
                    }
                    if (category_name != null)
                        allData.setCategory_name(Jsoup.parse(category_name).text());
                }

                if (post.has("author")) {
                    allData.setAuthor(post.getJSONObject("author").getString("name"));
                }
                allDataList.add(allData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return allDataList;
    }

    /*
     * Get all the categories from the JSON API
     */

    List<CategoryData> jsonAPIcategory() {
        // Here the total comes from count rather than found, and keys are lowercase title and id.
        try {
            JSONObject res = new JSONObject(json);
            JSONArray catlist = res.getJSONArray("categories");
            totalpagecount = res.getInt("count");
            for (int i = 0; i < catlist.length(); i++) {
                CategoryData cd = new CategoryData();
                JSONObject category = catlist.getJSONObject(i);
                if (category.has("post_count")) {
                    cd.setCount(category.getInt("post_count"));
                }
                if (category.has("title")) {
                    cd.setTitle(Jsoup.parse(category.getString("title")).text());
                }
                if (category.has("id")) {
                    cd.setId(category.getString("id"));
                }
                // slug is set only when present and not null, so it stays unset otherwise.
                if (category.has("slug") && !category.isNull("slug")) {
                    cd.setSlug(category.getString("slug"));
                }
                cd.setColor(new RandColors().getRandomColor());
                categoryDatas.add(cd);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return categoryDatas;
    }

    List<CommentsData> jComments() {
        List<CommentsData> tempcomments = new ArrayList<>();

        try {
            JSONObject res = new JSONObject(json);
            // Comments sit inside the post object in this format, and each has its own name rather
            // than an author object.
            JSONArray comments = res.getJSONObject("post").getJSONArray("comments");
            // The total is the number of comments in this response, so 23 comments give 2.3,
            // rounded up to 3.0 by getTotalpagecount, unless pageSet was left true by jsonAPIHome.
            totalpagecount = comments.length();
            for (int i = 0; i < comments.length(); i++) {
                CommentsData cd = new CommentsData();
                JSONObject comment = comments.getJSONObject(i);
                // A null name is skipped; this format sets no avatar, profile, parent or URL.
                if (comment.has("name") && !comment.isNull("name")) {
                    cd.setName(comment.getString("name"));
                }
                if (comment.has("date")) {
                    cd.setDatetime(comment.getString("date"));
                }
                if (comment.has("content")) {
                    cd.setContent(Jsoup.parse(comment.getString("content")).text());
                }
                tempcomments.add(cd);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tempcomments;
    }
}
