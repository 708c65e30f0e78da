// Stand-in for the app's server: answers ApiService's /api/<name> calls, its H5 pages, images and OSS uploads on loopback, in memory.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * 后台替身: 验签, 按接口名分派给处理方法, 状态只在内存里 (每个实例一份).
 * 新接口在 register() 里加一行 on(...), 处理方法拿到参数和当前用户, 返回 data (或 Answer) 或抛 Refusal.
 * 认证各步在 Verification, 商城和借款在 ShopAndCredit; H5 页面用 onPage(...) 登记在 /h5/ 下.
 */
public class BackendServer {

    public static final String SUCCESS = "2000000";
    public static final String ERROR = "2000001";
    public static final String EXPIRED = "2000003";
    /** 与 CommonUtils.generateSign 相同的占位密钥 */
    static final String SIGN_SECRET = "YOUR_SIGN_SECRET";
    static final long DAY = 24 * 3600 * 1000L;
    /** 新版安装包的大小 */
    public static final int APK_SIZE = 1 << 20;
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** 一个接口: 参数 (POST 的 JSON 体或 GET 的查询参数) 和当前用户 (未登录时为 null) → data */
    public interface Handler {
        Object handle(JSONObject params, User user);
    }

    /** 一个 H5 页面: 查询参数和表单字段 → HTML */
    public interface Page {
        String render(Map<String, String> params);
    }

    /** 拒绝请求: 以 ERROR 和这条中文消息回复 */
    public static class Refusal extends RuntimeException {
        public Refusal(String msg) {
            super(msg);
        }
    }

    /** 处理方法返回它时, 以它的 code、msg、data 回复 (用于 successCode 以外的业务码) */
    public static class Answer {
        final String code;
        final String msg;
        final Object data;

        public Answer(String code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** 一个用户及其认证状态、提交的资料、银行卡、授信和借款 */
    public static class User {
        public final String userId = hex();
        public String token = hex();
        public final String phone;
        public final JSONObject status = new JSONObject();
        public final List<JSONObject> cards = new ArrayList<>();
        /** 各步提交的资料: idCard, face, basic, project, contacts, society, device, registrationId */
        public final JSONObject info = new JSONObject();
        public String headUrl = "";
        /** 扫码绑定的合作机构编号, 未扫码为 null */
        public String agency;
        /** 最近一次提交运营商授权的时间 */
        public long operatorAt;
        /** 授信: state (10 审核中, 11 通过, 12 未通过), creditLimit, monthRate, appliedAt, decidedAt, lockDate; 未申请为 null */
        public JSONObject credit;
        /** 在合作机构的授信申请 (审核资料: 风险测评、照片) */
        public final List<JSONObject> creditOrders = new ArrayList<>();
        /** 借款订单 */
        public final List<JSONObject> orders = new ArrayList<>();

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
    /** 同样的接口与存储, 走 https (存下的授信照片以 https 地址给出, 如真实服务器) */
    private final HttpsServer https;
    private final String seedText;
    final JSONObject seed;
    final Random random = new SecureRandom();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    final Map<String, User> users = new HashMap<>();
    /** 已发出、待核对的验证码: "sms:phone:type"、"bind:userId:cardNo"、"agree:userId"、"reim:reimId" → code */
    final Map<String, String> codes = new HashMap<>();
    /** 每个手机号最近收到的验证码 */
    private final Map<String, String> inbox = new HashMap<>();
    /** 对象存储: "bucket/key" → 内容 (也存授信照片、签名、头像), GET /bucket/key 取回 */
    final Map<String, byte[]> objects = new HashMap<>();
    /** 还款申请: reimId → {reimId, userId, orderId, type, periods, amount, cardId, status, reason, ...} */
    final Map<String, JSONObject> reims = new HashMap<>();
    private int nextCardId = 1;
    private int nextId = 1;
    private long clockOffset;

    private BackendServer(int port) throws IOException, GeneralSecurityException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.createContext("/download/", this::download);
        http.setExecutor(Executors.newCachedThreadPool());
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", this::serve);
        https.setExecutor(Executors.newCachedThreadPool());
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            seedText = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        seed = JSON.parseObject(seedText.replace("{host}", url()));
        register();
        Verification.register(this);
        ShopAndCredit.register(this);
    }

    /**
     * 在 127.0.0.1 上启动; port 为 0 时取任一空闲端口
     */
    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            server.https.start();
            return server;
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("backend stand-in cannot listen on port " + port, e);
        }
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("backend stand-in listening at " + server.url() + " and " + server.secureUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public String secureUrl() {
        return "https://127.0.0.1:" + https.getAddress().getPort() + "/";
    }

    /**
     * 127.0.0.1 的自签名密钥 localhost.p12 (口令 backend), 由 keytool 一次做成:
     * keytool -genkeypair -alias backend -keyalg EC -groupname secp256r1 -dname CN=127.0.0.1 -ext SAN=IP:127.0.0.1
     * -validity 36500 -storetype PKCS12 -keystore localhost.p12 -storepass backend;
     * 再把证书作为受信条目 trusted 放在旁边 (keytool -exportcert ... | keytool -importcert -alias trusted ...),
     * 测试的 JVM 以它为 javax.net.ssl.trustStore
     */
    private static SSLContext tls() throws IOException, GeneralSecurityException {
        char[] password = "backend".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/localhost.p12")) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        return tls;
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
    }

    /** 种子数据 (测试可改, 如版本号、timing 里的审核耗时) */
    public synchronized JSONObject seed() {
        return seed;
    }

    /** 上传到对象存储的内容, 没有则为 null */
    public synchronized byte[] stored(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    /** 这个手机号最近收到的验证码 (登录、绑卡、签约或还款), 没有则为 null */
    public synchronized String lastSms(String phone) {
        return inbox.get(phone);
    }

    /** 把替身的时钟拨快 (还款日、逾期、锁定期、授信有效期都按这个时钟算) */
    public synchronized void passTime(long millis) {
        clockOffset += millis;
    }

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    LocalDate today() {
        return Instant.ofEpochMilli(now()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    String nowText() {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(now()), ZoneId.systemDefault()).format(TIME);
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
        // 版本号和是否显示医美分期 tab 可由系统属性 beauty.version、beauty.hiddenReceive 设定, 缺省取种子里的值
        on("queryNewVersion", false, "成功", (p, u) -> {
            JSONObject version = new JSONObject(seed.getJSONObject("version"));
            version.put("version", System.getProperty("beauty.version", version.getString("version")));
            version.put("hiddenReceive", Integer.getInteger("beauty.hiddenReceive", version.getIntValue("hiddenReceive")));
            return version;
        });
        on("findSupportBankList", false, "成功", (p, u) -> {
            JSONArray list = new JSONArray();
            for (JSONObject bank : list(seed, "banks")) {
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
        // 只给出请求里 userId 本人的卡
        on("findBankCardList", true, "成功", (p, u) -> u.userId.equals(p.getString("userId")) ? u.cards : new JSONArray());
        on("findDefaultBankCard", true, "成功", (p, u) -> {
            for (JSONObject card : u.cards) {
                if (card.getIntValue("isDefault") == 1) {
                    return card;
                }
            }
            return null;
        });

        // 首页: 启动广告、轮播图、导航、推荐资讯、个人中心 H5
        on("findGuidanceInfo", false, "成功", (p, u) -> seed.getJSONObject("guidance"));
        on("findBanners", false, "成功", (p, u) -> {
            JSONArray list = new JSONArray();
            for (JSONObject banner : list(seed, "banners")) {
                if (banner.getString("type").equals(p.getString("type"))) {
                    list.add(banner);
                }
            }
            return list;
        });
        on("getNavigationList", false, "成功", (p, u) -> seed.getJSONArray("navigation"));
        on("getInformationList", false, "成功", (p, u) -> seed.getJSONArray("information"));
        on("findHomePageH5Url", false, "成功", (p, u) -> seed.getString("homePage"));
        on("registerAuroraId", true, "成功", (p, u) -> {
            u.info.put("registrationId", required(p, "registrationId", "推送注册号为空"));
            return null;
        });
        on("uploadHeadPortrait", true, "头像修改成功", (p, u) -> {
            String file = required(p, "fileName", "请选择头像");
            String key = null;
            for (String each : objects.keySet()) {
                if (each.equals(file) || each.endsWith("/" + file)) {
                    key = each;
                }
            }
            if (key == null) {
                // 不是已上传的对象时, 当作 base64 图片存下
                key = "avatar/" + u.userId + ".jpg";
                objects.put(key, image(p, "fileName", "头像文件不存在"));
            }
            u.headUrl = url() + key;
            return u.headUrl;
        });

        // 种子里的静态 H5 页面: /h5/<name>.html
        for (Map.Entry<String, Object> entry : seed.getJSONObject("pages").entrySet()) {
            JSONObject page = (JSONObject) entry.getValue();
            onPage(entry.getKey() + ".html", q -> html(page.getString("title"), page.getString("body")));
        }
    }

    /**
     * 登记一个接口
     *
     * @param needsUser 为 true 时请求头 userId/token 必须属于一个已登录用户; 为 false 时处理方法也拿到已登录的用户或 null
     * @param okMsg     成功时的 msg
     */
    public void on(String name, boolean needsUser, String okMsg, Handler handler) {
        endpoints.put(name, new Endpoint(needsUser, okMsg, handler));
    }

    /** 登记一个 H5 页面, 地址为 url() + "h5/" + name */
    public void onPage(String name, Page page) {
        pages.put(name, page);
    }

    private Object login(JSONObject p, User none) {
        String phone = phone(p.getString("account"));
        String key = "sms:" + phone + ":" + p.getString("loginType");
        if (!checkCode(key, p.getString("verifCode"))) {
            throw new Refusal("验证码错误");
        }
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
                .fluentPut("phone", user.phone).fluentPut("headUrl", user.headUrl);
    }

    private Object bindBankCard(JSONObject p, User u) {
        String cardNo = unboundCard(p);
        if (!checkCode("bind:" + u.userId + ":" + cardNo, p.getString("validateCode"))) {
            throw new Refusal("验证码错误");
        }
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

    // ---------------------------------------------------------------- rules shared by the parts

    /** 按时间推进的状态 (运营商报告、授信审核、放款、逾期、还款处理), 每次请求前按当前时钟补上 */
    private void refresh(User u) {
        Verification.refresh(this, u);
        ShopAndCredit.refresh(this, u);
    }

    static String phone(String phone) {
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) {
            throw new Refusal("手机号格式不正确");
        }
        return phone;
    }

    void sendCode(String key, String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(key, code);
        inbox.put(phone, code);
    }

    /** 核对验证码, 对了就作废它 */
    boolean checkCode(String key, String code) {
        if (code == null || !code.equals(codes.get(key))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    /** 编号: 每个实例从 1 数起 */
    int next() {
        return nextId++;
    }

    String nextId(String prefix) {
        return prefix + today().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", next());
    }

    static List<JSONObject> list(JSONObject holder, String key) {
        return holder.getJSONArray(key).toJavaList(JSONObject.class);
    }

    /** 必填的字符串参数 (去掉首尾空白) */
    static String required(JSONObject p, String key, String msg) {
        String value = p.getString(key);
        if (value == null || value.trim().isEmpty()) {
            throw new Refusal(msg);
        }
        return value.trim();
    }

    /** 必填的整数参数 */
    static int number(JSONObject p, String key, String msg) {
        try {
            return Integer.parseInt(required(p, key, msg));
        } catch (NumberFormatException e) {
            throw new Refusal(msg);
        }
    }

    /** 不小于 0 的金额 */
    static BigDecimal money(String text, String msg) {
        try {
            BigDecimal value = new BigDecimal(text.trim());
            if (value.signum() < 0) {
                throw new Refusal(msg);
            }
            return value;
        } catch (RuntimeException e) {
            throw new Refusal(msg);
        }
    }

    /** 两位小数的金额文本 */
    static String yuan(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** base64 参数解出的字节, 缺少或解不开时拒绝 */
    static byte[] base64(JSONObject p, String key, String msg) {
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(required(p, key, msg));
            if (bytes.length == 0) {
                throw new Refusal(msg);
            }
            return bytes;
        } catch (IllegalArgumentException e) {
            throw new Refusal(msg);
        }
    }

    /** base64 的 JPEG 或 PNG 图片 */
    static byte[] image(JSONObject p, String key, String msg) {
        byte[] bytes = base64(p, key, msg);
        boolean jpeg = bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
        boolean png = bytes.length > 8 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        if (!jpeg && !png) {
            throw new Refusal("图片格式不正确");
        }
        return bytes;
    }

    /** 与 CommonUtils.isValidIdCard 相同: 18 位, 前 17 位数字, 末位为加权校验码 (x 不分大小写) */
    static boolean validIdCard(String idCard) {
        if (idCard == null || !idCard.matches("\\d{17}[0-9xX]")) {
            return false;
        }
        int[] factors = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * factors[i];
        }
        return "10x98765432".substring(sum % 11, sum % 11 + 1).equalsIgnoreCase(idCard.substring(17));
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
    JSONObject bankOf(String cardNo) {
        for (JSONObject bank : list(seed, "banks")) {
            for (Object prefix : bank.getJSONArray("prefixes")) {
                if (cardNo.startsWith((String) prefix)) {
                    return bank;
                }
            }
        }
        throw new Refusal("暂不支持该银行卡");
    }

    /** 用户自己的一张卡 */
    static JSONObject card(User u, String cardId, String msg) {
        for (JSONObject card : u.cards) {
            if (card.getString("id").equals(cardId)) {
                return card;
            }
        }
        throw new Refusal(msg);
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

    // ---------------------------------------------------------------- pages and images

    /** 一页简单的移动端 HTML */
    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + title + "</title></head>"
                + "<body style=\"font-family:sans-serif;padding:12px\"><h3>" + title + "</h3>" + body + "</body></html>";
    }

    /** 纯色 PNG: 宽高取自路径里的 "宽x高" (如 banner_750x360.png), 否则 64x64; 颜色由路径决定 */
    static byte[] png(String path) {
        Matcher size = Pattern.compile("(\\d{1,4})x(\\d{1,4})").matcher(path);
        boolean sized = size.find();
        int w = sized ? Integer.parseInt(size.group(1)) : 64;
        int h = sized ? Integer.parseInt(size.group(2)) : 64;
        int rgb = path.hashCode() | 0x808080;
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int i = 0; i < raw.length; i++) {
            int x = i % (1 + 3 * w);
            raw[i] = x == 0 ? 0 : (byte) (rgb >> (8 * (2 - (x - 1) % 3)));
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(z)) {
            out.write(raw);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        png.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        png.writeBytes(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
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

    static String hex() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static Map<String, String> form(String text) {
        Map<String, String> params = new HashMap<>();
        for (String pair : text == null || text.isEmpty() ? new String[0] : text.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            byte[] body = ex.getRequestBody().readAllBytes();
            String text = new String(body, StandardCharsets.UTF_8);
            if ("PUT".equals(method)) {
                putObject(ex, path, body);
            } else if (path.startsWith("/api/") && endpoints.containsKey(path.substring(5))) {
                api(ex, endpoints.get(path.substring(5)), text);
            } else if (path.matches("/agency/[^/]+/[^/]+") && "GET".equals(method)) {
                // 扫描合作机构二维码 (fetchUrl): 路径不参与签名
                String[] parts = path.split("/");
                call(ex, endpoints.get("fetchUrl"), new JSONObject().fluentPut("agency", parts[2]).fluentPut("userId", parts[3]), new JSONObject());
            } else if (path.startsWith("/h5/") && pages.containsKey(path.substring(4))) {
                Map<String, String> params = form(ex.getRequestURI().getRawQuery());
                params.putAll(form(text));
                ex.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
                send(ex, 200, pages.get(path.substring(4)).render(params).getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(method) && path.startsWith("/static/") && path.endsWith(".png")
                    && seedText.contains("{host}" + path.substring(1))) {
                ex.getResponseHeaders().set("Content-Type", "image/png");
                send(ex, 200, png(path));
            } else if ("GET".equals(method) && objects.containsKey(path.substring(1))) {
                ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "image/jpeg");
                send(ex, 200, objects.get(path.substring(1)));
            } else {
                send(ex, 404, new byte[0]);
            }
        } finally {
            ex.close();
        }
    }

    /** 新版安装包: 1 MB, 分块在约两秒内发完 (下载进度可见); 不占 serve 的锁 */
    private void download(HttpExchange ex) throws IOException {
        try {
            if (!"GET".equals(ex.getRequestMethod())
                    || !ex.getRequestURI().getPath().equals(URI.create(seed().getJSONObject("version").getString("versionUrl")).getPath())) {
                send(ex, 404, new byte[0]);
                return;
            }
            byte[] apk = new byte[APK_SIZE];
            byte[] head = "PK\u0003\u0004beauty-apk".getBytes(StandardCharsets.UTF_8);
            System.arraycopy(head, 0, apk, 0, head.length);
            ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            ex.sendResponseHeaders(200, apk.length);
            for (int off = 0; off < apk.length; off += apk.length / 16) {
                ex.getResponseBody().write(apk, off, apk.length / 16);
                ex.getResponseBody().flush();
                Thread.sleep(125);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, Endpoint endpoint, String body) throws IOException {
        JSONObject params = new JSONObject();
        try {
            if ("GET".equals(ex.getRequestMethod())) {
                params.putAll(form(ex.getRequestURI().getRawQuery()));
            } else if (!body.isBlank()) {
                params = JSON.parseObject(body);
            }
        } catch (RuntimeException e) {
            reply(ex, ERROR, "请求参数错误", null);
            return;
        }
        call(ex, endpoint, params, params);
    }

    /** 验签 (signed 为参与签名的参数), 找出当前用户, 补上按时间推进的状态, 交给处理方法 */
    private void call(HttpExchange ex, Endpoint endpoint, JSONObject params, JSONObject signed) throws IOException {
        if (!sign(signed, ex.getRequestHeaders().getFirst("timestamp")).equals(ex.getRequestHeaders().getFirst("sign"))) {
            reply(ex, ERROR, "签名错误", null);
            return;
        }
        User user = users.get(ex.getRequestHeaders().getFirst("userId"));
        if (user != null && !user.token.equals(ex.getRequestHeaders().getFirst("token"))) {
            user = null;
        }
        if (endpoint.needsUser && user == null) {
            reply(ex, EXPIRED, "登录已失效，请重新登录", null);
            return;
        }
        try {
            if (user != null) {
                refresh(user);
            }
            Object data = endpoint.handler.handle(params, user);
            if (data instanceof Answer) {
                Answer answer = (Answer) data;
                reply(ex, answer.code, answer.msg, answer.data);
            } else {
                reply(ex, SUCCESS, endpoint.okMsg, data);
            }
        } catch (Refusal r) {
            reply(ex, ERROR, r.getMessage(), null);
        }
    }

    /** 对象存储 PutObject (路径形式 /bucket/key): 存下内容, 回 200 和 ETag (内容的大写 MD5) */
    private void putObject(HttpExchange ex, String path, byte[] body) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host != null && !host.matches("[0-9.:]+|localhost.*")) {
            // 以 bucket 的域名访问 (bucket.endpoint, 经代理到这里): bucket 在 Host 头里
            path = "/" + host.split("\\.")[0] + path;
        }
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
        send(ex, 200, JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
