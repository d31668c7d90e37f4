// Stand-in backend: the vendor API (new-business list, express interest, driver selfie upload).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import static stubserver.BackendServer.num;
import static stubserver.BackendServer.str;

final class VendorApi {

    private final Store store;

    VendorApi(Store store) {
        this.store = store;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("message", message);
        o.add("resultset", new JsonObject());
        return o;
    }

    /** GET booking.php?action=getNewBusiness (paged) or action=postInterest. */
    Object booking(Map<String, String> q) {
        Store.Driver d = store.byToken(q.get("token"));
        if (d == null || !d.vendorId.equals(q.get("vendor_id"))) return fail("Invalid token");
        String action = q.getOrDefault("action", "");
        if ("getNewBusiness".equals(action)) {
            int page = (int) Math.max(1, num(q.get("page"), 1));
            int size = (int) Math.max(1, num(q.get("size"), 5));
            JsonArray items = new JsonArray();
            int fresh = 0;
            synchronized (store) {
                for (int i = 0; i < store.broadcasts.size(); i++) {
                    JsonObject b = store.broadcasts.get(i);
                    if ("NO".equals(str(b, "has_responded"))) fresh++;
                    if (i >= (page - 1) * size && i < page * size) items.add(b.deepCopy());
                }
            }
            JsonObject rs = new JsonObject();
            rs.addProperty("new_count", fresh);
            rs.addProperty("totalCount", store.broadcasts.size());
            rs.add("broadcast_details", items);
            JsonObject o = new JsonObject();
            o.addProperty("status", true);
            o.add("resultset", rs);
            return o;
        }
        if ("postInterest".equals(action)) {
            synchronized (store) {
                for (JsonObject b : store.broadcasts) {
                    if (String.valueOf(q.get("broadcast_id")).equals(str(b, "broadcast_id"))) {
                        if ("YES".equals(str(b, "has_responded"))) return fail("You have already shown interest in this booking.");
                        b.addProperty("has_responded", "YES");
                        JsonObject o = new JsonObject();
                        o.addProperty("status", true);
                        o.addProperty("message", "Your interest in booking " + str(b, "booking_id") + " has been recorded.");
                        JsonObject rs = new JsonObject();
                        rs.addProperty("broadcast_id", str(b, "broadcast_id"));
                        rs.addProperty("booking_id", str(b, "booking_id"));
                        o.add("resultset", rs);
                        return o;
                    }
                }
            }
            return fail("No such broadcast");
        }
        return fail("Unknown action " + action);
    }

    /** POST driverNcarMGMT.php {action: UpdateSelfie, ...}. */
    Object driverAndCar(JsonObject b, Map<String, String> q) {
        String action = str(b, "action") != null ? str(b, "action") : q.getOrDefault("action", "");
        JsonObject o = new JsonObject();
        JsonObject rs = new JsonObject();
        if ("UpdateSelfie".equals(action)) {
            Store.Trip t = store.trip(str(b, "booking_id"));
            boolean ok = t != null && str(b, "img_driver") != null && !str(b, "img_driver").isEmpty();
            if (ok) {
                Store.Driver d = store.driver(t.driverPhone);
                if (d != null) d.selfies.add(t.id() + ":" + str(b, "img_driver").length());
            }
            o.addProperty("status", ok);
            rs.addProperty("messsage", ok ? "Selfie updated" : "Booking or photo missing");
            o.add("resultset", rs);
            o.addProperty("error_code", ok ? 0 : 1);
            o.addProperty("error_message", ok ? 0 : 1);
            return o;
        }
        o.addProperty("status", false);
        rs.addProperty("messsage", "Unknown action " + action);
        o.add("resultset", rs);
        o.addProperty("error_code", 1);
        o.addProperty("error_message", 1);
        return o;
    }
}
