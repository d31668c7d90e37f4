package com.lorbera.driver.app;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbera.driverapp.models.entities.BookingRow;
import com.lorbera.model.business.DriverState;
import com.lorbera.utils.PreferencesUtil;
import com.dorleren.models.NewBookingSession;
import com.dorleren.utils.NewGlobalData;
import com.squareup.moshi.Moshi;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.BackendServer;

/** The seed driver of the stand-in backend, signed in and on a trip as the app's own screens leave it. */
public final class SeedDriver {

    public static final String PHONE = "9876543210";

    private SeedDriver() {
    }

    /** Asks the backend for an OTP token and stores what SetupActivity stores. */
    public static void logIn(Context context, BackendServer server) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "driver_app/otp_request.php").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("mobile_no=" + PHONE).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            PreferencesUtil.putString(context, "phoneNumberKey", PHONE);
            PreferencesUtil.putString(context, "*TM@6S3!Un^ay_Q-7s", reply.get("jwt").getAsString());
        }
    }

    /** The trip session of this booking (the row the backend serves), at the end of the trip. */
    public static NewBookingSession endedTrip(Context context, BackendServer server, String bookingId) throws Exception {
        BookingRow row = new Moshi.Builder().build().adapter(BookingRow.class).fromJson(server.store().trip(bookingId).row.toString());
        NewBookingSession session = new NewBookingSession();
        session.setBooking(row);
        session.setNumDays(1);
        session.setDriverState(DriverState.END_TRIP);
        NewGlobalData.Companion.getInstance(context).setBookingSession(session);
        return session;
    }
}
