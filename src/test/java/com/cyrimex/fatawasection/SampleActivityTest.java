/*
 * Starts each sample activity under Robolectric and checks its action-bar title, the asset page
 * its WebView loads, and that the page exists, then checks the launcher entry.
 */
package com.cyrimex.fatawasection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the four sample screens as the host does; also the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class SampleActivityTest {

    @Test
    public void eachScreenLoadsItsOwnBundledPage() throws Exception {
        Class<?>[] screens = {SampleActivity1.class, SampleActivity2.class,
                SampleActivity3.class, SampleActivity4.class};
        for (int i = 0; i < screens.length; i++) {
            // setup drives the activity through create, start and resume, so the WebView has
            // already loaded its page.
            AppCompatActivity activity = Robolectric
                    .buildActivity(screens[i].asSubclass(AppCompatActivity.class)).setup().get();
            assertEquals("Fatawa Section", activity.getSupportActionBar().getTitle().toString());
            WebView webView = (WebView) activity.findViewById(R.id.licence_webview);
            // Screen i+1 must load the page with the same number; for example, SampleActivity3
            // loads file3.html.
            String page = "file" + (i + 1) + ".html";
            assertEquals("file:///android_asset/" + page, shadowOf(webView).getLastLoadedUrl());
            try (InputStream in = activity.getAssets().open(page)) {
                // Opening the asset proves the page is bundled, and a leading < shows that it
                // starts like HTML.
                assertEquals('<', in.read());
            }
        }
        // The manifest's launcher activity must be SampleActivity1.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.cyrimex.fatawasection");
        assertEquals(SampleActivity1.class.getName(), launch.getComponent().getClassName());
    }
}
