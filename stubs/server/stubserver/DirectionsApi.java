// Stand-in backend: the driving-directions call of the map screen (routes between two points, in the directions JSON form).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

final class DirectionsApi {

    /** Average driving speed the durations are computed with, km/h. */
    private static final double SPEED_KMH = 30;

    /** One route of one leg and one step along the straight line from origin to destination. */
    Object route(Map<String, String> query) {
        double[] from = point(query.get("origin")), to = point(query.get("destination"));
        JsonObject o = new JsonObject();
        JsonArray routes = new JsonArray();
        if (from == null || to == null) {
            o.addProperty("status", "NOT_FOUND");
            o.add("routes", routes);
            return o;
        }
        double km = BackendServer.distanceKm(from[0], from[1], to[0], to[1]);
        long meters = Math.round(km * 1000), seconds = Math.round(km / SPEED_KMH * 3600);
        StringBuilder line = new StringBuilder();
        long[] last = {0, 0};
        for (int i = 0; i <= 4; i++) {
            encode(from[0] + (to[0] - from[0]) * i / 4, from[1] + (to[1] - from[1]) * i / 4, last, line);
        }
        JsonObject step = new JsonObject();
        step.add("distance", value(String.format("%.1f km", km), meters));
        step.add("duration", value((seconds / 60) + " mins", seconds));
        step.add("start_location", latLng(from));
        step.add("end_location", latLng(to));
        step.addProperty("html_instructions", "Drive to the destination");
        step.addProperty("travel_mode", "DRIVING");
        JsonObject polyline = new JsonObject();
        polyline.addProperty("points", line.toString());
        step.add("polyline", polyline);
        JsonObject leg = step.deepCopy();
        leg.remove("polyline");
        leg.addProperty("start_address", query.get("origin"));
        leg.addProperty("end_address", query.get("destination"));
        JsonArray steps = new JsonArray();
        steps.add(step);
        leg.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject bounds = new JsonObject();
        bounds.add("northeast", latLng(new double[]{Math.max(from[0], to[0]), Math.max(from[1], to[1])}));
        bounds.add("southwest", latLng(new double[]{Math.min(from[0], to[0]), Math.min(from[1], to[1])}));
        JsonObject route = new JsonObject();
        route.add("bounds", bounds);
        route.add("legs", legs);
        routes.add(route);
        o.addProperty("status", "OK");
        o.add("routes", routes);
        return o;
    }

    private static double[] point(String s) {
        String[] p = s == null ? new String[0] : s.split(",");
        if (p.length != 2) return null;
        double lat = BackendServer.num(p[0], Double.NaN), lng = BackendServer.num(p[1], Double.NaN);
        return Double.isNaN(lat) || Double.isNaN(lng) ? null : new double[]{lat, lng};
    }

    private static JsonObject latLng(double[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", p[0]);
        o.addProperty("lng", p[1]);
        return o;
    }

    private static JsonObject value(String text, long value) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        o.addProperty("value", value);
        return o;
    }

    /** Appends one point in the encoded polyline format (delta from the last point, 1e5 precision). */
    private static void encode(double lat, double lng, long[] last, StringBuilder out) {
        long[] now = {Math.round(lat * 1e5), Math.round(lng * 1e5)};
        for (int k = 0; k < 2; k++) {
            long v = now[k] - last[k];
            v = v < 0 ? ~(v << 1) : v << 1;
            while (v >= 0x20) {
                out.append((char) ((0x20 | (v & 0x1f)) + 63));
                v >>= 5;
            }
            out.append((char) (v + 63));
            last[k] = now[k];
        }
    }
}
