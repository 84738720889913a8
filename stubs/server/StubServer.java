/*
 * Stand-in for the carrier's API (apiUrl), its sign-in server (oauthUrl), the mobile-network-id token server
 * (msisdnTokenUrl), the locality server (gcmLocalityUrl) and the CMS remote config, for running the app without them.
 * Also the card gateway that the payment SDK calls (configuration and card tokenisation under /braintree).
 * Not the real services: it answers from the accounts in data.json and keeps what the app changes in memory.
 * JDK 17 only. Start: java stubs/server/StubServer.java <port> [stubs/server/data.json]
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("unchecked")
public class StubServer {
    static final String V1 = "/presentation/v1/mytelstra-mobile", V2 = "/presentation/v2/mytelstra-mobile",
            M1 = "/presentation/v1/mytelstra-mobile-msisdn", M2 = "/presentation/v2/mytelstra-mobile-msisdn";
    static final byte[] KEY = "stub-server-signing-key".getBytes(StandardCharsets.UTF_8);
    static final DateTimeFormatter ZULU = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    static final Object LOCK = new Object();
    static Map<String, Object> db;
    static String base;
    static final Map<String, Map<String, Object>> codes = new HashMap<>();
    static final Set<String> revoked = new HashSet<>();
    static final List<Route> routes = new ArrayList<>();

    // ---------------------------------------------------------------- start
    public static void main(String[] args) throws Exception {
        if (args.length < 1) { System.err.println("usage: java StubServer.java <port> [data.json]"); System.exit(2); }
        int port = Integer.parseInt(args[0]);
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/server/data.json");
        db = (Map<String, Object>) resolveDates(parse(Files.readString(data)), Instant.now());
        base = "http://127.0.0.1:" + port;
        defineRoutes();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("stub server on " + base + " with " + data);
    }

    /** "@-10d", "@+2d3h", "@-0d4h": instants relative to the server start. */
    static Object resolveDates(Object o, Instant now) {
        if (o instanceof String s) {
            Matcher m = Pattern.compile("^@([+-])(\\d+)d(?:(\\d+)h)?$").matcher(s);
            if (!m.matches()) return s;
            long sec = Long.parseLong(m.group(2)) * 86400 + (m.group(3) == null ? 0 : Long.parseLong(m.group(3)) * 3600);
            return z(now.plusSeconds(m.group(1).equals("-") ? -sec : sec));
        }
        if (o instanceof Map) ((Map<String, Object>) o).replaceAll((k, v) -> resolveDates(v, now));
        if (o instanceof List) ((List<Object>) o).replaceAll(v -> resolveDates(v, now));
        return o;
    }

    // ---------------------------------------------------------------- http plumbing
    record Route(String method, Pattern path, String auth, Function<Req, Object> fn) {}

    static class Req {
        String method, path; Map<String, List<String>> query = new LinkedHashMap<>(); HttpExchange ex; byte[] body;
        Matcher m; Map<String, Object> user, msisdnService;
        String q(String k) { List<String> v = query.get(k); return v == null || v.isEmpty() ? null : v.get(0); }
        List<String> qs(String k) { return query.getOrDefault(k, List.of()); }
        String header(String k) { return ex.getRequestHeaders().getFirst(k); }
        String g(int i) { return m.group(i); }
        Map<String, Object> json() {
            try { Object o = parse(new String(body, StandardCharsets.UTF_8)); if (o instanceof Map) return (Map<String, Object>) o; }
            catch (RuntimeException ignored) { }
            throw new Err(400, 400, "Request body must be a JSON object");
        }
        Map<String, String> form() {
            Map<String, String> f = new LinkedHashMap<>();
            query.forEach((k, v) -> f.put(k, v.get(0)));
            String ct = String.valueOf(header("Content-Type"));
            if (ct.contains("x-www-form-urlencoded")) parseQuery(new String(body, StandardCharsets.UTF_8)).forEach((k, v) -> f.put(k, v.get(0)));
            return f;
        }
    }

    record Res(int status, String type, byte[] body, Map<String, String> headers) {
        static Res json(int status, Object o) { return new Res(status, "application/json; charset=utf-8", StubServer.json(o).getBytes(StandardCharsets.UTF_8), Map.of()); }
        static Res html(int status, String h) { return new Res(status, "text/html; charset=utf-8", h.getBytes(StandardCharsets.UTF_8), Map.of()); }
        static Res redirect(String to) { return new Res(302, "text/plain", new byte[0], Map.of("Location", to)); }
    }

    /** An error answered in the ServiceResponse shape that BaseApiRepository.parseServerError reads. */
    static class Err extends RuntimeException {
        final int status, code;
        Err(int status, int code, String msg) { super(msg); this.status = status; this.code = code; }
    }

    static void route(String method, String regex, String auth, Function<Req, Object> fn) {
        routes.add(new Route(method, Pattern.compile(regex), auth, fn));
    }

    static void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.ex = ex; r.method = ex.getRequestMethod();
        // The raw target: a doubled slash ("<oauthUrl>/" + "/identity/...") would otherwise read as an authority.
        String target = ex.getRequestURI().toString().replaceFirst("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/]*", "");
        int qm = target.indexOf('?');
        r.path = URLDecoder.decode((qm < 0 ? target : target.substring(0, qm)).replace("+", "%2B"), StandardCharsets.UTF_8).replaceAll("/{2,}", "/");
        if (qm >= 0) r.query = parseQuery(target.substring(qm + 1));
        try (InputStream in = ex.getRequestBody()) { r.body = in.readAllBytes(); }
        Res res;
        try {
            res = dispatch(r);
        } catch (Err e) {
            res = Res.json(e.status, envelope(e.status, e.getMessage(), null, List.of(err(e.code, e.getMessage()))));
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = Res.json(500, envelope(500, "Internal error", null, List.of(err(500, String.valueOf(e.getMessage())))));
        }
        System.out.println(r.method + " " + ex.getRequestURI() + " -> " + res.status);
        res.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        ex.getResponseHeaders().add("Content-Type", res.type);
        ex.getResponseHeaders().add("Cache-Control", "no-store");
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        if (res.body.length > 0) ex.getResponseBody().write(res.body);
        ex.close();
    }

    static Res dispatch(Req r) {
        boolean pathKnown = false;
        for (Route rt : routes) {
            Matcher m = rt.path.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!rt.method.equals(r.method)) continue;
            r.m = m;
            synchronized (LOCK) {
                if (rt.auth.equals("user")) r.user = bearerUser(r);
                if (rt.auth.equals("net")) r.msisdnService = netService(r);
                Object out = rt.fn.apply(r);
                return out instanceof Res res ? res : Res.json(200, envelope(200, "OK", out, List.of()));
            }
        }
        throw pathKnown ? new Err(405, 405, "Method Not Allowed") : new Err(404, 404, "Not Found");
    }

    static Map<String, Object> envelope(int status, String message, Object data, List<Object> errors) {
        return obj("status", status, "message", message, "correlationId", UUID.randomUUID().toString(), "data", data, "errors", errors);
    }

    static Map<String, Object> err(int code, String message) { return obj("code", code, "message", message, "system", "STUB"); }

    static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        for (String p : raw.split("&")) {
            if (p.isEmpty()) continue;
            int i = p.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? p : p.substring(0, i), StandardCharsets.UTF_8);
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    // ---------------------------------------------------------------- tokens (HMAC-signed, so they outlive a restart)
    static String b64(byte[] b) { return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }
    static String b64(String s) { return b64(s.getBytes(StandardCharsets.UTF_8)); }
    static String unb64(String s) { return new String(Base64.getUrlDecoder().decode(s), StandardCharsets.UTF_8); }

    static String hmac(String s) {
        try { Mac mac = Mac.getInstance("HmacSHA256"); mac.init(new SecretKeySpec(KEY, "HmacSHA256")); return b64(mac.doFinal(s.getBytes(StandardCharsets.UTF_8))); }
        catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String sign(Map<String, Object> claims) { String p = b64(json(claims)); return p + "." + hmac(p); }

    /** Claims of a token made by sign(), or null if forged, expired or of another kind. */
    static Map<String, Object> verify(String token, String kind) {
        if (token == null) return null;
        int dot = token.lastIndexOf('.');
        if (dot < 0 || !hmac(token.substring(0, dot)).equals(token.substring(dot + 1))) return null;
        Map<String, Object> c;
        try { c = (Map<String, Object>) parse(unb64(token.substring(0, dot))); } catch (RuntimeException e) { return null; }
        if (!kind.equals(c.get("k")) || (c.get("exp") != null && num(c.get("exp")) < Instant.now().getEpochSecond())) return null;
        return c;
    }

    static Map<String, Object> bearerUser(Req r) {
        String h = r.header("Authorization");
        String token = h != null && h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : null;
        Map<String, Object> c = verify(token, "at");
        Map<String, Object> u = c == null ? null : user(str(c.get("u")));
        if (u == null) throw new Err(401, 401, "Invalid or expired access token");
        return u;
    }

    static Map<String, Object> netService(Req r) {
        Map<String, Object> c = verify(r.header("netToken"), "net");
        if (c == null) throw new Err(401, 401, "Invalid or expired network token");
        Map<String, Object> s = serviceById(str(c.get("phone")));
        if (s == null) throw new Err(403, 403, "Number is not in the supported range");
        return s;
    }

    // ---------------------------------------------------------------- state lookups
    static List<Map<String, Object>> list(String k) { return (List<Map<String, Object>>) db.get(k); }
    static Map<String, Object> user(String name) { return find(list("users"), "username", name); }
    static Map<String, Object> account(String cac) { return find(list("accounts"), "customerAccountId", cac); }
    static Map<String, Object> serviceById(String id) { return find(list("services"), "serviceId", id); }
    static Map<String, Object> product(String code) { return find(list("products"), "code", code); }

    static Map<String, Object> find(List<Map<String, Object>> l, String k, Object v) {
        for (Map<String, Object> m : l) if (Objects.equals(m.get(k), v)) return m;
        return null;
    }

    static List<Map<String, Object>> links(Map<String, Object> u) { return (List<Map<String, Object>>) u.get("accounts"); }

    static String role(Map<String, Object> u, String cac) {
        Map<String, Object> l = find(links(u), "customerAccountId", cac);
        return l == null ? null : str(l.get("role"));
    }

    static List<Map<String, Object>> servicesOf(Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : list("services")) if (role(u, str(s.get("customerAccountId"))) != null) out.add(s);
        return out;
    }

    /** The caller's service with this id: 404 when unknown, 403 when it belongs to someone else. */
    static Map<String, Object> service(Req r, String id) {
        if (r.msisdnService != null) {
            if (id != null && !id.equals(r.msisdnService.get("serviceId"))) throw new Err(403, 403, "Service " + id + " is not this device's service");
            return r.msisdnService;
        }
        Map<String, Object> s = serviceById(id);
        if (s == null) throw new Err(404, 404, "Service " + id + " not found");
        if (role(r.user, str(s.get("customerAccountId"))) == null) throw new Err(403, 403, "No access to service " + id);
        return s;
    }

    static void requireOwner(Req r, Map<String, Object> s) {
        if (r.msisdnService != null) return;
        String role = role(r.user, str(s.get("customerAccountId")));
        if (!"ACCOUNT_OWNER".equals(role) && !"FULL_AUTHORITY".equals(role)) throw new Err(403, 403, "Insufficient authority");
    }

    static Map<String, Object> accountByUuid(String uuid) { return find(list("accounts"), "accountUUID", uuid); }

    // ---------------------------------------------------------------- prepaid computations
    static Instant now() { return Instant.now(); }
    static Instant at(Object zulu) { return Instant.from(ZULU.parse(str(zulu))); }
    static Instant expiry(Map<String, Object> purchase) {
        return at(purchase.get("at")).plus(lng(product(str(purchase.get("product"))).get("validityDays")), ChronoUnit.DAYS);
    }
    static boolean active(Map<String, Object> p) { Instant n = now(); return !at(p.get("at")).isAfter(n) && expiry(p).isAfter(n); }
    static List<Map<String, Object>> purchases(Map<String, Object> s, String k) { return (List<Map<String, Object>>) s.get(k); }

    static List<Map<String, Object>> activeOf(Map<String, Object> s, String k) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : purchases(s, k)) if (active(p)) out.add(p);
        out.sort(Comparator.comparing(StubServer::expiry));
        return out;
    }

    /** Data used per purchase id (MB): each data event is charged to the active pool of its kind that expires first. */
    static Map<String, Double> dataUse(Map<String, Object> s) {
        List<Map<String, Object>> pools = new ArrayList<>();
        pools.addAll(purchases(s, "recharges")); pools.addAll(purchases(s, "addons"));
        Map<String, Double> used = new HashMap<>();
        List<Map<String, Object>> events = new ArrayList<>((List<Map<String, Object>>) s.get("usage"));
        events.sort(Comparator.comparing(e -> at(e.get("at"))));
        for (Map<String, Object> e : events) {
            String kind = str(e.get("kind"));
            if (!kind.endsWith("DATA")) continue;
            boolean roaming = kind.startsWith("IR");
            double left = num(e.get("qty"));
            List<Map<String, Object>> live = new ArrayList<>();
            for (Map<String, Object> p : pools) {
                Instant t = at(e.get("at"));
                if (!at(p.get("at")).isAfter(t) && expiry(p).isAfter(t) && roaming == Boolean.TRUE.equals(product(str(p.get("product"))).get("roaming"))) live.add(p);
            }
            live.sort(Comparator.comparing(StubServer::expiry));
            for (Map<String, Object> p : live) {
                double total = num(product(str(p.get("product"))).get("dataGb")) * 1000, u = used.getOrDefault(str(p.get("id")), 0.0);
                double take = Math.min(left, total - u);
                if (take <= 0) continue;
                used.put(str(p.get("id")), u + take); left -= take;
                if (left <= 0) break;
            }
        }
        return used;
    }

    static String gb(double mb) { return String.format(Locale.ROOT, "%.1fGB", mb / 1000).replace(".0GB", "GB"); }
    static long daysLeft(Instant end) { return Math.max(0, Duration.between(now(), end).toDays()); }

    static Map<String, Object> alert(String level, String title, String message, String cta) {
        return obj("title", title, "level", level, "message", message, "cta", cta);
    }

    static Map<String, Object> dataItem(String name, double usedMb, double totalMb, Instant expiry, long validity, String cmsKey, Map<String, Object> inclusions) {
        long remaining = daysLeft(expiry);
        Map<String, Object> a = remaining <= 2 ? alert("WARN", "Expiring soon", "Expires in " + remaining + " day(s). Recharge to keep going.", "RECHARGE_NOW")
                : totalMb > 0 && (totalMb - usedMb) / totalMb < 0.1 ? alert("WARN", "Running low", "Less than 10% of your data is left.", "PURCHASE_ADDON_DATA") : null;
        return obj("displayName", name, "usedAmount", round(usedMb / 1000), "availableAmount", round((totalMb - usedMb) / 1000), "totalAmount", round(totalMb / 1000),
                "usedAmountDisplay", gb(usedMb), "availableAmountDisplay", gb(totalMb - usedMb), "totalAmountDisplay", gb(totalMb), "type", "DATA",
                "alert", a, "remainingDays", remaining, "planValidityDays", validity, "rechargeExpiry", z(expiry), "inclusions", inclusions, "cmsKey", cmsKey);
    }

    static Map<String, Object> unlimitedItem(String name, String type, Instant expiry, long validity) {
        return obj("displayName", name, "usedAmount", 0, "availableAmount", 0, "totalAmount", 0, "usedAmountDisplay", "", "availableAmountDisplay", "Unlimited",
                "totalAmountDisplay", "Unlimited", "type", type, "alert", null, "remainingDays", daysLeft(expiry), "planValidityDays", validity,
                "rechargeExpiry", z(expiry), "inclusions", null, "cmsKey", null);
    }

    static Map<String, Object> usageBalance(Map<String, Object> s) {
        Map<String, Double> used = dataUse(s);
        List<Object> summary = new ArrayList<>(), activeRecharges = new ArrayList<>(), addons = new ArrayList<>(), ir = new ArrayList<>(), incl = new ArrayList<>();
        double usedAll = 0, totalAll = 0;
        Instant last = null;
        long lastValidity = 0;
        for (Map<String, Object> p : activeOf(s, "recharges")) {
            Map<String, Object> pr = product(str(p.get("product")));
            double total = num(pr.get("dataGb")) * 1000, u = used.getOrDefault(str(p.get("id")), 0.0);
            long validity = lng(pr.get("validityDays"));
            Instant exp = expiry(p);
            usedAll += u; totalAll += total; last = exp; lastValidity = validity;
            // the breakdown of the recharge's data with the data add-ons beside it, and the IDD zones of its IDD add-ons
            List<Object> parts = new ArrayList<>(List.of(obj("displayName", pr.get("name"), "usedAmountDisplay", gb(u), "availableAmountDisplay", gb(total - u), "totalAmountDisplay", gb(total))));
            double left = total - u;
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> a : activeOf(s, "addons")) {
                Map<String, Object> ap = product(str(a.get("product")));
                if ("DATA_PACK".equals(ap.get("type"))) {
                    double addTotal = num(ap.get("dataGb")) * 1000, au = used.getOrDefault(str(a.get("id")), 0.0);
                    parts.add(obj("displayName", ap.get("name"), "usedAmountDisplay", gb(au), "availableAmountDisplay", gb(addTotal - au), "totalAmountDisplay", gb(addTotal)));
                    left += addTotal - au;
                } else if (ap.get("iddZone") != null && summary.isEmpty()) {
                    String zone = "IDD_ZONE" + ap.get("iddZone");
                    items.add(obj("displayName", ap.get("name"), "usedAmount", 0, "availableAmount", ap.get("iddMinutes"), "totalAmount", ap.get("iddMinutes"),
                            "usedAmountDisplay", "0 mins", "availableAmountDisplay", ap.get("iddMinutes") + " mins", "totalAmountDisplay", ap.get("iddMinutes") + " mins", "type", zone,
                            "alert", null, "remainingDays", daysLeft(expiry(a)), "planValidityDays", ap.get("validityDays"), "rechargeExpiry", z(expiry(a)),
                            "inclusions", null, "cmsKey", zone.toLowerCase(Locale.ROOT) + "_countries"));
                }
            }
            items.add(0, dataItem("Data", u, total, exp, validity, "prepaid_data", obj("totalRemaining", gb(left), "items", parts)));
            items.addAll(List.of(unlimitedItem("Calls", "CALL", exp, validity), unlimitedItem("Texts", "MESSAGE", exp, validity)));
            Map<String, Object> d = (Map<String, Object>) items.get(0);
            int count = activeOf(s, "recharges").size();
            Object summaryAlert = count > 1 && summary.isEmpty() ? alert("INFO", "Active recharges", "You have " + count + " active recharges.", "VIEW_RECHARGES") : d.get("alert");
            summary.add(obj("rechargeName", pr.get("name"), "rechargeExpiry", z(exp), "remainingDays", d.get("remainingDays"), "planValidityDays", validity, "alert", summaryAlert, "items", items));
            activeRecharges.add(obj("rechargeName", pr.get("name"), "rechargeExpiry", z(exp), "remainingDays", d.get("remainingDays"), "planValidityDays", validity, "rechargeDetails", items));
            incl.add(obj("displayName", pr.get("name"), "usedAmountDisplay", gb(u), "availableAmountDisplay", gb(total - u), "totalAmountDisplay", gb(total)));
        }
        for (Map<String, Object> p : purchases(s, "addons")) {
            Map<String, Object> pr = product(str(p.get("product")));
            double total = num(pr.get("dataGb")) * 1000, u = used.getOrDefault(str(p.get("id")), 0.0);
            long validity = lng(pr.get("validityDays"));
            Map<String, Object> item = dataItem(str(pr.get("name")), u, total, expiry(p), validity, "addon_" + pr.get("code"), null);
            if (Boolean.TRUE.equals(pr.get("roaming"))) {
                if (Duration.between(expiry(p), now()).toDays() > 30) continue;
                // a current pass with under 12 hours left: the IR alert offers another one
                long hoursLeft = Duration.between(now(), expiry(p)).toHours();
                ir.add(obj("rechargeExpiry", z(expiry(p)), "remainingDays", daysLeft(expiry(p)), "planValidityDays", validity, "isCurrent", active(p),
                        "cmsKey", "ir_" + pr.get("code"), "alert", active(p) && hoursLeft < 12 ? alert("WARN", "Your pass ends soon",
                                pr.get("name") + " ends in " + hoursLeft + " hour(s).", "Buy another " + pr.get("name")) : null, "items", List.of(item)));
            } else if (active(p)) addons.add(item);
        }
        Map<String, Object> dashboard = last == null ? null
                : dataItem("Data", usedAll, totalAll, last, lastValidity, "prepaid_data", obj("totalRemaining", gb(totalAll - usedAll), "items", incl));
        Map<String, Object> ar = (Map<String, Object>) s.get("autoRecharge");
        return obj("prepaidUsageBalance", obj("caldaDorValue", ar == null ? null : "$" + ar.get("amount"), "dashboard", dashboard, "usageSummary", summary,
                "activeRecharges", activeRecharges, "addonUsageSummary", addons, "promotions", List.of(), "irUsageSummary", ir));
    }

    static Map<String, Object> plan(Map<String, Object> s) {
        List<Map<String, Object>> act = activeOf(s, "recharges");
        Instant exp = null;
        for (Map<String, Object> p : purchases(s, "recharges")) if (exp == null || expiry(p).isAfter(exp)) exp = expiry(p);
        long days = exp == null ? -1 : exp.isAfter(now()) ? (Duration.between(now(), exp).toSeconds() + 86399) / 86400 : -1; // days begun
        Map<String, Object> ar = (Map<String, Object>) s.get("autoRecharge");
        Map<String, Object> info = ar == null ? null : obj("daysRemaining", Math.max(days, 0), "caldaDorAmount", ar.get("amount"),
                "paymentAgreementId", ar.get("paymentAgreementId"), "caldaDorExpiry", exp == null ? null : z(exp));
        return obj("id", "PLAN-" + (act.isEmpty() ? "NONE" : act.get(act.size() - 1).get("product")), "name", s.get("planName"), "cisLinks", null,
                "planType", "PREPAID", "isSupported", true, "usageType", "DATA", "isCreditBased", false, "rechargeExpiryDays", days,
                "rechargeExpiryDate", exp == null ? null : z(exp), "rechargeStatus", act.isEmpty() ? "EXPIRED" : "ACTIVE", "prepaidInfo", info,
                "networkAccess", "5G", "internetSpeed", null, "discounts", null, "specialOffer", null);
    }

    static Map<String, Object> serviceJson(Map<String, Object> s, boolean msisdn) {
        List<Object> addOns = new ArrayList<>();
        for (Map<String, Object> p : activeOf(s, "addons")) {
            Map<String, Object> pr = product(str(p.get("product")));
            addOns.add(obj("id", p.get("id"), "assetId", p.get("id"), "name", pr.get("name"), "type", pr.get("type"), "zone", null, "status", "ACTIVE"));
        }
        return obj("id", s.get("id"), "serviceId", s.get("serviceId"), "addressId", 0, "name", s.get("name"), "customName", s.get("customName"),
                "type", s.get("type"), "subType", null, "shared", false, "paymentMode", s.get("paymentMode"), "status", s.get("status"), "plan", plan(s),
                "addOns", addOns, "hardware", List.of(), "contract", null,
                "attributes", List.of(obj("name", "simSerialNumber", "value", s.get("simSerialNumber"))),
                "isBundleService", false, "nickNameServiceType", s.get("nickNameServiceType"), "davinci", true, "upgradable", false,
                "technologyType", "5G", "internetAccessType", null, "isMsisdnService", msisdn, "isMsisdnTdiService", false,
                "isCorporateMsisdnService", false, "tradeInEligible", false);
    }

    static Map<String, Object> holdings(Collection<String> cacs, List<Map<String, Object>> services, String userType, boolean msisdn) {
        List<Object> out = new ArrayList<>();
        for (String cac : cacs) {
            Map<String, Object> a = account(cac);
            List<Object> svcs = new ArrayList<>();
            for (Map<String, Object> s : services) if (cac.equals(s.get("customerAccountId"))) svcs.add(serviceJson(s, msisdn));
            out.add(obj("customerHoldingType", "CUSTOMER_ACCOUNT", "customerId", cac, "customerType", a.get("customerType"),
                    "servicesView", List.of(obj("groupedById", "GRP-" + cac, "billingAccountId", null, "billingSystem", "RCRM", "customName", "",
                            "bundles", List.of(), "services", svcs, "subscriptions", List.of(), "hardware", List.of()))));
        }
        return obj("userType", userType, "customerHoldings", out);
    }

    // ---------------------------------------------------------------- payments
    static Map<String, Object> card(Map<String, Object> c) {
        boolean expired = YearMonth.of(Integer.parseInt(str(c.get("expiryYear"))), Integer.parseInt(str(c.get("expiryMonth")))).isBefore(YearMonth.now(ZoneOffset.UTC));
        String brand = switch (str(c.get("methodType"))) { case "AMEX" -> "Amex"; case "MASTER_CARD" -> "Mastercard"; default -> "Visa"; };
        return obj("type", "CREDIT_CARD", "tid", c.get("tid"), "methodType", c.get("methodType"), "externalId", "XXXX" + c.get("last4"), "method", "Credit Card",
                "creditCard", obj("displayMPan", "••••" + c.get("last4"), "isExpired", expired, "expiryMonth", c.get("expiryMonth"), "expiryYear", c.get("expiryYear")),
                "bankAccount", null, "display", brand, "isDefault", c.get("isDefault"));
    }

    static Map<String, Object> cardOf(Map<String, Object> u, String tid) {
        return u == null ? null : find((List<Map<String, Object>>) u.get("paymentMethods"), "tid", tid);
    }

    static Map<String, Object> ownerOf(Map<String, Object> s) {
        for (Map<String, Object> u : list("users")) if ("ACCOUNT_OWNER".equals(role(u, str(s.get("customerAccountId"))))) return u;
        return null;
    }

    static Map<String, Object> amountDisplay(double amount) {
        String v = String.format(Locale.ROOT, "%.2f", amount);
        return obj("centsValue", v.substring(v.indexOf('.') + 1), "dollarValue", v.substring(0, v.indexOf('.')), "negative", amount < 0, "valueInDollar", v);
    }

    static Map<String, Object> dateDisplay(Instant t) {
        ZonedDateTime d = t.atZone(ZoneOffset.UTC);
        return obj("day", d.getDayOfMonth(), "longFormat", d.format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.ENGLISH)),
                "month", d.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH), "shortFormat", d.format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH)),
                "shortMonth", d.getMonth().getDisplayName(TextStyle.SHORT, Locale.ENGLISH), "shortYear", d.getYear() % 100,
                "weekDay", d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH), "year", d.getYear(),
                "time", d.format(DateTimeFormatter.ofPattern("h:mma", Locale.ENGLISH)).toLowerCase(Locale.ROOT));
    }

    /** Records an order that completes orderCompletionSeconds later (read lazily by ordersOf). */
    static void addOrder(Map<String, Object> s, String type) {
        ((List<Object>) s.get("orders")).add(obj("status", "IN_PROGRESS", "orderType", type, "lastStatusUpdatedDate", z(now()),
                "completesAt", z(now().plusSeconds(lng(db.getOrDefault("orderCompletionSeconds", 5L))))));
    }

    static Map<String, Object> ordersOf(Map<String, Object> s) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : (List<Map<String, Object>>) s.get("orders")) {
            if ("IN_PROGRESS".equals(o.get("status")) && !at(o.get("completesAt")).isAfter(now())) {
                o.put("status", "COMPLETE"); o.put("lastStatusUpdatedDate", o.get("completesAt"));
            }
            out.add(obj("status", o.get("status"), "orderType", o.get("orderType"), "lastStatusUpdatedDate", o.get("lastStatusUpdatedDate")));
        }
        return obj("orders", out);
    }

    static Res pdf(String title, List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 16 Tf 50 780 Td (" + title + ") Tj /F1 11 Tf");
        for (String l : lines) text.append(" 0 -20 Td (").append(l.replace("(", "[").replace(")", "]")).append(") Tj");
        text.append(" ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> offs = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) { offs.add(b.length()); b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n"); }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offs) b.append(String.format("%010d 00000 n \n", o));
        b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new Res(200, "application/pdf", b.toString().getBytes(StandardCharsets.ISO_8859_1), Map.of());
    }

    static Map<String, Object> purchaseById(Map<String, Object> s, String id) {
        for (String k : List.of("recharges", "addons"))
            for (Map<String, Object> p : purchases(s, k)) if (id.equals(p.get("id")) || id.equals("TX-" + p.get("id")) || id.equals("RCPT-" + p.get("id"))) return p;
        return null;
    }

    static Object[] purchaseForUser(Req r, String id) {
        for (Map<String, Object> s : servicesOf(r.user)) { Map<String, Object> p = purchaseById(s, id); if (p != null) return new Object[]{s, p}; }
        throw new Err(404, 404, "Transaction " + id + " not found");
    }

    // ---------------------------------------------------------------- API routes
    static void defineRoutes() {
        // Dashboard: profile, associated contacts, holdings
        route("GET", V1 + "/dashboard/user-profile", "user", r -> {
            Map<String, Object> u = r.user;
            if ("SMB".equals(u.get("customerType"))) throw new Err(403, 1009, "Small business account without a CIDN");
            if (links(u).isEmpty()) throw new Err(404, 404, "User is Anonymous or Unlinked");
            List<Object> accts = new ArrayList<>();
            for (Map<String, Object> l : links(u)) {
                Map<String, Object> a = account(str(l.get("customerAccountId")));
                accts.add(obj("accountUUID", a.get("accountUUID"), "customerAccountId", a.get("customerAccountId"), "vip", a.get("vip"), "type", a.get("customerType"), "role", l.get("role")));
            }
            return obj("customerType", u.get("customerType"), "contactSource", u.get("contactSource"), "userProfile", List.of(obj(
                    "contactUUID", u.get("contactUUID"), "customerAccounts", accts, "emailID", u.get("email"), "emailVerified", u.get("emailVerified"),
                    "mobilePhone", u.get("mobilePhone"), "mobilePhoneVerified", u.get("mobilePhoneVerified"), "homeAddress", u.get("homeAddress"),
                    "homePhone", u.get("homePhone"), "firstName", u.get("firstName"), "lastName", u.get("lastName"))));
        });
        route("GET", V1 + "/dashboard/user-profile/associated-contacts", "user", r -> {
            List<Object> out = new ArrayList<>();
            for (String uuid : r.qs("accountuuid")) {
                Map<String, Object> a = accountByUuid(uuid);
                if (a == null) throw new Err(404, 404, "Account " + uuid + " not found");
                String cac = str(a.get("customerAccountId"));
                if (!"ACCOUNT_OWNER".equals(role(r.user, cac))) throw new Err(403, 403, "Only the account owner can see its contacts");
                List<Object> assoc = new ArrayList<>();
                for (Map<String, Object> u : list("users")) {
                    Map<String, Object> l = find(links(u), "customerAccountId", cac);
                    if (l != null) assoc.add(obj("contactUUID", u.get("contactUUID"), "role", l.get("role"), "firstName", u.get("firstName"), "lastName", u.get("lastName"),
                            "isActive", true, "startDate", l.get("since"), "endDate", null, "relationshipVerifiedDate", l.get("since"), "relationshipExpiryDate", null));
                }
                out.add(obj("customerAccountId", cac, "status", a.get("status"), "isManaged", a.get("isManaged"), "vip", a.get("vip"), "individualCustomerAssociates", assoc));
            }
            return obj("customerAccounts", out);
        });
        route("GET", V1 + "/dashboard/customer-holdings", "user", r -> {
            if (links(r.user).isEmpty()) throw new Err(404, 404, "User is Anonymous or Unlinked");
            Set<String> cacs = new LinkedHashSet<>();
            for (String c : r.qs("cac")) for (String one : c.split(",")) if (!one.isBlank()) cacs.add(one.trim());
            if (cacs.isEmpty()) for (Map<String, Object> l : links(r.user)) cacs.add(str(l.get("customerAccountId")));
            for (String c : cacs) if (role(r.user, c) == null) throw new Err(403, 403, "No access to account " + c);
            // An account's "holdingsFailures" (data.json): that many holdings calls fail before the next answers.
            for (String c : cacs) if (account(c).get("holdingsFailures") instanceof Number n && n.intValue() > 0) {
                account(c).put("holdingsFailures", n.intValue() - 1);
                throw new Err(503, 503, "Customer holdings are unavailable");
            }
            return holdings(cacs, servicesOf(r.user), str(r.user.get("userType")), false);
        });

        // Usage
        route("GET", V1 + "/strategic-prepaid/usage-balance/([^/]+)", "user", r -> usageBalance(service(r, r.g(1))));
        route("GET", V1 + "/prepaid/summary/details/([^/]+)/([^/]+)", "user", r -> {
            Map<String, Object> s = service(r, r.g(2));
            if (!r.g(1).equals(s.get("customerAccountId"))) throw new Err(404, 404, "Service " + r.g(2) + " not found on account " + r.g(1));
            return usageBalance(s);
        });
        route("GET", V1 + "/strategic-prepaid/usage-history/aggregation", "user", r -> {
            Map<String, Object> s = service(r, r.q("serviceId"));
            if (r.q("aggregation") != null && !"monthly".equalsIgnoreCase(r.q("aggregation"))) throw new Err(400, 400, "Only monthly aggregation is supported");
            int offset = intParam(r, "offset", 0), limit = intParam(r, "limit", 6);
            List<Map<String, Object>> events = (List<Map<String, Object>>) s.get("usage");
            YearMonth earliest = YearMonth.now(ZoneOffset.UTC).plusMonths(events.isEmpty() ? 1 : 0);
            for (Map<String, Object> e : events) { YearMonth ym = YearMonth.from(at(e.get("at")).atZone(ZoneOffset.UTC)); if (ym.isBefore(earliest)) earliest = ym; }
            List<Object> months = new ArrayList<>();
            for (int i = offset; i < offset + limit; i++) {
                YearMonth ym = YearMonth.now(ZoneOffset.UTC).minusMonths(i);
                if (ym.isBefore(earliest)) break;
                double mb = 0; long secs = 0; int calls = 0, texts = 0;
                for (Map<String, Object> e : events) {
                    if (!YearMonth.from(at(e.get("at")).atZone(ZoneOffset.UTC)).equals(ym)) continue;
                    switch (group(str(e.get("kind")))) { case "DATA" -> mb += num(e.get("qty")); case "CALL" -> { secs += lng(e.get("qty")); calls++; } default -> texts++; }
                }
                months.add(obj("label", ym.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " " + ym.getYear(),
                        "eventStartDate", ym.atDay(1).format(DateTimeFormatter.BASIC_ISO_DATE), "eventEndDate", ym.atEndOfMonth().format(DateTimeFormatter.BASIC_ISO_DATE),
                        "historySummary", List.of(obj("type", "DATA", "totalUsageDisplay", gb(mb), "totalCallCount", null),
                                obj("type", "CALL", "totalUsageDisplay", duration(secs), "totalCallCount", calls),
                                obj("type", "MESSAGE", "totalUsageDisplay", String.valueOf(texts), "totalCallCount", null))));
            }
            return obj("strategicUsageHistory", obj("serviceId", s.get("serviceId"), "usageHistory", months));
        });
        route("GET", V1 + "/strategic-prepaid/usage-history/itemised", "user", r -> {
            Map<String, Object> s = service(r, r.q("serviceId"));
            String groupParam = Objects.requireNonNullElse(r.q("usageGroup"), "DATA").toUpperCase(Locale.ROOT);
            if (!List.of("DATA", "CALL", "MESSAGE").contains(groupParam)) throw new Err(400, 400, "usageGroup must be DATA, CALL or MESSAGE");
            LocalDate from = ymd(r.q("startDate"), LocalDate.MIN), to = ymd(r.q("endDate"), LocalDate.MAX);
            List<Map<String, Object>> hits = new ArrayList<>();
            for (Map<String, Object> e : (List<Map<String, Object>>) s.get("usage")) {
                LocalDate d = at(e.get("at")).atZone(ZoneOffset.UTC).toLocalDate();
                if (group(str(e.get("kind"))).equals(groupParam) && !d.isBefore(from) && !d.isAfter(to)) hits.add(e);
            }
            hits.sort(Comparator.comparing((Map<String, Object> e) -> at(e.get("at"))).reversed());
            int size = 10, pages = Math.max(1, (hits.size() + size - 1) / size), page = Math.max(1, intParam(r, "pageNumber", 1));
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> e : hits.subList(Math.min(hits.size(), (page - 1) * size), Math.min(hits.size(), page * size))) {
                String kind = str(e.get("kind"));
                long qty = e.get("qty") == null ? 1 : lng(e.get("qty"));
                String display = switch (group(kind)) { case "DATA" -> gb(qty); case "CALL" -> duration(qty); default -> "1"; };
                String category = switch (kind) { case "DATA" -> "DOM_DATA"; case "IR_DATA" -> "IR_DATA"; case "CALL" -> "DOM_VOICE"; case "MMS" -> "DOM_MMS"; default -> "DOM_SMS"; };
                items.add(obj("eventDateAndTime", e.get("at"), "usageCategory", category, "usageDisplay", display, "calledPartyNumber", e.get("to"),
                        "calledPartyLocation", e.get("loc"), "chargeAmount", "$0.00", "ratedQuantity", qty, "ratedDisplay", display));
            }
            return obj("strategicUsageHistory", obj("pageNumber", page, "totalPages", pages, "usageHistory", items));
        });

        // Offers
        route("GET", V2 + "/offers", "user", r -> offers(service(r, r.q("serviceId"))));
        route("GET", V1 + "/service-summary/media-services", "user", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> s : servicesOf(r.user)) {
                Map<String, Object> m = (Map<String, Object>) s.get("media");
                if (m != null) out.add(obj("serviceId", s.get("serviceId"), "mediaOffers", m.get("mediaOffers"), "entitlements", m.get("entitlements")));
            }
            return obj("mediaOffersCollection", out);
        });

        // Recharge and add-on purchase: a tokenised URL to the payment page below
        route("POST", V1 + "/prepaid/recharge/recharge-tokenised-url", "user", StubServer::recharge);
        route("GET", V1 + "/prepaid/services/([^/]+)/orders", "user", r -> ordersOf(service(r, r.g(1))));
        route("GET", "/pay/([^/]+)", "none", r -> payPage(r, null));
        route("POST", "/pay/([^/]+)", "none", StubServer::pay);

        // Auto recharge
        route("GET", V1 + "/strategic-prepaid/caldador/offers", "user", r -> {
            Map<String, Object> s = service(r, r.q("serviceId"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : list("products")) {
                if (!"RECHARGE".equals(p.get("category"))) continue;
                out.add(obj("productId", p.get("code"), "quantity", String.valueOf(p.get("dataGb")), "unit", "GB", "price", p.get("price"),
                        "expiry", p.get("validityDays") + " days", "inclusions", p.get("inclusions"), "discount", null, "promotions", List.of(), "offerTitle", p.get("name")));
            }
            return obj("rechargeOffers", obj("eligibleCaldaDorDenomination", out,
                    "promotePanel", obj("message", s.get("autoRecharge") == null ? "Never miss a recharge: turn on auto recharge." : null)));
        });
        route("POST", V1 + "/strategic-prepaid/caldador/activate", "user", r -> {
            Map<String, Object> b = r.json();
            Map<String, Object> s = service(r, reqStr(b, "serviceId"));
            requireOwner(r, s);
            Map<String, Object> p = product(reqStr(b, "productId"));
            if (p == null || !"RECHARGE".equals(p.get("category"))) throw new Err(400, 400, "Unknown recharge product " + b.get("productId"));
            if (b.get("rechargeAmount") == null || num(b.get("rechargeAmount")) != num(p.get("price"))) throw new Err(400, 400, "rechargeAmount does not match the product price");
            Map<String, Object> c = cardOf(r.user, reqStr(b, "tId"));
            if (c == null || Boolean.TRUE.equals(((Map<String, Object>) card(c).get("creditCard")).get("isExpired"))) throw new Err(422, 3001, "Payment method is not valid");
            if (activeOf(s, "recharges").isEmpty()) throw new Err(422, 422, "Recharge has expired");
            Map<String, Object> old = (Map<String, Object>) s.get("autoRecharge");
            if (old != null) list("paymentAgreements").remove(find(list("paymentAgreements"), "paymentAgreementId", old.get("paymentAgreementId")));
            String pa = "PA-" + shortId();
            list("paymentAgreements").add(obj("paymentAgreementId", pa, "customerAccountId", s.get("customerAccountId"), "username", r.user.get("username"), "tid", c.get("tid")));
            s.put("autoRecharge", obj("productId", p.get("code"), "amount", p.get("price"), "paymentAgreementId", pa));
            addOrder(s, "caldaDorOptIn");
            return obj("status", "SUCCESS", "responseCode", 200, "responseMessage", "Auto recharge is on");
        });
        route("POST", V1 + "/strategic-prepaid/caldador/deactivate", "user", r -> {
            Map<String, Object> s = service(r, reqStr(r.json(), "serviceId"));
            requireOwner(r, s);
            Map<String, Object> ar = (Map<String, Object>) s.get("autoRecharge");
            if (ar == null) throw new Err(409, 409, "Auto recharge is not on for " + s.get("serviceId"));
            list("paymentAgreements").remove(find(list("paymentAgreements"), "paymentAgreementId", ar.get("paymentAgreementId")));
            s.put("autoRecharge", null);
            return obj("status", "SUCCESS", "responseCode", 200, "responseMessage", "Auto recharge is off");
        });
        route("GET", V1 + "/payments/payment-agreements/([^/]+)", "user", r -> {
            Map<String, Object> pa = find(list("paymentAgreements"), "paymentAgreementId", r.g(1));
            if (pa == null || role(r.user, str(pa.get("customerAccountId"))) == null) throw new Err(404, 404, "Payment agreement " + r.g(1) + " not found");
            Map<String, Object> c = cardOf(user(str(pa.get("username"))), str(pa.get("tid")));
            return obj("customerAccountId", pa.get("customerAccountId"),
                    "paymentAgreements", List.of(obj("paymentAgreementId", pa.get("paymentAgreementId"), "paymentMethod", c == null ? null : card(c))));
        });

        // Recharge history, receipts, tax invoices
        route("GET", V1 + "/strategic-prepaid/recharge-history/([^/]+)", "user", r -> {
            Map<String, Object> s = service(r, r.g(1));
            LocalDate from = dmy(r.q("startDate"), LocalDate.MIN), to = dmy(r.q("endDate"), LocalDate.MAX);
            Map<String, Object> owner = ownerOf(s);
            List<Map<String, Object>> all = new ArrayList<>();
            all.addAll(purchases(s, "recharges")); all.addAll(purchases(s, "addons"));
            all.sort(Comparator.comparing((Map<String, Object> p) -> at(p.get("at"))).reversed());
            List<Object> tx = new ArrayList<>();
            for (Map<String, Object> p : all) {
                LocalDate d = at(p.get("at")).atZone(ZoneOffset.UTC).toLocalDate();
                if (d.isBefore(from) || d.isAfter(to)) continue;
                Map<String, Object> pr = product(str(p.get("product")));
                Map<String, Object> c = cardOf(owner, str(p.get("tid")));
                boolean voucher = "VOUCHER".equals(p.get("paidBy"));
                tx.add(obj("rechargeId", p.get("id"), "rechargeDate", p.get("at"), "rechargeDateDisplay", dateDisplay(at(p.get("at"))),
                        "rechargeExpiryDate", z(expiry(p)), "rechargeExpiryDateDisplay", dateDisplay(expiry(p)), "rechargeExpired", !expiry(p).isAfter(now()),
                        "type", voucher ? "VOUCHER" : "CREDIT_CARD", "transactionId", "TX-" + p.get("id"), "voucherSerialNumber", p.get("voucher"),
                        "amount", pr.get("price"), "amountDisplay", amountDisplay(num(pr.get("price"))), "paymentMethod", c == null ? null : card(c),
                        "alert", voucher || c != null ? null : obj("title", null, "message", "Payment method details are unavailable", "metaData", null),
                        "disclaimerAlert", voucher ? obj("title", null, "message", "Tax invoices are not available for voucher recharges", "metaData", null) : null,
                        "crmSystem", "RCRM", "receiptAvailable", !voucher, "taxInvoiceAvailable", !voucher));
            }
            return obj("accountUuid", Objects.requireNonNullElse(r.q("accountUuid"), account(str(s.get("customerAccountId"))).get("accountUUID")),
                    "serviceId", s.get("serviceId"), "rechargeTransactions", tx);
        });
        route("GET", V1 + "/charging/digital-receipt/([^/]+)", "user", r -> {
            Object[] sp = purchaseForUser(r, r.g(1));
            Map<String, Object> s = (Map<String, Object>) sp[0], p = (Map<String, Object>) sp[1], pr = product(str(p.get("product")));
            return pdf("Receipt RCPT-" + p.get("id"), List.of("Service " + s.get("serviceId"), str(pr.get("name")),
                    "Paid " + ZULU.format(at(p.get("at"))), "Amount $" + amountDisplay(num(pr.get("price"))).get("valueInDollar"), "Stand-in receipt, not a real document"));
        });
        route("GET", V1 + "/prepaid-recharge/invoices", "user", r -> {
            if (r.q("rechargeId") == null) throw new Err(400, 400, "rechargeId is required");
            Object[] sp = purchaseForUser(r, r.q("rechargeId"));
            Map<String, Object> s = (Map<String, Object>) sp[0], p = (Map<String, Object>) sp[1], pr = product(str(p.get("product")));
            double price = num(pr.get("price"));
            return pdf("Tax invoice INV-" + p.get("id"), List.of("Service " + s.get("serviceId"), str(pr.get("name")),
                    "Total $" + amountDisplay(price).get("valueInDollar") + " incl. GST $" + amountDisplay(price / 11).get("valueInDollar"), "Stand-in invoice, not a real document"));
        });

        // Service settings and IR notification preferences
        route("GET", V1 + "/service-summary/([^/]+)/mobile-feature", "user", r -> settings(service(r, r.g(1))));
        route("PATCH", V1 + "/service-summary/([^/]+)/mobile-feature", "user", r -> {
            Map<String, Object> s = service(r, r.g(1));
            Object ops = r.json().get("features");
            if (!(ops instanceof List) || ((List<?>) ops).isEmpty()) throw new Err(400, 400, "features must be a non-empty list");
            List<Map<String, Object>> feats = (List<Map<String, Object>>) s.get("settings");
            for (Object o : (List<Object>) ops) {
                Map<String, Object> op = (Map<String, Object>) o;
                String type = reqStr(op, "type"), value = reqStr(op, "value");
                Map<String, Object> f = null;
                for (Map<String, Object> x : feats) if (type.equalsIgnoreCase(str(x.get("attribute"))) || type.equalsIgnoreCase(str(x.get("name")))) f = x;
                if (f == null) throw new Err(400, 400, "Feature " + type + " is not available on " + s.get("serviceId"));
                f.put("currentValue", value);
            }
            return obj("alert", obj("level", "INFO", "message", "Your settings have been updated.", "cta", null));
        });
        route("GET", V1 + "/notification-preferences/service-preferences/([^/]+)", "user", r -> {
            Map<String, Object> s = service(r, r.g(1));
            // the channel in the app's own spelling ("Email", "SMS")
            return obj("notificationPreference", obj("serviceId", s.get("serviceId"), "notificationChannel", "EMAIL".equalsIgnoreCase(str(s.get("irChannel"))) ? "Email" : s.get("irChannel"),
                    "customerAccountUuid", account(str(s.get("customerAccountId"))).get("accountUUID")));
        });
        route("PATCH", V1 + "/notification-preferences/service-preferences/([^/]+)", "user", r -> {
            Map<String, Object> s = service(r, r.g(1));
            String ch = reqStr(r.json(), "notificationChannel").toUpperCase(Locale.ROOT);
            if (!List.of("SMS", "EMAIL").contains(ch)) throw new Err(400, 400, "notificationChannel must be SMS or EMAIL");
            s.put("irChannel", ch);
            return obj();
        });

        // Payment methods (cards)
        route("GET", V1 + "/payments/client-token", "user", r -> obj("clientToken",
                Base64.getEncoder().encodeToString(json(obj("version", 2, "authorizationFingerprint", hmac(str(r.user.get("username"))), "configUrl", base + "/braintree/config", "environment", "stub")).getBytes(StandardCharsets.UTF_8))));
        route("GET", V2 + "/payments/payment-methods", "user", r -> {
            if (!Boolean.TRUE.equals(r.user.get("paymentVault"))) throw new Err(422, 3013, "No payment vault exists for this customer");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : (List<Map<String, Object>>) r.user.get("paymentMethods")) {
                Map<String, Object> j = card(c);
                String want = r.q("method");
                if (want == null || want.equalsIgnoreCase(str(j.get("type")))) out.add(j);
            }
            return obj("paymentMethods", out, "isPaymentVaultExists", true);
        });
        route("POST", V2 + "/payments/payment-methods", "user", r -> {
            Object pm = r.json().get("paymentMethod");
            if (!(pm instanceof Map)) throw new Err(400, 400, "paymentMethod is required");
            String nonce = reqStr((Map<String, Object>) pm, "paymentNonce");
            boolean createVault = Boolean.TRUE.equals(((Map<String, Object>) pm).get("createVault"));
            if (!Boolean.TRUE.equals(r.user.get("paymentVault")) && !createVault) throw new Err(422, 3013, "No payment vault exists; send createVault");
            for (String[] d : new String[][]{{"declined", "3001"}, {"fraud", "3002"}, {"cvv", "3003"}, {"insufficient", "3004"}, {"invalid", "3005"}})
                if (nonce.contains(d[0])) throw new Err(422, Integer.parseInt(d[1]), "The card was not accepted (" + d[0] + ")");
            List<Map<String, Object>> cards = (List<Map<String, Object>>) r.user.get("paymentMethods");
            Map<String, Object> c = cardFromNonce(nonce);
            for (Map<String, Object> x : cards)
                if (nonce.equals(x.get("nonce")) || (x.get("last4").equals(c.get("last4")) && x.get("methodType").equals(c.get("methodType")) && x.get("expiryYear").equals(c.get("expiryYear"))))
                    throw new Err(422, 3013, "This card is already saved");
            c.put("isDefault", cards.isEmpty());
            cards.add(c);
            r.user.put("paymentVault", true);
            return obj("paymentMethod", card(c), "alert", null);
        });
        route("DELETE", V2 + "/payments/payment-methods/([^/]+)", "user", r -> {
            Map<String, Object> c = cardOf(r.user, r.g(1));
            if (c == null) throw new Err(404, 404, "Payment method " + r.g(1) + " not found");
            if (find(list("paymentAgreements"), "tid", r.g(1)) != null) throw new Err(409, 409, "This card pays for an auto recharge; turn that off first");
            List<Map<String, Object>> cards = (List<Map<String, Object>>) r.user.get("paymentMethods");
            cards.remove(c);
            String newDefault = null;
            if (Boolean.TRUE.equals(c.get("isDefault")) && !cards.isEmpty()) { cards.get(0).put("isDefault", true); newDefault = str(cards.get(0).get("tid")); }
            return obj("tid", c.get("tid"), "alert", null, "isDefault", c.get("isDefault"), "defaultAccount", newDefault);
        });
        // The card gateway the payment SDK talks to: its configuration (the client token's configUrl) and card
        // tokenisation under the configuration's clientApiUrl. Both know the user by the token's fingerprint.
        route("GET", "/braintree/config", "none", r -> Res.json(200, obj("clientApiUrl", base + "/braintree", "environment", "stub",
                "merchantId", "stub-" + str(gatewayUser(r.q("authorizationFingerprint")).get("username")))));
        route("POST", "/braintree/v1/payment_methods/credit_cards", "none", r -> {
            Map<String, Object> b = r.json();
            gatewayUser(str(b.get("authorizationFingerprint")));
            Map<String, Object> cc = b.get("creditCard") instanceof Map ? (Map<String, Object>) b.get("creditCard") : Map.of();
            String number = str(cc.get("number")), month = str(cc.get("expirationMonth")), year = str(cc.get("expirationYear"));
            // Only the length and the digits are checked, with no Luhn checksum as a real card
            // gateway applies; any number not starting with 4, 34 or 37 is taken as MasterCard, so
            // Discover or JCB numbers come back under that brand.
            if (number == null || !number.matches("\\d{12,19}") || month == null || year == null)
                return Res.json(422, obj("error", obj("message", "Credit card is invalid")));
            String brand = number.startsWith("4") ? "Visa" : number.matches("3[47].*") ? "AmEx" : "MasterCard";
            Object refusal = ((Map<String, Object>) db.getOrDefault("cardRefusals", Map.of())).get(number);
            String last4 = number.substring(number.length() - 4), yy = year.substring(year.length() - 2);
            // The nonce spells out brand, refusal kind, expiry as MMYY and the last four digits so
            // that cardFromNonce can read them back; a real gateway nonce is an opaque reference
            // that carries no card details.
            String nonce = "tokencc_" + brand.toLowerCase(Locale.ROOT) + (refusal == null ? "" : "_" + refusal) + "_" + month + yy + "_" + last4;
            return Res.json(201, obj("creditCards", List.of(obj("type", "CreditCard", "nonce", nonce, "description", "ending in " + last4.substring(2),
                    "consumed", false, "details", obj("cardType", brand, "lastTwo", last4.substring(2), "lastFour", last4, "expirationMonth", month, "expirationYear", year)))));
        });

        // Support: SIM activation, feedback
        route("POST", V1 + "/strategic-prepaid/sim-activation", "user", r -> {
            Map<String, Object> b = r.json();
            Map<String, Object> s = service(r, reqStr(b, "serviceId"));
            requireOwner(r, s);
            String sim = reqStr(b, "simSerialNum").replace(" ", "");
            if (!sim.matches("\\d{13,20}")) throw new Err(400, 400, "SIM serial number must be 13 to 20 digits");
            if (sim.equals(s.get("simSerialNumber"))) throw new Err(400, 400, "This SIM is already active on " + s.get("serviceId"));
            for (Map<String, Object> o : list("services")) if (sim.equals(o.get("simSerialNumber"))) throw new Err(409, 409, "This SIM is in use on another service");
            String order = "ORD-" + shortId();
            ((List<Object>) db.computeIfAbsent("simActivations", k -> new ArrayList<>())).add(obj("orderId", order, "serviceId", s.get("serviceId"),
                    "simSerialNum", sim, "previousSim", s.get("simSerialNumber"), "at", z(now())));
            s.put("simSerialNumber", sim);
            addOrder(s, "changeSim");
            return obj("strategicPrepaidSimSwap", obj("orderId", order));
        });
        route("POST", V1 + "/event-publisher/feedback", "none", r -> {
            Object d = r.json().get("data");
            if (!(d instanceof Map) || ((Map<?, ?>) d).get("rate") == null) throw new Err(400, 400, "data.rate is required");
            ((List<Object>) db.computeIfAbsent("feedback", k -> new ArrayList<>())).add(obj("at", z(now()), "data", d,
                    "user", verify(bearer(r), "at") == null ? null : verify(bearer(r), "at").get("u")));
            return Res.json(200, envelope(200, "Feedback received", null, List.of()));
        });
        route("POST", V1 + "/notification-management/delivery-status", "none", r -> {
            Map<String, Object> b = r.json();
            reqStr(b, "uuid");
            ((List<Object>) db.computeIfAbsent("deliveryStatus", k -> new ArrayList<>())).add(b);
            return null;
        });
        route("POST", V1 + "/access-management/channels/([^/]+)/encrypttoken", "user", r -> {
            String payload = b64(json(obj("channel", r.g(1), "u", r.user.get("username"), "params", r.json(), "exp", now().getEpochSecond() + 300)));
            return obj("token", payload, "signature", hmac(payload));
        });

        // MSISDN (network-identified device, no sign-in)
        route("GET", M1 + "/msisdn-inspect", "net", r -> obj("phone", r.msisdnService.get("serviceId")));
        route("GET", M1 + "/dashboard/customer-holdings", "net", r -> {
            Map<String, Object> s = r.msisdnService, owner = ownerOf(s);
            return holdings(List.of(str(s.get("customerAccountId"))), List.of(s), owner == null ? "SUBSCRIPTION" : str(owner.get("userType")), true);
        });
        route("GET", M1 + "/dashboard/profile/user-names", "net", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> u : list("users"))
                if (role(u, str(r.msisdnService.get("customerAccountId"))) != null)
                    out.add(obj("title", u.get("title"), "givenName", u.get("firstName"), "middleName", null, "familyName", u.get("lastName"), "unames", List.of(u.get("username"))));
            return obj("profile", out);
        });
        route("GET", M2 + "/offers", "net", r -> offers(r.msisdnService));
        route("GET", M1 + "/strategic-prepaid/usage-balance", "net", r -> usageBalance(r.msisdnService));
        route("GET", M1 + "/prepaid/summary", "net", r -> usageBalance(r.msisdnService));
        route("GET", M1 + "/prepaid/services/orders", "net", r -> ordersOf(r.msisdnService));
        route("POST", M1 + "/prepaid/recharge/recharge-tokenised-url", "net", StubServer::recharge);

        // Sign-in stand-in (oauthUrl) and the mobile-network-id token server (msisdnTokenUrl)
        route("GET", "(?:/.*)?/identity/as/authorization\\.oauth2", "none", StubServer::authorize);
        route("POST", "(?:/.*)?/identity/as/authorization\\.oauth2", "none", StubServer::authorize);
        route("POST", "(?:/.*)?/identity/as/token\\.oauth2", "none", StubServer::token);
        route("POST", "(?:/.*)?/identity/as/revoke_token\\.oauth2", "none", r -> {
            String t = r.form().get("token");
            if (t == null || t.isEmpty()) return Res.json(400, obj("error", "invalid_request", "error_description", "token is required"));
            revoked.add(t);
            return "revoked";
        });
        route("POST", "(?:/.*)?/identity/ext/launch", "user", r -> {
            Map<String, String> f = r.form();
            if (!"web_token".equals(f.get("request_type")) || f.get("targetUrl") == null)
                return Res.json(400, obj("error", "invalid_request", "error_description", "request_type=web_token and targetUrl are required"));
            String t = sign(obj("k", "web", "u", r.user.get("username"), "exp", now().getEpochSecond() + 300));
            return Res.json(200, obj("url", base + "/web/sso?token=" + enc(t) + "&TargetResource=" + enc(f.get("targetUrl"))));
        });
        route("GET", "/web/sso", "none", r -> {
            Map<String, Object> c = verify(r.q("token"), "web");
            if (c == null) return Res.html(401, page("Session expired", "<p>This sign-in link has expired. Go back to the app and try again.</p>"));
            String target = Objects.requireNonNullElse(r.q("TargetResource"), "");
            return Res.html(200, page("Signed in", "<p>Signed in on the web as " + esc(str(c.get("u"))) + " (stand-in page).</p><p><a href=\"" + esc(target) + "\">Continue to " + esc(target) + "</a></p>"));
        });
        route("GET", "(?:/.*)?/identity/idp/startSLO\\.ping", "none", r -> r.q("TargetResource") != null ? Res.redirect(r.q("TargetResource"))
                : Res.html(200, page("Signed out", "<p>Your web session has ended.</p>")));
        // Web change-password page, <oauthUrl>/changepassword#login_hint=..&clientUrl=<app>://changepassword: the page copies
        // its fragment into the form; the user's right current password and a new one of 8 or more change it, and the
        // page returns to clientUrl with ?success=true|false.
        route("GET", "(?:/.*)?/changepassword", "none", r -> Res.html(200, page("Change password",
                "<form method=post><input type=hidden name=login_hint><input type=hidden name=clientUrl>"
                + "<label>Current password <input type=password name=current></label><br>"
                + "<label>New password <input type=password name=password></label><br><button type=submit>Change password</button></form>"
                + "<script>new URLSearchParams(location.hash.slice(1)).forEach(function (v, k) {"
                + " var i = document.querySelector('input[name=\"' + k + '\"]'); if (i) i.value = v; });</script>")));
        route("POST", "(?:/.*)?/changepassword", "none", r -> {
            Map<String, String> f = r.form();
            String back = Objects.requireNonNullElse(f.get("clientUrl"), "");
            if (!back.endsWith("://changepassword")) return Res.html(400, page("Bad request", "<p>clientUrl must be the app's changepassword link.</p>"));
            // The app's hint is its user name: the id token's subject (contactUUID); a sign-in name is taken too.
            String hint = Objects.requireNonNullElse(f.get("login_hint"), "").trim();
            Map<String, Object> u = user(hint);
            if (u == null) u = find(list("users"), "contactUUID", hint);
            String password = Objects.requireNonNullElse(f.get("password"), "");
            boolean ok = u != null && Objects.equals(u.get("password"), f.get("current")) && password.length() >= 8;
            if (ok) u.put("password", password);
            return Res.redirect(back + "?success=" + ok);
        });
        route("GET", "(?:/.*)?/v1/mobile-network-id/token", "none", r -> {
            Object phone = db.get("networkPhone");
            if (phone == null) return Res.json(403, obj("error", "not_on_network", "error_description", "The device is not on the carrier's mobile network"));
            List<String> inc = r.q("inc") == null ? List.of() : Arrays.asList(r.q("inc").split(","));
            return Res.json(200, obj("netToken", sign(obj("k", "net", "phone", phone, "exp", now().getEpochSecond() + 3600)), "inc", inc, "maxAge", 3600));
        });

        // Locality server: any path with a /locality segment; LocalityRequest {query, granularity} by POST, or ?query= by GET
        Function<Req, Object> locality = r -> {
            String q = r.method.equals("POST") && r.body.length > 0 ? str(r.json().get("query")) : r.q("query");
            if (q == null || q.isBlank()) return Res.json(400, obj("error", "invalid_request", "error_description", "query is required"));
            List<Object> results = new ArrayList<>();
            for (Map<String, Object> l : list("localities"))
                if ((l.get("suburb") + " " + l.get("postcode") + " " + l.get("display")).toLowerCase(Locale.ROOT).contains(q.trim().toLowerCase(Locale.ROOT)))
                    results.add(obj("address", obj("display", l.get("display"), "postcode", l.get("postcode"), "suburb", l.get("suburb"), "state", l.get("state")),
                            "centrePoint", obj("lat", l.get("lat"), "lon", l.get("lon"))));
            return Res.json(200, obj("keywords", q, "results", results));
        };
        route("GET", "(?:/.*)?/locality(?:/.*)?", "none", locality);
        route("POST", "(?:/.*)?/locality(?:/.*)?", "none", locality);

        // CMS remote config (key -> JSON string) and a dump of the current state for inspection
        route("GET", "/cms/config", "none", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            ((Map<String, Object>) db.get("remoteConfig")).forEach((k, v) -> out.put(k, v instanceof String ? v : json(v)));
            return Res.json(200, out);
        });
        route("GET", "/stub/state", "none", r -> Res.json(200, db));
    }

    static String bearer(Req r) { String h = r.header("Authorization"); return h != null && h.length() > 7 ? h.substring(7).trim() : null; }

    static Map<String, Object> settings(Map<String, Object> s) {
        List<Object> feats = new ArrayList<>(), names = new ArrayList<>();
        for (Map<String, Object> f : (List<Map<String, Object>>) s.get("settings")) {
            feats.add(obj("name", f.get("name"), "status", f.get("status"), "label", f.get("label"), "currentValue", f.get("currentValue")));
            names.add(f.get("name"));
        }
        boolean suspended = "SUSPENDED".equals(s.get("status"));
        return obj("featuresCollection", obj("serviceId", s.get("serviceId"), "serviceType", s.get("nickNameServiceType"),
                "suspensionReason", suspended ? List.of("CUSTOMER_REQUEST") : null,
                "alert", suspended ? obj("level", "ERROR", "message", "This service is suspended", "cta", null) : null, "featuresAllowed", names, "features", feats));
    }

    static Map<String, Object> offers(Map<String, Object> s) {
        boolean eligible = "ACTIVE".equals(s.get("status")) && !activeOf(s, "recharges").isEmpty();
        List<Object> offers = new ArrayList<>();
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> p : list("products")) {
            if (!"ADDON".equals(p.get("category"))) continue;
            String price = String.format(Locale.ROOT, "%.2f", num(p.get("price")));
            offers.add(obj("code", p.get("code"), "name", p.get("name"), "categories", List.of(p.get("group")),
                    "eligibility", obj("action", "ADD", "isEligible", eligible, "reason", eligible ? null : "An active recharge is needed first",
                            "reasonCode", eligible ? null : "NO_ACTIVE_RECHARGE", "workflow", "TOKENISED_URL", "alert", null),
                    "details", obj("redemptionCharges", obj("upfront", obj("amount", p.get("price"), "amountDisplay", amountDisplay(num(p.get("price")))), "termination", null, "conditions", List.of()),
                            "offerRedeemablePeriod", null, "addonState", "AVAILABLE", "minimumCost", price, "basePlanCost", null, "bundleOffers", List.of()),
                    "price", obj("value", price), "paymentOptions", List.of(obj("paymentType", "UPFRONT", "totalPrice", price, "repaymentCode", null,
                            "renewalCycleUnit", null, "recurringPrice", null, "term", p.get("validityDays") + " days"))));
            // one sub-category a group, under the add-on kind that StrategicPrepaidAddOnsHolder lists (data or roaming)
            String kind = Boolean.TRUE.equals(p.get("roaming")) ? "roamingIntl" : "DATA_PACK".equals(p.get("type")) ? "dataNat" : null;
            if (kind != null && !groups.containsKey(str(p.get("group"))))
                groups.put(str(p.get("group")), List.of(obj("id", kind, "name", p.get("group"), "description", p.get("description"))));
        }
        List<Object> cats = new ArrayList<>();
        groups.forEach((k, v) -> cats.add(obj("name", k, "subCategoryTypes", v)));
        return obj("offers", offers, "serviceId", s.get("serviceId"), "accountId", account(str(s.get("customerAccountId"))).get("accountUUID"),
                "customerId", s.get("customerAccountId"), "refData", List.of(obj("categoryTypes", cats)));
    }

    static Object recharge(Req r) {
        Map<String, Object> b = r.json();
        Map<String, Object> s = service(r, reqStr(b, "serviceId"));
        String category = reqStr(b, "category").toUpperCase(Locale.ROOT);
        if (!category.equals("RECHARGE") && !category.equals("ADDON")) throw new Err(400, 400, "category must be RECHARGE or ADDON");
        if (!"ACTIVE".equals(s.get("status"))) throw new Err(422, 422, "Service " + s.get("serviceId") + " is not active");
        if (category.equals("ADDON") && activeOf(s, "recharges").isEmpty()) throw new Err(422, 422, "An active recharge is needed before buying extras");
        String token = shortId() + shortId();
        ((List<Object>) db.computeIfAbsent("checkouts", k -> new ArrayList<>())).add(obj("token", token, "serviceId", s.get("serviceId"), "category", category,
                "channel", b.get("channel"), "returnUrl", b.get("manageCaldaDorURL"), "payer", r.user != null ? r.user.get("username") : ownerOf(s) == null ? null : ownerOf(s).get("username"),
                "status", "OPEN", "created", z(now())));
        return obj("tokenisedURL", base + "/pay/" + token);
    }

    static Map<String, Object> checkout(Req r) {
        Map<String, Object> c = find((List<Map<String, Object>>) db.computeIfAbsent("checkouts", k -> new ArrayList<>()), "token", r.g(1));
        if (c == null) throw new Err(404, 404, "Payment link not found");
        return c;
    }

    static Object payPage(Req r, String error) {
        Map<String, Object> c = checkout(r);
        if (!"OPEN".equals(c.get("status"))) return Res.html(410, page("Link used", "<p>This payment link has already been used.</p>"));
        Map<String, Object> payer = user(str(c.get("payer")));
        StringBuilder h = new StringBuilder(error == null ? "" : "<p style=color:#b00020>" + esc(error) + "</p>");
        h.append("<p>Service ").append(esc(str(c.get("serviceId")))).append("</p><form method=post>");
        for (Map<String, Object> p : list("products"))
            if (c.get("category").equals(p.get("category")))
                h.append("<label><input type=radio name=product value=").append(p.get("code")).append("> ").append(esc(str(p.get("name")))).append(" $").append(p.get("price")).append("</label><br>");
        h.append("<p>Pay with:</p>");
        for (Map<String, Object> card : payer == null ? List.<Map<String, Object>>of() : (List<Map<String, Object>>) payer.get("paymentMethods"))
            if (!Boolean.TRUE.equals(((Map<String, Object>) card(card).get("creditCard")).get("isExpired")))
                h.append("<label><input type=radio name=tid value=").append(card.get("tid")).append("> ").append(card.get("methodType")).append(" ending ").append(card.get("last4")).append("</label><br>");
        h.append("<label><input type=radio name=tid value=VOUCHER> Voucher <input name=voucher></label><br><button type=submit>Pay</button></form>");
        return Res.html(error == null ? 200 : 400, page("Pay for your " + str(c.get("category")).toLowerCase(Locale.ROOT), h.toString()));
    }

    static Object pay(Req r) {
        Map<String, Object> c = checkout(r);
        if (!"OPEN".equals(c.get("status"))) return payPage(r, null);
        Map<String, String> f = r.form();
        Map<String, Object> p = product(f.get("product"));
        if (p == null || !c.get("category").equals(p.get("category"))) return payPage(r, "Choose a product.");
        String tid = f.get("tid");
        boolean voucher = "VOUCHER".equals(tid);
        if (voucher ? !String.valueOf(f.get("voucher")).matches("\\d{10,16}") : cardOf(user(str(c.get("payer"))), tid) == null)
            return payPage(r, voucher ? "Enter a voucher number of 10 to 16 digits." : "Choose a payment method.");
        Map<String, Object> s = serviceById(str(c.get("serviceId")));
        String id = (voucher ? "RV-" : "RC-") + shortId();
        purchases(s, "RECHARGE".equals(p.get("category")) ? "recharges" : "addons").add(obj("id", id, "product", p.get("code"), "at", z(now()),
                "paidBy", voucher ? "VOUCHER" : "CREDIT_CARD", "tid", voucher ? null : tid, "voucher", voucher ? f.get("voucher") : null));
        c.put("status", "PAID"); c.put("purchaseId", id);
        String back = c.get("returnUrl") == null ? "" : "<p><a href=\"" + esc(str(c.get("returnUrl"))) + "\">Back to the app</a></p>";
        return Res.html(200, page("Payment complete", "<p>" + esc(str(p.get("name"))) + " is on " + esc(str(s.get("serviceId"))) + ". Reference " + id + ".</p>" + back));
    }

    static Map<String, Object> cardFromNonce(String nonce) {
        String digits = nonce.replaceAll("\\D", "");
        String last4 = digits.length() >= 4 ? digits.substring(digits.length() - 4) : String.format("%04d", Math.abs(nonce.hashCode()) % 10000);
        String n = nonce.toLowerCase(Locale.ROOT);
        String type = n.contains("amex") ? "AMEX" : n.contains("master") ? "MASTER_CARD" : "VISA";
        // A nonce of the stub's gateway ends in _MMYY_<last4>
        Matcher exp = Pattern.compile("_(\\d{2})(\\d{2})_\\d{4}$").matcher(nonce);
        boolean hasExp = exp.find();
        return obj("tid", "tid-" + shortId(), "methodType", type, "last4", last4, "expiryMonth", hasExp ? exp.group(1) : "12",
                "expiryYear", hasExp ? "20" + exp.group(2) : String.valueOf(Year.now(ZoneOffset.UTC).getValue() + 3), "isDefault", false, "nonce", nonce);
    }

    /** The user whose client token carries [fingerprint]; 401 for any other. */
    static Map<String, Object> gatewayUser(String fingerprint) {
        for (Map<String, Object> u : list("users")) if (hmac(str(u.get("username"))).equals(fingerprint)) return u;
        throw new Err(401, 401, "Unknown authorization fingerprint");
    }

    // ---------------------------------------------------------------- sign-in stand-in
    static Object authorize(Req r) {
        Map<String, String> f = r.form();
        String redirect = f.get("redirect_uri"), clientId = f.get("client_id");
        if (redirect == null || clientId == null || !"code".equals(f.get("response_type")))
            return Res.html(400, page("Bad sign-in request", "<p>client_id, redirect_uri and response_type=code are required.</p>"));
        String username = f.get("username"), error = null;
        if (username != null) {
            Map<String, Object> u = user(username.trim());
            if (u != null && Objects.equals(u.get("password"), f.get("password"))) {
                String code = shortId() + shortId();
                codes.put(code, obj("u", u.get("username"), "client_id", clientId, "redirect_uri", redirect, "nonce", f.get("nonce"),
                        "challenge", f.get("code_challenge"), "method", f.get("code_challenge_method"), "exp", now().getEpochSecond() + 300));
                return Res.redirect(redirect + (redirect.contains("?") ? "&" : "?") + "code=" + enc(code) + (f.get("state") == null ? "" : "&state=" + enc(f.get("state"))));
            }
            error = "The username or password is not right.";
        }
        StringBuilder h = new StringBuilder(error == null ? "" : "<p style=color:#b00020>" + error + "</p>");
        if ("true".equals(f.get("PasswordReset_UsernameVerification"))) h.append("<p>Password reset: sign in with your current password (stand-in).</p>");
        h.append("<form method=post>");
        for (Map.Entry<String, String> e : f.entrySet())
            if (!e.getKey().equals("username") && !e.getKey().equals("password"))
                h.append("<input type=hidden name=\"").append(esc(e.getKey())).append("\" value=\"").append(esc(e.getValue())).append("\">");
        h.append("<label>Username <input name=username value=\"").append(esc(Objects.requireNonNullElse(username, Objects.requireNonNullElse(f.get("login_hint"), ""))))
                .append("\"></label><br><label>Password <input type=password name=password></label><br><button type=submit>Sign in</button></form>");
        return Res.html(error == null ? 200 : 401, page("Sign in", h.toString()));
    }

    static Object token(Req r) {
        Map<String, String> f = r.form();
        String grant = Objects.requireNonNullElse(f.get("grant_type"), "");
        Map<String, Object> u;
        String nonce = null, clientId = Objects.requireNonNullElse(f.get("client_id"), "");
        if (grant.equals("authorization_code")) {
            Map<String, Object> c = codes.remove(Objects.requireNonNullElse(f.get("code"), ""));
            if (c == null || lng(c.get("exp")) < now().getEpochSecond()) return oauthError("invalid_grant", "The authorization code is unknown, used or expired");
            if (!Objects.equals(c.get("redirect_uri"), f.get("redirect_uri")) || !Objects.equals(c.get("client_id"), clientId))
                return oauthError("invalid_grant", "redirect_uri or client_id differ from the authorization request");
            if (c.get("challenge") != null) {
                String v = Objects.requireNonNullElse(f.get("code_verifier"), "");
                String computed = "S256".equals(c.get("method")) ? b64(sha("SHA-256", v)) : v;
                if (!computed.equals(c.get("challenge"))) return oauthError("invalid_grant", "PKCE code_verifier does not match");
            }
            u = user(str(c.get("u"))); nonce = str(c.get("nonce"));
        } else if (grant.equals("refresh_token")) {
            String rt = f.get("refresh_token");
            Map<String, Object> c = verify(rt, "rt");
            if (c == null || revoked.contains(rt)) return oauthError("invalid_grant", "The refresh token is unknown, revoked or expired");
            u = user(str(c.get("u")));
            if (clientId.isEmpty()) clientId = str(c.get("aud"));
        } else return oauthError("unsupported_grant_type", "grant_type must be authorization_code or refresh_token");
        if (u == null) return oauthError("invalid_grant", "The user no longer exists");
        long iat = now().getEpochSecond(), life = lng(db.getOrDefault("accessTokenSeconds", 3600L));
        String access = sign(obj("k", "at", "u", u.get("username"), "exp", iat + life));
        String refresh = grant.equals("refresh_token") ? f.get("refresh_token") : sign(obj("k", "rt", "u", u.get("username"), "aud", clientId, "iat", iat, "n", shortId()));
        Map<String, Object> claims = obj("iss", "https://signin.stub.invalid", "sub", u.get("username"), "cuid", u.get("contactUUID"), "aud", clientId, "iat", iat, "exp", iat + 3600,
                "auth_time", iat, "nonce", nonce, "given_name", u.get("firstName"), "family_name", u.get("lastName"), "email", u.get("email"),
                "preferred_username", u.get("username"), "tdiLinked", Boolean.TRUE.equals(u.get("tdiLinked")));
        if (nonce == null) claims.remove("nonce");
        // The id token is signed HS256 with this server's own key, while OpenID Connect takes the
        // client secret as the key for symmetric signing, so a client that verifies the signature
        // by the standard rules would reject it.
        String head = b64(json(obj("alg", "HS256", "typ", "JWT")) ), body = b64(json(claims));
        return Res.json(200, obj("access_token", access, "token_type", "Bearer", "expires_in", life, "refresh_token", refresh,
                "id_token", head + "." + body + "." + hmac(head + "." + body), "scope", "openid profile m2w"));
    }

    static Res oauthError(String code, String description) { return Res.json(400, obj("error", code, "error_description", description)); }

    static String page(String title, String body) {
        return "<!doctype html><html><head><meta name=viewport content=\"width=device-width\"><title>" + esc(title) + "</title></head><body><h1>" + esc(title)
                + "</h1>" + body + "<p><small>Stand-in page of the stub server, not the carrier's site.</small></p></body></html>";
    }

    // ---------------------------------------------------------------- small helpers
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
    static String str(Object o) { return o == null ? null : String.valueOf(o); }
    static double num(Object o) { return o instanceof Number n ? n.doubleValue() : Double.parseDouble(String.valueOf(o)); }
    static long lng(Object o) { return (long) num(o); }
    static double round(double d) { return Math.round(d * 100) / 100.0; }
    static String z(Instant t) { return ZULU.format(t); }
    static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }
    static String esc(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }
    static String shortId() { return UUID.randomUUID().toString().substring(0, 8).toUpperCase(Locale.ROOT); }
    static String group(String kind) { return kind.endsWith("DATA") ? "DATA" : kind.equals("CALL") ? "CALL" : "MESSAGE"; }
    static String duration(long secs) { return secs >= 3600 ? secs / 3600 + "h " + secs % 3600 / 60 + "m" : secs / 60 + "m " + secs % 60 + "s"; }

    static byte[] sha(String alg, String s) {
        try { return MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.US_ASCII)); } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String reqStr(Map<String, Object> b, String k) {
        Object v = b.get(k);
        if (v == null || String.valueOf(v).isBlank()) throw new Err(400, 400, k + " is required");
        return String.valueOf(v);
    }

    static int intParam(Req r, String k, int dflt) {
        try { return r.q(k) == null ? dflt : Integer.parseInt(r.q(k)); } catch (NumberFormatException e) { throw new Err(400, 400, k + " must be a number"); }
    }

    static LocalDate ymd(String s, LocalDate dflt) {
        try { return s == null || s.isEmpty() ? dflt : LocalDate.parse(s, DateTimeFormatter.BASIC_ISO_DATE); } catch (RuntimeException e) { throw new Err(400, 400, "Dates must be yyyyMMdd"); }
    }

    static LocalDate dmy(String s, LocalDate dflt) {
        try { return s == null || s.isEmpty() ? dflt : LocalDate.parse(s, DMY); } catch (RuntimeException e) { throw new Err(400, 400, "Dates must be dd-MM-yyyy"); }
    }

    // ---------------------------------------------------------------- JSON (objects as LinkedHashMap, arrays as ArrayList, integers as Long)
    static Object parse(String s) {
        int[] i = {0};
        Object v = value(s, i);
        ws(s, i);
        if (i[0] != s.length()) throw new IllegalArgumentException("trailing text at " + i[0]);
        return v;
    }

    static void ws(String s, int[] i) { while (i[0] < s.length() && Character.isWhitespace(s.charAt(i[0]))) i[0]++; }

    static Object value(String s, int[] i) {
        ws(s, i);
        if (i[0] >= s.length()) throw new IllegalArgumentException("unexpected end");
        char c = s.charAt(i[0]);
        if (c == '{') {
            Map<String, Object> m = new LinkedHashMap<>(); i[0]++; ws(s, i);
            if (s.charAt(i[0]) == '}') { i[0]++; return m; }
            while (true) {
                ws(s, i); String k = (String) value(s, i); ws(s, i);
                if (s.charAt(i[0]++) != ':') throw new IllegalArgumentException("':' expected at " + i[0]);
                m.put(k, value(s, i)); ws(s, i);
                char d = s.charAt(i[0]++);
                if (d == '}') return m;
                if (d != ',') throw new IllegalArgumentException("',' expected at " + i[0]);
            }
        }
        if (c == '[') {
            List<Object> l = new ArrayList<>(); i[0]++; ws(s, i);
            if (s.charAt(i[0]) == ']') { i[0]++; return l; }
            while (true) {
                l.add(value(s, i)); ws(s, i);
                char d = s.charAt(i[0]++);
                if (d == ']') return l;
                if (d != ',') throw new IllegalArgumentException("',' expected at " + i[0]);
            }
        }
        if (c == '"') {
            StringBuilder b = new StringBuilder(); i[0]++;
            while (true) {
                char d = s.charAt(i[0]++);
                if (d == '"') return b.toString();
                if (d != '\\') { b.append(d); continue; }
                char e = s.charAt(i[0]++);
                switch (e) {
                    case 'n' -> b.append('\n'); case 't' -> b.append('\t'); case 'r' -> b.append('\r'); case 'b' -> b.append('\b'); case 'f' -> b.append('\f');
                    case 'u' -> { b.append((char) Integer.parseInt(s.substring(i[0], i[0] + 4), 16)); i[0] += 4; }
                    default -> b.append(e);
                }
            }
        }
        for (String lit : new String[]{"true", "false", "null"})
            if (s.startsWith(lit, i[0])) { i[0] += lit.length(); return lit.equals("null") ? null : Boolean.valueOf(lit); }
        int st = i[0];
        while (i[0] < s.length() && "+-0123456789.eE".indexOf(s.charAt(i[0])) >= 0) i[0]++;
        String n = s.substring(st, i[0]);
        if (n.isEmpty()) throw new IllegalArgumentException("unexpected '" + c + "' at " + st);
        return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n);
    }

    static String json(Object o) { StringBuilder b = new StringBuilder(); write(b, o); return b.toString(); }

    static void write(StringBuilder b, Object o) {
        if (o == null) b.append("null");
        else if (o instanceof String s) {
            b.append('"');
            for (char c : s.toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        } else if (o instanceof Double d && d == Math.rint(d) && !d.isInfinite()) b.append(d.longValue());
        else if (o instanceof Number || o instanceof Boolean) b.append(o);
        else if (o instanceof Map<?, ?> m) {
            b.append('{'); boolean first = true;
            for (Map.Entry<?, ?> e : m.entrySet()) { if (!first) b.append(','); first = false; write(b, String.valueOf(e.getKey())); b.append(':'); write(b, e.getValue()); }
            b.append('}');
        } else if (o instanceof Collection<?> l) {
            b.append('['); boolean first = true;
            for (Object v : l) { if (!first) b.append(','); first = false; write(b, v); }
            b.append(']');
        } else write(b, String.valueOf(o));
    }
}
