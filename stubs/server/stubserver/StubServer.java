/*
 * Every request, as well as the tests' fail and markDelivered calls, takes the one object lock, so
 * requests are served one at a time and never touch the maps together. All state lives in those
 * maps and is gone once the process ends. An API call passes, in order, the endpoint list, the
 * method check, body parsing, the bearer token and any injected failure before call runs it. So an
 * unauthenticated call gets 401 even while its endpoint is set to fail. A Fail becomes an error
 * answer with its code and message, and any other runtime exception becomes a 500.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's own API server (base {@code .../app/code/public/api/}), its upload store,
 * its banner image host and the country service.
 * JDK only (com.sun.net.httpserver), in-memory; run it with
 * {@code java -cp target/test-classes stubserver.StubServer <port> [minVersion]} or start it from a
 * test with {@link #start(int)} (0 picks a free port).
 *
 * <p>Paths served:
 * <ul>
 * <li>{@code /app/code/public/api/<endpoint>}: every endpoint of ApiService. Bodies are
 *     form-urlencoded, createAlbum is multipart/form-data, logout has an empty body. Every answer is
 *     {@code {"APIService":{"header":{serviceName,version,timestamp},"body":{status,msg,data}}}},
 *     except versionCheck, which answers a flat {@code {"status":bool,"msg"}}. An unknown or missing
 *     {@code Authorization: Bearer <token>} on a token-bearing call gets 401; a rule broken gets 400
 *     with the reason in body.msg.</li>
 * <li>{@code GET /app/code/public/uploads/<albumId>/<name>}: the files createAlbum received; an
 *     album's {@code *_path} fields are the folder URL (ending in '/') and the name fields the names,
 *     as the app joins path + name.</li>
 * <li>{@code GET /bannerImages/android/<name>}: the banners carousalImages lists, solid-colour PNGs.</li>
 * <li>{@code GET /country/get/all} and {@code /country/get/iso2code/<code>}:
 *     {@code {"RestResponse":{"messages":[..],"result":[{name,alpha2_code,alpha3_code}]}}}.</li>
 * </ul>
 *
 * <p>versionCheck: {@code status} true means "upgrade needed": version_no (dotted numbers) is lower
 * than the minimum version the server was started with (default 1.0.0); false means the app may run.
 * (The app's AppUpgradeResponseModel only holds status and msg and nothing reads them yet, so the
 * plain reading "status = upgrade required" is the one chosen.)
 *
 * <p>Shapes chosen where the app leaves a guess: user {id, name, email, phone_number (null until
 * set), register_type ("normal", or the social_type), fb_id, instagram_id, created_at, updated_at};
 * album codes "AL" + 8 letters/digits; order_id "ORD" + 6 digits; order price a string; eta
 * "yyyy-MM-dd" (placement + 7 days); delivered_date and all other times "yyyy-MM-dd HH:mm:ss";
 * an order's addresses hold a copy of its address taken when it was ordered; banners
 * banner1.png..banner3.png under data.image_list[].image_name.
 *
 * <p>Orders: createAlbum stores the album and an order in status "Pending"; addOrder adds another
 * pending order for an album of the user; addOrderCOD places an order (status "Shipped", eta set).
 * getOrderList lists placed orders only: "Shipped" ones under item_shipped, "Delivered" ones under
 * delivered. {@link #markDelivered(String)} is the tests' way to deliver one.
 */
public final class StubServer {

    public static final String API = "/app/code/public/api/";
    public static final String UPLOADS = "/app/code/public/uploads/";
    public static final String BANNERS = "/bannerImages/android/";
    static final List<String> GETS = List.of("getOrderList", "getUserProfile", "getUserAddressList", "generateAlbumCode");
    static final List<String> OPEN = List.of("login", "forgotPassword", "register", "socialLoginOrRegister", "versionCheck", "carousalImages");
    static final List<String> POSTS = List.of("createAlbum", "addOrderCOD", "addUserAddress", "updateUserAddress", "deleteUserAddress",
            "updateUserProfile", "addOrder", "getCCAvenueRSAKey", "resetPassword", "logout");
    static final List<String> BANNER_NAMES = List.of("banner1.png", "banner2.png", "banner3.png");
    static final Color[] BANNER_COLOURS = {new Color(0xE5, 0x39, 0x35), new Color(0x1E, 0x88, 0xE5), new Color(0x43, 0xA0, 0x47)};
    static final String[][] COUNTRIES = {
            {"India", "IN", "IND"}, {"United States of America", "US", "USA"},
            {"United Kingdom of Great Britain and Northern Ireland", "GB", "GBR"}, {"Germany", "DE", "DEU"},
            {"France", "FR", "FRA"}, {"Japan", "JP", "JPN"}, {"Australia", "AU", "AUS"}, {"Canada", "CA", "CAN"}};

    private final HttpServer http;
    private final String minVersion;
    private final SecureRandom random = new SecureRandom();

    private final Map<Integer, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<Integer, String> passwords = new HashMap<>();
    private final Map<String, Integer> socialIds = new HashMap<>();     // social_type + ":" + social_id
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, Map<String, Object>> addresses = new LinkedHashMap<>();
    private final Map<Integer, Map<String, Object>> albums = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>(); // by order_id
    private final Map<String, Integer> orderOwners = new HashMap<>();
    private final Map<String, String> rsaKeys = new HashMap<>();           // by order_id: one key per order
    private final Map<String, Part> files = new HashMap<>();              // "<albumId>/<name>"
    private final java.util.Set<String> albumCodes = new java.util.HashSet<>();
    private final Map<String, Integer> failing = new HashMap<>();     // endpoint -> status, 0: dropped
    private int nextUser = 1, nextAddress = 1, nextAlbum = 1, nextOrder = 1;

    private StubServer(int port, String minVersion) throws IOException {
        this.minVersion = minVersion;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return start(port, "1.0.0");
    }

    public static StubServer start(int port, String minVersion) throws IOException {
        return new StubServer(port, minVersion);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + API;
    }

    public void stop() {
        http.stop(0);
    }

    /** The tests' way to have an endpoint fail until cleared (null): with that status, or 0 to drop the connection. */
    public synchronized void fail(String endpoint, Integer status) {
        if (status == null) failing.remove(endpoint);
        else failing.put(endpoint, status);
    }

    /** Marks a placed order delivered: it moves to getOrderList's delivered list. */
    public synchronized void markDelivered(String orderId) {
        Map<String, Object> order = orders.get(orderId);
        if (order == null || !"Shipped".equals(order.get("status"))) {
            throw new IllegalStateException("no shipped order " + orderId);
        }
        order.put("status", "Delivered");
        order.put("delivered_date", now());
        order.put("updated_at", now());
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "1.0.0");
        System.out.println("API base:      " + s.baseUrl() + "   (-Dwelribex.api.base)");
        System.out.println("banner base:   " + s.rootUrl() + BANNERS.substring(1) + "   (-Dwelribex.banner.base)");
        System.out.println("country base:  " + s.rootUrl() + "   (-Dwelribex.country.base)");
        System.out.println("minimum app version: " + s.minVersion);
    }

    // ---- dispatch ----

    /** A reason to answer with an error status; msg goes to body.msg. */
    static final class Fail extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One multipart part, or an uploaded file kept in memory. */
    record Part(String name, String fileName, String contentType, byte[] data) {
        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith(API)) {
                api(ex, path.substring(API.length()), body);
            } else if (path.startsWith(UPLOADS) && ex.getRequestMethod().equals("GET")) {
                Part f = files.get(path.substring(UPLOADS.length()));
                if (f == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, typeOf(f.fileName(), f.contentType()), f.data());
            } else if (path.startsWith(BANNERS) && BANNER_NAMES.contains(path.substring(BANNERS.length()))) {
                send(ex, 200, "image/png", banner(BANNER_NAMES.indexOf(path.substring(BANNERS.length()))));
            } else if (path.equals("/country/get/all")) {
                country(ex, null);
            } else if (path.startsWith("/country/get/iso2code/")) {
                country(ex, path.substring("/country/get/iso2code/".length()));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private void api(HttpExchange ex, String name, byte[] body) throws IOException {
        String method = ex.getRequestMethod();
        boolean get = GETS.contains(name), auth = !OPEN.contains(name);
        try {
            if (!get && !OPEN.contains(name) && !POSTS.contains(name)) throw new Fail(404, "Unknown endpoint " + name);
            if (!method.equals(get ? "GET" : "POST")) throw new Fail(405, "Method not allowed");
            String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            // Media types are matched case-sensitively here, though HTTP treats them
            // case-insensitively. A Multipart/Form-Data body is parsed as neither kind, which
            // leaves the form empty, so endpoints with required fields answer 400. A missing
            // header becomes the text "null", with the same result.
            Map<String, Part> parts = ctype.startsWith("multipart/form-data") ? multipart(ctype, body) : new HashMap<>();
            Map<String, String> form = new HashMap<>();
            if (ctype.startsWith("application/x-www-form-urlencoded")) form = form(new String(body, StandardCharsets.UTF_8));
            for (Part p : parts.values()) if (p.fileName() == null) form.put(p.name(), p.text().trim());
            Integer uid = null;
            if (auth) {
                String h = ex.getRequestHeaders().getFirst("Authorization");
                // The scheme must be written exactly "Bearer "; HTTP auth scheme names are
                // case-insensitive, but "bearer abc" gets 401 here.
                uid = h != null && h.startsWith("Bearer ") ? tokens.get(h.substring(7).trim()) : null;
                if (uid == null) throw new Fail(401, "Unauthenticated.");
            }
            if (failing.containsKey(name) && failing.get(name) == 0) throw new IOException("connection dropped");
            if (failing.containsKey(name)) throw new Fail(failing.get(name), "Server error.");
            if (name.equals("versionCheck")) {
                need(form, "device_type", "version_no");
                boolean upgrade = compareVersions(form.get("version_no"), minVersion) < 0;
                sendJson(ex, 200, obj("status", upgrade, "msg", upgrade
                        ? "A new version of the app is available. Please update to version " + minVersion + " or later."
                        : "The app is up to date."));
                return;
            }
            Object[] r = call(name, uid, form, parts, ex.getRequestHeaders().getFirst("Authorization"));
            sendJson(ex, 200, envelope(name, true, (String) r[0], r[1]));
        } catch (Fail f) {
            if (name.equals("versionCheck")) sendJson(ex, f.code, obj("status", false, "msg", f.getMessage()));
            else sendJson(ex, f.code, envelope(name, false, f.getMessage(), null));
        } catch (RuntimeException e) {
            sendJson(ex, 500, envelope(name, false, "Server error: " + e, null));
        }
    }

    /** Runs one endpoint; returns {msg, data}. */
    private Object[] call(String name, Integer uid, Map<String, String> f, Map<String, Part> parts, String authHeader) throws Fail {
        switch (name) {
            case "register": {
                need(f, "name", "email", "password", "device_type");
                if (userByEmail(f.get("email")) != null) throw new Fail(400, "The email has already been taken.");
                int id = newUser(f.get("name"), f.get("email"), "normal");
                passwords.put(id, f.get("password"));
                return new Object[]{"Registered successfully.", obj("token", newToken(id), "user", users.get(id))};
            }
            case "login": {
                need(f, "login_id", "password");
                Integer id = userByEmail(f.get("login_id"));
                if (id == null || !f.get("password").equals(passwords.get(id))) throw new Fail(400, "Invalid email or password.");
                return new Object[]{"Logged in successfully.", obj("token", newToken(id), "user", users.get(id))};
            }
            case "socialLoginOrRegister": {
                need(f, "social_id", "social_type", "device_type");
                String key = f.get("social_type") + ":" + f.get("social_id");
                Integer id = socialIds.get(key);
                if (id == null && f.get("email") != null && !f.get("email").isEmpty()) id = userByEmail(f.get("email"));
                if (id == null) id = newUser(f.getOrDefault("name", ""), f.getOrDefault("email", ""), f.get("social_type"));
                socialIds.put(key, id);
                Map<String, Object> u = users.get(id);
                if (f.get("social_type").toLowerCase().contains("facebook")) u.put("fb_id", f.get("social_id"));
                if (f.get("social_type").toLowerCase().contains("instagram")) u.put("instagram_id", f.get("social_id"));
                return new Object[]{"Logged in successfully.", obj("token", newToken(id), "user", u)};
            }
            case "forgotPassword": {
                need(f, "email");
                if (userByEmail(f.get("email")) == null) throw new Fail(400, "We can't find a user with that email address.");
                return new Object[]{"We have emailed your password reset link.", null};
            }
            case "getUserProfile":
                return new Object[]{"User profile.", obj("user", users.get(uid))};
            case "updateUserProfile": {
                need(f, "name", "email");
                Integer other = userByEmail(f.get("email"));
                if (other != null && !other.equals(uid)) throw new Fail(400, "The email has already been taken.");
                Map<String, Object> u = users.get(uid);
                u.put("name", f.get("name"));
                u.put("email", f.get("email"));
                u.put("phone_number", f.get("phone_number"));
                u.put("updated_at", now());
                return new Object[]{"Profile updated successfully.", obj("user", u)};
            }
            case "resetPassword": {
                need(f, "old_password", "new_password", "new_password_confirmation");
                if (!f.get("old_password").equals(passwords.get(uid))) throw new Fail(400, "The old password is incorrect.");
                if (!f.get("new_password").equals(f.get("new_password_confirmation"))) {
                    throw new Fail(400, "The new password confirmation does not match.");
                }
                passwords.put(uid, f.get("new_password"));
                return new Object[]{"Password changed successfully.", null};
            }
            case "logout":
                tokens.remove(authHeader.substring(7).trim());
                return new Object[]{"Logged out successfully.", null};
            case "getUserAddressList": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> a : addresses.values()) if (uid.equals(a.get("user_id"))) list.add(a);
                return new Object[]{list.isEmpty() ? "No address found." : "Address list.", obj("addresses", list)};
            }
            case "addUserAddress": {
                need(f, "first_name", "last_name", "flat_number", "street", "city", "pin_code", "phone_number", "state");
                Map<String, Object> a = obj("id", nextAddress++, "user_id", uid);
                fillAddress(a, f);
                addresses.put((Integer) a.get("id"), a);
                return new Object[]{"Address added successfully.", obj("address", a)};
            }
            case "updateUserAddress": {
                need(f, "address_id", "first_name", "last_name", "flat_number", "street", "city", "pin_code", "phone_number", "state");
                Map<String, Object> a = ownAddress(uid, f.get("address_id"));
                fillAddress(a, f);
                return new Object[]{"Address updated successfully.", obj("address", a)};
            }
            case "deleteUserAddress": {
                need(f, "address_id");
                addresses.remove((Integer) ownAddress(uid, f.get("address_id")).get("id"));
                return new Object[]{"Address deleted successfully.", null};
            }
            case "generateAlbumCode": {
                String code;
                do {
                    StringBuilder b = new StringBuilder("AL");
                    for (int i = 0; i < 8; i++) b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
                    code = b.toString();
                } while (!albumCodes.add(code));
                return new Object[]{"Album code generated.", obj("album_code", code)};
            }
            case "createAlbum": {
                need(f, "album_code", "title", "quantity", "price", "address_id");
                for (String p : List.of("cover_image", "cover_pdf", "thirty_six_image_pdf")) {
                    if (parts.get(p) == null || parts.get(p).fileName() == null) throw new Fail(400, "The " + p.replace('_', ' ') + " file is required.");
                }
                Map<String, Object> address = ownAddress(uid, f.get("address_id"));
                int albumId = nextAlbum++;
                String dir = rootUrl() + UPLOADS.substring(1) + albumId + "/";
                Map<String, Object> album = obj("id", albumId, "user_id", uid, "title", f.get("title"),
                        "album_code", f.get("album_code"), "is_album_code_used", "1");
                for (String p : List.of("cover_image", "cover_pdf", "thirty_six_image_pdf")) {
                    Part file = parts.get(p);
                    files.put(albumId + "/" + file.fileName(), file);
                    album.put(p, file.fileName());
                    album.put(p + "_path", dir);
                }
                album.put("created_at", now());
                album.put("updated_at", now());
                albums.put(albumId, album);
                albumCodes.add(f.get("album_code"));
                Map<String, Object> order = newOrder(uid, album, address, number(f, "quantity"), String.valueOf(number(f, "price")));
                return new Object[]{"Album created successfully.", obj("order", order)};
            }
            case "addOrder": {
                need(f, "album_id", "quantity", "price", "address_id");
                Map<String, Object> album = albums.get(number(f, "album_id"));
                if (album == null || !uid.equals(album.get("user_id"))) throw new Fail(400, "Album not found.");
                Map<String, Object> order = newOrder(uid, album, ownAddress(uid, f.get("address_id")), number(f, "quantity"), f.get("price"));
                return new Object[]{"Order added successfully.", obj("order", order)};
            }
            case "addOrderCOD": {
                need(f, "order_id", "amount");
                Map<String, Object> order = ownOrder(uid, f.get("order_id"));
                if (!"Pending".equals(order.get("status"))) throw new Fail(400, "The order has already been placed.");
                order.put("status", "Shipped");
                order.put("payment_mode", "COD");
                order.put("amount", f.get("amount"));
                order.put("eta", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 7L * 24 * 3600 * 1000)));
                order.put("updated_at", now());
                return new Object[]{"Order placed successfully.", obj("order", order)};
            }
            case "getOrderList": {
                List<Object> shipped = new ArrayList<>(), delivered = new ArrayList<>();
                for (Map<String, Object> o : orders.values()) {
                    if (!uid.equals(orderOwners.get((String) o.get("order_id")))) continue;
                    if ("Shipped".equals(o.get("status"))) shipped.add(o);
                    if ("Delivered".equals(o.get("status"))) delivered.add(o);
                }
                return new Object[]{"Order list.", obj("orders", obj("item_shipped", shipped, "delivered", delivered))};
            }
            case "getCCAvenueRSAKey": {
                need(f, "order_id");
                ownOrder(uid, f.get("order_id"));
                String key = rsaKeys.get(f.get("order_id"));
                if (key == null) {
                    try {
                        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                        g.initialize(1024, random);
                        key = Base64.getEncoder().encodeToString(g.generateKeyPair().getPublic().getEncoded());
                    } catch (NoSuchAlgorithmException e) {
                        throw new IllegalStateException(e);
                    }
                    rsaKeys.put(f.get("order_id"), key);
                }
                return new Object[]{"RSA key.", obj("rsaKey", key)};
            }
            case "carousalImages": {
                need(f, "device_type");
                List<Object> list = new ArrayList<>();
                for (String b : BANNER_NAMES) list.add(obj("image_name", b));
                return new Object[]{"Carousal images.", obj("image_list", list)};
            }
            default:
                throw new Fail(404, "Unknown endpoint " + name);
        }
    }

    // ---- records ----

    private int newUser(String name, String email, String registerType) {
        int id = nextUser++;
        users.put(id, obj("id", id, "name", name, "email", email, "phone_number", null, "register_type", registerType,
                "fb_id", null, "instagram_id", null, "created_at", now(), "updated_at", now()));
        return id;
    }

    private Integer userByEmail(String email) {
        for (Map<String, Object> u : users.values()) if (email.equalsIgnoreCase((String) u.get("email"))) return (Integer) u.get("id");
        return null;
    }

    private String newToken(int uid) {
        byte[] b = new byte[30];
        random.nextBytes(b);
        String t = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        tokens.put(t, uid);
        return t;
    }

    private void fillAddress(Map<String, Object> a, Map<String, String> f) {
        for (String k : List.of("first_name", "last_name", "flat_number", "street", "area", "landmark", "city", "state", "pin_code", "phone_number")) {
            a.put(k, f.getOrDefault(k, a.containsKey(k) ? (String) a.get(k) : ""));
        }
        a.putIfAbsent("created_at", now());
        a.put("updated_at", now());
    }

    private Map<String, Object> ownAddress(int uid, String addressId) throws Fail {
        Map<String, Object> a = addresses.get(parse(addressId, "address_id"));
        if (a == null || !a.get("user_id").equals(uid)) throw new Fail(400, "Address not found.");
        return a;
    }

    private Map<String, Object> ownOrder(int uid, String orderId) throws Fail {
        Map<String, Object> o = orders.get(orderId);
        if (o == null || !orderOwners.get(orderId).equals(uid)) throw new Fail(400, "Order not found.");
        return o;
    }

    private Map<String, Object> newOrder(int uid, Map<String, Object> album, Map<String, Object> address, int quantity, String price) {
        int id = nextOrder++;
        String orderId = String.format("ORD%06d", id);
        Map<String, Object> o = obj("id", id, "order_id", orderId, "album_id", album.get("id"), "address_id", address.get("id"),
                "quantity", quantity, "price", price, "status", "Pending", "eta", null, "delivered_date", null,
                "created_at", now(), "updated_at", now(), "album", album, "addresses", List.of(new LinkedHashMap<>(address)));
        orders.put(orderId, o);
        orderOwners.put(orderId, uid);
        return o;
    }

    // ---- requests ----

    private static void need(Map<String, String> f, String... names) throws Fail {
        for (String n : names) {
            if (f.get(n) == null || f.get(n).isEmpty()) throw new Fail(400, "The " + n.replace('_', ' ') + " field is required.");
        }
    }

    private static int number(Map<String, String> f, String name) throws Fail {
        return parse(f.get(name), name);
    }

    private static int parse(String v, String name) throws Fail {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "The " + name.replace('_', ' ') + " must be a number.");
        }
    }

    static Map<String, String> form(String body) {
        Map<String, String> m = new HashMap<>();
        for (String kv : body.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
            // A repeated key keeps only its last value, though form encoding allows a key to
            // repeat.
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Splits a multipart/form-data body into its parts by name. */
    static Map<String, Part> multipart(String contentType, byte[] body) throws Fail {
        int b = contentType.indexOf("boundary=");
        if (b < 0) throw new Fail(400, "Multipart body without a boundary.");
        String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new LinkedHashMap<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd);
            if (headEnd < 0 || next < 0) throw new Fail(400, "Malformed multipart body.");
            String name = null, fileName = null, type = null;
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = param(line, "name");
                    fileName = param(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            // A part name seen again replaces the earlier part, though multipart/form-data allows
            // several parts, such as several files, under one name.
            if (name != null) parts.put(name, new Part(name, fileName, type, Arrays.copyOfRange(body, headEnd + 4, next)));
            pos = next + 2;
        }
        return parts;
    }

    private static String param(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Compares dotted versions number by number ("1.0.10" > "1.0.9"); missing numbers count as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? leadingNumber(x[i]) : 0, q = i < y.length ? leadingNumber(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int leadingNumber(String s) {
        int n = 0;
        for (int i = 0; i < s.length() && Character.isDigit(s.charAt(i)); i++) n = n * 10 + (s.charAt(i) - '0');
        return n;
    }

    // ---- responses ----

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> envelope(String service, boolean status, String msg, Object data) {
        return obj("APIService", obj(
                "header", obj("serviceName", service, "version", "v1", "timestamp", now()),
                "body", obj("status", status, "msg", msg, "data", data)));
    }

    private void country(HttpExchange ex, String code) throws IOException {
        List<Object> result = new ArrayList<>();
        for (String[] c : COUNTRIES) {
            if (code == null || c[1].equalsIgnoreCase(code)) result.add(obj("name", c[0], "alpha2_code", c[1], "alpha3_code", c[2]));
        }
        String msg = code == null ? "Total [" + result.size() + "] records found."
                : result.isEmpty() ? "No matching country found for requested code [" + code + "]."
                : "Country found matching code [" + code + "].";
        sendJson(ex, 200, obj("RestResponse", obj("messages", List.of(msg), "result", result)));
    }

    private static byte[] banner(int i) throws IOException {
        BufferedImage img = new BufferedImage(640, 280, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(BANNER_COLOURS[i % BANNER_COLOURS.length]);
        g.fillRect(0, 0, 640, 280);
        g.setColor(Color.WHITE);
        g.fillRect(40 + 60 * i, 110, 60, 60);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String typeOf(String name, String uploaded) {
        String n = name.toLowerCase();
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".pdf")) return "application/pdf";
        return uploaded != null ? uploaded : "application/octet-stream";
    }

    private static void sendJson(HttpExchange ex, int code, Object json) throws IOException {
        StringBuilder sb = new StringBuilder();
        Json.write(sb, json);
        send(ex, code, "application/json; charset=UTF-8", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /** A tiny JSON writer: maps, lists, strings, numbers, booleans and null. */
    static final class Json {
        static void write(StringBuilder sb, Object v) {
            if (v == null) {
                sb.append("null");
            } else if (v instanceof Map<?, ?> m) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : m.entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    string(sb, String.valueOf(e.getKey()));
                    sb.append(':');
                    write(sb, e.getValue());
                }
                sb.append('}');
            } else if (v instanceof List<?> l) {
                sb.append('[');
                for (int i = 0; i < l.size(); i++) {
                    if (i > 0) sb.append(',');
                    write(sb, l.get(i));
                }
                sb.append(']');
            } else if (v instanceof Number || v instanceof Boolean) {
                sb.append(v);
            } else {
                string(sb, v.toString());
            }
        }

        static void string(StringBuilder sb, String s) {
            sb.append('"');
            for (char c : s.toCharArray()) {
                switch (c) {
                    case '"': sb.append("\\\""); break;
                    case '\\': sb.append("\\\\"); break;
                    case '\n': sb.append("\\n"); break;
                    case '\r': sb.append("\\r"); break;
                    case '\t': sb.append("\\t"); break;
                    default:
                        if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                        else sb.append(c);
                }
            }
            sb.append('"');
        }
    }
}
