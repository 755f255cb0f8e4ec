// Stand-in for the wallpaper app's server, which can't be had: a small HTTP server on 127.0.0.1
// speaking the app's protocol (signed form posts carrying a bizContent JSON field, answered with
// GSBaseResponse JSON). It serves content from backend/data.json and keeps users, collections,
// purchases and orders in memory. SMS sending and payment are stand-ins too: codes are printed,
// and an order is paid only when a test calls markPaid. Images are solid-colour placeholder PNGs
// drawn headless; the update download is a few KB of filler bytes.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.imageio.ImageIO;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Backend {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    public static final String DEFAULT_MERCHANT_NO = "YOUR_MERCHANT_NUMBER";
    public static final String DEFAULT_SECRET = "YOUR_SECRET_KEY";

    static final String OK = "0", BAD_SIGN = "400", NOT_FOUND = "404", FAIL = "500", RELOGIN = "200001";
    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    // Answer beans, with the field names of the app's beans in com.belnevel.common.bean.
    record Resp(String code, String message, Object data) {}
    record UserInfoBean(String headImg, String mobile, String nickName, String token, String vipExpireTime,
                        int vipStatus, String userId, String uuid, int vipType, int buyNum, int days) {}
    record WallpaperBean(String classifyId, String createTime, int id, String merNo, String name, int type,
                         String updateTime, int visible) {}
    record WallpaperListBean(String classify, int id, int type, String url, BigDecimal price, int sort) {}
    record VipBean(BigDecimal amount, String content1, String content2, int days, int id, String recommend,
                   String title, int type, String renewalPrice) {}
    record PayConfigBean(String channel, int id, int method, String name, int type) {}
    record CreatePayBean(int orderId, String payUrl, int payUrlType) {}
    record DictionaryEntry(String description, String dictType, String value) {}
    record UpdateVesionBean(String channelName, String description, String downloadLink, String iteratedVersionNo,
                            String type, String updateVersionNo, String versionName) {}
    record BindCardBean(String send_time, String token, String txn_type, String url, String version) {}

    // Shapes of the data file, and the wallpapers generated from it.
    record Category(int id, String name, int type, int count, Map<String, BigDecimal> paid, List<Integer> choice,
                    List<Integer> offShelf) {}
    record Version(int versionCode, String versionName, String description, String type, String channelName) {}
    record Data(String createTime, List<Category> categories, List<VipBean> vips, List<PayConfigBean> payConfigs,
                List<DictionaryEntry> dict, Version version) {}
    record Wallpaper(int id, int classify, int type, int sort, BigDecimal price, boolean choice, boolean onShelf) {}

    // Server-side state.
    static final class User {
        final int id;
        final String mobile, uuid;
        LocalDateTime vipExpire;
        int vipType;
        final Set<Integer> collects = new LinkedHashSet<>(), purchases = new LinkedHashSet<>();
        User(int id, String mobile, String uuid) { this.id = id; this.mobile = mobile; this.uuid = uuid; }
    }
    static final class Order {
        final int id, userId, itemId, payChannel;
        final VipBean vip; // null for a single-wallpaper order
        final BigDecimal amount;
        final String createTime = now();
        boolean paid, applied;
        Order(int id, int userId, int itemId, int payChannel, VipBean vip, BigDecimal amount) {
            this.id = id; this.userId = userId; this.itemId = itemId; this.payChannel = payChannel;
            this.vip = vip; this.amount = amount;
        }
    }
    record SmsCode(String code, LocalDateTime expires) {}
    record BindApply(String accName, String mobile, String bankCode, String time) {}

    interface Api { Resp call(JsonObject p, Headers h); }
    interface UserApi { Resp call(User u, JsonObject p, Headers h); }

    private final String merchantNo, secret;
    private final Data data;
    private final Map<Integer, Wallpaper> wallpapers = new LinkedHashMap<>();
    private final Map<String, Api> apis = new HashMap<>();
    private final Map<Integer, User> users = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final Map<String, String> lastSmsCodes = new HashMap<>();
    private final Map<Integer, Order> orders = new HashMap<>();
    private final Map<String, String> activations = new HashMap<>(), lastAccess = new HashMap<>();
    private final Map<String, BindApply> bindApplies = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 10001, nextOrderId = 100001;
    private boolean forceNextUpdate;
    private List<Integer> payChannels; // null: every channel of the data file
    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public Backend(int port) { this(port, DEFAULT_MERCHANT_NO, DEFAULT_SECRET); }

    public Backend(int port, String merchantNo, String secret) {
        this.merchantNo = merchantNo;
        this.secret = secret;
        this.data = loadData();
        for (Category c : data.categories()) {
            for (int n = 1, id = c.id() * 100 + 1; n <= c.count(); n++, id++) {
                wallpapers.put(id, new Wallpaper(id, c.id(), c.type(), n, c.paid().getOrDefault(String.valueOf(n),
                        BigDecimal.ZERO), c.choice().contains(n), !c.offShelf().contains(n)));
            }
        }
        registerApis();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-http"); t.setDaemon(true); return t; });
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Test hook, the billing stand-in: the order counts as paid from now on. */
    public synchronized void markPaid(String orderId) {
        Order o = orders.get(parseInt(orderId, -1));
        if (o == null) throw new IllegalArgumentException("no such order: " + orderId);
        o.paid = true;
    }

    /** Test hook: the next version answer is a forced update (type "1"). */
    public synchronized void forceNextUpdate() { forceNextUpdate = true; }
    /** Test hook: pay/conf/list answers only the channels of these types; none given: all of them again. */
    public synchronized void payChannels(Integer... types) {
        payChannels = types.length == 0 ? null : List.of(types);
    }

    /** Test hook: the last SMS code made for this mobile, or null. */
    public synchronized String smsCode(String mobile) { return lastSmsCodes.get(mobile); }

    public static void main(String[] args) {
        Backend backend = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("[backend] listening on " + backend.baseUrl());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if ("GET".equals(ex.getRequestMethod())) {
                serveGet(ex, path);
                return;
            }
            Api api = apis.get(path);
            if (!"POST".equals(ex.getRequestMethod()) || api == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Resp resp;
            try {
                Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String biz = form.getOrDefault("bizContent", "");
                Headers h = ex.getRequestHeaders();
                String expected = sign(merchantNo + header(h, "x-wlj-token") + header(h, "x-wlj-timestamp") + biz);
                if (!expected.equalsIgnoreCase(header(h, "x-wlj-sign"))) {
                    resp = fail(BAD_SIGN, "签名错误");
                } else {
                    JsonElement json = biz.isBlank() ? new JsonObject() : JsonParser.parseString(biz);
                    if (!json.isJsonObject()) throw new IllegalArgumentException("bizContent is not an object");
                    synchronized (this) { resp = api.call(json.getAsJsonObject(), h); }
                }
            } catch (RuntimeException e) { // bad form encoding, bad JSON, wrong value types
                System.err.println("[backend] bad request to " + path + ": " + e);
                resp = fail(FAIL, "参数错误");
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(resp).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveGet(HttpExchange ex, String path) throws IOException {
        String[] part = path.split("/", 2);
        String rest = part.length > 1 ? part[1] : "";
        byte[] body = null;
        String type = "text/html; charset=utf-8";
        switch (part[0]) {
            case "img" -> {
                type = "image/png";
                Wallpaper w = rest.endsWith(".png") ? wallpapers.get(parseInt(rest.substring(0, rest.length() - 4), -1)) : null;
                if (rest.equals("avatar.png")) body = files.computeIfAbsent(path, k -> png(64, 64, Color.GRAY));
                if (w != null) body = files.computeIfAbsent(path, k -> w.type() == 1 ? png(192, 108, colorOf(w.id()))
                        : png(108, 192, colorOf(w.id())));
            }
            case "files" -> {
                type = "application/vnd.android.package-archive";
                if (rest.equals("app.apk")) body = files.computeIfAbsent(path, k -> {
                    byte[] b = new byte[48 * 1024];
                    new Random(158).nextBytes(b);
                    b[0] = 'P'; // starts like a zip archive, as an APK does
                    b[1] = 'K';
                    return b;
                });
            }
            case "pages" -> body = agreementPage(rest);
            case "cashier" -> body = cashierPage(parseInt(rest, -1));
            case "bindcard" -> body = bindCardPage(rest);
            default -> { }
        }
        if (body == null) send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type, body);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            form.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    /** Lowercase hex HMAC-SHA256 of the UTF-8 message, keyed by the secret, as HmacSha256Util.sign does. */
    String sign(String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return toHex(mac.doFinal(message.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- API ----

    private void registerApis() {
        apis.put("login/login/send/sms", (p, h) -> sendSms(str(p, "mobile")));
        apis.put("login/login/sms", (p, h) -> login(str(p, "mobile"), str(p, "smsCode")));
        apis.put("user/info", user((u, p, h) -> ok(userInfo(u, token(p, h)))));
        apis.put("user/logout", user((u, p, h) -> deleteUser(u)));
        apis.put("wallpaper/classify/list", (p, h) -> ok(categories(optInt(p, "type"))));
        apis.put("wallpaper/list", (p, h) -> ok(page(p, wallpaperList(optInt(p, "type"), optInt(p, "classify"),
                optInt(p, "choice")))));
        apis.put("wallpaper/phone/list", (p, h) -> ok(phoneList(parseInt(str(p, "type"), 0))));
        apis.put("wallpaper/collect", user((u, p, h) -> collect(u, parseInt(str(p, "id"), -1), true)));
        apis.put("wallpaper/remove/collect", user((u, p, h) -> collect(u, parseInt(str(p, "id"), -1), false)));
        apis.put("wallpaper/collect/list", user((u, p, h) -> ok(page(p, beans(reversed(u.collects),
                w -> matches(optInt(p, "type"), w.type()))))));
        apis.put("wallpaper/collect/id/list", user((u, p, h) -> ok(new ArrayList<>(u.collects))));
        apis.put("wallpaper/buy/list", user((u, p, h) -> ok(page(p, beans(reversed(u.purchases),
                w -> matches(optInt(p, "type"), w.type()) && w.onShelf() == (parseInt(str(p, "status"), 1) == 1))))));
        apis.put("wallpaper/buy/list/all", user((u, p, h) -> ok(new ArrayList<>(u.purchases))));
        apis.put("vip/list", (p, h) -> ok(data.vips()));
        apis.put("pay/conf/list", (p, h) -> ok(data.payConfigs().stream()
                .filter(c -> payChannels == null || payChannels.contains(c.type())).toList()));
        apis.put("pay/create", user((u, p, h) -> createPay(u, parseInt(str(p, "id"), -1),
                parseInt(str(p, "payChannel"), -1), parseInt(str(p, "source"), 0))));
        apis.put("pay/status", user((u, p, h) -> payStatus(u, parseInt(str(p, "orderId"), -1))));
        apis.put("dict/data/list", (p, h) -> ok(dictionary(str(p, "dictType"))));
        apis.put("version/update", (p, h) -> versionUpdate(parseInt(str(p, "versionNo"),
                parseInt(header(h, "x-wlj-version-code"), 0))));
        apis.put("activate", (p, h) -> {
            String device = str(p, "deviceId").isEmpty() ? header(h, "x-wlj-device") : str(p, "deviceId");
            activations.putIfAbsent(device, str(p, "channel") + " " + now());
            return ok(null);
        });
        apis.put("activate/last/access/app", (p, h) -> {
            User u = userOf(p, h);
            lastAccess.put(u != null ? "user:" + u.id : "device:" + header(h, "x-wlj-device"), str(p, "mobileModel") + " " + now());
            return ok(null);
        });
        apis.put("bank/card/one/click/bind/apply", user((u, p, h) -> bindCard(str(p, "accIdNo"), str(p, "accName"),
                str(p, "mobile"), str(p, "bankCode"))));
    }

    /** Wraps a call that needs a signed-in user: the token comes from bizContent accessToken, else x-wlj-token. */
    private Api user(UserApi api) {
        return (p, h) -> userOf(p, h) == null ? fail(RELOGIN, "登录已失效，请重新登录") : api.call(userOf(p, h), p, h);
    }

    private static String token(JsonObject p, Headers h) {
        String t = str(p, "accessToken");
        return t.isEmpty() ? header(h, "x-wlj-token") : t;
    }

    private User userOf(JsonObject p, Headers h) {
        Integer id = tokens.get(token(p, h));
        return id == null ? null : users.get(id);
    }

    private Resp sendSms(String mobile) {
        if (!mobile.matches("1\\d{10}")) return fail(FAIL, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, new SmsCode(code, LocalDateTime.now().plusMinutes(5)));
        lastSmsCodes.put(mobile, code);
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
        return ok(null);
    }

    private Resp login(String mobile, String code) {
        SmsCode sent = smsCodes.get(mobile);
        if (sent == null || sent.expires().isBefore(LocalDateTime.now()) || !sent.code().equals(code)) {
            return fail(FAIL, "验证码错误");
        }
        smsCodes.remove(mobile);
        User u = users.values().stream().filter(x -> x.mobile.equals(mobile)).findFirst().orElse(null);
        if (u == null) {
            u = new User(nextUserId++, mobile, String.format("%08d", random.nextInt(100_000_000)));
            users.put(u.id, u);
        }
        String token = hex(16);
        tokens.put(token, u.id);
        return ok(userInfo(u, token));
    }

    private UserInfoBean userInfo(User u, String token) {
        LocalDateTime now = LocalDateTime.now();
        boolean vip = u.vipExpire != null && u.vipExpire.isAfter(now);
        int days = vip ? (int) Math.ceil(Duration.between(now, u.vipExpire).toSeconds() / 86400.0) : 0;
        return new UserInfoBean(baseUrl() + "img/avatar.png", u.mobile, "用户" + u.mobile.substring(u.mobile.length() - 4),
                token, vip ? TIME.format(u.vipExpire) : "", vip ? 1 : 0, String.valueOf(u.id), u.uuid,
                vip ? u.vipType : 0, u.purchases.size(), days);
    }

    /** Account deletion: the user, all its tokens and its orders go; collections and purchases go with the user. */
    private Resp deleteUser(User u) {
        users.remove(u.id);
        tokens.values().removeIf(id -> id == u.id);
        orders.values().removeIf(o -> o.userId == u.id);
        lastAccess.remove("user:" + u.id);
        return ok(null);
    }

    private List<WallpaperBean> categories(Integer type) {
        return data.categories().stream().filter(c -> matches(type, c.type())).map(c -> new WallpaperBean(
                String.valueOf(c.id()), data.createTime(), c.id(), merchantNo, c.name(), c.type(), data.createTime(), 1)).toList();
    }

    /** On-shelf wallpapers in catalogue order; a null filter matches everything, choice 1 keeps the featured ones. */
    private List<WallpaperListBean> wallpaperList(Integer type, Integer classify, Integer choice) {
        return beans(wallpapers.keySet(), w -> w.onShelf() && matches(type, w.type()) && matches(classify, w.classify())
                && (choice == null || choice != 1 || w.choice()));
    }

    /** Key 0 holds the featured wallpapers of the type, then each category of the type maps to its wallpapers. */
    private Map<Integer, List<WallpaperListBean>> phoneList(int type) {
        Map<Integer, List<WallpaperListBean>> map = new LinkedHashMap<>();
        map.put(0, wallpaperList(type, null, 1));
        for (Category c : data.categories()) {
            if (c.type() == type) map.put(c.id(), wallpaperList(type, c.id(), null));
        }
        return map;
    }

    private Resp collect(User u, int id, boolean add) {
        if (!wallpapers.containsKey(id)) return fail(NOT_FOUND, "壁纸不存在");
        u.collects.remove(id);
        if (add) u.collects.add(id); // re-collecting moves it to the front of the list
        return ok(null);
    }

    private Resp createPay(User u, int id, int payChannel, int source) {
        if (data.payConfigs().stream().noneMatch(c -> c.type() == payChannel)) return fail(FAIL, "支付渠道不存在");
        Order order;
        if (source == 2) { // a single wallpaper, id is the wallpaper's (see WallpaperActivity / OpenVipDialog)
            Wallpaper w = wallpapers.get(id);
            if (w == null) return fail(NOT_FOUND, "壁纸不存在");
            if (w.price().signum() <= 0) return fail(FAIL, "该壁纸免费，无需购买");
            if (u.purchases.contains(id)) return fail(FAIL, "已购买该壁纸");
            order = new Order(nextOrderId++, u.id, id, payChannel, null, w.price());
        } else { // a VIP package, source is its type (0 one-off, 1 auto-renewing)
            VipBean vip = data.vips().stream().filter(v -> v.id() == id).findFirst().orElse(null);
            if (vip == null) return fail(NOT_FOUND, "套餐不存在");
            order = new Order(nextOrderId++, u.id, id, payChannel, vip, vip.amount());
        }
        orders.put(order.id, order);
        return ok(new CreatePayBean(order.id, baseUrl() + "cashier/" + order.id, 0));
    }

    /** "1" paid, "0" unpaid; the first query after payment delivers the goods. */
    private Resp payStatus(User u, int orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.userId != u.id) return fail(NOT_FOUND, "订单不存在");
        if (o.paid && !o.applied) {
            o.applied = true;
            if (o.vip == null) {
                u.purchases.add(o.itemId);
            } else {
                LocalDateTime now = LocalDateTime.now();
                LocalDateTime from = u.vipExpire != null && u.vipExpire.isAfter(now) ? u.vipExpire : now;
                u.vipExpire = from.plusDays(o.vip.days()).withNano(0);
                u.vipType = o.vip.type();
            }
        }
        return ok(o.paid ? "1" : "0");
    }

    private List<DictionaryEntry> dictionary(String dictType) {
        return data.dict().stream().filter(d -> dictType.isEmpty() || dictType.equals(d.dictType())).map(d -> new DictionaryEntry(
                d.description().startsWith("pages/") ? baseUrl() + d.description() : d.description(), d.dictType(), d.value())).toList();
    }

    /** The app shows an update dialog for any non-null data, so an up-to-date version gets null. */
    private Resp versionUpdate(int versionNo) {
        Version v = data.version();
        if (versionNo >= v.versionCode()) return ok(null);
        String type = forceNextUpdate ? "1" : v.type();
        forceNextUpdate = false;
        return ok(new UpdateVesionBean(v.channelName(), v.description(), baseUrl() + "files/app.apk",
                String.valueOf(versionNo), type, String.valueOf(v.versionCode()), v.versionName()));
    }

    private Resp bindCard(String accIdNo, String accName, String mobile, String bankCode) {
        if (accIdNo.isBlank() || accName.isBlank() || !mobile.matches("1\\d{10}")) return fail(FAIL, "绑卡信息不完整");
        String token = hex(12);
        String time = now();
        bindApplies.put(token, new BindApply(accName, mobile, bankCode, time));
        return ok(new BindCardBean(time, token, "80", baseUrl() + "bindcard/" + token, "4.0.0.0"));
    }

    // ---- pages ----

    private byte[] agreementPage(String name) {
        DictionaryEntry d = data.dict().stream().filter(e -> e.description().equals("pages/" + name)).findFirst().orElse(null);
        if (d == null) return null;
        return html(d.value(), "<p>本页是" + esc(d.value()) + "的占位说明，由测试用的替代服务器提供。</p>");
    }

    private synchronized byte[] cashierPage(int orderId) {
        Order o = orders.get(orderId);
        if (o == null) return null;
        String what = o.vip != null ? "会员套餐：" + o.vip.title() : "单张壁纸：#" + o.itemId;
        String channel = data.payConfigs().stream().filter(c -> c.type() == o.payChannel).map(PayConfigBean::name)
                .findFirst().orElse("");
        return html("收银台", "<p>订单号：" + o.id + "</p><p>" + esc(what) + "</p><p>金额：¥" + o.amount.toPlainString()
                + "</p><p>支付方式：" + esc(channel) + "</p><p>下单时间：" + o.createTime + "</p><p>状态："
                + (o.paid ? "已支付" : "待支付") + "</p>");
    }

    private synchronized byte[] bindCardPage(String token) {
        BindApply b = bindApplies.get(token);
        if (b == null) return null;
        String masked = b.mobile().substring(0, 3) + "****" + b.mobile().substring(7);
        return html("绑定银行卡", "<p>户名：" + esc(b.accName()) + "</p><p>手机号：" + masked + "</p><p>银行：" + esc(b.bankCode())
                + "</p><p>申请时间：" + b.time() + "</p>");
    }

    /** A wallpaper's colour: hues spread by the golden ratio so neighbouring ids differ. */
    static Color colorOf(int id) {
        return Color.getHSBColor((float) ((id * 0.618033988749895) % 1.0), 0.55f, 0.85f);
    }

    static byte[] png(int width, int height, Color color) {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    // ---- helpers ----

    private List<WallpaperListBean> beans(Iterable<Integer> ids, Predicate<Wallpaper> keep) {
        List<WallpaperListBean> list = new ArrayList<>();
        for (int id : ids) {
            Wallpaper w = wallpapers.get(id);
            if (w != null && keep.test(w)) {
                list.add(new WallpaperListBean(String.valueOf(w.classify()), w.id(), w.type(),
                        baseUrl() + "img/" + w.id() + ".png", w.price(), w.sort()));
            }
        }
        return list;
    }

    /** pageNum from 1, pageSize 10 unless sent. */
    private static <T> List<T> page(JsonObject p, List<T> all) {
        int num = Math.max(1, parseInt(str(p, "pageNum"), 1));
        int size = parseInt(str(p, "pageSize"), PAGE_SIZE);
        if (size <= 0) size = PAGE_SIZE;
        long from = (long) (num - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    private static List<Integer> reversed(Set<Integer> ids) { // newest first
        List<Integer> list = new ArrayList<>(ids);
        Collections.reverse(list);
        return list;
    }

    private static boolean matches(Integer filter, int value) { return filter == null || filter == value; }

    private static Integer optInt(JsonObject p, String name) {
        String s = str(p, name);
        return s.isEmpty() ? null : parseInt(s, Integer.MIN_VALUE);
    }

    /** A parameter as text ("" when absent or null); numbers and strings are both accepted. */
    static String str(JsonObject p, String name) {
        JsonElement e = p.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    static int parseInt(String s, int fallback) {
        try {
            return new BigDecimal(s.trim()).intValueExact();
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String header(Headers h, String name) {
        String v = h.getFirst(name);
        return v == null ? "" : v;
    }

    private static Resp ok(Object data) { return new Resp(OK, "成功", data); }

    private static Resp fail(String code, String message) { return new Resp(code, message, null); }

    private static String now() { return TIME.format(LocalDateTime.now()); }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return toHex(b);
    }

    private static String toHex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) s.append(String.format("%02x", b));
        return s.toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Data loadData() {
        try (var in = Backend.class.getResourceAsStream("/backend/data.json")) {
            if (in == null) throw new IllegalStateException("backend/data.json missing");
            return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
