/*
 * Hosts the vendor registration web page inside an AdvancedWebView under a toolbar that has an up
 * arrow. The activity registers itself as the web view's listener. It uses only the page start,
 * finish and error callbacks, which show the progress bar while a page loads and hide it when
 * loading ends or fails. The toolbar's navigation arrow routes to the normal back handling.
 */
package com.lorbera.app.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lorbera.driver.app.R;

import im.delight.android.webview.AdvancedWebView;

public class RegistrationActivity extends AppCompatActivity implements AdvancedWebView.Listener{
    private Toolbar toolbar;
    private AdvancedWebView webView;
    private ProgressBar loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        toolbar = findViewById(R.id.registraion_toolbar);
        loading = findViewById(R.id.registration_progress);
        webView = (AdvancedWebView) findViewById(R.id.registration_webview);
        // The listener must be set before loadUrl so that the first page load already toggles the
        // progress bar.
        webView.setListener(this, this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        TextView mTitle = (TextView) findViewById(R.id.toolbar_text);
        mTitle.setText(getString(R.string.tv_registration));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The page is loaded over HTTPS. With mixed content disallowed, any plain-HTTP resources
        // it references are not loaded.
        webView.setMixedContentAllowed(false);
        webView.loadUrl("https://vendor.company.example/vendor/register_vendor.html");

        // The toolbar arrow behaves exactly like the system back button, which simply finishes the
        // activity.
        toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });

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
    public void onBackPressed() {
        super.onBackPressed();
    }
}
