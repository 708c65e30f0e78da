// Stand-in for the app's server: answers ApiService's /api/<name> calls and OSS uploads on loopback, in memory.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

/**
 * 后台替身: 验签, 按接口名分派给处理方法, 状态只在内存里 (每个实例一份).
 * 新接口在 register() 里加一行 on(...), 处理方法拿到参数和当前用户, 返回 data 或抛 Refusal.
 */
public class BackendServer {

    public static final String SUCCESS = "2000000";
    public static final String ERROR = "2000001";
    public static final String EXPIRED = "2000003";
    /** 与 CommonUtils.generateSign 相同的占位密钥 */
    static final String SIGN_SECRET = "YOUR_SIGN_SECRET";

    /** 一个接口: 参数 (POST 的 JSON 体或 GET 的查询参数) 和当前用户 (不需要用户时为 null) → data */
    public interface Handler {
        Object handle(JSONObject params, User user);
    }

    /** 拒绝请求: 以 ERROR 和这条中文消息回复 */
    public static class Refusal extends RuntimeException {
        public Refusal(String msg) {
            super(msg);
        }
    }

    /** 一个用户及其认证状态、银行卡 */
    public static class User {
        public final String userId = hex();
        public String token = hex();
        public final String phone;
        public final JSONObject status = new JSONObject();
        public final List<JSONObject> cards = new ArrayList<>();

        User(String phone) {
            this.phone = phone;
            // 新用户: 每一步都未认证 (AuthRouter 只把 1、2 当作已完成)
            for (String step : new String[]{"userStatus", "autonymStatus", "cooperationStatus", "ocrStatus",
                    "kinsfolkStatus", "operatorStatus", "bankStatus", "userProjectStatus", "type"}) {
                status.put(step, 0);
            }
            status.put("realName", "");
        }
    }

    private static class Endpoint {
        final boolean needsUser;
        final String okMsg;
        final Handler handler;

        Endpoint(boolean needsUser, String okMsg, Handler handler) {
            this.needsUser = needsUser;
            this.okMsg = okMsg;
            this.handler = handler;
        }
    }

    private final HttpServer http;
    private final JSONObject seed;
    private final Random random = new SecureRandom();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    /** 已发出、待核对的验证码: "sms:phone:type" 或 "bind:userId:cardNo" → code */
    private final Map<String, String> codes = new HashMap<>();
    /** 每个手机号最近收到的验证码 */
    private final Map<String, String> inbox = new HashMap<>();
    /** 对象存储: "bucket/key" → 内容 */
    private final Map<String, byte[]> objects = new HashMap<>();
    private int nextCardId = 1;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{host}", url()));
        }
        register();
    }

    /**
     * 在 127.0.0.1 上启动; port 为 0 时取任一空闲端口
     */
    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen on port " + port, e);
        }
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("backend stand-in listening at " + server.url());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** 种子数据 (测试可改, 如版本号) */
    public synchronized JSONObject seed() {
        return seed;
    }

    /** 上传到对象存储的内容, 没有则为 null */
    public synchronized byte[] stored(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    /** 这个手机号最近收到的验证码 (登录或绑卡), 没有则为 null */
    public synchronized String lastSms(String phone) {
        return inbox.get(phone);
    }

    // ---------------------------------------------------------------- endpoints

    private void register() {
        on("sendOtherSms", false, "验证码已发送", (p, u) -> {
            String phone = phone(p.getString("phone"));
            sendCode("sms:" + phone + ":" + p.getString("type"), phone);
            return null;
        });
        on("login", false, "登录成功", this::login);
        on("getUserStatic", true, "成功", (p, u) -> u.status);
        on("queryNewVersion", false, "成功", (p, u) -> seed.getJSONObject("version"));
        on("findSupportBankList", false, "成功", (p, u) -> {
            JSONArray list = new JSONArray();
            for (JSONObject bank : banks()) {
                list.add(new JSONObject().fluentPut("bankName", bank.get("bankName")).fluentPut("bankIcon", bank.get("bankIcon")));
            }
            return list;
        });
        on("checkBankCard", true, "成功", (p, u) -> bankOf(cardNo(p)).getString("bankName"));
        on("sendBindCardValidateCode", true, "验证码已发送", (p, u) -> {
            String cardNo = unboundCard(p);
            sendCode("bind:" + u.userId + ":" + cardNo, u.phone);
            return null;
        });
        on("bindBankCard", true, "绑定成功", this::bindBankCard);
        on("findBankCards", true, "成功", (p, u) -> u.cards);
        on("findBankCardList", true, "成功", (p, u) -> u.cards);
        on("findDefaultBankCard", true, "成功", (p, u) -> {
            for (JSONObject card : u.cards) {
                if (card.getIntValue("isDefault") == 1) {
                    return card;
                }
            }
            return null;
        });
    }

    /**
     * 登记一个接口
     *
     * @param needsUser 为 true 时请求头 userId/token 必须属于一个已登录用户
     * @param okMsg     成功时的 msg
     */
    public void on(String name, boolean needsUser, String okMsg, Handler handler) {
        endpoints.put(name, new Endpoint(needsUser, okMsg, handler));
    }

    private Object login(JSONObject p, User none) {
        String phone = phone(p.getString("account"));
        String key = "sms:" + phone + ":" + p.getString("loginType");
        String code = p.getString("verifCode");
        if (code == null || !code.equals(codes.get(key))) {
            throw new Refusal("验证码错误");
        }
        codes.remove(key);
        User user = null;
        for (User each : users.values()) {
            if (each.phone.equals(phone)) {
                user = each;
            }
        }
        if (user == null) {
            user = new User(phone);
            users.put(user.userId, user);
        }
        // 每次登录换一个 token, 旧 token 随即失效
        user.token = hex();
        return new JSONObject().fluentPut("userId", user.userId).fluentPut("token", user.token)
                .fluentPut("phone", user.phone).fluentPut("headUrl", "");
    }

    private Object bindBankCard(JSONObject p, User u) {
        String cardNo = unboundCard(p);
        String key = "bind:" + u.userId + ":" + cardNo;
        String code = p.getString("validateCode");
        if (code == null || !code.equals(codes.get(key))) {
            throw new Refusal("验证码错误");
        }
        codes.remove(key);
        JSONObject bank = bankOf(cardNo);
        JSONObject card = new JSONObject(true);
        card.put("id", String.valueOf(nextCardId++));
        card.put("cardType", "DC");
        card.put("cardNumber", cardNo);
        card.put("bankName", bank.getString("bankName"));
        card.put("logoUrl", bank.getString("bankIcon"));
        card.put("bgUrl", bank.getString("bgUrl"));
        card.put("isDefault", u.cards.isEmpty() ? 1 : 0);
        u.cards.add(card);
        u.status.put("bankStatus", 1);
        return card;
    }

    // ---------------------------------------------------------------- rules

    private static String phone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Refusal("手机号格式不正确");
        }
        return phone;
    }

    private void sendCode(String key, String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(key, code);
        inbox.put(phone, code);
    }

    private List<JSONObject> banks() {
        return seed.getJSONArray("banks").toJavaList(JSONObject.class);
    }

    /** 参数 cardNo, 去掉空格后须为 15 到 19 位数字 */
    private static String cardNo(JSONObject p) {
        String cardNo = p.getString("cardNo") == null ? "" : p.getString("cardNo").replace(" ", "");
        if (!cardNo.matches("\\d{15,19}")) {
            throw new Refusal("银行卡号格式不正确");
        }
        return cardNo;
    }

    /** 按卡号前缀找支持的银行 */
    private JSONObject bankOf(String cardNo) {
        for (JSONObject bank : banks()) {
            for (Object prefix : bank.getJSONArray("prefixes")) {
                if (cardNo.startsWith((String) prefix)) {
                    return bank;
                }
            }
        }
        throw new Refusal("暂不支持该银行卡");
    }

    /** 支持的、还没有被任何用户绑定的卡号 */
    private String unboundCard(JSONObject p) {
        String cardNo = cardNo(p);
        bankOf(cardNo);
        for (User each : users.values()) {
            for (JSONObject card : each.cards) {
                if (cardNo.equals(card.getString("cardNumber"))) {
                    throw new Refusal("该银行卡已绑定");
                }
            }
        }
        return cardNo;
    }

    // ---------------------------------------------------------------- wire

    /**
     * 与 CommonUtils.generateSign 相同: md5hex(md5hex(密钥 + timestamp + 按键升序的 key + value)), 跳过 null;
     * 数组按 List.toString 写作 "[a, b]", 其中 {itemId,itemOption} 写作 "itemId:itemOption"
     */
    static String sign(Map<String, Object> params, String timestamp) {
        StringBuilder sb = new StringBuilder(SIGN_SECRET).append(timestamp);
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            Object value = entry.getValue();
            if (value instanceof JSONArray) {
                List<String> items = new ArrayList<>();
                for (Object item : (JSONArray) value) {
                    items.add(item instanceof JSONObject
                            ? ((JSONObject) item).get("itemId") + ":" + ((JSONObject) item).get("itemOption")
                            : String.valueOf(item));
                }
                value = items;
            }
            if (value != null) {
                sb.append(entry.getKey()).append(value);
            }
        }
        return md5(md5(sb.toString()));
    }

    private static String md5(String text) {
        return HexFormat.of().formatHex(md5(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if ("PUT".equals(ex.getRequestMethod())) {
                putObject(ex, path, body);
            } else if (path.startsWith("/api/") && endpoints.containsKey(path.substring(5))) {
                api(ex, endpoints.get(path.substring(5)), new String(body, StandardCharsets.UTF_8));
            } else if ("GET".equals(ex.getRequestMethod())
                    && path.equals(URI.create(seed.getJSONObject("version").getString("versionUrl")).getPath())) {
                // 新版安装包 (几个字节)
                ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                send(ex, 200, "PK\u0003\u0004beauty-apk".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, new byte[0]);
            }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, Endpoint endpoint, String body) throws IOException {
        JSONObject params = new JSONObject();
        try {
            if ("GET".equals(ex.getRequestMethod())) {
                String query = ex.getRequestURI().getRawQuery();
                for (String pair : query == null ? new String[0] : query.split("&")) {
                    int eq = pair.indexOf('=');
                    params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            } else if (!body.isBlank()) {
                params = JSON.parseObject(body);
            }
        } catch (RuntimeException e) {
            reply(ex, ERROR, "请求参数错误", null);
            return;
        }
        if (!sign(params, ex.getRequestHeaders().getFirst("timestamp")).equals(ex.getRequestHeaders().getFirst("sign"))) {
            reply(ex, ERROR, "签名错误", null);
            return;
        }
        User user = null;
        if (endpoint.needsUser) {
            user = users.get(ex.getRequestHeaders().getFirst("userId"));
            if (user == null || !user.token.equals(ex.getRequestHeaders().getFirst("token"))) {
                reply(ex, EXPIRED, "登录已失效，请重新登录", null);
                return;
            }
        }
        try {
            reply(ex, SUCCESS, endpoint.okMsg, endpoint.handler.handle(params, user));
        } catch (Refusal r) {
            reply(ex, ERROR, r.getMessage(), null);
        }
    }

    /** 对象存储 PutObject (路径形式 /bucket/key): 存下内容, 回 200 和 ETag (内容的大写 MD5) */
    private void putObject(HttpExchange ex, String path, byte[] body) throws IOException {
        int slash = path.indexOf('/', 1);
        if (slash < 0 || slash == path.length() - 1) {
            send(ex, 400, new byte[0]);
            return;
        }
        objects.put(path.substring(1), body);
        ex.getResponseHeaders().set("ETag", "\"" + HexFormat.of().withUpperCase().formatHex(md5(body)) + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", hex());
        send(ex, 200, new byte[0]);
    }

    private void reply(HttpExchange ex, String code, String msg, Object data) throws IOException {
        JSONObject answer = new JSONObject(true).fluentPut("code", code).fluentPut("msg", msg).fluentPut("data", data);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        send(ex, 200, JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
