package com.lorbera.driver.app;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorbera.app.activities.RegistrationActivity;
import com.lorbera.app.activities.VendorPortalActivity;
import com.lorbera.app.activities.WebViewScreenActivity;
import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private static String loaded(Activity activity, int webView) {
        return shadowOf((WebView) activity.findViewById(webView)).getLastLoadedUrl();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.toolbar_text)).getText().toString();
    }

    private static WebViewScreenActivity page(String extra, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewScreenActivity.class).putExtra(extra, url)
                .putExtra("BOOKING_ID", "100101");
        return Robolectric.buildActivity(WebViewScreenActivity.class, intent).setup().get();
    }

    @Test
    public void eachWebScreenLoadsTheUrlItIsGiven() {
        String[][] pages = {{"DCOVI_URL", "get_more_bookings"}, {"PARTNER_URL", "partner_request"},
                {"POPUP_NOTIFICATION_WEB", "lorbera"}};
        for (String[] p : pages) {
            WebViewScreenActivity web = page(p[0], "http://127.0.0.1:1/" + p[0]);
            assertEquals("http://127.0.0.1:1/" + p[0], loaded(web, R.id.dcoVi_webview));
            assertEquals(web.getString(web.getResources().getIdentifier(p[1], "string", web.getPackageName())), title(web));
        }
        WebViewScreenActivity bill = page("SHOW_BILL_VIEW", "http://127.0.0.1:1/driver_app/bill.php?booking_id=100101");
        assertEquals("http://127.0.0.1:1/driver_app/bill.php?booking_id=100101", loaded(bill, R.id.dcoVi_webview));
        assertEquals("100101", title(bill));

        Intent portal = new Intent(RuntimeEnvironment.getApplication(), VendorPortalActivity.class)
                .putExtra("VENDOR_MODE", "http://127.0.0.1:1/vendor/portal");
        assertEquals("http://127.0.0.1:1/vendor/portal",
                loaded(Robolectric.buildActivity(VendorPortalActivity.class, portal).setup().get(), R.id.vendor_portal_webview));
    }

    @Test
    public void registrationShowsTheVendorRegistrationForm() throws Exception {
        BackendServer server = Backend.start(RuntimeEnvironment.getApplication());
        HttpsServer vendor = VendorHosts.start(server);
        try {
            // the WebView host only records the page; it is fetched here as a phone's WebView fetches it
            RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
            try (InputStream in = new URL(loaded(registration, R.id.registration_webview)).openStream()) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<form"));
            }
        } finally {
            vendor.stop(0);
            server.stop();
        }
    }
}
