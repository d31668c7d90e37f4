/*
 * Shows a web page chosen by whichever of four intent extras is present, setting the toolbar title
 * to match and logging the URL before loading it. The extras are checked one after another in
 * separate ifs, so when several are present each one loads in turn and the last one decides both
 * the page and the title. Page callbacks toggle the progress bar, the lifecycle methods forward
 * resume, pause and destroy to the web view, and the toolbar's up arrow acts as back.
 */
package com.lorbera.app.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lorbera.driver.app.R;
import com.lorbera.utils.AppLogger;

import im.delight.android.webview.AdvancedWebView;

public class WebViewScreenActivity extends AppCompatActivity implements AdvancedWebView.Listener {

    private Toolbar toolbar;
    private AdvancedWebView webView;
    private String webUrl;
    private ProgressBar loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dco_vi_web);
        toolbar = findViewById(R.id.dcovi_toolbar);
        webView = findViewById(R.id.dcoVi_webview);
        webView.setListener(this, this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        TextView textView = findViewById(R.id.toolbar_text);
        // This placeholder title stays only when none of the recognised extras is present, and in
        // that case nothing is loaded.
        textView.setText("Web View");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        loading = findViewById(R.id.dcoVi_progress);
        Intent intent = getIntent();
        // Example: an intent carrying both DCOVI_URL and SHOW_BILL_VIEW loads the first URL, then
        // replaces it with the bill URL, and the title ends up as the BOOKING_ID value.
        if (intent.hasExtra("DCOVI_URL")) {
            textView.setText(getResources().getString(R.string.get_more_bookings));
            printLogger(intent.getStringExtra("DCOVI_URL"),"VI Portal");
            webUrl = intent.getStringExtra("DCOVI_URL");
            webView.setMixedContentAllowed(false);
            webView.loadUrl(webUrl);
        }
        if (intent.hasExtra("PARTNER_URL")) {
            textView.setText(getResources().getString(R.string.partner_request));
            printLogger(intent.getStringExtra("PARTNER_URL"),"Partner Request");
            webUrl = intent.getStringExtra("PARTNER_URL");
            webView.setMixedContentAllowed(false);
            webView.loadUrl(webUrl);
        }
        if (intent.hasExtra("POPUP_NOTIFICATION_WEB")) {
            textView.setText(getResources().getString(R.string.lorbera));
            printLogger(intent.getStringExtra("POPUP_NOTIFICATION_WEB"),"Notification Popup");
            webUrl = intent.getStringExtra("POPUP_NOTIFICATION_WEB");
            webView.setMixedContentAllowed(false);
            webView.loadUrl(webUrl);
        }
        if (intent.hasExtra("SHOW_BILL_VIEW")) {
            printLogger(intent.getStringExtra("SHOW_BILL_VIEW"),"Bill");
            webUrl = intent.getStringExtra("SHOW_BILL_VIEW");
            // Unlike the other cases, the title comes from the BOOKING_ID extra instead of a
            // string resource.
            textView.setText(intent.getStringExtra("BOOKING_ID"));
            webView.setMixedContentAllowed(false);
            webView.loadUrl(webUrl);
        }
        // Enabling the home arrow above only displays it; this listener is what makes a tap on it
        // go back.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void printLogger(String url,String message) {
        AppLogger.LOG.info("DcoViWebActivity.java opening " + url);
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(String url) {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The web view resumes after the activity and pauses before it, so it is active only while
        // the activity is.
        webView.onResume();
    }

    @Override
    protected void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Lets the web view release its resources before the activity itself is torn down.
        webView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
