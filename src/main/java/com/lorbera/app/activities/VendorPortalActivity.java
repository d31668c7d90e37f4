/*
 * Displays one web page whose address comes from the "VENDOR_MODE" intent extra, with a progress
 * bar that the web view's page callbacks show on start and hide on finish or error. A stored flag
 * decides at creation whether the mode-switch layout is shown, and the activity closes itself when
 * a mode change reports driver mode as active.
 */
package com.lorbera.app.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lorbera.db.DcoFlagSaver;
import com.lorbera.db.room.user_mode_data.UserMode;
import com.lorbera.driver.app.R;
import com.lorbera.utils.AppLogger;
import com.dorleren.listners.OnModeChangeListner;

import im.delight.android.webview.AdvancedWebView;

import java.util.List;

public class VendorPortalActivity extends AppCompatActivity implements OnModeChangeListner, AdvancedWebView.Listener {

    private RelativeLayout mode_layout;
    private AdvancedWebView webView;
    private Toolbar toolbar;
    private String webUrl;
    private ProgressBar loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_portal);
        toolbar = findViewById(R.id.toolbar);
        webView = findViewById(R.id.vendor_portal_webview);
        // The listener is registered before loadUrl below, so this activity receives the page
        // callbacks for the first load; those callbacks drive the progress bar assigned a few
        // lines later.
        webView.setListener(this, this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        mode_layout = findViewById(R.id.md_parent);
        TextView textView = findViewById(R.id.toolbar_text);
        textView.setText(getString(R.string.app_name));
        loading = findViewById(R.id.vendor_portal_progress);

        Intent intent = getIntent();
        // Without this extra no URL is loaded and the web view stays empty.
        if(intent.hasExtra("VENDOR_MODE")){
            webUrl = intent.getStringExtra("VENDOR_MODE");
            AppLogger.LOG.info("VendorPortalActivity CHECK VENDOR PORTAL URL 2 : "+webUrl);
            webView.setMixedContentAllowed(false);
            webView.loadUrl(webUrl);
        }
        DcoFlagSaver dcoFlagSaver = new DcoFlagSaver(this);
        // Only a flag value of 1 shows the mode layout; any other value, such as 0, hides it
        // without reserving space.
        if(dcoFlagSaver.readDcoFlag().getFlag() == 1)
            mode_layout.setVisibility(View.VISIBLE);
        else
            mode_layout.setVisibility(View.GONE);
    }

    @Override
    public void onModeChange(List<? extends UserMode> userModes) {
        // Only the first mode in the list is checked; a null or empty list leaves the screen open.
        if(userModes!=null && userModes.size()>0)
        {
            if(userModes.get(0).isDriverModeActive()){
                finish();
            }
        }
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
        AppLogger.LOG.info("VendorPortalActivity onPageError() CHECK VENDOR PORTAL ERROR_CODE : "+errorCode+
                ", DESCRIPTION : "+description+", FAILING URL : "+failingUrl);
        // The error is only logged and the progress bar hidden; nothing is retried or shown to the
        // user.
        loading.setVisibility(View.GONE);
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    private void printLogger(String url,String message) {
        AppLogger.LOG.info("VendorPortalActivity.java opening " + url);
    }
}
