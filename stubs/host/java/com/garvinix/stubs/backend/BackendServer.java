/*
 * Stand-in for the app's REST backend (the maker's server, which can't be had here), for tests and
 * the start command. Written from the app's Retrofit interfaces and response classes; all state is
 * in memory and every answer is computed from it.
 */
package com.garvinix.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One HTTP server on 127.0.0.1 serving the three base URLs the app uses: /v2/ (Data, Device, Feed,
 * Game, Sms, Train, User), /restful/ (SquatTrain) and /ops/ (Node, ReportFault). Paths the app
 * sends from the host root (/bbr/...) are served as ops paths too.
 *
 * <p>Errors are JSON {"code": n, "message": "..."} with a 4xx status; code is the status times
 * 100000 plus a detail number (40100000 bad token, 40001001 wrong SMS code, 40001006 bad refresh
 * token, 40001020 no strength left, 40300000 forbidden, 40400000 not found, 40900000 wrong state,
 * 40000000 other bad requests).
 */
public final class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final SecureRandom RANDOM = new SecureRandom();
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final Catalogue catalogue = new Catalogue();
    final AccountApi account = new AccountApi(this);
    final DeviceApi device = new DeviceApi(this);
    final TrainApi train = new TrainApi(this);
    private final Object lock = new Object();
    private final List<Route> routes = new ArrayList<Route>();
    private final int requestedPort;
    private HttpServer server;
    private ExecutorService executor;
    private volatile boolean verbose;

    public BackendServer() { this(0); }

    /** port 0 picks a free port. */
    public BackendServer(int port) {
        this.requestedPort = port;
        account.register();
        new FeedApi(this).register();
        device.register();
        train.register();
        new GameApi(this).register();
    }

    /** Starts the server and returns its base, http://127.0.0.1:PORT/. */
    public synchronized String start() {
        if (server != null) return base();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot open port " + requestedPort, e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        System.out.println("[backend] listening on " + base());
        return base();
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    public int port() {
        if (server == null) throw new IllegalStateException("not started");
        return server.getAddress().getPort();
    }

    public String base() { return "http://127.0.0.1:" + port() + "/"; }

    /** Base URL for the Data, Device, Feed, Game, Sms, Train and User APIs. */
    public String v2Url() { return base() + "v2/"; }

    /** Base URL for the SquatTrain API. */
    public String restfulUrl() { return base() + "restful/"; }

    /** Base URL for the Node and ReportFault APIs. */
    public String opsUrl() { return base() + "ops/"; }

    /** Prints one line per request when on. */
    public void setVerbose(boolean on) { verbose = on; }

    /** Makes every access token issued so far expired; refresh tokens stay good. */
    public void expireAccessTokens() {
        synchronized (lock) { account.expireAccessTokens(); }
    }

    /** Last SMS code issued for this mobile and usage (2 login, 4 bind, 5 unbind), or null. */
    public String lastSmsCode(String mobile, int usage) {
        synchronized (lock) { return account.lastSmsCode(mobile, usage); }
    }

    /**
     * Records a machine's Bluetooth address (12 hex digits, no colons), as the maker's server knows
     * it from production; GET machines?did= then returns it.
     */
    public void setMachineMac(String did, String mac) {
        synchronized (lock) { device.setMac(did, mac); }
    }

    /** Access token lifetime for tokens issued from now on (default two hours). */
    public void setAccessTokenTtlSeconds(long seconds) {
        synchronized (lock) { account.accessTtlMillis = seconds * 1000L; }
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 0));
        s.setVerbose(true);
        s.start();
        System.out.println("[backend] v2:      " + s.v2Url());
        System.out.println("[backend] restful: " + s.restfulUrl());
        System.out.println("[backend] ops:     " + s.opsUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }

    // ---- routing ----

    interface Handler {
        /** Returns a Reply, a JsonElement (200) or null (204). */
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        String method;
        Pattern pattern;
        Handler handler;
    }

    /** pathRegex must match the whole path, after a leading /ops is dropped. */
    void route(String method, String pathRegex, Handler h) {
        Route r = new Route();
        r.method = method;
        r.pattern = Pattern.compile(pathRegex);
        r.handler = h;
        routes.add(r);
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (ApiError e) {
            reply = Reply.json(e.status, jo("code", e.code, "message", e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, jo("code", 50000000, "message", "internal error: " + e));
        }
        if (verbose) System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status);
        if (reply.body != null) ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body == null ? -1 : reply.body.length);
        if (reply.body != null) ex.getResponseBody().write(reply.body);
        ex.close();
    }

    private Reply dispatch(HttpExchange ex) throws Exception {
        String method = ex.getRequestMethod();
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath().replace("+", "%2B"), "UTF-8");
        if (path.startsWith("/ops/")) path = path.substring(4);
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(method)) continue;
            Req req = new Req(this, ex, m);
            Object result;
            synchronized (lock) {
                result = route.handler.handle(req);
            }
            if (result instanceof Reply) return (Reply) result;
            return result == null ? Reply.empty(204) : Reply.json(200, (JsonElement) result);
        }
        if (pathKnown) throw new ApiError(405, 40500000, method + " not allowed on " + path);
        throw new ApiError(404, 40400000, "no such endpoint: " + path);
    }

    // ---- errors, replies, requests ----

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final int code;

        ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static ApiError badRequest(String message) { return new ApiError(400, 40000000, message); }
    static ApiError forbidden(String message) { return new ApiError(403, 40300000, message); }
    static ApiError notFound(String what) { return new ApiError(404, 40400000, what + " not found"); }
    static ApiError conflict(String message) { return new ApiError(409, 40900000, message); }

    /** A status with a JSON body, raw bytes of some type, or no body. */
    static final class Reply {
        final int status;
        final byte[] body;
        final String contentType;

        private Reply(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, GSON.toJson(json).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        static Reply empty(int status) { return new Reply(status, null, null); }
        static Reply raw(int status, byte[] body, String contentType) { return new Reply(status, body, contentType); }
    }

    /** A stored report or session: its JSON body, the member it belongs to (null if none) and arrival time. */
    static final class Stored {
        final JsonObject body;
        final Integer memberId;
        final long time = now();

        Stored(JsonObject body, Integer memberId) {
            this.body = body;
            this.memberId = memberId;
        }
    }

    static final class Req {
        private final BackendServer srv;
        private final HttpExchange ex;
        private final Matcher matcher;
        private final Map<String, String> query = new HashMap<String, String>();
        private final JsonObject body;

        Req(BackendServer srv, HttpExchange ex, Matcher matcher) throws IOException {
            this.srv = srv;
            this.ex = ex;
            this.matcher = matcher;
            String q = ex.getRequestURI().getRawQuery();
            for (String pair : q == null ? new String[0] : q.split("&")) {
                int eq = pair.indexOf('=');
                if (pair.isEmpty()) continue;
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(eq < 0 ? "" : pair.substring(eq + 1), "UTF-8"));
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
            String text = new String(buf.toByteArray(), StandardCharsets.UTF_8).trim();
            try {
                JsonElement e = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                if (!e.isJsonObject()) throw badRequest("request body must be a JSON object");
                body = e.getAsJsonObject();
            } catch (JsonParseException e) {
                throw badRequest("request body is not valid JSON");
            }
        }

        /** Path group n of the route pattern. */
        String param(int n) { return matcher.group(n); }
        String query(String name) { return query.get(name); }
        JsonObject body() { return body; }

        long queryLong(String name, long def) {
            String v = query.get(name);
            try {
                return v == null || v.trim().isEmpty() ? def : Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                throw badRequest("query " + name + " must be a number");
            }
        }

        int queryInt(String name, int def) { return (int) queryLong(name, def); }

        /** Bearer token from the Authorization header, or "" when none was sent. */
        String bearer() {
            String h = ex.getRequestHeaders().getFirst("Authorization");
            h = h == null ? "" : h.trim();
            return h.regionMatches(true, 0, "Bearer", 0, 6) ? h.substring(6).trim() : h;
        }

        /** The signed-in member; 401 without a good token. */
        AccountApi.Member me() { return srv.account.authenticate(bearer(), true); }

        /** The signed-in member, null when no token was sent; 401 for a bad one. */
        AccountApi.Member meOrNull() { return srv.account.authenticate(bearer(), false); }
    }

    // ---- JSON, time and paging helpers shared by the API classes ----

    /** A JSON object from key, value pairs; values may be JsonElement, Number, Boolean, String or null. */
    static JsonObject jo(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String requireStr(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null || v.trim().isEmpty()) throw badRequest(key + " is required");
        return v.trim();
    }

    static Long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        try {
            return Math.round(e.getAsDouble());
        } catch (RuntimeException ex) {
            throw badRequest(key + " must be a number");
        }
    }

    static long num(JsonObject o, String key, long def) {
        Long v = num(o, key);
        return v == null ? def : v;
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String newId() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 12; i++) sb.append(String.format("%02x", RANDOM.nextInt(256)));
        return sb.toString();
    }

    static long now() { return System.currentTimeMillis(); }
    static LocalDate day(long millis) { return Instant.ofEpochMilli(millis).atZone(ZONE).toLocalDate(); }
    static long startOfDay(LocalDate d) { return d.atStartOfDay(ZONE).toInstant().toEpochMilli(); }
    static String stamp(long millis) { return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZONE).format(STAMP); }

    /** A date query: epoch seconds (what the app sends), epoch millis or yyyy-MM-dd; none means today. */
    static LocalDate dateParam(String v) {
        if (v == null || v.trim().isEmpty()) return day(now());
        try {
            if (v.trim().matches("\\d{4}-\\d{2}-\\d{2}")) return LocalDate.parse(v.trim());
            long n = Long.parseLong(v.trim());
            return day(n > 100000000000L ? n : n * 1000L);
        } catch (RuntimeException e) {
            throw badRequest("date must be epoch seconds or yyyy-MM-dd");
        }
    }

    /** {meta: {totalCount, pageCount, currentPage, perPage}, data: [...]} for one page of items. */
    static JsonObject page(List<? extends JsonElement> items, int page, int perPage) {
        if (perPage < 1 || perPage > 100) throw badRequest("per-page must be 1..100");
        if (page < 1) throw badRequest("page must be 1 or more");
        int total = items.size();
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(total, page * perPage); i++) data.add(items.get(i));
        return jo("meta", jo("totalCount", total, "pageCount", (total + perPage - 1) / perPage,
                "currentPage", page, "perPage", perPage), "data", data);
    }

    /** A whole list as one page, with its meta. */
    static JsonObject list(List<? extends JsonElement> items) {
        return page(items, 1, Math.max(1, Math.min(100, items.size())));
    }

    /**
     * Read-only catalogue data under backend/ on the class path (articles, carousels, provinces,
     * exercises, plans, levels, firmwares, faults), each a JSON object whose "_comment" key explains
     * it. When that directory is not on the class path, stubs/host/resources/backend under the
     * working directory is read instead.
     */
    static final class Catalogue {
        private final Map<String, JsonObject> files = new HashMap<String, JsonObject>();

        synchronized JsonObject file(String name) {
            JsonObject o = files.get(name);
            if (o != null) return o;
            String res = "backend/" + name + ".json";
            try {
                InputStream in = BackendServer.class.getClassLoader().getResourceAsStream(res);
                File f = new File("stubs/host/resources/" + res);
                if (in == null && !f.isFile()) throw new IllegalStateException("catalogue file missing: " + res);
                try (InputStreamReader r = new InputStreamReader(in != null ? in : new FileInputStream(f), StandardCharsets.UTF_8)) {
                    o = JsonParser.parseReader(r).getAsJsonObject();
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + res, e);
            }
            files.put(name, o);
            return o;
        }

        List<JsonObject> objects(String file, String key) {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonElement e : arr(file(file), key)) out.add(e.getAsJsonObject());
            return out;
        }

        /** The entry of file/key whose field idField equals id, or null. */
        JsonObject find(String file, String key, String idField, String id) {
            for (JsonObject o : objects(file, key)) {
                if (id != null && o.has(idField) && id.equals(o.get(idField).getAsString())) return o;
            }
            return null;
        }
    }
}
