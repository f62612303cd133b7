/*
 * Shows the activity_licence layout and loads file1.html from the app's bundled assets into its
 * WebView when the activity is created.
 */
package com.cyrimex.fatawasection;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class SampleActivity1 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licence);
        WebView webView = (WebView) findViewById(R.id.licence_webview);
        webView.loadUrl("file:///android_asset/file1.html");
    }
}
