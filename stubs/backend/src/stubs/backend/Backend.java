/*
 * Stand-in for the recruitment REST backend the app calls (service/APIService.java): a small HTTPS
 * server on loopback over in-memory data loaded from stubs/backend/seed.json (see Store). It is not
 * the product's backend; it only answers the calls the app's jobs make, in the JSON shapes the
 * app's entity classes read.
 *
 * Settings (system properties): backend.port (0 = a free port), backend.seed (default
 * stubs/backend/seed.json), backend.keystore (default target/stub-backend.p12, made at build time by
 * keytool), backend.keystorePassword (default changeit) and backend.otpSeconds (how long a
 * two-factor code lasts, default 300). Tests call start(port) / stop(); main
 * runs it by hand. The domain to type at login is 127.0.0.1:<port>.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.Normalizer;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    /** Date text the app parses ("yyyy-MM-dd'T'HH:mm:ss.SSSZ"); Joda's ISO parser reads it too. */
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxx");

    private static HttpsServer server;
    private static ExecutorService executor;
    private static Store store;

    private Backend() {
    }

    /** Starts the server on 127.0.0.1 (0 = a free port) over a fresh copy of the seed; returns the port. */
    public static synchronized int start(int port) throws Exception {
        stop();
        ROUTES.clear();
        store = new Store(System.getProperty("backend.seed", "stubs/backend/seed.json"));
        char[] pass = System.getProperty("backend.keystorePassword", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("backend.keystore", "target/stub-backend.p12"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", Backend::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** What to type in the login screen's domain field. */
    public static String domain() {
        return "127.0.0.1:" + port();
    }

    /** Push tokens the stand-in holds for a user (registerdevice adds, unregisterdevice removes). */
    public static synchronized Set<String> devices(String userName) {
        synchronized (store) {
            return store.devicesOf(userName);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "0")));
        System.out.println("Backend stand-in on https://127.0.0.1:" + port + " (domain to type: 127.0.0.1:" + port + ")");
    }

    // ---------------------------------------------------------------- HTTP plumbing

    /** One call: path variables, query, JSON body, the session's user and tenant. */
    static final class Req {
        final Map<String, String> vars = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        JsonObject user;
        JsonObject tenant;
        /** Session id to hand out in Set-Cookie, when a login opens one. */
        String newSession;

        JsonObject obj() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        int var(String name) {
            return Integer.parseInt(vars.get(name).trim());
        }

        String q(String name) {
            return query.get(name);
        }
    }

    /** A file answer (the CV download) instead of JSON. */
    static final class FileAnswer {
        final String name;
        final String type;
        final byte[] bytes;

        FileAnswer(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean needsSession;
        final Function<Req, Object> fn;

        Route(String method, String template, boolean needsSession, Function<Req, Object> fn) {
            this.method = method;
            this.needsSession = needsSession;
            this.fn = fn;
            StringBuilder re = new StringBuilder();
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(template);
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(template.substring(last)));
            pattern = Pattern.compile(re.toString(), Pattern.CASE_INSENSITIVE);
        }
    }

    private static final List<Route> ROUTES = new ArrayList<>();

    static void on(String method, String template, boolean needsSession, Function<Req, Object> fn) {
        ROUTES.add(new Route(method, normalizePath(template), needsSession, fn));
    }

    /** Collapses "//" (UserPaging's path has one) and drops trailing blanks (two paths end with a space). */
    private static String normalizePath(String path) {
        return path.trim().replaceAll("/{2,}", "/");
    }

    private static void handle(HttpExchange ex) {
        try {
            // The app builds a new okhttp client per call; kept-alive connections would pile up
            // open sockets over a test run.
            ex.getResponseHeaders().set("Connection", "close");
            byte[] raw = ex.getRequestBody().readAllBytes();
            String path = normalizePath(ex.getRequestURI().getPath());
            Req req = new Req();
            Route route = null;
            for (Route r : ROUTES) {
                Matcher m = r.pattern.matcher(path);
                if (r.method.equalsIgnoreCase(ex.getRequestMethod()) && m.matches()) {
                    route = r;
                    for (int i = 0; i < r.names.size(); i++) {
                        req.vars.put(r.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
                    }
                    break;
                }
            }
            if (route == null) {
                send(ex, 404, fail(404, "Not found: " + ex.getRequestMethod() + " " + path, null), null);
                return;
            }
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        req.query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                                URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
            }
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                req.body = JsonParser.parseString(text);
            }
            Object answer;
            synchronized (store) {
                if (route.needsSession && !store.openSession(req, ex.getRequestHeaders().get("x-sessionid"))) {
                    send(ex, 401, fail(401, "Session is missing or has expired", null), null);
                    return;
                }
                answer = route.fn.apply(req);
            }
            if (answer == null) {
                send(ex, 404, fail(404, "Not found", null), null);
            } else if (answer instanceof FileAnswer) {
                FileAnswer f = (FileAnswer) answer;
                ex.getResponseHeaders().set("Content-Type", f.type);
                ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + f.name + "\"");
                ex.sendResponseHeaders(200, f.bytes.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(f.bytes);
                }
            } else {
                send(ex, 200, (JsonElement) answer, req.newSession);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, fail(500, e.toString(), null), null);
            } catch (Exception ignored) {
                ex.close();
            }
        }
    }

    private static void send(HttpExchange ex, int status, JsonElement json, String session) throws Exception {
        byte[] bytes = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (session != null) {
            // The app keeps the part before the first ";" of a Set-Cookie holding "x-sessionid=".
            ex.getResponseHeaders().add("Set-Cookie", "x-sessionid=" + session + "; path=/; secure; httponly");
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- answers and helpers

    /** The wrapper BaseResponse / BaseEntityResult / BaseResult read, with Success true. */
    static JsonObject ok(Object data) {
        JsonObject r = wrapper(true, 200, 0, null, null);
        r.add("Data", toJson(data));
        return r;
    }

    static JsonObject fail(int subCode, String systemMessage, String userMessage) {
        JsonObject r = wrapper(false, 400, subCode, systemMessage, userMessage);
        r.add("Data", JsonNull.INSTANCE);
        return r;
    }

    private static JsonObject wrapper(boolean success, int code, int subCode, String system, String user) {
        JsonObject r = new JsonObject();
        r.addProperty("Code", code);
        r.addProperty("SubCode", subCode);
        r.addProperty("Success", success);
        r.addProperty("SystemMessage", system);
        r.addProperty("UserMessage", user);
        r.addProperty("ServerTime", now());
        r.add("ValidateInfo", new JsonArray());
        return r;
    }

    static JsonElement toJson(Object o) {
        if (o == null) {
            return JsonNull.INSTANCE;
        }
        if (o instanceof JsonElement) {
            return (JsonElement) o;
        }
        if (o instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) o) {
                a.add(toJson(x));
            }
            return a;
        }
        if (o instanceof Number) {
            return new JsonPrimitive((Number) o);
        }
        if (o instanceof Boolean) {
            return new JsonPrimitive((Boolean) o);
        }
        return new JsonPrimitive(o.toString());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return s == null || s.isEmpty() ? 0 : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String key) {
        return "true".equalsIgnoreCase(str(o, key));
    }

    /** A shallow copy without the given keys (the seed's own bookkeeping fields). */
    static JsonObject copy(JsonObject o, String... drop) {
        JsonObject c = o.deepCopy();
        for (String k : drop) {
            c.remove(k);
        }
        return c;
    }

    /** Lower case without Vietnamese marks, for accent-insensitive search. */
    static String fold(String s) {
        if (s == null) {
            return "";
        }
        String n = Normalizer.normalize(s.replace('đ', 'd').replace('Đ', 'D'), Normalizer.Form.NFD);
        return n.replaceAll("\\p{M}", "").toLowerCase();
    }

    static String now() {
        return format(ZonedDateTime.now());
    }

    static String format(ZonedDateTime t) {
        return DATE.format(t);
    }

    private static final Pattern DATE_TEXT = Pattern.compile(
            "(\\d{4})-(\\d{2})-(\\d{2})(?:[T ](\\d{2}):(\\d{2})(?::(\\d{2}))?(?:\\.(\\d{1,9}))?)?\\s*(Z|[+-]\\d{2}:?\\d{2})?.*");
    private static final Pattern DAY_FIRST = Pattern.compile("(\\d{2})[-/](\\d{2})[-/](\\d{4}).*");

    /** Epoch millis of a date text the app or the seed uses (ISO with or without zone, dd-MM-yyyy); null if none. */
    static Long millis(String s) {
        if (s == null) {
            return null;
        }
        Matcher m = DATE_TEXT.matcher(s.trim());
        if (m.matches()) {
            LocalDateTime t = LocalDateTime.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)),
                    m.group(4) == null ? 0 : Integer.parseInt(m.group(4)), m.group(5) == null ? 0 : Integer.parseInt(m.group(5)),
                    m.group(6) == null ? 0 : Integer.parseInt(m.group(6)),
                    m.group(7) == null ? 0 : Integer.parseInt((m.group(7) + "00000000").substring(0, 9)));
            ZoneId zone = m.group(8) == null ? ZoneId.systemDefault() : ZoneOffset.of(m.group(8).equals("Z") ? "Z"
                    : m.group(8).length() == 5 ? m.group(8).substring(0, 3) + ":" + m.group(8).substring(3) : m.group(8));
            return t.atZone(zone).toInstant().toEpochMilli();
        }
        m = DAY_FIRST.matcher(s.trim());
        if (m.matches()) {
            return LocalDate.of(Integer.parseInt(m.group(3)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(1)))
                    .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        }
        return null;
    }

    static long millisOr(String s, long fallback) {
        Long v = millis(s);
        return v == null ? fallback : v;
    }

    static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
