/*
 * Feeds small JSON strings to ParseJSON and checks the lists each reader returns: jetpackHome,
 * categoryList and parseComments for one format, and jsonAPIHome, jsonAPIcategory and jComments
 * for the other. Each test builds its own parser, so no state carries between tests, and the page
 * count is read only after a home reader has run on the same parser. The JSON uses single quotes,
 * which the org.json tokenizer accepts.
 */
package com.cyrimex.fatawasection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyrimex.fatawasection.models.AllData;
import com.cyrimex.fatawasection.models.CommentsData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * ParseJSON on small responses in both WordPress formats.
 */
@RunWith(RobolectricTestRunner.class)
public class ParseJSONTest {

    /**
     * Image URL the readers substitute when a post's image is empty, before the width suffix is
     * added.
     */
    private static final String PLACEHOLDER = "http://i.picresize.com/images/2017/01/02/lga09.png";

    @Test
    public void jetpackHomeReadsPostsAndFallsBackForImageAndCategories() {
        // The second post has an empty image and null categories, and the third has an empty
        // categories object, so each post reaches a different fallback.
        ParseJSON parser = new ParseJSON("{'found': 30, 'posts': ["
                + "{'ID': 7, 'title': 'Fasting &amp; Prayer', 'featured_image': 'http://x/a.jpg',"
                + " 'date': 'd1', 'categories': {'Fiqh': {}}, 'author': {'name': 'Ali'}},"
                + "{'featured_image': '', 'categories': null}, {'categories': {}}]}");
        List<AllData> posts = parser.jetpackHome();
        assertEquals(3, posts.size());
        AllData first = posts.get(0);
        assertEquals("7", first.getId());
        assertEquals("Fasting & Prayer", first.getTitle());
        // The width query ?w=550 is appended to the image URL.
        assertEquals("http://x/a.jpg?w=550", first.getImg());
        assertEquals("d1", first.getDatetime());
        assertEquals("Fiqh", first.getCategory_name());
        assertEquals("Ali", first.getAuthor());
        assertEquals(PLACEHOLDER + "?w=550", posts.get(1).getImg());
        assertEquals("Undefined", posts.get(1).getCategory_name());
        // Null categories give Undefined but an empty categories object gives NULL, so the two
        // cases must stay distinct.
        assertEquals("NULL", posts.get(2).getCategory_name());
    }

    @Test
    public void pageCountAddsOnlyAPartialPage() {
        // A count that divides evenly must not gain an extra page while a remainder adds one, so
        // 30 and 25 found posts both give three pages.
        assertEquals(3.0, pages("{'found': 30, 'posts': []}"), 0);
        assertEquals(3.0, pages("{'found': 25, 'posts': []}"), 0);
    }

    /**
     * jetpackHome must run first because it sets the page count that getTotalpagecount returns.
     */
    private static double pages(String json) {
        ParseJSON parser = new ParseJSON(json);
        parser.jetpackHome();
        return parser.getTotalpagecount();
    }

    @Test
    public void categoryListReadsCategories() {
        List<CategoryData> cats = new ParseJSON("{'found': 1, 'categories': "
                + "[{'ID': 4, 'name': 'Hajj &amp; Umrah', 'post_count': 12}]}").categoryList();
        assertEquals(1, cats.size());
        assertEquals("4", cats.get(0).getId());
        assertEquals("Hajj & Umrah", cats.get(0).getTitle());
        assertEquals(12, cats.get(0).getCount());
        // The unsigned shift leaves only the alpha byte, which must be 0xFF for an opaque random
        // colour.
        assertEquals(0xFF, cats.get(0).getColor() >>> 24);
    }

    @Test
    public void parseCommentsReadsAuthorAndParent() {
        // An object parent yields its ID, here 9; the second comment's false parent and empty
        // author object must still parse.
        List<CommentsData> comments = new ParseJSON("{'found': 2, 'comments': ["
                + "{'author': {'name': 'Sara', 'avatar_URL': 'av', 'profile_URL': 'pr'},"
                + " 'date': 'd', 'content': '<p>Thanks</p>\\n', 'parent': {'ID': 9}, 'URL': 'u'},"
                + "{'author': {}, 'content': 'A', 'parent': false}]}").parseComments();
        assertEquals(2, comments.size());
        CommentsData first = comments.get(0);
        assertEquals("Sara", first.getName());
        assertEquals("av", first.getAvatarUrl());
        assertEquals("pr", first.getAuthorProfile());
        assertEquals("d", first.getDatetime());
        // The paragraph tags and the trailing newline are removed from the content.
        assertEquals("Thanks", first.getContent());
        assertEquals(9, first.getParent());
        assertEquals("u", first.getUrl());
        assertEquals("A", comments.get(1).getContent());
        assertEquals(0, comments.get(1).getParent());
    }

    @Test
    public void jsonAPIHomeReadsPostsPagesAndThumbnails() {
        // The JSON API format uses count_total and pages instead of found.
        ParseJSON parser = new ParseJSON("{'count_total': 30, 'pages': 3, 'posts': ["
                + "{'id': 5, 'title': 'Zakat &quot;rules&quot;',"
                + " 'thumbnail': 'http://my-site.com/up/pic-300x200.jpg', 'date': 'd',"
                + " 'categories': [{'title': 'Zakat'}], 'author': {'name': 'Omar'}},"
                + "{'thumbnail': '', 'categories': []}, {'thumbnail': 'http://x/my-photo.jpg'}]}");
        List<AllData> posts = parser.jsonAPIHome();
        assertEquals(3, posts.size());
        AllData first = posts.get(0);
        assertEquals("5", first.getId());
        assertEquals("Zakat \"rules\"", first.getTitle());
        // The -300x200 size suffix is cut from the thumbnail to get the full image, and then
        // ?w=550 is added.
        assertEquals("http://my-site.com/up/pic.jpg?w=550", first.getImg());
        assertEquals("Zakat", first.getCategory_name());
        assertEquals("Omar", first.getAuthor());
        assertEquals(PLACEHOLDER + "?w=550", posts.get(1).getImg());
        assertEquals("Undefined", posts.get(1).getCategory_name());
        // A hyphen that is not followed by a size pattern stays in the file name.
        assertEquals("http://x/my-photo.jpg?w=550", posts.get(2).getImg());
        // Both pages and count_total point to three here.
        assertEquals(3.0, parser.getTotalpagecount(), 0);
    }

    @Test
    public void jsonAPIcategoryLeavesNullSlugUnset() {
        // A JSON null slug must come back as Java null rather than as text.
        List<CategoryData> cats = new ParseJSON("{'count': 2, 'categories': ["
                + "{'id': 1, 'title': 'Salah', 'slug': 'salah', 'post_count': 3},"
                + "{'id': 2, 'slug': null}]}").jsonAPIcategory();
        assertEquals(2, cats.size());
        assertEquals("1", cats.get(0).getId());
        assertEquals("Salah", cats.get(0).getTitle());
        assertEquals("salah", cats.get(0).getSlug());
        assertEquals(3, cats.get(0).getCount());
        assertNull(cats.get(1).getSlug());
    }

    @Test
    public void jCommentsReadsCommentsOfThePost() {
        // Comments in this format sit under post.comments rather than at the top level.
        List<CommentsData> comments = new ParseJSON("{'post': {'comments': ["
                + "{'name': 'Yusuf', 'date': 'd', 'content': '<p>Ameen &amp; thanks</p>'},"
                + "{'name': null}]}}").jComments();
        assertEquals(2, comments.size());
        assertEquals("Yusuf", comments.get(0).getName());
        assertEquals("d", comments.get(0).getDatetime());
        assertEquals("Ameen & thanks", comments.get(0).getContent());
        assertNull(comments.get(1).getName());
    }

    @Test
    public void unparsableJsonGivesEmptyLists() {
        // Invalid input must not throw; every reader returns an empty list instead.
        ParseJSON parser = new ParseJSON("not json");
        assertTrue(parser.jetpackHome().isEmpty());
        assertTrue(parser.categoryList().isEmpty());
        assertTrue(parser.parseComments().isEmpty());
        assertTrue(parser.jsonAPIHome().isEmpty());
        assertTrue(parser.jsonAPIcategory().isEmpty());
        assertTrue(parser.jComments().isEmpty());
    }
}
