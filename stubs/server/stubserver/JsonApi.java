// Stand-in backend: the JSON driver API calls (LorberaAPI through Retrofit and Moshi).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static stubserver.BackendServer.LOG;
import static stubserver.BackendServer.num;
import static stubserver.BackendServer.status;
import static stubserver.BackendServer.str;

final class JsonApi {

    private final Store store;

    JsonApi(Store store) {
        this.store = store;
    }

    Object dispatch(JsonObject b, Map<String, String> query) {
        String action = str(b, "action_no") == null ? "" : str(b, "action_no");
        if ("37".equals(action)) {
            JsonObject o = status(101, "Visual instructions", "");
            o.add("trip_session", store.visualInstructions());
            return o;
        }
        Store.Driver d = store.byToken(str(b, "token"));
        if (d == null) {
            if ("26".equals(action)) return BackendServer.GSON.toJson("Invalid token");
            JsonObject o = status(801, "Invalid token", "Your login has expired. Please log in again.");
            if ("36".equals(action)) o.add("ops_contact_numbers", new JsonArray());
            return o;
        }
        switch (action) {
            case "7": return home(d);
            case "8": return new FormApi(store).bookings(d, str(b, "bookingids"));
            case "26":
                d.fcmToken = str(b, "fcm_token");
                return BackendServer.GSON.toJson("FCM token saved");
            case "40": return verification(d, b);
            case "1": case "2": case "3": case "6": return driverState(d, b, action);
            case "41": return locations(d, b);
            case "25": return bill(d, b);
            case "38": return approvalInfo(d, b);
            case "39": return approvalOtp(d, b);
            case "34": {
                JsonObject o = status(101, "History", "");
                o.add("rows", BackendServer.array(store.history(d.phone)));
                return o;
            }
            case "36": {
                JsonObject o = status(101, "Local ops contacts", "");
                o.add("ops_contact_numbers", store.opsContacts());
                return o;
            }
            case "35": return selfie(d, b);
            default: return status(1, "Unknown action", "Action " + action + " is not known");
        }
    }

    private JsonObject home(Store.Driver d) {
        List<JsonObject> rows = store.homeRows(d.phone);
        JsonObject o = status(101, "Home", "");
        o.add("rows", BackendServer.array(rows));
        o.addProperty("row_count", rows.size());
        o.addProperty("business_count", store.broadcasts.size());
        o.addProperty("dco_flag", d.dcoFlag);
        o.addProperty("dco_url", store.dcoUrl(d));
        o.addProperty("driver_id", d.driverId);
        o.addProperty("driver_name", d.name);
        o.addProperty("driver_number", d.phone);
        o.addProperty("name_to_display", d.name);
        o.addProperty("more_book_flag", rows.get(0).get("count").getAsInt() > 1 ? 1 : 0);
        o.addProperty("partner_request_flag", d.partnerRequest == null ? 0 : 1);
        o.addProperty("partner_request_url", store.partnerRequestUrl(d));
        return o;
    }

    private JsonObject verification(Store.Driver d, JsonObject b) {
        Store.Trip t = store.trip(str(b, "booking_id"));
        if (t == null) return status(502, "No result", "No booking " + str(b, "booking_id"));
        d.verification.put("car_response", str(b, "car_response"));
        d.verification.put("driver_response", str(b, "driver_response"));
        d.verification.put("car_number", str(b, "car_number"));
        boolean match = "YES".equalsIgnoreCase(str(b, "car_response")) && "BOTH_CORRECT".equalsIgnoreCase(str(b, "driver_response"));
        return status(101, match ? "Verified" : "Mismatch reported",
                match ? "Thank you for confirming." : "Local operations will call you about the mismatch.");
    }

    /**
     * Actions 1 start, 2 reached pickup, 3 customer boarded, 6 end. Reached pickup is refused (202)
     * more than 10 km from the pickup, and needs the driver's confirmation (203) beyond the
     * booking's allowed distance.
     */
    private JsonObject driverState(Store.Driver d, JsonObject b, String action) {
        Store.Trip t = store.trip(str(b, "booking_id"));
        if (t == null) return status(502, "No result", "No booking " + str(b, "booking_id"));
        String lat = str(b, "lat"), lng = str(b, "long");
        if ("2".equals(action)) {
            int refused = store.refusal(t, d);
            if (refused != 101) return status(refused, "Refused", FormApi.describe(refused));
            double km = BackendServer.distanceKm(num(lat, 0), num(lng, 0),
                    num(str(t.row, "pickup_lat"), 0), num(str(t.row, "pickup_lon"), 0));
            double allowed = t.row.get("maximum_reached_allowded_km").getAsDouble();
            // The app splits these texts on "~!!~": Hindi, English, then for 202 the number to call and both button labels.
            if (km > 10) {
                String text = String.format("You are %.1f km from the pickup point. Call local operations.", km);
                String ops = str(t.row, "ops_number");
                return status(202, "Too far from pickup", String.join("~!!~", text, text, ops, "Call " + ops, "Call " + ops));
            }
            if (km > allowed && !"1".equals(str(b, "status_confirmed"))) {
                String text = String.format("You are %.1f km from the pickup point. Confirm that you have reached.", km);
                return status(203, "Confirm pickup", text + "~!!~" + text);
            }
        }
        String state = FormApi.stateOf(action);
        store.addPoint(t.id(), "state", action, lat, lng, str(b, "client_datetime"), 0);
        int code = store.advance(t, d, state, lat, lng);
        return status(code, code == 101 ? state : "Refused", code == 101 ? stateMessage(state) : FormApi.describe(code));
    }

    private static String stateMessage(String state) {
        switch (state) {
            case "START_TRIP": return "Trip started. Drive to the pickup point.";
            case "REACHED_PICKUP": return "Reached pickup. Wait for the customer.";
            case "CUSTOMER_BOARDED": return "Customer on board. Have a safe trip.";
            case "END_TRIP": return "Trip ended. Enter the km reading for the bill.";
            default: return "";
        }
    }

    private JsonObject locations(Store.Driver d, JsonObject b) {
        Store.Trip t = store.trip(str(b, "booking_id"));
        if (t == null) return status(502, "No result", "No booking " + str(b, "booking_id"));
        int n = 0;
        for (JsonElement e : b.getAsJsonArray("locations")) {
            JsonObject l = e.getAsJsonObject();
            store.addPoint(t.id(), "route", "41", str(l, "latitude"), str(l, "longitude"), str(l, "client_datetime"), 0);
            n++;
        }
        return status(101, "Locations saved", n + " points saved");
    }

    /** Action 25: the bill from the km entered (msg) and the charges; needs the customer's OTP when the booking asks for it. */
    private JsonObject bill(Store.Driver d, JsonObject b) {
        Store.Trip t = store.trip(str(b, "booking_id"));
        if (t == null) return status(502, "No result", "No booking " + str(b, "booking_id"));
        int refused = store.refusal(t, d);
        if (refused != 101) return status(refused, "Refused", FormApi.describe(refused));
        if (t.row.get("customer_otp_confirm").getAsInt() == 1 && !t.customerApproved) {
            return status(502, "Customer approval pending", "Ask the customer for the approval OTP first.");
        }
        double km = num(str(b, "msg"), -1);
        if (km < 0) return status(502, "Km missing", "Enter the km travelled.");
        JsonObject bill = store.computeBill(t, km, num(str(b, "parking_total"), 0), num(str(b, "toll_total"), 0),
                num(str(b, "state_tax_total"), 0), (int) num(str(b, "driver_night_allowance_count"), 0), store.baseUrl);
        store.finalizeBill(t);
        JsonObject o = status(101, "Bill generated", bill.get("status_details").getAsString());
        o.add("billing_details", bill.deepCopy());
        o.addProperty("billing_url", bill.get("billing_url").getAsString());
        return o;
    }

    private JsonObject approvalInfo(Store.Driver d, JsonObject b) {
        Store.Trip t = store.trip(str(b, "booking_id"));
        if (t == null) return status(502, "No result", "No booking " + str(b, "booking_id"));
        int refused = store.refusal(t, d);
        if (refused != 101) return status(refused, "Refused", FormApi.describe(refused));
        LOG.info("approval asked for " + t.id() + ": km " + str(b, "total_km") + ", parking " + str(b, "parking_charge")
                + ", toll " + str(b, "toll_tax") + ", state tax " + str(b, "state_tax") + ", nights " + str(b, "night_allowance"));
        store.issueCustomerOtp(t);
        return status(101, "OTP sent to customer", "Ask the customer for the OTP sent to " + str(t.row, "customer_phone"));
    }

    private JsonObject approvalOtp(Store.Driver d, JsonObject b) {
        Store.Trip t = store.trip(str(b, "booking_id"));
        if (t == null) return status(502, "No result", "No booking " + str(b, "booking_id"));
        if (t.customerOtp == null || !t.customerOtp.equals(str(b, "billing_otp"))) {
            return status(502, "Wrong OTP", "The OTP does not match. Ask the customer again.");
        }
        t.customerApproved = true;
        return status(101, "Customer approved", "");
    }

    private JsonObject selfie(Store.Driver d, JsonObject b) {
        String driver = str(b, "img_driver"), sanitizer = str(b, "img_sanitizer");
        if (driver == null || driver.isEmpty() || sanitizer == null || sanitizer.isEmpty()) {
            return status(502, "Photo missing", "Both photos are needed.");
        }
        d.selfies.add(str(b, "booking_id") + ":" + driver.length() + ":" + sanitizer.length());
        return status(101, "Photos uploaded", "Thank you.");
    }
}
