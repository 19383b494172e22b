/*
 * Data and endpoints of the backend stand-in (see Backend): the records of stubs/backend/seed.json,
 * kept in memory, changed by the calls and answered in the JSON shapes the app's entity classes
 * read. Seed strings "$d+N HH:mm" / "$d-N" are dates relative to today and "$m-N" minutes relative
 * to now, so the data stays current. One data set serves every tenant.
 */
package stubs.backend;

import static stubs.backend.Backend.FileAnswer;
import static stubs.backend.Backend.GSON;
import static stubs.backend.Backend.Req;
import static stubs.backend.Backend.bool;
import static stubs.backend.Backend.copy;
import static stubs.backend.Backend.day;
import static stubs.backend.Backend.fail;
import static stubs.backend.Backend.fold;
import static stubs.backend.Backend.format;
import static stubs.backend.Backend.millis;
import static stubs.backend.Backend.millisOr;
import static stubs.backend.Backend.now;
import static stubs.backend.Backend.num;
import static stubs.backend.Backend.ok;
import static stubs.backend.Backend.on;
import static stubs.backend.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Loads the seed once in the constructor, rewrites its relative date strings, gives each
 * notification one copy for every matching user who has a password, and then binds each endpoint
 * path to a handler through Backend.on. Sign-in stores a token in tokens. login can open a session
 * id in sessions, and so can loginwithtenant or a correct OTP. openSession then maps the ids a
 * later request sends to its user and tenant. The handlers read and change the same in-memory
 * lists, so a move, rejection, mail, comment or deletion shows in every later answer until the
 * process stops. Filtered and sorted lists compare values as numbers first, then as dates, then as
 * folded text.
 */
final class Store {
    private static final String RM = "/APIS/RecruitmentMobileAPI/API/";
    private static final String RA = "/APIS/RecruitmentAPI/api/";
    private static final String AUTH = "/APIS/AuthenAPI/API/";
    private static final String NOTIFY = "/APIS/NotificationAPI/API/";
    /** Round types of the seed's rounds, in funnel order; the names are the keys the conversion report's Config uses. */
    private static final String[] STAGES = {"", "Ứng tuyển", "Thi tuyển", "Phỏng vấn", "Offer", "Đã tuyển"};
    private static final String[] STAGE_COLORS = {"", "#1E88E5", "#8E24AA", "#FB8C00", "#00ACC1", "#43A047"};

    private final List<JsonObject> tenants, users, channels, recruitments, candidates, tags, reasons, templates,
            emails, comments, evaluations, schedules, notifications;
    private final JsonArray conversionConfig;
    /** Access tokens from sign-in: UserID, Verified (two-factor passed), Attempts. */
    private final Map<String, JsonObject> tokens = new HashMap<>();
    /** x-sessionid -> {UserID, TenantID}. */
    private final Map<String, String[]> sessions = new HashMap<>();
    private final Map<String, Set<String>> devices = new HashMap<>();
    /** Opaque CV file names handed out by getCVInfo -> CandidateID. */
    private final Map<String, Integer> cvFiles = new HashMap<>();

    Store(String seedPath) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of(seedPath), StandardCharsets.UTF_8)).getAsJsonObject();
        resolveDates(seed);
        tenants = list(seed, "tenants");
        users = list(seed, "users");
        channels = list(seed, "channels");
        recruitments = list(seed, "recruitments");
        candidates = list(seed, "candidates");
        tags = list(seed, "tags");
        reasons = list(seed, "rejectReasons");
        templates = list(seed, "emailTemplates");
        emails = list(seed, "emails");
        comments = list(seed, "comments");
        evaluations = list(seed, "evaluations");
        schedules = list(seed, "schedules");
        conversionConfig = seed.getAsJsonArray("conversionConfig");
        // The app reads EvaluationContents as text holding JSON.
        for (JsonObject e : evaluations) {
            if (e.has("EvaluationContents") && e.get("EvaluationContents").isJsonArray()) {
                e.addProperty("EvaluationContents", e.get("EvaluationContents").toString());
            }
        }
        // A notification without UserID goes to every user who can sign in.
        notifications = new ArrayList<>();
        for (JsonObject n : list(seed, "notifications")) {
            for (JsonObject u : users) {
                if (str(u, "Password") != null && (str(n, "UserID") == null || str(n, "UserID").equals(str(u, "UserID")))) {
                    JsonObject c = n.deepCopy();
                    c.addProperty("Id", str(n, "Id") + "-u" + (users.indexOf(u) + 1));
                    c.addProperty("UserID", str(u, "UserID"));
                    notifications.add(c);
                }
            }
        }
        routes();
    }

    private void routes() {
        on("POST", AUTH + "account/login", false, this::login);
        on("POST", AUTH + "Account/loginwithtenant", false, this::loginWithTenant);
        on("POST", AUTH + "Account/loginwithotpanotherway", false, this::otpChannels);
        on("POST", AUTH + "Account/resendotp", false, this::resendOtp);
        on("POST", AUTH + "Account/loginwithotp", false, this::loginWithOtp);
        on("GET", RA + "download/file/{code}/3/{file}", false, this::downloadCv);
        on("GET", "/APIS/ManagementAPI/api/system/getuserinfor", true, this::userInfo);
        on("POST", RA + "User/GetAllPermission", true, this::permissions);
        on("POST", RA + "UserDevcie/registerdevice", true, r -> device(r, true));
        on("POST", RA + "UserDevcie/unregisterdevice", false, r -> device(r, false));
        on("GET", RM + "License/checklicensesubscription", true,
                r -> fail(0, "License check is not available on the stand-in", null));
        on("POST", "/APIS/RecruitmentMobileAPI//api/User/UserPaging", true, this::userPaging);
        on("GET", RM + "recruitment/Overview", true, this::overview);
        on("GET", RM + "candidate/getcandidatenew", true, this::newCandidates);
        on("POST", RM + "report/data/EffciencyMobile", true, this::efficiency);
        on("POST", RM + "report/data/ConversionRateMobile", true, this::conversion);
        on("POST", RM + "report/data/ChannelMobile", true, this::channelReport);
        on("POST", RM + "recruitment/getrecruitmentmobile", true, this::recruitmentList);
        on("GET", RM + "recruitment/getRecruitmentDetail/{id}", true, this::recruitmentDetail);
        on("GET", RM + "recruitment/GetCandidateRecruitment/{id}", true,
                r -> rec(r.var("id")) == null ? fail(0, "Recruitment not found", null) : ok(roundsWithCandidates(rec(r.var("id")), 0)));
        on("POST", RM + "recruitment/updateRound", true, this::updateRound);
        on("POST", RM + "recruitment/eliminate", true, this::eliminate);
        on("POST", "/APIS/RecruitmentMobileAPI/api/Candidate/searchCandidate", true, this::searchCandidates);
        on("GET", RM + "candidate/GetCandidate/{id}", true, this::candidateDetail);
        on("GET", RM + "candidate/summary/{id}", true, this::summary);
        on("DELETE", RM + "candidate/deletecandidate", true, this::deleteCandidates);
        on("GET", RA + "CandidateDocument/getCVInfo/{id}", true, this::cvInfo);
        on("POST", RM + "Tag/getAll", true, r -> ok(query(tags, r.obj(), "SortOrder")));
        on("POST", RM + "CandidateTag/batch/{id}", true, r -> tag(r.var("id"), r.obj(), true));
        on("DELETE", RM + "candidateTag/deletetag", true, r -> tag(num(r.obj(), "CandidateID"), r.obj(), false));
        on("POST", RM + "ReasonRejectCandidate/getAll", true, r -> ok(query(reasons, r.obj(), "ID")));
        on("POST", RM + "EmailTemplate/getall", true, r -> ok(query(templates, r.obj(), "EmailTemplateID")));
        on("POST", RM + "EmailTemplate/getEmailTemplatePaging", true, this::templatePage);
        on("GET", RM + "EmailTemplate/getdatamerge/{recruitmentID}/{candidateID}", true, this::mergeData);
        on("POST", RM + "Candidate/sendMail", true, this::sendMail);
        on("GET", RM + "email/getallmail/{id}", true, this::threads);
        on("GET", RM + "email/group/{id}", true, this::thread);
        on("DELETE", RM + "email/deleteEmail", true, this::deleteEmail);
        on("GET", RM + "email/getmailuser", true, this::mailOfUser);
        on("GET", RM + "CandidateComment/getcomment/{id}", true, this::commentList);
        on("POST", RM + "CandidateComment/save", true, this::saveComment);
        on("DELETE", RM + "CandidateComment/delete", true, this::deleteComments);
        on("POST", RM + "CandidateEvaluation/save", true, this::saveEvaluation);
        on("GET", RM + "CandidateEvaluation/getAllEvaluation/{id}/{status}", true, this::evaluationList);
        on("DELETE", RM + "CandidateEvaluation/deleteEvaluation", true, this::deleteEvaluations);
        on("GET", RM + "CandidateEvaluation/getDataCandidateEvaluated/{id}", true, this::evaluated);
        on("GET", RM + "CandidateEvaluation/getevaluationuser", true, this::evaluationRequests);
        on("POST", "/APIS/RecruitmentMobileAPI/api/Schedule/getSchedule", true, this::scheduleList);
        on("GET", RM + "Schedule/GetScheduleInYear/{year}", true, this::scheduleYear);
        on("GET", RM + "schedule/getscheduledetail/{id}", true, this::scheduleDetail);
        on("GET", RM + "Schedule/GetCouncilSchedule/{id}", true, this::council);
        on("POST", NOTIFY + "notification/getbydate", true, this::notificationList);
        on("POST", NOTIFY + "notification/updateisviewed/{id}", true, this::notificationViewed);
        on("POST", NOTIFY + "notification/markallasread/Recruitment", true, this::markAllRead);
        on("GET", RM + "notification/NewQuantity", true,
                r -> ok((int) mine(notifications, r).stream().filter(n -> bool(n, "IsNew")).count()));
        on("GET", RM + "notification/changeNewStatus", true, r -> {
            mine(notifications, r).forEach(n -> n.addProperty("IsNew", false));
            return ok(true);
        });
    }

    // ---------------------------------------------------------------- seed and lookups

    private static final Pattern REL_DAY = Pattern.compile("\\$d([+-]\\d+)?(?: (\\d{1,2}):(\\d{2}))?");
    private static final Pattern REL_MIN = Pattern.compile("\\$m([+-]\\d+)");

    private static void resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    en.setValue(new JsonPrimitive(resolveDate(v.getAsString())));
                } else {
                    resolveDates(v);
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                if (a.get(i).isJsonPrimitive() && a.get(i).getAsJsonPrimitive().isString()) {
                    a.set(i, new JsonPrimitive(resolveDate(a.get(i).getAsString())));
                } else {
                    resolveDates(a.get(i));
                }
            }
        }
    }

    private static String resolveDate(String s) {
        Matcher m = REL_DAY.matcher(s);
        if (m.matches()) {
            LocalDate d = LocalDate.now().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1)));
            LocalTime t = m.group(2) == null ? LocalTime.MIDNIGHT : LocalTime.of(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
            return format(d.atTime(t).atZone(java.time.ZoneId.systemDefault()));
        }
        m = REL_MIN.matcher(s);
        return m.matches() ? format(ZonedDateTime.now().plusMinutes(Integer.parseInt(m.group(1))).withNano(0)) : s;
    }

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> l = new ArrayList<>();
        if (seed.has(key)) {
            seed.getAsJsonArray(key).forEach(e -> l.add(e.getAsJsonObject()));
        }
        return l;
    }

    private static List<JsonObject> objects(JsonElement a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null && a.isJsonArray()) {
            a.getAsJsonArray().forEach(e -> l.add(e.getAsJsonObject()));
        }
        return l;
    }

    private static JsonObject find(List<JsonObject> l, String key, Object value) {
        for (JsonObject o : l) {
            if (Objects.equals(str(o, key), String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    private static int nextId(List<JsonObject> l, String key) {
        return l.stream().mapToInt(o -> num(o, key)).max().orElse(0) + 1;
    }

    private JsonObject user(String id) {
        for (JsonObject u : users) {
            if (str(u, "UserID").equalsIgnoreCase(String.valueOf(id))) {
                return u;
            }
        }
        return null;
    }

    private JsonObject rec(int id) {
        return find(recruitments, "RecruitmentID", id);
    }

    private JsonObject cand(int id) {
        return find(candidates, "CandidateID", id);
    }

    private static List<JsonObject> rounds(JsonObject rec) {
        List<JsonObject> l = objects(rec.get("RecruitmentRounds"));
        l.sort(Comparator.comparingInt(r -> num(r, "SortOrder")));
        return l;
    }

    private static JsonObject round(JsonObject rec, int roundId) {
        return rec == null ? null : find(objects(rec.get("RecruitmentRounds")), "RecruitmentRoundID", roundId);
    }

    private static List<JsonObject> apps(JsonObject cand) {
        return objects(cand.get("Applications"));
    }

    private static JsonObject app(JsonObject cand, int recId) {
        return cand == null ? null : find(apps(cand), "RecruitmentID", recId);
    }

    private List<JsonObject> allApps() {
        List<JsonObject> l = new ArrayList<>();
        candidates.forEach(c -> l.addAll(apps(c)));
        return l;
    }

    private int roundType(JsonObject app) {
        JsonObject r = round(rec(num(app, "RecruitmentID")), num(app, "RecruitmentRoundID"));
        return r == null ? 0 : num(r, "RoundType");
    }

    private boolean hired(JsonObject app) {
        return num(app, "Status") != 0 && roundType(app) == 5;
    }

    private String channelName(int id) {
        JsonObject c = find(channels, "RecruitmentChannelID", id);
        return c == null ? null : str(c, "ChannelName");
    }

    private List<JsonObject> mine(List<JsonObject> l, Req r) {
        return l.stream().filter(o -> str(r.user, "UserID").equals(str(o, "UserID"))).collect(Collectors.toList());
    }

    private static String address(JsonObject person, String nameKey) {
        return "\"" + str(person, nameKey) + "\" <" + str(person, "Email") + ">";
    }

    /** DevExtreme-style text the app sends: base64 of JSON; null when empty or not decodable. */
    private static JsonElement decoded(String s) {
        if (s == null || s.isEmpty()) {
            return null;
        }
        try {
            return JsonParser.parseString(new String(Base64.getDecoder().decode(s), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    private static int compare(JsonElement a, JsonElement b) {
        String x = a == null || a.isJsonNull() ? null : a.getAsString();
        String y = b == null || b.isJsonNull() ? null : b.getAsString();
        if (x == null || y == null) {
            return x == null ? (y == null ? 0 : -1) : 1;
        }
        try {
            return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
        } catch (NumberFormatException e) {
            Long mx = millis(x), my = millis(y);
            return mx != null && my != null ? Long.compare(mx, my) : fold(x).compareTo(fold(y));
        }
    }

    /** A DevExtreme filter: ["field", "op", value], or conditions joined by "and"/"or". */
    private static boolean matches(JsonObject o, JsonElement f) {
        if (f == null || !f.isJsonArray() || f.getAsJsonArray().size() == 0) {
            return true;
        }
        JsonArray a = f.getAsJsonArray();
        if (a.size() == 3 && a.get(0).isJsonPrimitive() && a.get(1).isJsonPrimitive()) {
            JsonElement v = o.get(a.get(0).getAsString());
            String text = fold(v == null || v.isJsonNull() ? "" : v.getAsString());
            String arg = fold(a.get(2).isJsonNull() ? "" : a.get(2).getAsString());
            switch (a.get(1).getAsString().toLowerCase()) {
                case "=": return compare(v, a.get(2)) == 0;
                case "<>": return compare(v, a.get(2)) != 0;
                case ">": return compare(v, a.get(2)) > 0;
                case ">=": return compare(v, a.get(2)) >= 0;
                case "<": return compare(v, a.get(2)) < 0;
                case "<=": return compare(v, a.get(2)) <= 0;
                case "contains": return text.contains(arg);
                case "notcontains": return !text.contains(arg);
                case "startswith": return text.startsWith(arg);
                case "endswith": return text.endsWith(arg);
                default: return true;
            }
        }
        boolean result = true, first = true, or = false;
        for (JsonElement e : a) {
            if (e.isJsonPrimitive()) {
                or = e.getAsString().equalsIgnoreCase("or");
                continue;
            }
            boolean v = matches(o, e);
            result = first ? v : or ? result || v : result && v;
            first = false;
        }
        return result;
    }

    /** Sorts by the decoded Sort ([{selector, desc}]), else by the given key. */
    private static void sort(List<JsonObject> l, String sortText, String fallbackKey) {
        JsonElement s = decoded(sortText);
        Comparator<JsonObject> c = null;
        if (s != null && s.isJsonArray()) {
            for (JsonElement e : s.getAsJsonArray()) {
                String key = str(e.getAsJsonObject(), "selector");
                Comparator<JsonObject> one = (x, y) -> compare(x.get(key), y.get(key));
                if (bool(e.getAsJsonObject(), "desc")) {
                    one = one.reversed();
                }
                c = c == null ? one : c.thenComparing(one);
            }
        }
        l.sort(c != null ? c : (x, y) -> compare(x.get(fallbackKey), y.get(fallbackKey)));
    }

    /** A whole list through the request's Filter and Sort (Tag, reason and template lists). */
    private static List<JsonObject> query(List<JsonObject> all, JsonObject body, String fallbackSort) {
        JsonElement filter = decoded(str(body, "Filter"));
        List<JsonObject> l = all.stream().filter(o -> matches(o, filter)).map(JsonObject::deepCopy).collect(Collectors.toList());
        sort(l, str(body, "Sort"), fallbackSort);
        return l;
    }

    /** The keyword of a QuickSearch object: its SearchValue. */
    private static String keyword(JsonElement qs) {
        if (qs == null || qs.isJsonNull()) {
            return "";
        }
        JsonObject o = qs.getAsJsonObject();
        if (str(o, "SearchValue") != null) {
            return str(o, "SearchValue");
        }
        return "";
    }

    private static boolean contains(JsonObject o, String keyword, String... keys) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        String k = fold(keyword.trim());
        for (String key : keys) {
            if (fold(str(o, key)).contains(k)) {
                return true;
            }
        }
        return false;
    }

    private static <T> List<T> page(List<T> l, int pageIndex, int pageSize) {
        int from = Math.max(0, (Math.max(pageIndex, 1) - 1) * pageSize);
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + pageSize)));
    }

    // ---------------------------------------------------------------- sign-in and session

    boolean openSession(Req req, List<String> ids) {
        if (ids != null) {
            for (String id : ids) {
                String[] s = sessions.get(id.trim());
                if (s != null) {
                    req.user = user(s[0]);
                    req.tenant = find(tenants, "TenantID", s[1]);
                    return true;
                }
            }
        }
        return false;
    }

    private List<JsonObject> tenantsOf(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        u.getAsJsonArray("Tenants").forEach(t -> l.add(find(tenants, "TenantID", t.getAsString())));
        return l;
    }

    private JsonObject loginUser(JsonObject u, JsonObject t) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"UserID", "UserName", "FullName", "Email", "Mobile"}) {
            o.addProperty(k, str(u, k));
        }
        for (String k : new String[]{"TenantID", "TenantCode", "TenantName", "Tax", "Applications"}) {
            o.addProperty(k, str(t, k));
        }
        o.addProperty("MISACode", str(u, "UserID"));
        o.addProperty("MISAIDToken", "{\"AccessToken\":\"" + UUID.randomUUID() + "\",\"RefreshToken\":\"" + UUID.randomUUID() + "\"}");
        return o;
    }

    /** LoginData: token, tenant list and user; the two-factor channels for a user who needs them. */
    private JsonObject loginData(JsonObject u, String token) {
        List<JsonObject> ts = tenantsOf(u);
        JsonObject d = new JsonObject();
        JsonObject at = new JsonObject();
        at.addProperty("Token", token);
        at.addProperty("TokenExpired", format(ZonedDateTime.now().plusDays(1)));
        d.add("AccessToken", at);
        d.addProperty("IsMultiTenants", ts.size() > 1);
        d.addProperty("MISAID", str(u, "UserID"));
        JsonArray list = new JsonArray();
        for (int i = 0; i < ts.size(); i++) {
            JsonObject t = ts.get(i), item = new JsonObject();
            item.addProperty("ID", i + 1);
            item.addProperty("MISAID", str(u, "UserID"));
            for (String k : new String[]{"TenantID", "TenantCode", "TenantName", "Tax"}) {
                item.addProperty(k, str(t, k));
            }
            item.addProperty("State", 1);
            list.add(item);
        }
        d.add("ListTenant", list);
        d.add("User", loginUser(u, ts.get(0)));
        JsonObject tf = u.has("TwoFactor") ? u.getAsJsonObject("TwoFactor") : null;
        d.addProperty("UsePhoneNumber", tf != null && bool(tf, "UsePhoneNumber"));
        d.addProperty("UseEmail", tf != null && bool(tf, "UseEmail"));
        d.addProperty("UseAppAuthenticator", tf != null && bool(tf, "UseAppAuthenticator"));
        return d;
    }

    private String newSession(JsonObject u, JsonObject t) {
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.put(id, new String[]{str(u, "UserID"), str(t, "TenantID")});
        return id;
    }

    private Object login(Req r) {
        JsonObject b = r.obj();
        JsonObject u = null;
        for (JsonObject x : users) {
            if (str(x, "UserName").equalsIgnoreCase(String.valueOf(str(b, "UserName")).trim())) {
                u = x;
            }
        }
        if (u != null && str(u, "Password") == null) {
            // A colleague in the seed who has no sign-in of their own.
            return fail(3, "3 - The account is not activated", null);
        }
        if (u == null || !str(u, "Password").equals(str(b, "Password"))) {
            return fail(102, "102 - Incorrect user name or password", "Incorrect user name or password");
        }
        String token = UUID.randomUUID().toString();
        JsonObject t = new JsonObject();
        t.addProperty("UserID", str(u, "UserID"));
        t.addProperty("Verified", !u.has("TwoFactor"));
        t.addProperty("Attempts", 0);
        t.addProperty("Issued", System.currentTimeMillis());
        tokens.put(token, t);
        JsonObject data = loginData(u, token);
        if (u.has("TwoFactor")) {
            JsonObject res = fail(8, "8 - Two-factor authentication is required", null);
            res.add("Data", data);
            return res;
        }
        if (tenantsOf(u).size() == 1) {
            r.newSession = newSession(u, tenantsOf(u).get(0));
        }
        return ok(data);
    }

    private Object loginWithTenant(Req r) {
        JsonObject t = tokens.get(str(r.obj(), "Token"));
        JsonObject u = t == null || !bool(t, "Verified") ? null : user(str(t, "UserID"));
        JsonObject tenant = u == null ? null : find(tenantsOf(u), "TenantID", str(r.obj(), "TenantID"));
        if (tenant == null) {
            return fail(0, "0 - The token or the company is not valid", null);
        }
        r.newSession = newSession(u, tenant);
        JsonObject d = new JsonObject();
        d.add("User", loginUser(u, tenant));
        d.addProperty("IsMultiTenants", tenantsOf(u).size() > 1);
        return ok(d);
    }

    private Object otpChannels(Req r) {
        JsonObject t = tokens.get(str(r.obj(), "Token"));
        JsonObject u = t == null ? null : user(str(t, "UserID"));
        if (u == null || !u.has("TwoFactor")) {
            return fail(2, "2 - The token is not valid", null);
        }
        JsonObject tf = u.getAsJsonObject("TwoFactor"), d = new JsonObject(), at = new JsonObject();
        at.addProperty("Token", str(r.obj(), "Token"));
        d.add("AccessToken", at);
        d.addProperty("Email", str(tf, "Email"));
        d.addProperty("PhoneNumber", str(tf, "PhoneNumber"));
        d.addProperty("HasAuthenticatorApp", bool(tf, "HasAuthenticatorApp"));
        return ok(d);
    }

    private Object resendOtp(Req r) {
        JsonObject t = tokens.get(str(r.obj(), "Token"));
        if (t == null) {
            return fail(2, "2 - The token is not valid", null);
        }
        t.addProperty("SendType", num(r.obj(), "SendType"));
        t.addProperty("Attempts", 0);
        t.addProperty("Issued", System.currentTimeMillis());
        return ok(true);
    }

    private Object loginWithOtp(Req r) {
        JsonObject b = r.obj(), t = tokens.get(str(b, "Token"));
        JsonObject u = t == null ? null : user(str(t, "UserID"));
        if (u == null || !u.has("TwoFactor")) {
            return fail(2, "2 - The token is not valid", null);
        }
        // A code lasts backend.otpSeconds (default 300) from login or resendotp; five wrong codes use it up.
        if (num(t, "Attempts") >= 5) {
            return fail(145, "145 - Too many incorrect codes; ask for a new one", null);
        }
        if (System.currentTimeMillis() - t.get("Issued").getAsLong() > 1000 * Long.getLong("backend.otpSeconds", 300)) {
            return fail(111, "111 - The verification code has expired", null);
        }
        if (!str(u.getAsJsonObject("TwoFactor"), "OTP").equals(String.valueOf(str(b, "OTP")).trim())) {
            t.addProperty("Attempts", num(t, "Attempts") + 1);
            return num(t, "Attempts") >= 5 ? fail(145, "145 - Too many incorrect codes; ask for a new one", null)
                    : fail(2, "2 - The verification code is not correct", null);
        }
        t.addProperty("Verified", true);
        if (tenantsOf(u).size() == 1) {
            r.newSession = newSession(u, tenantsOf(u).get(0));
        }
        return ok(loginData(u, str(b, "Token")));
    }

    private Object userInfo(Req r) {
        JsonObject u = r.user, d = new JsonObject();
        for (String k : new String[]{"FullName", "UserName", "Email", "Mobile", "UserID"}) {
            d.addProperty(k, str(u, k));
        }
        d.addProperty("TenantID", str(r.tenant, "TenantID"));
        d.addProperty("TenantCode", str(r.tenant, "TenantCode"));
        d.addProperty("MISACode", str(u, "UserID"));
        d.addProperty("AvatarURL", (String) null);
        return ok(d);
    }

    private Object permissions(Req r) {
        JsonObject item = new JsonObject(), d = new JsonObject();
        item.addProperty("OrganizationUnitID", str(r.tenant, "TenantID"));
        item.addProperty("MISACode", str(r.user, "UserID"));
        item.add("PermissionDetail", r.user.get("Permission"));
        d.addProperty("Recruitment_PermissionToken", UUID.randomUUID().toString());
        JsonArray a = new JsonArray();
        a.add(item);
        d.add("Recruitment_Permission", a);
        return ok(d);
    }

    private Object device(Req r, boolean register) {
        // Main sends the token as DeviceTokenID, the token refresh and unregisterdevice as DeviceToken.
        String token = str(r.obj(), "DeviceToken") != null ? str(r.obj(), "DeviceToken") : str(r.obj(), "DeviceTokenID");
        if (register) {
            devices.computeIfAbsent(str(r.user, "UserID"), k -> new HashSet<>()).add(token);
        } else {
            // The token names the device: logout sends it while the app is already clearing its session.
            devices.values().forEach(set -> set.remove(token));
        }
        return ok(true);
    }

    /** The push tokens registered for the user (by user name). */
    Set<String> devicesOf(String userName) {
        for (JsonObject u : users) {
            if (str(u, "UserName").equalsIgnoreCase(userName)) {
                return new HashSet<>(devices.getOrDefault(str(u, "UserID"), new HashSet<>()));
            }
        }
        return new HashSet<>();
    }

    private Object userPaging(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : users) {
            if (u.getAsJsonArray("Tenants").contains(new JsonPrimitive(str(r.tenant, "TenantID")))) {
                JsonObject m = new JsonObject();
                for (String k : new String[]{"UserID", "FullName", "Email", "AvatarColor"}) {
                    m.addProperty(k, str(u, k));
                }
                m.addProperty("ContactEmail", str(u, "Email"));
                m.addProperty("Role", str(u, "JobTitle"));
                m.addProperty("TenantID", str(r.tenant, "TenantID"));
                l.add(m);
            }
        }
        JsonObject d = new JsonObject();
        d.add("PageData", GSON.toJsonTree(l));
        d.addProperty("Total", l.size());
        return ok(d);
    }

    // ---------------------------------------------------------------- overview and reports

    private static boolean current(JsonObject rec) {
        int s = num(rec, "Status");
        return s == 1 || s == 2 || s == 5;
    }

    private Object overview(Req r) {
        JsonObject o = new JsonObject();
        List<JsonObject> open = recruitments.stream().filter(Store::current).collect(Collectors.toList());
        o.addProperty("TotalRecruitment", open.size());
        o.addProperty("TotalQuantity", open.stream().mapToInt(x -> num(x, "Quantity")).sum());
        o.addProperty("TotalCandidate", allApps().stream().filter(a -> current(rec(num(a, "RecruitmentID"))) && hired(a)).count());
        long today = LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        o.addProperty("TotalSchedule", schedules.stream().filter(s -> millisOr(str(s, "StartTime"), 0) >= today).count());
        o.addProperty("TotalEvaluation", evaluations.stream().filter(e -> requestFor(e, r, false)).count());
        o.addProperty("TotalEmail", mailOf(r).stream().filter(e -> !bool(e, "IsView")).count());
        List<JsonObject> l = new ArrayList<>();
        l.add(o);
        return ok(l);
    }

    private Object newCandidates(Req r) {
        long since = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
        List<JsonObject[]> found = new ArrayList<>();
        for (JsonObject c : candidates) {
            for (JsonObject a : apps(c)) {
                if (num(a, "Status") == 1 && millisOr(str(a, "ApplyDate"), 0) >= since) {
                    found.add(new JsonObject[]{c, a});
                }
            }
        }
        found.sort((x, y) -> Long.compare(millisOr(str(y[1], "ApplyDate"), 0), millisOr(str(x[1], "ApplyDate"), 0)));
        JsonArray news = new JsonArray();
        for (JsonObject[] f : found) {
            JsonObject n = new JsonObject();
            n.addProperty("RowNumber", news.size() + 1);
            n.addProperty("CandidateID", num(f[0], "CandidateID"));
            n.addProperty("CandidateName", str(f[0], "CandidateName"));
            n.addProperty("Avatar", str(f[0], "Avatar"));
            n.addProperty("RecruitmentID", num(f[1], "RecruitmentID"));
            n.addProperty("Title", str(rec(num(f[1], "RecruitmentID")), "Title"));
            news.add(n);
        }
        JsonObject d = new JsonObject();
        d.addProperty("Total", news.size());
        d.add("CandidateNews", news);
        return ok(d);
    }

    /** The report's time range from BaseParamDate: members named start/from and end/to, else the first two dates. */
    private static long[] range(JsonObject b) {
        long[] r = {Long.MIN_VALUE, Long.MAX_VALUE};
        List<Long> unnamed = new ArrayList<>();
        boolean s = false, e = false;
        for (Map.Entry<String, JsonElement> en : b.entrySet()) {
            Long v = en.getValue().isJsonPrimitive() ? millis(en.getValue().getAsString()) : null;
            String k = en.getKey().toLowerCase();
            if (v == null) {
                continue;
            }
            if (k.contains("start") || k.contains("from")) {
                r[0] = v;
                s = true;
            } else if (k.contains("end") || k.contains("to")) {
                r[1] = v;
                e = true;
            } else {
                unnamed.add(v);
            }
        }
        if (!s && !unnamed.isEmpty()) {
            r[0] = unnamed.remove(0);
        }
        if (!e && !unnamed.isEmpty()) {
            r[1] = unnamed.remove(0);
        }
        return r;
    }

    private List<JsonObject> appsIn(long[] range) {
        return allApps().stream().filter(a -> {
            long t = millisOr(str(a, "ApplyDate"), 0);
            return t >= range[0] && t <= range[1];
        }).collect(Collectors.toList());
    }

    private Object efficiency(Req r) {
        long[] range = range(r.obj());
        Map<String, JsonObject> byOwner = new LinkedHashMap<>();
        for (JsonObject rec : recruitments) {
            long created = millisOr(str(rec, "CreatedDate"), 0), until = millisOr(str(rec, "RegistrationExpiryDate"), Long.MAX_VALUE);
            if (num(rec, "Status") == 4 || created > range[1] || until < range[0]) {
                continue;
            }
            JsonObject e = byOwner.computeIfAbsent(str(rec, "ContactUserID"), k -> {
                JsonObject n = new JsonObject();
                n.addProperty("FieldID", byOwner.size() + 1);
                n.addProperty("FieldValue", str(rec, "ContactName"));
                n.addProperty("Quantity", 0);
                n.addProperty("Hired", 0);
                return n;
            });
            e.addProperty("Quantity", num(e, "Quantity") + num(rec, "Quantity"));
            int hired = 0;
            for (JsonObject c : candidates) {
                JsonObject a = app(c, num(rec, "RecruitmentID"));
                hired += a != null && hired(a) ? 1 : 0;
            }
            e.addProperty("Hired", num(e, "Hired") + hired);
        }
        return ok(new ArrayList<>(byOwner.values()));
    }

    private Object conversion(Req r) {
        List<JsonObject> apps = appsIn(range(r.obj()));
        int[] reached = new int[6], rejected = new int[6];
        for (JsonObject a : apps) {
            int type = roundType(a);
            for (int k = 1; k <= type && k < 6; k++) {
                reached[k]++;
            }
            if (num(a, "Status") == 0 && type > 0 && type < 6) {
                rejected[type]++;
            }
        }
        JsonArray data = new JsonArray();
        for (int k = 1; k < 6; k++) {
            JsonObject e = new JsonObject();
            e.addProperty("SortOrder", k);
            e.addProperty("RoundTypeID", k);
            e.addProperty("RoundTypeName", STAGES[k]);
            e.addProperty("Color", STAGE_COLORS[k]);
            e.addProperty("Quantity", reached[k]);
            e.addProperty("Reject", rejected[k]);
            e.addProperty("Application", reached[1]);
            e.addProperty("Examination", reached[2]);
            e.addProperty("Interview", reached[3]);
            e.addProperty("Offer", reached[4]);
            e.addProperty("Hired", reached[5]);
            data.add(e);
        }
        JsonObject d = new JsonObject();
        d.add("Config", conversionConfig.deepCopy());
        d.add("Data", data);
        return ok(d);
    }

    private Object channelReport(Req r) {
        List<JsonObject> apps = appsIn(range(r.obj()));
        Map<Integer, Integer> count = new LinkedHashMap<>();
        apps.forEach(a -> count.merge(num(a, "RecruitmentChannelID"), 1, Integer::sum));
        List<Map.Entry<Integer, Integer>> sorted = new ArrayList<>(count.entrySet());
        sorted.sort((x, y) -> y.getValue() - x.getValue());
        JsonArray l = new JsonArray();
        for (Map.Entry<Integer, Integer> en : sorted) {
            JsonObject c = new JsonObject();
            c.addProperty("STT", l.size() + 1);
            c.addProperty("RecruitmentChannelID", en.getKey());
            c.addProperty("ChannelName", channelName(en.getKey()));
            c.addProperty("Quantity", en.getValue());
            c.addProperty("Rate", String.format(java.util.Locale.ROOT, "%.2f", 100.0 * en.getValue() / apps.size()));
            l.add(c);
        }
        return ok(l);
    }

    // ---------------------------------------------------------------- recruitments

    private static final Map<Integer, int[]> STATUS_KEYS = Map.of(1, new int[]{1, 2, 3, 4, 5}, 2, new int[]{1, 2, 5},
            3, new int[]{1}, 4, new int[]{2}, 5, new int[]{3}, 6, new int[]{4}, 7, new int[]{5});

    private boolean shown(JsonObject app) {
        int s = num(app, "Status");
        return s == 0 || s == 1 || s == 4;
    }

    private JsonObject listItem(JsonObject rec) {
        JsonObject v = copy(rec, "RecruitmentPeriods");
        JsonArray rounds = new JsonArray();
        int total = 0;
        for (JsonObject round : rounds(rec)) {
            JsonObject rv = round.deepCopy();
            int n = 0;
            for (JsonObject c : candidates) {
                JsonObject a = app(c, num(rec, "RecruitmentID"));
                n += a != null && shown(a) && num(a, "RecruitmentRoundID") == num(round, "RecruitmentRoundID") ? 1 : 0;
            }
            rv.addProperty("CountCandidate", n);
            total += n;
            rounds.add(rv);
        }
        v.add("RecruitmentRounds", rounds);
        v.addProperty("TotalCandidate", total);
        return v;
    }

    private Object recruitmentList(Req r) {
        JsonObject b = r.obj();
        JsonElement qs = b.get("QuickSearch");
        String kw = keyword(qs);
        String[] columns = {"Title", "JobPositionName"};
        if (qs != null && qs.isJsonObject() && qs.getAsJsonObject().has("Columns")) {
            columns = GSON.fromJson(qs.getAsJsonObject().get("Columns"), String[].class);
        }
        final String[] cols = columns;
        List<JsonObject> matched = recruitments.stream().filter(x -> contains(x, kw, cols)).collect(Collectors.toList());
        Map<Integer, Integer> byStatus = new LinkedHashMap<>();
        matched.forEach(x -> byStatus.merge(num(x, "Status"), 1, Integer::sum));
        JsonArray info = new JsonArray();
        byStatus.forEach((s, n) -> {
            JsonObject i = new JsonObject();
            i.addProperty("Status", s);
            i.addProperty("Total", n);
            info.add(i);
        });
        int key = num(b, "Filter") == 0 ? 2 : num(b, "Filter");
        int[] statuses = STATUS_KEYS.getOrDefault(key, STATUS_KEYS.get(1));
        List<JsonObject> l = matched.stream().filter(x -> java.util.Arrays.stream(statuses).anyMatch(s -> s == num(x, "Status")))
                .collect(Collectors.toList());
        sort(l, str(b, "Sort"), "RecruitmentID");
        JsonObject d = new JsonObject();
        d.add("Info", info);
        d.add("PageData", GSON.toJsonTree(page(l, num(b, "PageIndex"), num(b, "PageSize") == 0 ? 20 : num(b, "PageSize"))
                .stream().map(this::listItem).collect(Collectors.toList())));
        d.addProperty("Total", l.size());
        return ok(d);
    }

    /** Rounds with their candidates; period 0 = all, -1 = candidates in no period, else that period. */
    private List<JsonObject> roundsWithCandidates(JsonObject rec, int period) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject round : rounds(rec)) {
            JsonObject rv = round.deepCopy();
            JsonArray cs = new JsonArray();
            for (JsonObject c : candidates) {
                JsonObject a = app(c, num(rec, "RecruitmentID"));
                int p = a == null ? 0 : num(a, "RecruitmentPeriodID");
                if (a != null && shown(a) && num(a, "RecruitmentRoundID") == num(round, "RecruitmentRoundID")
                        && (period == 0 || (period == -1 ? p == 0 : p == period))) {
                    cs.add(candidateView(c, a));
                }
            }
            rv.add("Candidates", cs);
            rv.addProperty("CountCandidate", cs.size());
            l.add(rv);
        }
        return l;
    }

    private Object recruitmentDetail(Req r) {
        JsonObject rec = rec(r.var("id"));
        if (rec == null) {
            return fail(0, "Recruitment not found", null);
        }
        String period = r.q("recruitmentPeriodID");
        JsonObject d = new JsonObject();
        d.add("RecruitmentPeriods", rec.has("RecruitmentPeriods") ? rec.get("RecruitmentPeriods").deepCopy() : new JsonArray());
        d.add("RecruitmentRounds", GSON.toJsonTree(roundsWithCandidates(rec, period == null ? 0 : Integer.parseInt(period))));
        return ok(d);
    }

    private Object updateRound(Req r) {
        JsonObject b = r.obj(), c = cand(num(b, "CandidateIDs")), rec = rec(num(b, "RecruitmentID"));
        JsonObject a = app(c, num(b, "RecruitmentID"));
        if (a == null || round(rec, num(b, "RecruitmentRoundID")) == null) {
            return fail(0, "The candidate is not in this recruitment", null);
        }
        a.addProperty("RecruitmentRoundID", num(b, "RecruitmentRoundID"));
        if (b.has("RecruitmentPeriodID") && !b.get("RecruitmentPeriodID").isJsonNull()) {
            a.addProperty("RecruitmentPeriodID", Math.max(0, num(b, "RecruitmentPeriodID")));
        }
        a.addProperty("ModifiedDate", now());
        return ok(true);
    }

    private Object eliminate(Req r) {
        JsonObject b = r.obj(), a = app(cand(num(b, "CandidateIDs")), num(b, "RecruitmentID"));
        if (a == null) {
            return fail(0, "The candidate is not in this recruitment", null);
        }
        a.addProperty("Status", 0);
        a.addProperty("ReasonRemovedID", num(b, "ReasonRemovedID"));
        a.addProperty("ReasonRemoved", str(b, "ReasonRemoved"));
        a.addProperty("ModifiedDate", now());
        return ok(true);
    }

    // ---------------------------------------------------------------- candidates

    /** The Candidate entity: the profile plus the fields of one application. */
    private JsonObject candidateView(JsonObject c, JsonObject a) {
        JsonObject v = copy(c, "Applications", "TagIDs");
        if (a != null) {
            JsonObject rec = rec(num(a, "RecruitmentID")), round = round(rec, num(a, "RecruitmentRoundID"));
            v.addProperty("RecruitmentID", num(a, "RecruitmentID"));
            v.addProperty("RecruitmentRoundID", num(a, "RecruitmentRoundID"));
            v.addProperty("RecruitmentRoundName", str(round, "RecruitmentRoundName"));
            v.addProperty("RoundType", num(round, "RoundType"));
            v.addProperty("Status", num(a, "Status"));
            v.addProperty("ApplyDate", str(a, "ApplyDate"));
            v.addProperty("RecruitmentChannelID", num(a, "RecruitmentChannelID"));
            v.addProperty("ChannelName", channelName(num(a, "RecruitmentChannelID")));
            v.addProperty("ReasonRemoved", str(a, "ReasonRemoved"));
            v.addProperty("JobPositionName", str(rec, "JobPositionName"));
        }
        v.addProperty("TagNames", tagsOf(c).stream().map(t -> str(t, "TagName")).collect(Collectors.joining(";")));
        return v;
    }

    /** The application the detail opens on: the first one not rejected or moved, else the first. */
    private static JsonObject mainApp(JsonObject c) {
        List<JsonObject> l = apps(c);
        return l.stream().filter(a -> num(a, "Status") != 0 && num(a, "Status") != 3).findFirst().orElse(l.isEmpty() ? null : l.get(0));
    }

    private List<JsonObject> tagsOf(JsonObject c) {
        List<JsonObject> l = new ArrayList<>();
        if (c.has("TagIDs")) {
            for (JsonElement id : c.getAsJsonArray("TagIDs")) {
                JsonObject t = find(tags, "TagID", id.getAsInt());
                if (t != null) {
                    JsonObject v = t.deepCopy();
                    v.addProperty("CandidateID", num(c, "CandidateID"));
                    v.addProperty("CandidateTagID", num(c, "CandidateID") * 100 + id.getAsInt());
                    l.add(v);
                }
            }
        }
        return l;
    }

    private Object searchCandidates(Req r) {
        JsonObject b = r.obj();
        String kw = keyword(b.get("QuickSearch"));
        List<JsonObject> l = candidates.stream().filter(c -> contains(c, kw, "CandidateName", "Email", "Mobile"))
                .sorted((x, y) -> Long.compare(latest(y), latest(x))).collect(Collectors.toList());
        JsonObject d = new JsonObject();
        d.addProperty("Total", l.size());
        d.add("PageData", GSON.toJsonTree(page(l, num(b, "pageIndex"), num(b, "pageSize") == 0 ? 20 : num(b, "pageSize"))
                .stream().map(c -> candidateView(c, mainApp(c))).collect(Collectors.toList())));
        return ok(d);
    }

    private static long latest(JsonObject c) {
        return apps(c).stream().mapToLong(a -> millisOr(str(a, "ApplyDate"), 0)).max().orElse(millisOr(str(c, "CreatedDate"), 0));
    }

    private boolean done(JsonObject e) {
        int s = num(e, "Status");
        return s == 1 || s == 2 || s == 5 || (s == 8 && str(e, "Score") != null);
    }

    private Object candidateDetail(Req r) {
        JsonObject c = cand(r.var("id"));
        if (c == null) {
            return fail(0, "The candidate does not exist or was deleted", "The candidate does not exist or was deleted");
        }
        JsonArray history = new JsonArray();
        List<JsonObject> apps = apps(c);
        apps.sort((x, y) -> Long.compare(millisOr(str(y, "ApplyDate"), 0), millisOr(str(x, "ApplyDate"), 0)));
        for (JsonObject a : apps) {
            JsonObject rec = rec(num(a, "RecruitmentID")), round = round(rec, num(a, "RecruitmentRoundID")), h = new JsonObject();
            List<JsonObject> evs = evaluations.stream().filter(e -> num(e, "CandidateID") == num(c, "CandidateID")
                    && num(e, "RecruitmentID") == num(a, "RecruitmentID") && done(e)).collect(Collectors.toList());
            h.addProperty("CandidateID", num(c, "CandidateID"));
            h.addProperty("RecruitmentID", num(a, "RecruitmentID"));
            h.addProperty("RecruitmentTitle", str(rec, "Title"));
            h.addProperty("RecruitmentStatus", num(rec, "Status"));
            h.addProperty("ApplyDate", str(a, "ApplyDate"));
            h.addProperty("RecruitmentChannelID", str(a, "RecruitmentChannelID"));
            h.addProperty("ChannelName", channelName(num(a, "RecruitmentChannelID")));
            h.addProperty("RecruitmentPeriodID", num(a, "RecruitmentPeriodID"));
            h.addProperty("Status", num(a, "Status"));
            h.addProperty("ReasonRemoved", str(a, "ReasonRemoved"));
            h.addProperty("RecruitmentRoundID", num(a, "RecruitmentRoundID"));
            h.addProperty("RecruitmentRoundName", str(round, "RecruitmentRoundName"));
            h.addProperty("SortOrder", num(round, "SortOrder"));
            h.addProperty("TotalRound", rounds(rec).size());
            h.addProperty("CountEvaluation", evs.size());
            h.addProperty("Score", String.valueOf(averageScore(evs)));
            h.addProperty("IsEmployee", bool(c, "IsEmployee"));
            h.addProperty("ModifiedDate", str(a, "ModifiedDate"));
            schedules.stream().filter(s -> num(s, "CandidateID") == num(c, "CandidateID") && num(s, "RecruitmentID") == num(a, "RecruitmentID"))
                    .map(s -> str(s, "StartTime")).max(Comparator.naturalOrder()).ifPresent(t -> h.addProperty("StartTime", t));
            history.add(h);
        }
        JsonObject d = new JsonObject();
        d.add("Candidate", candidateView(c, mainApp(c)));
        d.add("ListRecruitmentDetails", history);
        d.add("ListTags", GSON.toJsonTree(tagsOf(c)));
        return ok(d);
    }

    private Object summary(Req r) {
        int id = r.var("id");
        List<JsonObject> evs = evaluations.stream().filter(e -> num(e, "CandidateID") == id).collect(Collectors.toList());
        JsonObject s = new JsonObject(), d = new JsonObject();
        s.addProperty("TotalRating", evs.stream().filter(this::done).count());
        s.addProperty("TotalEvaluation", evs.size());
        s.addProperty("TotalWaitRating", evs.stream().filter(e -> !done(e)).count());
        s.addProperty("TotalEmail", emails.stream().filter(e -> num(e, "CandidateID") == id).count());
        s.addProperty("TotalComment", comments.stream().filter(c -> num(c, "CandidateID") == id).count());
        s.addProperty("TotalAttachment", cand(id) != null && str(cand(id), "AttachmentCVName") != null ? 1 : 0);
        s.addProperty("TotalTask", 0);
        d.add("TotalSumary", s);
        return ok(d);
    }

    private Object deleteCandidates(Req r) {
        List<Boolean> result = new ArrayList<>();
        for (JsonObject c : objects(r.obj().get("ListObject"))) {
            int id = num(c, "CandidateID");
            result.add(candidates.removeIf(x -> num(x, "CandidateID") == id));
            for (List<JsonObject> l : List.of(emails, comments, evaluations, schedules)) {
                l.removeIf(x -> num(x, "CandidateID") == id);
            }
        }
        return ok(result);
    }

    private Object tag(int candidateId, JsonObject body, boolean attach) {
        JsonObject c = cand(candidateId);
        if (c == null || find(tags, "TagID", num(body, "TagID")) == null) {
            return fail(0, "Candidate or tag not found", null);
        }
        if (!c.has("TagIDs")) {
            c.add("TagIDs", new JsonArray());
        }
        JsonPrimitive id = new JsonPrimitive(num(body, "TagID"));
        c.getAsJsonArray("TagIDs").remove(id);
        if (attach) {
            c.getAsJsonArray("TagIDs").add(id);
        }
        return ok(true);
    }

    private Object cvInfo(Req r) {
        JsonObject c = cand(r.var("id"));
        if (c == null || str(c, "AttachmentCVName") == null) {
            return fail(0, "The candidate has no CV", null);
        }
        String file = UUID.randomUUID() + ".pdf";
        cvFiles.put(file, num(c, "CandidateID"));
        return ok(file);
    }

    /** The CV file itself: a one-page PDF naming the candidate (the download carries no session header). */
    private Object downloadCv(Req r) {
        JsonObject c = cand(cvFiles.getOrDefault(r.vars.get("file"), 0));
        if (c == null) {
            return null;
        }
        String text = ("CV - " + fold(str(c, "CandidateName")).toUpperCase() + " - " + str(c, "Email")).replaceAll("[()\\\\]", "");
        String stream = "BT /F1 18 Tf 60 760 Td (" + text + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        offsets.forEach(o -> pdf.append(String.format("%010d 00000 n \n", o)));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new FileAnswer(str(c, "AttachmentCVName"), "application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    // ---------------------------------------------------------------- e-mail

    private Object templatePage(Req r) {
        List<JsonObject> l = query(templates, r.obj(), "EmailTemplateID");
        JsonObject d = new JsonObject();
        d.add("PageData", GSON.toJsonTree(l));
        d.addProperty("Total", l.size());
        d.addProperty("SummaryData", (String) null);
        return ok(d);
    }

    private Object mergeData(Req r) {
        JsonObject rec = rec(r.var("recruitmentID")), c = cand(r.var("candidateID"));
        if (rec == null || c == null) {
            return fail(0, "Recruitment or candidate not found", null);
        }
        JsonObject a = app(c, num(rec, "RecruitmentID")), t = r.tenant, u = r.user, d = new JsonObject();
        List<JsonObject> rounds = rounds(rec);
        d.addProperty("CandidateID", num(c, "CandidateID"));
        d.addProperty("CandidateName", str(c, "CandidateName"));
        d.addProperty("CandidateFullName", str(c, "CandidateName"));
        d.addProperty("CandidateEmail", str(c, "Email"));
        d.addProperty("Mobile", str(c, "Mobile"));
        d.addProperty("Birthday", str(c, "Birthday"));
        d.addProperty("Address", str(c, "Address"));
        d.addProperty("Title", str(rec, "Title"));
        d.addProperty("JobPositionName", str(rec, "JobPositionName"));
        d.addProperty("JobPosition", str(rec, "JobPositionName"));
        d.addProperty("Department", str(rec, "DepartmentName"));
        d.addProperty("WorkLocationName", str(rec, "WorkLocationName"));
        d.addProperty("WorkLocationAddress", str(rec, "WorkLocationName"));
        d.addProperty("SalaryContent", str(rec, "SalaryContent"));
        d.addProperty("EmailRecruitment", str(rec, "EmailRecruitment"));
        d.addProperty("LinkRecruitment", str(rec, "RecruitmentURL"));
        d.addProperty("HREmail", str(u, "Email"));
        d.addProperty("HRFullName", str(u, "FullName"));
        d.addProperty("HRPhone", str(u, "Mobile"));
        d.addProperty("TenantID", str(t, "TenantID"));
        d.addProperty("TenantName", str(t, "TenantName"));
        d.addProperty("TenantAddress", str(t, "Address"));
        d.addProperty("Website", str(t, "Website"));
        d.addProperty("CurrentRound", a == null ? null : str(round(rec, num(a, "RecruitmentRoundID")), "RecruitmentRoundName"));
        d.addProperty("LastRound", rounds.isEmpty() ? null : str(rounds.get(rounds.size() - 1), "RecruitmentRoundName"));
        schedules.stream().filter(s -> num(s, "CandidateID") == num(c, "CandidateID") && num(s, "RecruitmentID") == num(rec, "RecruitmentID"))
                .max(Comparator.comparing(s -> str(s, "StartTime"))).ifPresent(s -> {
                    d.addProperty("StartTime", str(s, "StartTime"));
                    d.addProperty("Time", str(s, "StartTime"));
                    d.addProperty("InterviewAddress", str(s, "Address"));
                    d.addProperty("Room", str(s, "Room"));
                    d.addProperty("LinkCallOnline", str(s, "LinkCallOnline"));
                    List<String> names = new ArrayList<>();
                    s.getAsJsonArray("Council").forEach(id -> names.add(str(user(id.getAsString()), "FullName")));
                    d.addProperty("MemberFullNameBoard", String.join(", ", names));
                });
        return ok(d);
    }

    private static String recipients(JsonElement list) {
        return objects(list).stream().map(u -> str(u, "DisplayName") == null || str(u, "DisplayName").isEmpty()
                ? str(u, "Email") : address(u, "DisplayName")).collect(Collectors.joining(", "));
    }

    private JsonObject root(JsonObject e) {
        int parent = num(e, "ParentEmailID");
        JsonObject p = parent == 0 ? null : find(emails, "EmailID", parent);
        return p == null ? e : p;
    }

    private List<JsonObject> threadOf(JsonObject root) {
        return emails.stream().filter(e -> root(e) == root)
                .sorted(Comparator.comparingLong(e -> millisOr(str(e, "CreatedDate"), 0))).collect(Collectors.toList());
    }

    private Object sendMail(Req r) {
        JsonObject b = r.obj(), c = cand(Integer.parseInt(r.q("candidateIDs")));
        if (c == null || objects(b.get("ToRecipients")).isEmpty()) {
            return fail(0, "No candidate or no recipient", "No recipient");
        }
        JsonObject e = new JsonObject();
        e.addProperty("EmailID", nextId(emails, "EmailID"));
        e.addProperty("CandidateID", num(c, "CandidateID"));
        e.addProperty("RecruitmentID", Integer.parseInt(r.q("recruitmentID") == null ? "0" : r.q("recruitmentID")));
        e.addProperty("From", address(r.user, "FullName"));
        e.addProperty("To", recipients(b.get("ToRecipients")));
        e.addProperty("CC", recipients(b.get("CcRecipients")));
        e.addProperty("BCC", recipients(b.get("BccRecipients")));
        e.addProperty("Subject", str(b, "EmailSubject"));
        e.addProperty("BodyHtmlText", str(b, "EmailContent"));
        e.addProperty("ContentPreview", str(b, "EmailContent"));
        int remind = r.q("remindTime") == null ? 0 : Integer.parseInt(r.q("remindTime"));
        e.addProperty("CreatedDate", now());
        e.addProperty("MailingDate", format(ZonedDateTime.now().plusHours(remind)));
        e.addProperty("MessageID", "<" + UUID.randomUUID() + "@stand-in.local>");
        e.addProperty("References", r.q("references"));
        e.addProperty("State", 1);
        e.addProperty("Status", 1);
        e.addProperty("IsView", true);
        e.addProperty("TenantID", str(r.tenant, "TenantID"));
        int replyTo = r.q("emailID") == null ? 0 : Integer.parseInt(r.q("emailID"));
        JsonObject parent = replyTo > 0 ? find(emails, "EmailID", replyTo) : find(emails, "MessageID", r.q("references"));
        e.addProperty("ParentEmailID", parent == null ? 0 : num(root(parent), "EmailID"));
        emails.add(e);
        return ok(true);
    }

    private Object threads(Req r) {
        int id = r.var("id");
        List<JsonObject> roots = emails.stream().filter(e -> num(e, "CandidateID") == id && root(e) == e).collect(Collectors.toList());
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject root : roots) {
            List<JsonObject> thread = threadOf(root);
            JsonObject v = copy(root, "ParentEmailID");
            v.addProperty("EmailChild", thread.size());
            v.addProperty("UnView", (int) thread.stream().filter(e -> !bool(e, "IsView")).count());
            v.add("EmailReplys", GSON.toJsonTree(thread.stream().filter(e -> !bool(e, "IsView"))
                    .map(e -> copy(e, "ParentEmailID")).collect(Collectors.toList())));
            l.add(v);
        }
        // Conversations with the latest message first.
        l.sort(Comparator.comparingLong((JsonObject v) -> threadOf(find(emails, "EmailID", num(v, "EmailID"))).stream()
                .mapToLong(e -> millisOr(str(e, "CreatedDate"), 0)).max().orElse(0)).reversed());
        return ok(l);
    }

    /** A whole conversation, oldest first; opening it marks its messages read. */
    private Object thread(Req r) {
        JsonObject e = find(emails, "EmailID", r.var("id"));
        if (e == null) {
            return ok(new ArrayList<>());
        }
        List<JsonObject> l = threadOf(root(e)).stream().map(x -> copy(x, "ParentEmailID")).collect(Collectors.toList());
        threadOf(root(e)).forEach(x -> x.addProperty("IsView", true));
        return ok(l);
    }

    private Object deleteEmail(Req r) {
        JsonObject e = find(emails, "EmailID", num(r.obj(), "EmailID"));
        if (e == null) {
            return fail(0, "E-mail not found", null);
        }
        if (root(e) == e) {
            emails.removeAll(threadOf(e));
        } else {
            emails.remove(e);
        }
        return ok(new ArrayList<>());
    }

    private List<JsonObject> mailOf(Req r) {
        String me = fold(str(r.user, "Email"));
        return emails.stream().filter(e -> fold(str(e, "To")).contains(me) || fold(str(e, "From")).contains(me))
                .sorted((x, y) -> compare(y.get("CreatedDate"), x.get("CreatedDate"))).collect(Collectors.toList());
    }

    private Object mailOfUser(Req r) {
        return ok(mailOf(r).stream().map(e -> copy(e, "ParentEmailID")).collect(Collectors.toList()));
    }

    // ---------------------------------------------------------------- comments

    private Object commentList(Req r) {
        int id = r.var("id");
        return ok(comments.stream().filter(c -> num(c, "CandidateID") == id)
                .sorted((x, y) -> compare(y.get("CreatedDate"), x.get("CreatedDate"))).map(JsonObject::deepCopy).collect(Collectors.toList()));
    }

    private Object saveComment(Req r) {
        JsonObject b = r.obj();
        if (cand(num(b, "CandidateID")) == null || str(b, "CommentContent") == null) {
            return fail(0, "Candidate not found or empty comment", null);
        }
        JsonObject c = new JsonObject();
        c.addProperty("CandidateCommentID", nextId(comments, "CandidateCommentID"));
        c.addProperty("CandidateID", num(b, "CandidateID"));
        c.addProperty("CommentContent", str(b, "CommentContent"));
        c.addProperty("ParentCommentID", num(b, "ParentCommentID"));
        c.addProperty("ListTagUserIDs", str(b, "ListTagUserIDs"));
        c.addProperty("UserID", str(r.user, "UserID"));
        c.addProperty("CommentPersonName", str(r.user, "FullName"));
        c.addProperty("CreatedBy", str(r.user, "FullName"));
        c.addProperty("CommentTime", now());
        c.addProperty("CreatedDate", now());
        c.addProperty("ModifiedDate", now());
        c.addProperty("TenantID", str(r.tenant, "TenantID"));
        comments.add(c);
        JsonObject res = c.deepCopy(), parent = find(comments, "CandidateCommentID", num(b, "ParentCommentID"));
        res.addProperty("State", 1);
        res.addProperty("ParentCommentPersonName", str(parent, "CommentPersonName"));
        res.addProperty("ParentCommentUserID", str(parent, "UserID"));
        return ok(res);
    }

    private Object deleteComments(Req r) {
        Set<Integer> ids = new HashSet<>();
        for (JsonElement c : r.body.isJsonArray() ? r.body.getAsJsonArray() : new JsonArray()) {
            ids.add(num(c.getAsJsonObject(), "CandidateCommentID"));
        }
        comments.removeIf(c -> ids.contains(num(c, "CandidateCommentID")) || ids.contains(num(c, "ParentCommentID")));
        return ok(new ArrayList<>());
    }

    // ---------------------------------------------------------------- evaluations

    /** A request still waiting: addressed to the user, or (when mineToo) sent by the user. */
    private static boolean requestFor(JsonObject e, Req r, boolean mineToo) {
        int s = num(e, "Status");
        String me = str(r.user, "UserID");
        return (s == 6 || s == 7) && (me.equalsIgnoreCase(str(e, "ReceiverID")) || mineToo && me.equalsIgnoreCase(str(e, "SenderID")));
    }

    private static int averageScore(List<JsonObject> evs) {
        double sum = 0;
        int n = 0;
        for (JsonObject e : evs) {
            double s = 0;
            try {
                s = str(e, "Score") == null ? 0 : Double.parseDouble(str(e, "Score"));
            } catch (NumberFormatException ignored) {
                // no score
            }
            if (bool(e, "HaveRatingStar") && s > 0) {
                sum += s;
                n++;
            }
        }
        // EvaluationInfo.Score is an int in the schedule screen's entity, so it is rounded.
        return n == 0 ? 0 : (int) Math.round(sum / n);
    }

    private Object saveEvaluation(Req r) {
        JsonObject b = r.obj(), e = find(evaluations, "EvaluationCandidateID", num(b, "EvaluationCandidateID"));
        if (e == null) {
            JsonObject c = cand(num(b, "CandidateID"));
            if (c == null) {
                return fail(0, "Candidate not found", null);
            }
            JsonObject rec = rec(num(b, "RecruitmentID"));
            JsonObject a = app(c, num(b, "RecruitmentID"));
            e = new JsonObject();
            e.addProperty("EvaluationCandidateID", nextId(evaluations, "EvaluationCandidateID"));
            e.addProperty("CandidateID", num(c, "CandidateID"));
            e.addProperty("CandidateName", str(c, "CandidateName"));
            e.addProperty("Avatar", str(c, "Avatar"));
            e.addProperty("AvatarColor", str(c, "AvatarColor"));
            e.addProperty("RecruitmentID", num(b, "RecruitmentID"));
            e.addProperty("RecruitmentTitle", str(rec, "Title"));
            e.addProperty("RecruitmentStatus", num(rec, "Status"));
            e.addProperty("RecruitmentRoundName", a == null ? null : str(round(rec, num(a, "RecruitmentRoundID")), "RecruitmentRoundName"));
            for (String k : new String[]{"SenderID", "ReceiverID"}) {
                e.addProperty(k, str(r.user, "UserID"));
            }
            for (String k : new String[]{"SenderName", "ReceiverName"}) {
                e.addProperty(k, str(r.user, "FullName"));
            }
            e.addProperty("CreatedDate", now());
            e.addProperty("SendDate", now());
            e.addProperty("TenantID", str(r.tenant, "TenantID"));
            evaluations.add(e);
        }
        for (String k : new String[]{"Status", "State", "Comment", "IsPass", "Score", "HaveRatingStar", "EvaluationContents",
                "EvaluateTemplateScript"}) {
            if (b.has(k)) {
                e.add(k, b.get(k).deepCopy());
            }
        }
        if (str(b, "EvaluationTemplateName") != null && !str(b, "EvaluationTemplateName").isEmpty()) {
            e.addProperty("EvaluationTemplateName", str(b, "EvaluationTemplateName"));
        }
        e.addProperty("EvaluateDate", now());
        e.addProperty("ModifiedDate", now());
        return ok(null);
    }

    private Object evaluationList(Req r) {
        int id = r.var("id"), status = r.var("status");
        return ok(evaluations.stream().filter(e -> num(e, "CandidateID") == id && (status == 0 || num(e, "Status") == status))
                .sorted((x, y) -> compare(y.get("EvaluateDate") == null ? y.get("SendDate") : y.get("EvaluateDate"),
                        x.get("EvaluateDate") == null ? x.get("SendDate") : x.get("EvaluateDate")))
                .map(JsonObject::deepCopy).collect(Collectors.toList()));
    }

    private Object deleteEvaluations(Req r) {
        Set<Integer> ids = objects(r.obj().get("ListEvaluation")).stream().map(e -> num(e, "EvaluationCandidateID")).collect(Collectors.toSet());
        return evaluations.removeIf(e -> ids.contains(num(e, "EvaluationCandidateID"))) ? ok(true) : fail(0, "Evaluation not found", null);
    }

    private Object evaluated(Req r) {
        int id = r.var("id");
        List<JsonObject> evs = evaluations.stream().filter(e -> num(e, "CandidateID") == id).map(JsonObject::deepCopy)
                .collect(Collectors.toList());
        // The schedule screen takes the first one: requests waiting for this user come first.
        evs.sort(Comparator.comparing(e -> requestFor(e, r, false) ? 0 : 1));
        List<JsonObject> completed = evs.stream().filter(this::done).collect(Collectors.toList());
        JsonObject info = new JsonObject(), d = new JsonObject();
        info.addProperty("TotalEvaluated", completed.size());
        info.addProperty("Score", averageScore(completed));
        d.addProperty("CandidateID", id);
        d.addProperty("TenantID", str(r.tenant, "TenantID"));
        d.add("EvaluationInfo", info);
        d.add("ListEvaluation", GSON.toJsonTree(evs));
        d.add("ListScheduleDetail", new JsonArray());
        return ok(d);
    }

    private Object evaluationRequests(Req r) {
        return ok(evaluations.stream().filter(e -> requestFor(e, r, true))
                .sorted((x, y) -> compare(y.get("SendDate"), x.get("SendDate"))).map(JsonObject::deepCopy).collect(Collectors.toList()));
    }

    // ---------------------------------------------------------------- schedule

    private JsonObject scheduleItem(JsonObject s) {
        JsonObject c = cand(num(s, "CandidateID")), rec = rec(num(s, "RecruitmentID")), v = new JsonObject();
        for (String k : new String[]{"CandidateScheduleID", "CandidateScheduleDetailID", "CandidateID", "RecruitmentID", "ScheduleType"}) {
            v.addProperty(k, num(s, k));
        }
        for (String k : new String[]{"ScheduleName", "StartTime", "EndTime"}) {
            v.addProperty(k, str(s, k));
        }
        v.addProperty("CandidateName", str(c, "CandidateName"));
        v.addProperty("Avatar", str(c, "Avatar"));
        v.addProperty("AvatarColor", str(c, "AvatarColor"));
        v.addProperty("RecruitmentTitle", str(rec, "Title"));
        v.addProperty("StatusRecruitment", num(rec, "Status"));
        v.addProperty("UserID", str(s, "CreatedUserID"));
        return v;
    }

    private List<JsonObject> byStart() {
        List<JsonObject> l = new ArrayList<>(schedules);
        l.sort(Comparator.comparingLong(s -> millisOr(str(s, "StartTime"), 0)));
        return l;
    }

    /** From StartDate (after it when SearchToward), else from the start of today; PageSize items. */
    private Object scheduleList(Req r) {
        JsonObject b = r.obj();
        Long from = millis(str(b, "StartDate"));
        long start = from != null ? from : LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        boolean after = bool(b, "SearchToward") && from != null;
        List<JsonObject> l = byStart().stream().filter(s -> after ? millisOr(str(s, "StartTime"), 0) > start : millisOr(str(s, "StartTime"), 0) >= start)
                .limit(num(b, "PageSize") == 0 ? 10 : num(b, "PageSize")).map(this::scheduleItem).collect(Collectors.toList());
        return ok(l);
    }

    private Object scheduleYear(Req r) {
        int year = r.var("year");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject s : byStart()) {
            if (day(millisOr(str(s, "StartTime"), 0)).getYear() == year) {
                JsonObject d = new JsonObject();
                d.addProperty("DateEven", str(s, "StartTime"));
                l.add(d);
            }
        }
        return ok(l);
    }

    private Object scheduleDetail(Req r) {
        JsonObject s = find(schedules, "CandidateScheduleDetailID", r.var("id"));
        if (s == null) {
            return fail(0, "Schedule not found", null);
        }
        JsonObject v = scheduleItem(s), rec = rec(num(s, "RecruitmentID")), creator = user(str(s, "CreatedUserID"));
        for (String k : new String[]{"Address", "Room", "LinkCallOnline", "EvaluateTemplateName", "EvaluationFormIDs", "CreatedDate"}) {
            v.addProperty(k, str(s, k));
        }
        v.addProperty("EvaluationCandidateID", num(s, "EvaluationCandidateID"));
        v.addProperty("TimeRemindCouncil", num(s, "TimeRemindCouncil"));
        v.addProperty("Duration", (int) ((millisOr(str(s, "EndTime"), 0) - millisOr(str(s, "StartTime"), 0)) / 60000));
        v.addProperty("Title", str(rec, "Title"));
        v.addProperty("Fullname", str(creator, "FullName"));
        v.addProperty("CreatedBy", str(creator, "FullName"));
        // 1: a council member who can rate; 2: a council member whose evaluation is done; 0: not in the council.
        JsonObject ev = find(evaluations, "EvaluationCandidateID", num(s, "EvaluationCandidateID"));
        v.addProperty("IsMine", !s.getAsJsonArray("Council").contains(new JsonPrimitive(str(r.user, "UserID"))) ? 0
                : ev != null && done(ev) ? 2 : 1);
        v.addProperty("CandidateNote", str(s, "CandidateNote"));
        List<JsonObject> l = new ArrayList<>();
        l.add(v);
        return ok(l);
    }

    private Object council(Req r) {
        JsonObject s = find(schedules, "CandidateScheduleID", r.var("id"));
        List<JsonObject> l = new ArrayList<>();
        if (s != null) {
            for (JsonElement id : s.getAsJsonArray("Council")) {
                JsonObject u = user(id.getAsString()), m = new JsonObject();
                m.addProperty("UserID", str(u, "UserID"));
                m.addProperty("Fullname", str(u, "FullName"));
                l.add(m);
            }
        }
        return ok(l);
    }

    // ---------------------------------------------------------------- notifications

    /** Newest first, older than MaxDate, Limit items; QuickFilter 2 = unread only; NumberDisplay = unread count. */
    private Object notificationList(Req r) {
        JsonObject b = r.obj();
        long max = millisOr(str(b, "MaxDate"), Long.MAX_VALUE);
        boolean unread = num(b, "QuickFilter") == 2;
        List<JsonObject> mine = mine(notifications, r);
        List<JsonObject> l = mine.stream().filter(n -> millisOr(str(n, "CreatedDate"), 0) < max && (!unread || !bool(n, "IsView")))
                .sorted((x, y) -> compare(y.get("CreatedDate"), x.get("CreatedDate")))
                .limit(num(b, "Limit") == 0 ? 30 : num(b, "Limit")).map(JsonObject::deepCopy).collect(Collectors.toList());
        JsonObject d = new JsonObject();
        d.add("Data", GSON.toJsonTree(l));
        d.addProperty("NumberDisplay", mine.stream().filter(n -> !bool(n, "IsView")).count());
        return ok(d);
    }

    private Object notificationViewed(Req r) {
        JsonObject n = find(mine(notifications, r), "Id", r.vars.get("id"));
        if (n == null) {
            return fail(0, "Notification not found", null);
        }
        n.addProperty("IsView", true);
        n.addProperty("IsNew", false);
        return ok(true);
    }

    private Object markAllRead(Req r) {
        mine(notifications, r).forEach(n -> {
            n.addProperty("IsView", true);
            n.addProperty("IsNew", false);
        });
        return ok(true);
    }
}
