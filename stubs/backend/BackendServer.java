// Stands in for the app's backend (BuildConfig.BASE_HOST): an in-memory HTTP server on 127.0.0.1
// answering every call of com.fenritec.partner.network.NetApi, and serving uploads and the update APK.
package backend;

import com.fenritec.partner.BuildConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.HashSet;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BackendServer {
    static final int SIGN_IN_GOLD = 100, VIDEO_GOLD = 50, GOLD_PER_YUAN = 100;
    static final BigDecimal MIN_WITHDRAW = BigDecimal.ONE;
    static final List<String> MONEY_LIST = List.of("1", "5", "10", "20", "50", "100");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static class User {
        int id, shareId;
        String mobile, password, nickname, avatar = "";
        long score;
        LocalDate signedIn;
        final List<Map<String, Object>> scoreLog = new ArrayList<>(), moneyLog = new ArrayList<>();
    }

    /** A failure answered in the envelope (code 0). */
    static class Fail extends Exception {
        Fail(String msg) { super(msg); }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Random random = new Random();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> byMobile = new HashMap<>();
    private final Map<Integer, User> byId = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> rewardedRequests = new HashSet<>();
    private int latestVersion = BuildConfig.VERSION_CODE, nextId = 10001;
    private String latestContent = "";
    private boolean forceUpdate;
    private HttpServer http;
    public String baseUrl;

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("[backend] listening on " + server.baseUrl);
    }

    /** Starts a server on 127.0.0.1 (port 0: any free port); its address is {@link #baseUrl}. */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        s.baseUrl = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
        return s;
    }

    public void stop() { http.stop(0); }

    private static BackendServer shared;

    /**
     * One server per class loader, started on first use, with `partner.host` set to it: the app
     * builds its API client once, so tests sharing a Robolectric sandbox must share the server.
     */
    public static synchronized BackendServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
            System.setProperty("partner.host", shared.baseUrl);
        }
        return shared;
    }

    /** The last SMS code sent to this mobile for this event, or null. */
    public synchronized String lastSmsCode(String mobile, String event) { return codes.get(mobile + "|" + event); }

    /** Makes a newer version known, so that older installs are offered it by appUpdate. */
    public synchronized void publish(int versionCode, String content, boolean force) {
        latestVersion = versionCode;
        latestContent = content;
        forceUpdate = force;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] body = ex.getRequestBody().readAllBytes();
        System.out.println("[backend] " + ex.getRequestMethod() + " /" + path);
        if (path.startsWith("uploads/") || path.startsWith("apk/")) {
            byte[] file = path.startsWith("apk/") && path.equals(apkPath()) ? apk() : files.get(path);
            send(ex, file == null ? 404 : 200, path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream", file == null ? new byte[0] : file);
            return;
        }
        if (path.equals("ip")) { // the caller's address, as a public-IP service answers it
            send(ex, 200, "text/plain", ex.getRemoteAddress().getAddress().getHostAddress().getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        try {
            Object data = api(path, params(ex, body), ex.getRequestHeaders().getFirst("token"));
            out.put("code", 1);
            out.put("status", "1");
            out.put("msg", "ok");
            out.put("data", data);
        } catch (Fail f) {
            out.put("code", 0);
            out.put("status", "0");
            out.put("msg", f.getMessage());
            out.put("data", null);
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private Object api(String path, Map<String, String> p, String token) throws Fail {
        switch (path) {
            case "api/sms/send": {
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(p.get("mobile") + "|" + p.get("event"), code);
                System.out.println("[backend] SMS code for " + p.get("mobile") + " (" + p.get("event") + "): " + code);
                return null;
            }
            case "api/user/register": {
                String mobile = p.get("mobile");
                if (!p.get("code").equals(codes.get(mobile + "|register"))) throw new Fail("验证码不正确");
                if (byMobile.containsKey(mobile)) throw new Fail("该手机号已注册");
                codes.remove(mobile + "|register");
                User u = new User();
                u.id = nextId++;
                u.mobile = mobile;
                u.password = p.get("password");
                u.nickname = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
                User inviter = byId.get(toInt(p.get("share_code")));
                u.shareId = inviter == null ? 0 : inviter.id;
                byMobile.put(mobile, u);
                byId.put(u.id, u);
                return null;
            }
            case "api/user/login": {
                User u = byMobile.get(p.get("account"));
                if (u == null || !u.password.equals(p.get("password"))) throw new Fail("账号或密码不正确");
                return userinfo(u, newToken(u));
            }
            case "api/user/mobilelogin": {
                String key = p.get("mobile") + "|mobilelogin";
                if (codes.get(key) == null || !codes.get(key).equals(p.get("captcha"))) throw new Fail("验证码不正确");
                User u = byMobile.get(p.get("mobile"));
                if (u == null) throw new Fail("该手机号未注册");
                codes.remove(key);
                return userinfo(u, newToken(u));
            }
            case "api/index/appUpdate": {
                if (toInt(p.get("version")) >= latestVersion) return null;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("is_update", forceUpdate ? 1 : 0);
                m.put("url", baseUrl + apkPath());
                m.put("version", latestVersion);
                m.put("content", latestContent);
                return m;
            }
        }
        User u = tokens.get(token) != null || !path.equals("api/index/saveEcpm") ? tokens.get(token) : byMobile.get(p.get("phone"));
        if (u == null) throw new Fail("请先登录");
        switch (path) {
            case "api/user/userInfo": return user(u, token);
            case "api/user/changeNickName":
                u.nickname = p.get("nickname");
                return userinfo(u, token);
            case "api/common/upload": {
                String name = p.get("file.name"), ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
                String url = "uploads/" + UUID.randomUUID() + ext;
                files.put(url, p.get("file").getBytes(StandardCharsets.ISO_8859_1));
                return Map.of("url", "/" + url, "fullurl", baseUrl + url);
            }
            case "api/user/changeAvatar":
                u.avatar = p.get("avatar");
                return null;
            case "api/user/moneyInfo":
                return Map.of("money", money(u), "score", String.valueOf(u.score), "sign_in", LocalDate.now().equals(u.signedIn) ? 1 : 0);
            case "api/user/signIn":
                if (LocalDate.now().equals(u.signedIn)) throw new Fail("今天已经签到过了");
                u.signedIn = LocalDate.now();
                gold(u, SIGN_IN_GOLD, "每日签到");
                return null;
            case "api/index/saveEcpm":
                if (!rewardedRequests.add(p.get("RequestId"))) throw new Fail("该视频奖励已发放");
                gold(u, VIDEO_GOLD, "观看视频奖励 (ecpm " + p.get("Ecpm") + ", " + p.get("SlotId") + ")");
                return null;
            case "api/user/scoreLog": return page(u.scoreLog, p);
            case "api/user/moneyLog": return page(u.moneyLog, p);
            case "api/user/withdrawRule": {
                boolean distributor = byId.values().stream().anyMatch(o -> o.shareId == u.id);
                return Map.of("is_distributor", distributor ? 1 : 0, "mini_withdraw_money", MIN_WITHDRAW.toPlainString(),
                        "money_list", MONEY_LIST, "withdraw_rate", String.valueOf(GOLD_PER_YUAN));
            }
            case "api/user/withdrawMoney": {
                BigDecimal amount;
                try { amount = new BigDecimal(p.get("money")).setScale(2, RoundingMode.DOWN); } catch (RuntimeException e) { throw new Fail("提现金额不正确"); }
                if (amount.compareTo(MIN_WITHDRAW) < 0) throw new Fail("最低提现" + MIN_WITHDRAW + "元");
                long cost = amount.multiply(BigDecimal.valueOf(GOLD_PER_YUAN)).longValue();
                if (cost > u.score) throw new Fail("余额不足");
                gold(u, -cost, "兑换提现");
                log(u.moneyLog, "money", "-" + amount, "提现到支付宝 " + p.get("account_number") + " (" + p.get("account_name") + ")");
                return null;
            }
            case "api/user/logout":
                tokens.remove(token);
                return null;
        }
        throw new Fail("接口不存在: " + path);
    }

    private String newToken(User u) {
        String t = UUID.randomUUID().toString();
        tokens.put(t, u);
        return t;
    }

    private Map<String, Object> userinfo(User u, String token) { return Map.of("userinfo", user(u, token)); }

    private Map<String, Object> user(User u, String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("share_id", u.shareId);
        m.put("username", u.mobile);
        m.put("nickname", u.nickname);
        m.put("mobile", u.mobile);
        m.put("show_mobile", u.mobile.length() > 7 ? u.mobile.substring(0, 3) + "****" + u.mobile.substring(7) : u.mobile);
        m.put("avatar", u.avatar);
        m.put("score", String.valueOf(u.score));
        m.put("token", token);
        m.put("app_url", baseUrl + apkPath());
        return m;
    }

    /** Cash is the gold converted at the withdraw rate. */
    private static String money(User u) { return BigDecimal.valueOf(u.score).divide(BigDecimal.valueOf(GOLD_PER_YUAN)).setScale(2).toPlainString(); }

    private void gold(User u, long amount, String memo) {
        u.score += amount;
        log(u.scoreLog, "score", (amount > 0 ? "+" : "") + amount, memo);
    }

    private static void log(List<Map<String, Object>> list, String key, String amount, String memo) {
        list.add(0, Map.of("createtime", LocalDateTime.now().format(TIME), "memo", memo, key, amount));
    }

    private static Object page(List<Map<String, Object>> list, Map<String, String> p) {
        int page = p.containsKey("page") ? toInt(p.get("page")) : 1, limit = p.containsKey("limit") ? toInt(p.get("limit")) : 20;
        int from = Math.max(0, (page - 1) * limit), to = Math.min(list.size(), from + limit);
        if (from >= to) return null;
        return Map.of("count", list.size(), "list", new ArrayList<>(list.subList(from, to)));
    }

    private String apkPath() { return "apk/partner-" + latestVersion + ".apk"; }

    /** A small zip standing for the APK of the latest version. */
    private byte[] apk() throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(b)) {
            z.putNextEntry(new ZipEntry("version.txt"));
            z.write(("versionCode=" + latestVersion + "\n" + latestContent + "\n").getBytes(StandardCharsets.UTF_8));
        }
        return b.toByteArray();
    }

    /** Query, form, JSON or multipart parameters (a multipart file as "file" in ISO-8859-1, its name as "file.name"). */
    private Map<String, String> params(HttpExchange ex, byte[] body) {
        Map<String, String> p = new HashMap<>();
        form(p, ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, type.startsWith("multipart/") ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) form(p, text);
        else if (type.startsWith("application/json")) gson.fromJson(text, JsonObject.class).entrySet().forEach(e -> p.put(e.getKey(), e.getValue().getAsString()));
        else if (type.startsWith("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : text.split(boundary)) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split), name = attr(head, "name");
                p.put(name, part.substring(split + 4, part.length() - 2));
                if (attr(head, "filename") != null) p.put(name + ".name", attr(head, "filename"));
            }
        }
        return p;
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        return i < 0 ? null : head.substring(i + key.length() + 3, head.indexOf('"', i + key.length() + 3));
    }

    private static void form(Map<String, String> p, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static int toInt(String s) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return 0; }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(bytes); }
    }
}
