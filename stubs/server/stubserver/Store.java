// Stand-in backend: the server's state (drivers, OTPs, tokens, bookings and trips, points, bills, contacts, slides, partner requests, vendor registrations).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.BackendServer.LOG;
import static stubserver.BackendServer.num;
import static stubserver.BackendServer.str;

public final class Store {

    /** Trip states in the order the driver-state calls must advance them. */
    static final List<String> TRIP_ORDER = List.of("IDLE", "START_TRIP", "REACHED_PICKUP", "CUSTOMER_BOARDED", "END_TRIP");

    public static final class Driver {
        public final String phone, name, driverId, vendorId, operatorType;
        public String token;
        public String fcmToken;
        public String lastOtp;
        public String email;
        /** DCO flag the home call reports: 1 shows the driver/vendor mode switch, 3 sends the driver to the vendor portal. */
        public int dcoFlag;
        /** The partner request the home call offers (seed "partner_request"), or null. */
        public String partnerRequest;
        public final Map<String, String> device = new LinkedHashMap<>();
        public final Map<String, String> verification = new LinkedHashMap<>();
        public final List<String> selfies = new ArrayList<>();

        Driver(JsonObject o) {
            phone = str(o, "phone");
            name = str(o, "name");
            driverId = str(o, "driver_id");
            vendorId = str(o, "vendor_id");
            operatorType = str(o, "operator_type");
            dcoFlag = (int) num(str(o, "dco_flag"), 0);
            partnerRequest = str(o, "partner_request");
        }
    }

    public static final class Point {
        public final String bookingId, kind, action, lat, lng, time;
        public final double km;

        Point(String bookingId, String kind, String action, String lat, String lng, String time, double km) {
            this.bookingId = bookingId;
            this.kind = kind;
            this.action = action;
            this.lat = lat;
            this.lng = lng;
            this.time = time;
            this.km = km;
        }
    }

    public static final class Trip {
        public final JsonObject row;
        public String driverPhone;
        public String state = "IDLE";
        public final String timeKey;
        public final JsonArray resume = new JsonArray();
        public JsonObject bill;
        public String customerOtp;
        public boolean customerApproved;
        public int signatureBytes;
        public final List<JsonObject> receipts = new ArrayList<>();
        public double advance;

        Trip(JsonObject row, String driverPhone, double advance) {
            this.row = row;
            this.driverPhone = driverPhone;
            this.advance = advance;
            this.timeKey = row.get("booking_id").getAsString() + "T" + System.currentTimeMillis();
        }

        public String id() {
            return row.get("booking_id").getAsString();
        }

        public String status() {
            return row.get("booking_status").getAsString();
        }

        public boolean billed() {
            return !row.get("bill_number").getAsString().isEmpty();
        }

        public boolean started() {
            return !"IDLE".equals(state);
        }
    }

    final Map<String, Driver> drivers = new LinkedHashMap<>();
    final Map<String, Trip> trips = new LinkedHashMap<>();
    public final List<Point> points = new ArrayList<>();
    public final List<JsonObject> mails = new ArrayList<>();
    public final List<Map<String, String>> registrations = new ArrayList<>();
    public final List<JsonObject> notifications = new ArrayList<>();
    public final List<JsonObject> broadcasts = new ArrayList<>();
    public final List<String> events = new ArrayList<>();
    JsonArray opsContacts = new JsonArray();
    JsonObject visual = new JsonObject();
    public JsonObject appVersion = new JsonObject();
    /** Where the server is reached, for the bill page links. */
    public String baseUrl = "";
    private int billCounter = 5000;

    public static Store fromSeed(InputStream in) {
        if (in == null) throw new IllegalStateException("seed.json not on the class path");
        JsonObject seed = JsonParser.parseReader(BackendServer.reader(in)).getAsJsonObject();
        Store s = new Store();
        s.appVersion = seed.getAsJsonObject("app_version");
        for (JsonElement e : seed.getAsJsonArray("drivers")) {
            Driver d = new Driver(e.getAsJsonObject());
            d.token = BackendServer.alnum(24);
            s.drivers.put(d.phone, d);
        }
        s.opsContacts = seed.getAsJsonArray("ops_contacts");
        for (JsonElement e : seed.getAsJsonArray("bookings")) s.addBooking(e.getAsJsonObject());
        s.visual = seed.getAsJsonObject("visual_instructions");
        for (JsonElement e : seed.getAsJsonArray("broadcasts")) s.broadcasts.add(broadcast(e.getAsJsonObject()));
        for (JsonElement e : seed.getAsJsonArray("notifications")) s.notifications.add(e.getAsJsonObject());
        return s;
    }

    /** Adds a booking from seed-style fields, filling every key the app's booking rows need. */
    public synchronized Trip addBooking(JsonObject b) {
        Driver d = drivers.get(str(b, "driver_phone"));
        long start = System.currentTimeMillis() + (long) num(str(b, "start_in_minutes"), 60) * 60_000L;
        JsonObject row = new JsonObject();
        String[] text = {"allocation_type", "arrival", "base_km_rate", "bill_number", "billing_url", "booking_date",
                "booking_id", "booking_status", "booking_time", "cab_class", "car_type", "cashtocollect", "corporate_name",
                "cost_to_us", "customer_email", "customer_name", "customer_phone", "driver_name", "driver_night_allowance",
                "driver_number", "drop_location", "extra_kilometer_rate", "itinerary", "last_updated_at",
                "local_office_comments", "locality", "num_days", "num_hrs", "op_allocation", "ops_number", "payment_method",
                "pick_city", "pick_loc", "pickup_lat", "pickup_lon", "pickup_station", "profit_and_loss",
                "profit_loss_percent", "rate_extra_hour", "region", "start_reg", "start_time", "total_amt", "total_tax",
                "transfer_direction", "trip_end_date", "trip_km", "trip_running_status", "trip_start_date",
                "trip_sub_type_id", "trip_type", "trip_type_id", "usertype", "vendor_id", "vendor_name", "vendor_number",
                "car_number"};
        for (String k : text) row.addProperty(k, str(b, k) == null ? "" : str(b, k));
        // Trip dates in the app's form, e.g. 17-Dec-2026.
        String day = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(new Date(start));
        String time = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date(start));
        row.addProperty("booking_status", str(b, "booking_status") == null ? "Active" : str(b, "booking_status"));
        row.addProperty("allocation_type", "Driver");
        row.addProperty("booking_date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        row.addProperty("booking_time", new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date()));
        row.addProperty("trip_start_date", day);
        row.addProperty("start_time", time);
        row.addProperty("arrival", time);
        row.addProperty("trip_end_date", new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
                .format(new Date(start + (long) (num(str(b, "num_days"), 1) - 1) * 86_400_000L)));
        row.addProperty("trip_running_status", "IDLE");
        row.addProperty("last_updated_at", BackendServer.now());
        row.addProperty("cashtocollect", "0");
        row.addProperty("pickup_station", row.get("pick_loc").getAsString());
        row.addProperty("locality", row.get("pick_loc").getAsString());
        row.addProperty("region", row.get("pick_city").getAsString());
        row.addProperty("start_reg", row.get("pick_city").getAsString());
        row.addProperty("usertype", "1");
        row.addProperty("ops_number", opsNumber(row.get("pick_city").getAsString()));
        if (d != null) {
            row.addProperty("driver_name", d.name);
            row.addProperty("driver_number", d.phone);
            row.addProperty("vendor_id", d.vendorId);
            row.addProperty("vendor_name", d.name);
            row.addProperty("vendor_number", d.phone);
        }
        row.addProperty("car_number", str(b, "car_number") == null ? "MH12AB1234" : str(b, "car_number"));
        row.addProperty("corporate_flag", 0);
        row.addProperty("flag_guide_driver", 0);
        row.addProperty("premium_booking_flag", 0);
        row.addProperty("tax_parking_receipt_upload", 0);
        row.addProperty("trip_start_trip_flag", 1);
        row.addProperty("customer_otp_confirm", (int) num(str(b, "customer_otp_confirm"), 0));
        row.addProperty("parking_visibility", 1);
        row.addProperty("statetax_visibility", 1);
        row.addProperty("toll_visibility", 1);
        row.addProperty("nightallowance_visibility", 1);
        row.addProperty("max_nightallowance", (int) Math.max(1, num(str(b, "num_days"), 1)));
        row.addProperty("map_update_firebase", 0);
        row.addProperty("maximum_reached_allowded_km", (int) num(str(b, "maximum_reached_allowded_km"), 3));
        row.add("resume_activities", new JsonArray());
        row.addProperty("resume_activity", 0);
        Trip t = new Trip(row, str(b, "driver_phone"), num(str(b, "advance"), 0));
        trips.put(t.id(), t);
        return t;
    }

    private String opsNumber(String city) {
        for (JsonElement e : opsContacts) {
            if (city.equals(str(e.getAsJsonObject(), "metro_city_name"))) return str(e.getAsJsonObject(), "contact_number");
        }
        return "02000000000";
    }

    static JsonObject broadcast(JsonObject b) {
        long start = System.currentTimeMillis() + (long) num(str(b, "start_in_minutes"), 1440) * 60_000L;
        JsonObject o = new JsonObject();
        String[] keys = {"booking_datetime", "itinerary", "gross_amount", "trip_end_date", "car_type", "booking_id",
                "pick_loc", "vip_booking", "trip_type", "window_end_time", "new_time", "num_days", "pick_city",
                "start_date", "sub_status", "trip_details", "payment_status", "premium_text", "booking_status",
                "start_time", "cashtocollect", "broadcast_id", "corporate_text", "booking_type", "mobile_number",
                "broadcast_time", "has_responded", "vendor_cost"};
        for (String k : keys) o.addProperty(k, str(b, k) == null ? "" : str(b, k));
        o.addProperty("start_date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(start)));
        o.addProperty("start_time", new SimpleDateFormat("HH:mm", Locale.US).format(new Date(start)));
        o.addProperty("booking_datetime", BackendServer.now());
        o.addProperty("broadcast_time", BackendServer.now());
        o.addProperty("trip_end_date", o.get("start_date").getAsString());
        o.addProperty("booking_status", "New");
        o.addProperty("has_responded", "NO");
        o.addProperty("vip_booking", "0");
        o.addProperty("cashtocollect", "0");
        return o;
    }

    // ---------------------------------------------------------------- drivers and tokens

    public synchronized Driver driver(String phone) {
        return phone == null ? null : drivers.get(phone);
    }

    /** The driver the token belongs to, or null (the app treats that as 801). */
    public synchronized Driver byToken(String token) {
        if (token == null) return null;
        for (Driver d : drivers.values()) if (token.equals(d.token)) return d;
        return null;
    }

    public synchronized String issueOtp(Driver d) {
        d.lastOtp = BackendServer.digits(4);
        d.token = BackendServer.alnum(24);
        LOG.info("OTP for " + d.phone + ": " + d.lastOtp);
        return d.lastOtp;
    }

    public synchronized String lastOtp(String phone) {
        Driver d = drivers.get(phone);
        return d == null ? null : d.lastOtp;
    }

    // ---------------------------------------------------------------- bookings

    public synchronized Trip trip(String id) {
        return id == null ? null : trips.get(id);
    }

    public synchronized List<Trip> tripsOf(String phone) {
        List<Trip> out = new ArrayList<>();
        for (Trip t : trips.values()) if (phone.equals(t.driverPhone)) out.add(t);
        return out;
    }

    /**
     * Home counts: 1 assigned (active, not billed), 2 the upcoming trip to drive (the started one,
     * else the earliest assigned), 3 completed (billed).
     */
    public synchronized List<JsonObject> homeRows(String phone) {
        List<List<String>> ids = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        Trip next = null;
        for (Trip t : tripsOf(phone)) {
            if (t.billed()) ids.get(2).add(t.id());
            else if (!"Active".equals(t.status())) continue;
            else {
                ids.get(0).add(t.id());
                if (next == null || (t.started() && !next.started())
                        || (t.started() == next.started() && parseStart(t).before(parseStart(next)))) next = t;
            }
        }
        if (next != null) ids.get(1).add(next.id());
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("context", i + 1);
            r.addProperty("count", ids.get(i).size());
            r.addProperty("ids", String.join(",", ids.get(i)));
            r.addProperty("resume_activity", i == 1 && next != null && next.started() ? 1 : 0);
            rows.add(r);
        }
        return rows;
    }

    /**
     * Moves the trip to a new state (by DriverState name) and records the step that follows it as a resume activity.
     * Returns 101, or the code for why it can't: 803 cancelled, 805 billed, 809 reassigned,
     * 802 postponed, 807 too late to start, 304 out of sequence.
     */
    public synchronized int advance(Trip t, Driver d, String state, String lat, String lng) {
        int refused = refusal(t, d);
        if (refused != 101) return refused;
        int from = TRIP_ORDER.indexOf(t.state);
        int to = TRIP_ORDER.indexOf(state);
        if ("START_TRIP".equals(state) && !t.started()) {
            Date start = parseStart(t);
            if (start != null && System.currentTimeMillis() - start.getTime() > 7 * 3_600_000L) return 807;
        }
        if (to >= 0 && from >= 0 && to != from && to != from + 1) return 304;
        if (to >= 0 && to == from) return 101;
        t.state = state;
        t.row.addProperty("trip_running_status", state);
        t.row.addProperty("last_updated_at", BackendServer.now());
        if ("ABANDON_TRIP".equals(state)) t.row.addProperty("booking_status", "Abandoned");
        // The app reads the last resume entry as the step to offer next, as it keeps its session after a step.
        int done = TRIP_ORDER.indexOf(state);
        JsonObject a = new JsonObject();
        a.addProperty("action_type", done >= 0 && done + 1 < TRIP_ORDER.size() ? TRIP_ORDER.get(done + 1) : "TRIP_OVER");
        a.addProperty("latitude", lat == null ? "" : lat);
        a.addProperty("longitude", lng == null ? "" : lng);
        a.addProperty("tracking_time", BackendServer.now());
        t.resume.add(a);
        t.row.add("resume_activities", t.resume.deepCopy());
        t.row.addProperty("resume_activity", 1);
        LOG.info("booking " + t.id() + " -> " + state);
        return 101;
    }

    /** Why this driver may not act on this booking now, or 101. */
    public synchronized int refusal(Trip t, Driver d) {
        if (t.billed()) return 805;
        if (!d.phone.equals(t.driverPhone)) return 809;
        if ("Cancelled".equals(t.status())) return 803;
        if ("Postponed".equals(t.status())) return 802;
        return 101;
    }

    static Date parseStart(Trip t) {
        try {
            return new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.ENGLISH)
                    .parse(t.row.get("trip_start_date").getAsString() + " " + t.row.get("start_time").getAsString());
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized void addPoint(String bookingId, String kind, String action, String lat, String lng, String time, double km) {
        points.add(new Point(bookingId, kind, action, lat, lng, time, km));
    }

    public synchronized List<Point> pointsOf(String bookingId) {
        List<Point> out = new ArrayList<>();
        for (Point p : points) if (bookingId.equals(p.bookingId)) out.add(p);
        return out;
    }

    // ---------------------------------------------------------------- bills

    /** Computes the bill from the km entered and the booking's rates, and keeps it on the trip. */
    public synchronized JsonObject computeBill(Trip t, double km, double parking, double toll, double stateTax, int nights, String baseUrl) {
        JsonObject r = t.row;
        int packageKms = (int) num(str(r, "trip_km"), 0);
        int days = (int) Math.max(1, num(str(r, "num_days"), 1));
        int kms = (int) Math.round(km);
        int extraKms = Math.max(0, kms - packageKms);
        double base = num(str(r, "total_amt"), 0);
        double extraKmCharge = extraKms * num(str(r, "extra_kilometer_rate"), 0);
        double night = nights * num(str(r, "driver_night_allowance"), 0);
        double taxPercent = num(str(r, "total_tax"), 0);
        double tax = Math.round((base + extraKmCharge) * taxPercent / 100.0);
        double extra = parking + toll + stateTax;
        int total = (int) Math.round(base + extraKmCharge + night + tax + extra);
        int advance = (int) Math.round(t.advance);
        int cash = "Cash".equalsIgnoreCase(str(r, "payment_method")) ? Math.max(0, total - advance) : 0;
        JsonObject b = new JsonObject();
        b.addProperty("booking_id", t.id());
        b.addProperty("action_no", 25);
        b.addProperty("bill_total_amt", total);
        b.addProperty("advance_amount_paid", advance);
        b.addProperty("cashtocollect", cash);
        b.addProperty("night_allowances_count", nights);
        b.addProperty("package_kms", packageKms);
        b.addProperty("extra_kms", extraKms);
        b.addProperty("total_travelled_km", kms);
        b.addProperty("billed_kms", String.valueOf(kms));
        b.addProperty("billed_days", days);
        b.addProperty("fb_extra_day_count", Math.max(0, days - 1));
        b.addProperty("package_hrs", str(r, "num_hrs"));
        b.addProperty("billed_hrs", str(r, "num_hrs"));
        b.addProperty("extra_hr", "0");
        b.addProperty("fb_base_fare", String.valueOf((int) base));
        b.addProperty("fb_extra_km_charge", String.valueOf((int) extraKmCharge));
        b.addProperty("fb_extra_hr_charge", "0");
        b.addProperty("fb_extra_night_allowance_charge", String.valueOf((int) night));
        b.addProperty("fb_extra_charge", String.valueOf((int) extra));
        b.addProperty("fb_total_service_tax", String.valueOf((int) tax));
        b.addProperty("fb_tax_percent", String.valueOf((int) taxPercent));
        b.addProperty("billed_flag", "0");
        b.addProperty("billing_screen_msg", "Collect Rs " + cash + " from the customer");
        b.addProperty("status_details", "Bill of Rs " + total + " for " + kms + " km");
        b.addProperty("trip_start_trip_flag", 1);
        b.addProperty("billing_url", baseUrl + "driver_app/bill.php?booking_id=" + t.id());
        t.bill = b;
        t.row.addProperty("cashtocollect", String.valueOf(cash));
        t.row.addProperty("billing_url", b.get("billing_url").getAsString());
        LOG.info("bill for " + t.id() + ": " + total + " (" + kms + " km)");
        return b;
    }

    /** Closes the bill: gives the booking its bill number. */
    public synchronized void finalizeBill(Trip t) {
        if (!t.billed()) {
            t.row.addProperty("bill_number", "BL" + (++billCounter));
            t.bill.addProperty("billed_flag", "1");
            t.state = "TRIP_OVER";
            t.row.addProperty("trip_running_status", "TRIP_OVER");
            t.row.addProperty("booking_status", "Completed");
        }
    }

    public synchronized String issueCustomerOtp(Trip t) {
        t.customerOtp = BackendServer.digits(4);
        t.customerApproved = false;
        LOG.info("customer approval OTP for booking " + t.id() + " (to " + str(t.row, "customer_phone") + "): " + t.customerOtp);
        return t.customerOtp;
    }

    public synchronized String customerOtp(String bookingId) {
        Trip t = trips.get(bookingId);
        return t == null ? null : t.customerOtp;
    }

    public synchronized String billPage(String bookingId) {
        Trip t = trips.get(bookingId);
        if (t == null || t.bill == null) return "<html><body><p>No bill for this booking.</p></body></html>";
        JsonObject b = t.bill;
        return "<html><body><h3>Bill " + str(t.row, "bill_number") + " - booking " + t.id() + "</h3>"
                + "<p>Base fare: Rs " + str(b, "fb_base_fare") + "</p>"
                + "<p>Extra km (" + str(b, "extra_kms") + "): Rs " + str(b, "fb_extra_km_charge") + "</p>"
                + "<p>Night allowance: Rs " + str(b, "fb_extra_night_allowance_charge") + "</p>"
                + "<p>Parking, toll and state tax: Rs " + str(b, "fb_extra_charge") + "</p>"
                + "<p>Tax: Rs " + str(b, "fb_total_service_tax") + "</p>"
                + "<p><b>Total: Rs " + str(b, "bill_total_amt") + "</b>, to collect: Rs " + str(b, "cashtocollect") + "</p>"
                + "</body></html>";
    }

    // ---------------------------------------------------------------- history, contacts, slides

    public synchronized List<JsonObject> history(String phone) {
        List<JsonObject> rows = new ArrayList<>();
        for (Trip t : tripsOf(phone)) {
            if (!t.billed()) continue;
            JsonObject r = new JsonObject();
            for (String k : new String[]{"bill_number", "booking_date", "booking_id", "cashtocollect", "itinerary",
                    "pick_city", "trip_start_date", "trip_sub_type_id", "trip_type", "billing_url"}) {
                r.addProperty(k, str(t.row, k));
            }
            r.addProperty("book_trip_type", str(t.row, "trip_type"));
            String[][] extra = {{"Base fare", str(t.bill, "fb_base_fare")}, {"Km travelled", str(t.bill, "total_travelled_km")},
                    {"Extra km", str(t.bill, "extra_kms")}, {"Extra km charge", str(t.bill, "fb_extra_km_charge")},
                    {"Night allowance", str(t.bill, "fb_extra_night_allowance_charge")},
                    {"Parking, toll, state tax", str(t.bill, "fb_extra_charge")}, {"Tax", str(t.bill, "fb_total_service_tax")},
                    {"Total", str(t.bill, "bill_total_amt")}, {"Advance", str(t.bill, "advance_amount_paid")},
                    {"Collected", str(t.bill, "cashtocollect")}};
            for (int i = 0; i < 10; i++) {
                r.addProperty("extra_title_" + (i + 1), extra[i][0]);
                r.addProperty("extra_value_" + (i + 1), extra[i][1]);
            }
            rows.add(r);
        }
        return rows;
    }

    /** The vendor portal page a DCO driver is sent to, or "" for other drivers. */
    public String dcoUrl(Driver d) {
        return d.dcoFlag == 0 ? "" : baseUrl + "vendor/portal.php?vendor_id=" + d.vendorId;
    }

    /** The partner request page the home call links, or "" for a driver without one. */
    public String partnerRequestUrl(Driver d) {
        return d.partnerRequest == null ? "" : baseUrl + "vendor/partner_request.php?driver_id=" + d.driverId;
    }

    public synchronized String partnerRequestPage(String driverId) {
        for (Driver d : drivers.values()) {
            if (d.driverId.equals(driverId) && d.partnerRequest != null) {
                return "<html><body><h3>Partner request</h3><p>" + d.name + " (driver " + d.driverId + ")</p><p>"
                        + d.partnerRequest + "</p></body></html>";
            }
        }
        return "<html><body><p>No partner request for this driver.</p></body></html>";
    }

    public synchronized JsonArray opsContacts() {
        return opsContacts.deepCopy();
    }

    /** trip_session with one slide list per trip step. */
    public synchronized JsonObject visualInstructions() {
        JsonObject session = new JsonObject();
        for (String step : new String[]{"trip_start", "reached_pick_up", "customer_boarded", "end_trip"}) {
            JsonArray slides = new JsonArray();
            JsonArray src = visual.has(step) ? visual.getAsJsonArray(step) : new JsonArray();
            int i = 0;
            for (JsonElement e : src) {
                JsonObject s = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("messageID", step + "-" + (++i));
                o.addProperty("title_en", str(s, "title"));
                o.addProperty("title_hi", str(s, "title"));
                o.addProperty("message_en", str(s, "message"));
                o.addProperty("message_hi", str(s, "message"));
                o.addProperty("message_voice_en", str(s, "message"));
                o.addProperty("message_voice_hi", str(s, "message"));
                o.addProperty("link_url_en", "");
                o.addProperty("link_url_hi", "");
                o.addProperty("timeSEC", 5);
                slides.add(o);
            }
            JsonObject row = new JsonObject();
            row.addProperty("slide_count", slides.size());
            row.add("slides", slides);
            session.add(step, row);
        }
        return session;
    }
}
