// Stand-in backend: a small working server for the driver app's calls (JDK HTTP server, state in memory).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.logging.Logger;
import java.util.zip.GZIPInputStream;

/**
 * Serves the driver API (form, multipart and JSON bodies), the OTP/auth/device/mail endpoints,
 * the vendor API, the map's driving directions, the bill, partner request and vendor registration pages. Start with {@code new BackendServer(0).start()} (returns the
 * bound port) or {@code java stubserver.BackendServer <port>}.
 */
public final class BackendServer {

    static final Logger LOG = Logger.getLogger("stub-backend");
    /** The key JWTUtils.decrypt verifies with (the bytes of its key string). */
    static final byte[] JWT_KEY = "YOUR_JWT_SIGNING_KEY".getBytes(StandardCharsets.UTF_8);
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final String DRIVER_API = "/driver_app/driver_api.php";

    private final int requestedPort;
    private final Store store;
    private HttpServer server;

    public BackendServer(int port) {
        this(port, Store.fromSeed(BackendServer.class.getResourceAsStream("seed.json")));
    }

    public BackendServer(int port, Store store) {
        this.requestedPort = port;
        this.store = store;
    }

    public Store store() {
        return store;
    }

    /** The OTP last sent to this phone, or null. */
    public String lastOtp(String phone) {
        return store.lastOtp(phone);
    }

    /** Sends the driver an OTP and returns the JWT the OTP request answers with (a driver who has logged in). */
    public String jwtFor(String phone) {
        Store.Driver d = store.driver(phone);
        return jwt(d, store.issueOtp(d), System.currentTimeMillis() / 1000 + 600);
    }

    /** Starts serving and returns the bound port. */
    public synchronized int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        store.baseUrl = baseUrl();
        LOG.info("stand-in backend listening on http://127.0.0.1:" + port() + "/");
        return port();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        new BackendServer(port).start();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] raw = readBody(ex);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
            LOG.info(ex.getRequestMethod() + " " + ex.getRequestURI() + " (" + raw.length + " bytes)");
            Object reply;
            if (path.endsWith(DRIVER_API)) {
                if (type.startsWith("application/json")) {
                    reply = new JsonApi(store).dispatch(JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject(), query);
                } else if (type.startsWith("multipart/")) {
                    reply = new FormApi(store).dispatch(parseMultipart(raw, type), query);
                } else if (query.containsKey("action_no") && raw.length == 0) {
                    JsonObject body = new JsonObject();
                    body.addProperty("action_no", query.get("action_no"));
                    reply = new JsonApi(store).dispatch(body, query);
                } else {
                    reply = new FormApi(store).dispatch(parseForm(new String(raw, StandardCharsets.UTF_8)), query);
                }
            } else if (path.endsWith("/otp_request.php")) {
                reply = new FormApi(store).otpRequest(parseForm(new String(raw, StandardCharsets.UTF_8)));
            } else if (path.endsWith("/driver_authentication.php")) {
                reply = new FormApi(store).authenticate(parseForm(new String(raw, StandardCharsets.UTF_8)));
            } else if (path.endsWith("/device_data_collection.php")) {
                reply = new FormApi(store).deviceData(parseForm(new String(raw, StandardCharsets.UTF_8)));
            } else if (path.endsWith("/mail_report.php")) {
                reply = new FormApi(store).mailReport(parseForm(new String(raw, StandardCharsets.UTF_8)));
            } else if (path.endsWith("/vendor/api/booking/v1/booking.php")) {
                reply = new VendorApi(store).booking(query);
            } else if (path.endsWith("/vendor/api/booking/v1/driverNcarMGMT.php")) {
                reply = new VendorApi(store).driverAndCar(raw.length == 0 ? new JsonObject()
                        : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject(), query);
            } else if (path.endsWith("/maps/api/directions/json")) {
                reply = new DirectionsApi().route(query);
            } else if (path.endsWith("/vendor/portal.php")) {
                send(ex, 200, "text/html; charset=UTF-8", "<html><body><h3>Vendor portal</h3><p>Vendor " + query.get("vendor_id") + "</p></body></html>");
                return;
            } else if (path.endsWith("/vendor/register_vendor.html")) {
                send(ex, 200, "text/html; charset=UTF-8", "<html><body><h3>Vendor registration</h3><form action=\"register_vendor.php\">"
                        + "<p>Name <input name=\"name\"></p><p>Mobile <input name=\"mobile_no\" type=\"tel\"></p><p>City <input name=\"city\"></p>"
                        + "<p>Car number <input name=\"car_number\"></p><p><button type=\"submit\">Register</button></p></form></body></html>");
                return;
            } else if (path.endsWith("/vendor/register_vendor.php")) {
                synchronized (store) {
                    store.registrations.add(query);
                }
                send(ex, 200, "text/html; charset=UTF-8", "<html><body><p>Thank you " + query.get("name") + ". Registration "
                        + store.registrations.size() + " is received; we will call " + query.get("mobile_no") + ".</p></body></html>");
                return;
            } else if (path.endsWith("/vendor/partner_request.php")) {
                send(ex, 200, "text/html; charset=UTF-8", store.partnerRequestPage(query.get("driver_id")));
                return;
            } else if (path.endsWith("/driver_app/bill.php")) {
                send(ex, 200, "text/html; charset=UTF-8", store.billPage(query.get("booking_id")));
                return;
            } else {
                send(ex, 404, "text/plain", "not found: " + path);
                return;
            }
            String text = reply instanceof String ? (String) reply : GSON.toJson(reply);
            LOG.info("reply " + (text.length() > 400 ? text.substring(0, 400) + "..." : text));
            send(ex, 200, "application/json; charset=UTF-8", text);
        } catch (Exception | LinkageError e) {
            LOG.warning("request failed: " + e);
            send(ex, 500, "text/plain", "server error: " + e.getMessage());
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The app labels its form bodies gzip without compressing them; real gzip is still read. */
    private static byte[] readBody(HttpExchange ex) throws IOException {
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
        }
        if (raw.length > 2 && (raw[0] & 0xff) == 0x1f && (raw[1] & 0xff) == 0x8b) {
            try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(raw))) {
                raw = in.readAllBytes();
            }
        }
        return raw;
    }

    static Map<String, String> parseQuery(String raw) {
        return parseForm(raw == null ? "" : raw);
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Fields of a multipart body; a file part is kept as "name" = file name and "name#size" = bytes. */
    static Map<String, String> parseMultipart(byte[] raw, String type) {
        Map<String, String> map = new LinkedHashMap<>();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                map.put(name.group(1), file.group(1));
                map.put(name.group(1) + "#size", String.valueOf(content.length()));
            } else {
                map.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    // ---------------------------------------------------------------- helpers shared by the APIs

    static JsonObject status(int code, String description, String details) {
        JsonObject o = new JsonObject();
        o.addProperty("status_code", code);
        o.addProperty("status", code == 101 ? "success" : "failed");
        o.addProperty("status_description", description);
        o.addProperty("status_details", details);
        return o;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static final SecureRandom RANDOM = new SecureRandom();

    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        sb.append(1 + RANDOM.nextInt(9));
        while (sb.length() < n) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    static String alnum(int n) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder();
        while (sb.length() < n) sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return sb.toString();
    }

    /** HS256 token whose claims the app reads into UserOtpToken (values kept free of separators). */
    static String jwt(Store.Driver d, String otp, long expiry) {
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("token", d.token);
        claims.put("operator_type", d.operatorType);
        claims.put("enc_otp", md5(otp));
        claims.put("expiry", String.valueOf(expiry));
        claims.put("phone", d.phone);
        return Jwts.builder().setClaims(claims).signWith(SignatureAlgorithm.HS256, JWT_KEY).compact();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static double num(String s, double def) {
        try {
            return s == null || s.trim().isEmpty() ? def : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Great-circle distance in km. */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static JsonPrimitive p(String s) {
        return new JsonPrimitive(s);
    }

    static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        if (csv == null) return out;
        for (String s : csv.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    static InputStreamReader reader(InputStream in) {
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }
}
