/*
 * Serves the app's HTTP API and a file host from memory. handle sends each GET /files/NAME request
 * to the files map and passes every other request to route. route picks a branch by its "METHOD
 * path" string and answers a BaseData object; handle turns a thrown Fail into that code and
 * message, and any other runtime error into code 500. Calls that need a user go through me, which
 * maps the token login issued to an account, and owner, which also demands a password and VERIFIED
 * status. The tokens map holds the same account objects as accounts, so edits made through me show
 * up in both; view and orderView answer deep copies.
 */
package com.tornetec.qcw.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend (every ApiServer endpoint but setPayInfo) and for the upload host
 * that getOssPolicy names (POST / stores a file, GET /files/NAME serves it). Runs on 127.0.0.1 at a
 * free port, keeps its records in memory and starts from seed.json (a verified account with goods
 * and orders, and a verified one with none). Replies are BaseData JSON; the SMS gateway is replaced by printing each code.
 */
public class BackendServer {
    private static final int PAGE_SIZE = 10;
    /** Status-like values: name -> {code, message}; replies carry them as {code, message, name}. */
    private static final Map<String, String[]> NAMED = new HashMap<>();

    static {
        String[][] all = {
                {"CAR", "0", "车辆"}, {"DEVICE", "1", "设备"}, {"SELF", "0", "本人产权"}, {"OTHER", "1", "他人委托"},
                {"AUDITING", "0", "审核中"}, {"ADDED", "1", "已上架"}, {"RENTED", "2", "已租出"},
                {"AUDIT_FAIL", "3", "审核失败"}, {"ACTIVE_DOWN", "4", "已下架"}, {"ADMIN_DOWN", "5", "管理下架"},
                {"UNPAID", "0", "待支付"}, {"RENTING", "1", "租赁中"}, {"TO_DELIVER", "2", "待交付"},
                {"TO_RETURN", "3", "待归还"}, {"TO_SETTLE", "4", "待结算"}, {"FINISHED", "5", "已完成"},
                {"CANCELLED", "6", "已取消"}, {"NOT_VERIFIED", "0", "未认证"}, {"VERIFYING", "1", "审核中"},
                {"VERIFY_FAIL", "2", "认证失败"}, {"VERIFIED", "3", "已认证"}};
        for (String[] n : all) {
            NAMED.put(n[0], new String[]{n[1], n[2]});
        }
    }

    private final HttpServer http;
    private final String base;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final List<JsonObject> accounts = new ArrayList<>();
    private final List<JsonObject> goods = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The names of the files posted to the upload host, in the order they arrived. */
    public final List<String> uploads = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Uploads of files with these names are refused (a failed upload). */
    public final java.util.Set<String> refusedUploads = ConcurrentHashMap.newKeySet();

    /** An error reply: BaseData with this code and message. */
    private static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private record Part(String name, String filename, byte[] data) {
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        loadSeed();
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start() throws IOException {
        return new BackendServer(0);
    }

    /** "http://127.0.0.1:PORT", the app's base URL and the upload host. */
    public String baseUrl() {
        return base;
    }

    /** The last SMS code sent to this phone (what the server printed), or null. */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The feedback entries received so far, each with the sender's accountId. */
    public List<JsonObject> feedback() {
        return feedback;
    }

    public void stop() {
        http.stop(0);
    }

    /** Starts the server (port 0, or the one given), prints its address and runs until killed. */
    public static void main(String[] args) throws Exception {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in at " + s.base + " (seed account 13800138000 / 123456)");
        Thread.currentThread().join();
    }

    private void loadSeed() throws IOException {
        String text;
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
        }
        // Seed pictures and documents are made here, so every URL in the seed can be loaded.
        Matcher m = Pattern.compile(Pattern.quote(base) + "/files/(seed-[\\w.-]+)").matcher(text);
        while (m.find()) {
            String name = m.group(1);
            files.computeIfAbsent(name, n -> n.endsWith(".png") ? picture(n) : html(n, new JsonObject()));
        }
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        seed.getAsJsonArray("accounts").forEach(e -> accounts.add(e.getAsJsonObject()));
        seed.getAsJsonArray("goods").forEach(e -> goods.add(e.getAsJsonObject()));
        seed.getAsJsonArray("orders").forEach(e -> orders.add(e.getAsJsonObject()));
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        String type = "application/json;charset=utf-8";
        int status = 200;
        if (ex.getRequestMethod().equals("GET") && path.startsWith("/files/")) {
            String name = path.substring(7);
            out = files.getOrDefault(name, new byte[0]);
            status = files.containsKey(name) ? 200 : 404;
            String guess = URLConnection.guessContentTypeFromName(name);
            type = guess == null ? "application/octet-stream" : guess + (guess.startsWith("text") ? ";charset=utf-8" : "");
        } else {
            JsonObject reply;
            try {
                reply = route(ex.getRequestMethod() + " " + path, ex);
            } catch (Fail f) {
                reply = ok(null);
                reply.addProperty("code", f.code);
                reply.addProperty("msg", f.getMessage());
            } catch (RuntimeException e) {
                reply = ok(null);
                reply.addProperty("code", "500");
                reply.addProperty("msg", "请求有误: " + e);
            }
            out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private JsonObject route(String call, HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        switch (call) {
            case "GET /common/phone/code": {
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(need(q.get("phone"), "请输入手机号"), code);
                System.out.println("SMS code for " + q.get("phone") + ": " + code);
                return ok("发送成功", null);
            }
            case "POST /app/login": {
                JsonObject b = body(ex);
                String phone = str(b, "phone") != null ? str(b, "phone") : str(b, "mobile");
                String code = str(b, "code");
                if (phone == null || code == null || !code.equals(codes.get(phone))) {
                    throw new Fail("500", "验证码错误");
                }
                codes.remove(phone);
                JsonObject acc = find(accounts, a -> phone.equals(str(a, "phone")));
                boolean isNew = acc == null;
                if (isNew) {
                    acc = new JsonObject();
                    acc.addProperty("id", nextId(accounts));
                    acc.addProperty("phone", phone);
                    acc.addProperty("accountVerifyStatus", "NOT_VERIFIED");
                    accounts.add(acc);
                }
                return login(acc, isNew);
            }
            case "POST /app/uLogin": {
                JsonObject b = body(ex);
                JsonObject acc = find(accounts, a -> str(a, "phone").equals(str(b, "phone"))
                        && str(a, "password") != null && str(a, "password").equals(str(b, "password")));
                if (acc == null) {
                    throw new Fail("500", "手机号或密码错误");
                }
                return login(acc, false);
            }
            case "POST /app/setPassword": {
                JsonObject me = me(ex), b = body(ex);
                me.addProperty("password", need(str(b, "password"), "请输入密码"));
                me.addProperty("invitationCode", str(b, "invitationCode"));
                return ok("设置成功", null);
            }
            case "POST /app/account/editOwner": {
                JsonObject me = me(ex), b = body(ex);
                String phone = str(b, "phone");
                if (phone != null && !phone.equals(str(me, "phone"))) {
                    // The code travels in invitationCode and must be the one sent to the current phone.
                    String code = str(b, "invitationCode");
                    if (code == null || !code.equals(codes.get(str(me, "phone")))) {
                        throw new Fail("500", "验证码错误");
                    }
                    if (find(accounts, a -> phone.equals(str(a, "phone"))) != null) {
                        throw new Fail("500", "该手机号已注册");
                    }
                    codes.remove(str(me, "phone"));
                    me.addProperty("phone", phone);
                }
                for (String k : List.of("zfbName", "zfbPhone", "bankName", "bankCardNum", "bankIdcard")) {
                    if (b.has(k)) {
                        me.add(k, b.get(k));
                    }
                }
                return ok("修改成功", null);
            }
            case "GET /app/account/getUserInfo":
                return ok(view(me(ex)));
            case "POST /app/account/accountLogOff": {
                JsonObject me = me(ex);
                accounts.remove(me);
                tokens.values().removeIf(a -> a == me);
                goods.removeIf(g -> owns(me, g));
                return ok("注销成功", null);
            }
            case "POST /app/account/owner": {
                JsonObject me = me(ex);
                for (Part p : multipart(ex)) {
                    if (p.filename != null) {
                        me.addProperty("signImg", store(p.filename, p.data));
                    } else if (!List.of("id", "phone", "password", "accountVerifyStatus").contains(p.name)) {
                        me.addProperty(p.name, new String(p.data, StandardCharsets.UTF_8));
                    }
                }
                me.addProperty("accountVerifyStatus", "VERIFYING");
                return ok("提交成功，请等待审核", null);
            }
            case "GET /app/account/getBusinessPact": {
                me(ex);
                JsonObject who = new JsonObject();
                who.addProperty("姓名", q.get("name"));
                who.addProperty("身份证号", q.get("creditCode"));
                JsonObject map = new JsonObject();
                map.addProperty("commitUrl", store("commit.html", html("承诺书", who)));
                if ("YES".equals(q.get("registerBusiness"))) {
                    map.addProperty("businessUrl", store("business.html", html("个体工商户委托代办协议", who)));
                }
                return ok(map);
            }
            case "GET /common/getOssPolicy": {
                me(ex);
                // A real OSS direct-upload policy carries a signed base64 policy and signature
                // that OSS checks; here both are empty, and POST / checks neither.
                JsonObject oss = new JsonObject();
                oss.addProperty("host", base);
                oss.addProperty("dir", "upload/");
                oss.addProperty("accessid", "local");
                oss.addProperty("policy", "");
                oss.addProperty("signature", "");
                oss.addProperty("callback", "");
                oss.addProperty("expire", System.currentTimeMillis() / 1000 + 300);
                return ok(oss);
            }
            // OSS answers a successful form upload with status 204 and an empty body unless told
            // otherwise; this host answers BaseData JSON with the stored file's URL in data, and
            // only the first part with a filename is kept.
            case "POST /": {
                for (Part p : multipart(ex)) {
                    if (p.filename != null && refusedUploads.contains(p.filename)) {
                        throw new Fail("500", "上传失败");
                    } else if (p.filename != null) {
                        uploads.add(p.filename);
                        return ok("上传成功", store(p.filename, p.data));
                    }
                }
                throw new Fail("500", "没有文件");
            }
            case "POST /common/urlOcr":
                me(ex);
                // Recognises nothing: an empty map leaves the typed values as they are.
                return ok(new JsonObject());
            case "POST /system/jkwlQcwFeedback": {
                JsonObject me = me(ex), b = body(ex);
                b.add("accountId", me.get("id"));
                feedback.add(b);
                return ok("提交成功", null);
            }
            case "GET /system/goods": {
                JsonObject me = owner(ex);
                String kw = q.get("keyword");
                return page(goods.stream().filter(g -> owns(me, g) && matches(g, kw))
                        .map(this::view).collect(Collectors.toList()), q);
            }
            case "GET /system/order/list": {
                JsonObject me = owner(ex);
                String kw = q.get("keyword");
                return page(orders.stream().filter(o -> owns(me, goodsOf(o))).map(this::orderView)
                        .filter(o -> matches(o, kw)).collect(Collectors.toList()), q);
            }
            case "POST /system/goods/pdf": {
                owner(ex);
                JsonObject b = body(ex);
                JsonObject contract = new JsonObject();
                contract.addProperty("contractName", "委托租赁合同");
                contract.addProperty("contractPdf", store("contract.html", html("委托租赁合同", b)));
                return ok(contract);
            }
            case "POST /system/goods/signGoodsContract": {
                JsonObject me = owner(ex), b = body(ex);
                b.addProperty("id", nextId(goods));
                b.add("accountId", me.get("id"));
                b.addProperty("status", "AUDITING");
                goods.add(b);
                return ok("签署成功，请等待审核", null);
            }
            case "PUT /system/goods": {
                JsonObject me = owner(ex), b = body(ex);
                JsonObject g = myGoods(me, b.has("id") ? b.get("id").getAsInt() : -1);
                b.entrySet().forEach(e -> g.add(e.getKey(), e.getValue()));
                g.remove("reviewReason");
                g.addProperty("status", "AUDITING");
                return ok("重新签署成功，请等待审核", null);
            }
            case "PUT /system/goods/edit/status": {
                JsonObject g = myGoods(owner(ex), Integer.parseInt(q.getOrDefault("id", "-1")));
                String to = String.valueOf(q.get("status")), from = str(g, "status");
                if (!(to.equals("ACTIVE_DOWN") && from.equals("ADDED") || to.equals("ADDED") && from.equals("ACTIVE_DOWN"))) {
                    throw new Fail("500", "当前状态不可" + (to.equals("ADDED") ? "上架" : "下架"));
                }
                g.addProperty("status", to);
                return ok(to.equals("ADDED") ? "上架成功" : "下架成功", null);
            }
            default:
                break;
        }
        Matcher m = Pattern.compile("GET /system/(order|goods/order|goods/info)/(\\d+)").matcher(call);
        if (m.matches()) {
            JsonObject me = owner(ex);
            int id = Integer.parseInt(m.group(2));
            if (m.group(1).equals("goods/info")) {
                return ok(view(myGoods(me, id)));
            }
            JsonObject order;
            if (m.group(1).equals("order")) {
                order = find(orders, o -> o.get("id").getAsInt() == id && owns(me, goodsOf(o)));
            } else {
                myGoods(me, id);
                // The goods' running order (status code 0-4), else its latest one.
                order = orders.stream().filter(o -> o.get("goodsId").getAsInt() == id)
                        .max(Comparator.comparing((JsonObject o) -> NAMED.get(str(o, "status"))[0].compareTo("5") < 0)
                                .thenComparing(o -> o.get("id").getAsInt())).orElse(null);
            }
            if (order == null) {
                throw new Fail("500", "订单不存在");
            }
            return ok(orderView(order));
        }
        throw new Fail("404", "接口不存在: " + call);
    }

    private JsonObject login(JsonObject acc, boolean isNew) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, acc);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("isNew", isNew);
        return ok("登录成功", data);
    }

    /** The caller's account, from the Authorization header (with or without "Bearer "). */
    private JsonObject me(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        JsonObject acc = auth == null ? null : tokens.get(auth.replaceFirst("^Bearer ", "").trim());
        if (acc == null) {
            throw new Fail("401", "登录已过期，请重新登录");
        }
        return acc;
    }

    /** The caller's account, when it may handle goods and orders: password set, verified. */
    private JsonObject owner(HttpExchange ex) {
        JsonObject me = me(ex);
        String verify = str(me, "accountVerifyStatus");
        if (str(me, "password") == null) {
            throw new Fail("446", "请先设置密码");
        } else if (verify.equals("VERIFYING")) {
            throw new Fail("448", "实名认证审核中");
        } else if (!verify.equals("VERIFIED")) {
            throw new Fail("444", "请先完成实名认证");
        }
        return me;
    }

    private JsonObject myGoods(JsonObject me, int id) {
        JsonObject g = find(goods, x -> x.get("id").getAsInt() == id && owns(me, x));
        if (g == null) {
            throw new Fail("500", "商品不存在");
        }
        return g;
    }

    private JsonObject goodsOf(JsonObject order) {
        return find(goods, g -> g.get("id").getAsInt() == order.get("goodsId").getAsInt());
    }

    private static boolean owns(JsonObject me, JsonObject g) {
        return g != null && g.get("accountId").getAsInt() == me.get("id").getAsInt();
    }

    private static boolean matches(JsonObject rec, String kw) {
        if (kw == null || kw.isEmpty()) {
            return true;
        }
        for (String k : List.of("vehicleNum", "equipmentName", "brandName", "orderNo")) {
            if (str(rec, k) != null && str(rec, k).contains(kw)) {
                return true;
            }
        }
        return false;
    }

    /** A record as the app reads it: names turned into {code, message, name}, private fields left out. */
    private JsonObject view(JsonObject rec) {
        JsonObject v = rec.deepCopy();
        for (String k : List.of("status", "goodsType", "commissionType", "accountVerifyStatus")) {
            if (v.has(k) && v.get(k).isJsonPrimitive()) {
                String name = v.get(k).getAsString();
                JsonObject n = new JsonObject();
                n.addProperty("code", NAMED.get(name)[0]);
                n.addProperty("message", NAMED.get(name)[1]);
                n.addProperty("name", name);
                v.add(k, n);
            }
        }
        v.remove("password");
        v.remove("accountId");
        return v;
    }

    /** An order joined with its goods; rent days and money are worked out from the dates. */
    private JsonObject orderView(JsonObject o) {
        JsonObject g = goodsOf(o), v = o.deepCopy();
        for (String k : List.of("goodsType", "vehicleNum", "equipmentName", "brandName")) {
            if (g.has(k)) {
                v.add(k, g.get(k));
            }
        }
        v.add("exteriors", g.get("exteriorDtos"));
        long days = Math.max(1, ChronoUnit.DAYS.between(LocalDate.parse(str(o, "rentStartTime").substring(0, 10)),
                LocalDate.parse(str(o, "rentEndTime").substring(0, 10))));
        v.addProperty("rentDays", days);
        v.addProperty("orderMoney", o.get("rent").getAsDouble() * days);
        return view(v);
    }

    /** Newest first, PAGE_SIZE a page (pageNum from 1), with total and rows. */
    private JsonObject page(List<JsonObject> all, Map<String, String> q) {
        all.sort(Comparator.comparing((JsonObject r) -> r.get("id").getAsInt()).reversed());
        int from = (Integer.parseInt(q.getOrDefault("pageNum", "1")) - 1) * PAGE_SIZE;
        JsonArray rows = new JsonArray();
        all.stream().skip(Math.max(0, from)).limit(PAGE_SIZE).forEach(rows::add);
        JsonObject r = ok("查询成功", null);
        r.remove("data");
        r.addProperty("total", all.size());
        r.add("rows", rows);
        return r;
    }

    private JsonObject ok(Object data) {
        return ok("操作成功", data);
    }

    private JsonObject ok(String msg, Object data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", "200");
        r.addProperty("msg", msg);
        r.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        return r;
    }

    /** Keeps the bytes under a new name with the same extension and answers their URL. */
    private String store(String filename, byte[] data) {
        int dot = filename.lastIndexOf('.');
        String name = UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? filename.substring(dot) : "");
        files.put(name, data);
        return base + "/files/" + name;
    }

    /** An HTML document: a title and a table of the given fields. */
    private static byte[] html(String title, JsonObject fields) {
        StringBuilder s = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(esc(title))
                .append("</title></head><body><h1>").append(esc(title)).append("</h1><table>");
        fields.entrySet().forEach(e -> s.append("<tr><th>").append(esc(e.getKey())).append("</th><td>")
                .append(esc(e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()))
                .append("</td></tr>"));
        return s.append("</table></body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A small PNG of one colour, picked from the name. */
    private static byte[] picture(String name) {
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 160; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static String need(String v, String msg) {
        if (v == null || v.isEmpty()) {
            throw new Fail("500", msg);
        }
        return v;
    }

    private static JsonObject find(List<JsonObject> list, Predicate<JsonObject> p) {
        return list.stream().filter(p).findFirst().orElse(null);
    }

    private static int nextId(List<JsonObject> list) {
        return list.stream().mapToInt(o -> o.get("id").getAsInt()).max().orElse(0) + 1;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String s = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return s.isBlank() ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    private static List<Part> multipart(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b < 0) {
            throw new Fail("500", "需要 multipart 请求");
        }
        byte[] delim = ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = ex.getRequestBody().readAllBytes();
        List<Part> parts = new ArrayList<>();
        int at = indexOf(body, delim, 0);
        while (at >= 0 && at + delim.length + 2 <= body.length && body[at + delim.length] != '-') {
            int start = at + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            parts.add(new Part(param(head, "name"), param(head, "filename"),
                    Arrays.copyOfRange(body, headEnd + 4, next - 2)));
            at = next;
        }
        return parts;
    }

    private static String param(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
