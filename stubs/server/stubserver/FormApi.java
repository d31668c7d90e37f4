// Stand-in backend: the form-encoded and multipart driver API calls (WebSession), OTP, auth, device data and mail.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.BackendServer.LOG;
import static stubserver.BackendServer.num;
import static stubserver.BackendServer.status;

final class FormApi {

    /** Checkpoint action numbers (APIUtils.getActionNo) and the trip state each one records. */
    static String stateOf(String action) {
        switch (action.trim()) {
            case "1": return "START_TRIP";
            case "2": return "REACHED_PICKUP";
            case "3": return "CUSTOMER_BOARDED";
            case "4": return "END_DAY_TRIP";
            case "6": return "END_TRIP";
            case "9": return "ONGOING";
            case "12": return "ABANDON_TRIP";
            default: return "CONTINUE";
        }
    }

    private final Store store;

    FormApi(Store store) {
        this.store = store;
    }

    Object dispatch(Map<String, String> f, Map<String, String> query) {
        String action = f.getOrDefault("action_no", "");
        if ("11".equals(action)) {
            return status(101, "pong", "Server reachable");
        }
        Store.Driver d = store.byToken(f.get("token"));
        if (d == null) {
            return status(801, "Invalid token", "Your login has expired. Please log in again.");
        }
        switch (action) {
            case "0": case "1": case "2": case "3": case "4": case "5": case "6": case "9": case "12":
                return location(d, f, action);
            case "7": return home(d);
            case "8": return bookings(d, f.get("bookingids"));
            case "10": return update();
            case "21": case "22": return multiLocation(d, f, action);
            case "23": return batch(d, f);
            case "24": return events(f);
            case "25": return kmEntry(d, f);
            case "26": d.fcmToken = f.get("fcm_token"); return status(101, "FCM token saved", "");
            case "27": return signature(d, f);
            case "28": return receipts(d, f);
            case "31": return location(d, f, "31");
            case "32":
                LOG.info("driver " + d.phone + " has no location (" + f.get("status") + ")");
                return status(101, "Noted", "");
            case "33": return unsent(f);
            default: return status(1, "Unknown action", "Action " + action + " is not known");
        }
    }

    private JsonObject location(Store.Driver d, Map<String, String> f, String action) {
        Store.Trip t = store.trip(f.get("booking_id"));
        if (t == null && !"0".equals(f.getOrDefault("booking_id", "0"))) {
            return withAction(status(601, "Unknown booking", "No booking " + f.get("booking_id")), action);
        }
        store.addPoint(f.get("booking_id"), "point", action, f.get("lat"), f.get("longitude"), f.get("client_datetime"),
                num(f.get("total_distance_travelled"), 0));
        if (t != null && !"0".equals(action) && !"31".equals(action)) {
            String state = stateOf(action);
            if (!"ONGOING".equals(state) && !"CONTINUE".equals(state)) {
                int code = store.advance(t, d, state, f.get("lat"), f.get("longitude"));
                if (code != 101) return withAction(status(code == 304 ? 101 : code, "Not applied", "Trip is " + t.state), action);
            }
        }
        return withAction(status(101, "Location saved", ""), action);
    }

    private static JsonObject withAction(JsonObject o, String action) {
        o.addProperty("action_no", (int) num(action, 0));
        return o;
    }

    private JsonObject home(Store.Driver d) {
        JsonObject o = status(101, "Home", "");
        List<JsonObject> rows = store.homeRows(d.phone);
        o.add("rows", BackendServer.array(rows));
        o.addProperty("dco_flag", d.dcoFlag);
        o.addProperty("dco_url", store.dcoUrl(d));
        o.addProperty("business_count", String.valueOf(store.broadcasts.size()));
        o.addProperty("partner_request_flag", d.partnerRequest == null ? 0 : 1);
        o.addProperty("partner_request_url", store.partnerRequestUrl(d));
        o.addProperty("more_book_flag", rows.get(0).get("count").getAsInt() > 1 ? 1 : 0);
        o.addProperty("name_to_display", d.name);
        o.addProperty("driver_name", d.name);
        o.addProperty("driver_id", d.driverId);
        o.addProperty("driver_number", d.phone);
        return o;
    }

    /** Rows for the asked ids; the status tells why the first one can't be driven. */
    JsonObject bookings(Store.Driver d, String ids) {
        List<JsonObject> rows = new ArrayList<>();
        int code = 101;
        for (String id : BackendServer.split(ids)) {
            Store.Trip t = store.trip(id);
            if (t == null) continue;
            if (rows.isEmpty()) code = store.refusal(t, d);
            JsonObject row = t.row.deepCopy();
            if (t.bill != null) row.add("billing_summary", t.bill.deepCopy());
            rows.add(row);
        }
        if (rows.isEmpty()) return status(502, "No result", "No booking found");
        JsonObject o = status(code, code == 101 ? "Booking details" : "Booking not active", describe(code));
        o.add("rows", BackendServer.array(rows));
        o.addProperty("flag_guide_driver", 0);
        o.addProperty("records_in_page", rows.size());
        return o;
    }

    static String describe(int code) {
        switch (code) {
            case 101: return "";
            case 802: return "This booking has been postponed.";
            case 803: return "This booking has been cancelled.";
            case 805: return "This booking is already billed.";
            case 807: return "It is too late to start this trip.";
            case 809: return "This booking has been given to another driver.";
            case 304: return "Trip steps must be done in order.";
            default: return "Request refused (" + code + ").";
        }
    }

    private JsonObject update() {
        JsonObject o = status(101, "Version", "");
        JsonObject app = new JsonObject();
        app.add("latest_version", store.appVersion.deepCopy());
        o.add("sav_driverapp", app);
        return o;
    }

    /** Actions 21/22: one status per critical point (same order), the lat-long batch status, the booking and any bill. */
    private JsonObject multiLocation(Store.Driver d, Map<String, String> f, String action) {
        Store.Trip t = store.trip(f.get("booking_id"));
        if (t == null) return status(502, "No result", "No booking " + f.get("booking_id"));
        int code = store.refusal(t, d);
        if (code != 101 && code != 805) return status(code, "Booking not active", describe(code));
        JsonArray statuses = new JsonArray();
        for (String row : rows(f.get("crit_events"), "crit_events_data_array")) {
            String[] c = row.split("\\|", -1);
            String state = "22".equals(action) ? "ABANDON_TRIP" : stateOf(c[0]);
            store.addPoint(t.id(), "critical", c[0].trim(), c.length > 5 ? c[5] : "", c.length > 6 ? c[6] : "",
                    c.length > 7 ? c[7] : "", c.length > 10 ? num(c[10], 0) : 0);
            int pointCode = 101;
            if (!"CONTINUE".equals(state) && !"ONGOING".equals(state) && !"END_DAY_TRIP".equals(state)) {
                pointCode = store.advance(t, d, state, c.length > 5 ? c[5] : "", c.length > 6 ? c[6] : "");
                if (pointCode == 304) pointCode = 101;
            }
            if ("END_TRIP".equals(state) && t.bill == null) {
                double km = c.length > 10 ? num(c[10], 0) : 0;
                store.computeBill(t, km, 0, 0, 0, 0, store.baseUrl);
            }
            JsonObject s = status(pointCode, pointCode == 101 ? "Saved" : "Refused", describe(pointCode));
            s.addProperty("time_key", t.timeKey);
            statuses.add(s);
        }
        JsonObject o = status(101, "Checkpoints saved", "");
        o.add("crit_events_status", statuses);
        String ll = f.get("ll_events");
        if (ll != null && !ll.isEmpty()) o.add("ll_events_status", llStatus(t, ll));
        o.add("booking_details", t.row.deepCopy());
        if (t.bill != null) o.add("billing_details", t.bill.deepCopy());
        return o;
    }

    private JsonObject batch(Store.Driver d, Map<String, String> f) {
        Store.Trip t = store.trip(f.get("booking_id"));
        if (t == null) return status(502, "No result", "No booking " + f.get("booking_id"));
        JsonObject o = status(101, "Batch saved", "");
        String ll = f.get("ll_events");
        if (ll != null && !ll.isEmpty()) o.add("ll_events_status", llStatus(t, ll));
        return o;
    }

    private JsonObject llStatus(Store.Trip t, String ll) {
        JsonObject batch = JsonParser.parseString(ll).getAsJsonObject();
        int n = 0;
        for (String row : rows(ll, "ll_events_data_array")) {
            String[] c = row.split("\\|", -1);
            store.addPoint(t.id(), "latlong", "9", c.length > 7 ? c[7] : "", c.length > 8 ? c[8] : "",
                    c.length > 6 ? c[6] : "", c.length > 10 ? num(c[10], 0) : 0);
            n++;
        }
        JsonObject s = status(101, n + " points saved", "");
        s.addProperty("ll_events_batch_id", BackendServer.str(batch, "ll_events_batch_id"));
        return s;
    }

    /** The pipe rows of a crit_events / ll_events object. */
    static List<String> rows(String json, String key) {
        List<String> out = new ArrayList<>();
        if (json == null || json.isEmpty()) return out;
        JsonElement arr = JsonParser.parseString(json).getAsJsonObject().get(key);
        if (arr == null) return out;
        if (arr.isJsonPrimitive()) arr = JsonParser.parseString(arr.getAsString());
        for (JsonElement e : arr.getAsJsonArray()) out.add(e.getAsString());
        return out;
    }

    private JsonObject events(Map<String, String> f) {
        String rows = f.getOrDefault("events_data_array", "");
        store.events.add(rows);
        return status(101, "Events saved", f.getOrDefault("events_row_count", "0") + " events");
    }

    private JsonObject kmEntry(Store.Driver d, Map<String, String> f) {
        Store.Trip t = store.trip(f.get("booking_id"));
        if (t == null) return status(502, "No result", "No booking " + f.get("booking_id"));
        int code = store.refusal(t, d);
        if (code != 101) return status(code, "Booking not active", describe(code));
        JsonObject bill = store.computeBill(t, num(f.get("total_distance_travelled"), 0), 0, 0, 0, 0, store.baseUrl);
        JsonObject o = status(101, "Bill computed", bill.get("status_details").getAsString());
        o.add("billing_details", bill.deepCopy());
        return o;
    }

    /** Action 27: the customer's signature closes the bill. */
    private JsonObject signature(Store.Driver d, Map<String, String> f) {
        Store.Trip t = store.trip(f.get("booking_id"));
        if (t == null) return status(502, "No result", "No booking " + f.get("booking_id"));
        if (!t.billed() && !"END_TRIP".equals(t.state)) return status(902, "Billing failed", "The trip has not ended");
        if (t.bill == null) {
            if (f.get("total_km") == null) return status(902, "Billing failed", "No km entered for this booking");
            store.computeBill(t, num(f.get("total_km"), 0), 0, 0, 0, 0, store.baseUrl);
        }
        t.signatureBytes = (int) num(f.get("file#size"), 0);
        if (t.signatureBytes == 0) return status(902, "Billing failed", "The signature is empty");
        store.finalizeBill(t);
        JsonObject o = status(101, "Bill signed", "Bill " + t.row.get("bill_number").getAsString());
        o.add("billing_details", t.bill.deepCopy());
        o.add("booking_details", t.row.deepCopy());
        return o;
    }

    private JsonObject receipts(Store.Driver d, Map<String, String> f) {
        Store.Trip t = store.trip(f.get("booking_id"));
        if (t == null) return status(502, "No result", "No booking " + f.get("booking_id"));
        int n = 0;
        for (int i = 0; f.containsKey("booking_files[" + i + "][amount]"); i++, n++) {
            JsonObject r = new JsonObject();
            r.addProperty("amount", f.get("booking_files[" + i + "][amount]"));
            r.addProperty("photo_bytes", String.valueOf(f.getOrDefault("booking_files[" + i + "][photo]", "").length()));
            t.receipts.add(r);
        }
        if (n == 0) return status(502, "No receipts", "No receipt was attached");
        return status(101, "Receipts uploaded", n + " receipts saved");
    }

    private JsonObject unsent(Map<String, String> f) {
        int n = 0;
        for (int i = 0; f.containsKey("missed_location_data[" + i + "][client_datetime]"); i++, n++) {
            String p = "missed_location_data[" + i + "]";
            store.addPoint(f.get("booking_id"), "resent", "33", f.get(p + "[lat]"), f.get(p + "[lng]"), f.get(p + "[client_datetime]"), 0);
        }
        return status(101, "Points saved", n + " points saved");
    }

    // ---------------------------------------------------------------- other endpoints

    /** Without jwt: sends an OTP (to the log) and returns the token carrying its MD5. With jwt and confirm=1: confirms the login. */
    Object otpRequest(Map<String, String> f) {
        Store.Driver d = store.driver(f.get("mobile_no"));
        if (d == null) return status(804, "New driver", "This number is not registered as a driver.");
        if ("1".equals(f.get("confirm"))) {
            String token = tokenOf(f.get("jwt"));
            if (token == null || !token.equals(d.token)) return status(801, "Invalid token", "Please request a new OTP.");
            d.email = f.get("play_store_email_id");
            JsonObject o = status(101, "Login confirmed", "Welcome " + d.name);
            o.addProperty("vendor_id", d.vendorId);
            o.addProperty("driver_name", d.name);
            return o;
        }
        String otp = store.issueOtp(d);
        JsonObject o = status(101, "OTP sent", "An OTP has been sent to " + d.phone);
        o.addProperty("jwt", BackendServer.jwt(d, otp, System.currentTimeMillis() / 1000 + 600));
        return o;
    }

    Object authenticate(Map<String, String> f) {
        Store.Driver d = store.byToken(f.get("token"));
        if (d == null || !d.phone.equals(f.get("mobile_no"))) {
            return status(801, "Invalid token", "Your login has expired. Please log in again.");
        }
        JsonObject o = status(101, "Authenticated", "");
        o.addProperty("vendor_id", d.vendorId);
        o.addProperty("driver_id", d.driverId);
        o.addProperty("driver_name", d.name);
        return o;
    }

    Object deviceData(Map<String, String> f) {
        Store.Driver d = store.driver(f.get("phone"));
        if (d != null) d.device.putAll(f);
        return status(101, "Device details saved", "");
    }

    Object mailReport(Map<String, String> f) {
        JsonObject m = new JsonObject();
        f.forEach(m::addProperty);
        store.mails.add(m);
        LOG.info("mail report: " + f.get("mail_subject"));
        JsonObject o = status(101, "Mail queued", "");
        o.addProperty("error", "");
        return o;
    }

    private static String tokenOf(String jwt) {
        try {
            Object body = io.jsonwebtoken.Jwts.parser().setSigningKey(BackendServer.JWT_KEY).parse(jwt).getBody();
            return String.valueOf(((Map<?, ?>) body).get("token"));
        } catch (Exception e) {
            return null;
        }
    }
}
