package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's own server, which can't be had here, and for the other hosts the app
 * calls (prayer schedule, radio, feature flags). A small HTTPS server on loopback with its state in
 * memory: accounts with OTP, password, PIN and token; balance; catalogue and prices; purchases,
 * deposits and transfers that move the balance and land in history; downline, contacts, info and
 * reports. Each answer is computed from the request and the state, in the JSON shapes the app's
 * model classes read. The hosts resolve to 127.0.0.1 through stubs/hosts (-Djdk.net.hosts.file)
 * and its certificate is trusted through -Djavax.net.ssl.trustStore; the build makes both stores.
 */
public final class AppServer {

    /** One registered customer. */
    static final class Customer {
        int id;
        String name, phone, email, password, pin, pinTrx = "", role = "Member", referredBy = "", affiliateId;
        String verifyStatus = "false", brandImage = "", question = "", answer = "", firebaseToken;
        boolean pinCodeValid;
        String markupPrabayar = "0", markupPascabayar = "0";
        long balance, komisi;
    }

    private static final Gson GSON = new Gson();
    /** The settings api/setting serves: premium upgrade price and the referral bonuses. */
    private static final long UPGRADE_PRICE = 50000, UPGRADE_BONUS = 10000, PREMIUM_REFERRAL_COMMISSION = 200;
    private static final Pattern PAGE = Pattern.compile("(?:^|&)page=(\\d+)");

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Customer> byPhone = new LinkedHashMap<>();
    private final Map<String, Customer> byToken = new HashMap<>();
    private final Map<String, String[]> challenges = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, String> verified = new HashMap<>();
    private final Map<String, JsonObject> invoices = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> deposits = new ArrayList<>();
    private final List<JsonObject> sendMoney = new ArrayList<>();
    private final List<JsonObject> transfers = new ArrayList<>();
    private final List<JsonObject> contacts = new ArrayList<>();
    private final List<JsonObject> komisi = new ArrayList<>();
    private final List<JsonObject> withdrawals = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<String> log = new ArrayList<>();
    private int nextId = 1;
    private int customTemplate;
    private boolean googleSignIn;
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");
    private boolean down;
    /** The feature flags the flag host answers as enabled (FF_OMNI by default). */
    private final java.util.Set<String> flags = new java.util.HashSet<>(List.of("FF_OMNI"));
    private final java.util.Set<String> addonsOff = new java.util.HashSet<>();
    private HttpsServer server;

    /** Starts on the given port of 127.0.0.1 with the key store named by stub.keystore. */
    public static AppServer start(int port) throws Exception {
        AppServer app = new AppServer();
        KeyStore keys = KeyStore.getInstance("JKS");
        char[] pass = System.getProperty("stub.keystore.password", "stubpass").toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub/server.jks"))) {
            keys.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        app.server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        app.server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        app.server.setExecutor(Executors.newFixedThreadPool(4));
        app.server.createContext("/", app::handle);
        app.server.start();
        return app;
    }

    public static void main(String[] args) throws Exception {
        start(Integer.getInteger("stub.port", 443));
        System.out.println("stand-in server listening on 127.0.0.1:" + Integer.getInteger("stub.port", 443));
    }

    public void stop() {
        server.stop(0);
    }

    /** The last OTP code sent to a phone number or e-mail address, as an SMS gateway log shows it. */
    public synchronized String lastOtp(String target) {
        return otps.get(target);
    }

    /** The messaging token the app last sent for the customer with this phone number (null if none). */
    public synchronized String firebaseToken(String phone) {
        Customer c = byPhone.get(phone);
        return c == null ? null : c.firebaseToken;
    }

    /** Registers a customer with the given balance and returns a session token, as a finished sign-up would. */
    public synchronized String register(String name, String phone, String password, String pin, long balance) {
        Customer c = new Customer();
        c.id = nextId++;
        c.name = name;
        c.phone = phone;
        c.password = password;
        c.pin = pin;
        c.balance = balance;
        c.affiliateId = "REF" + c.id;
        byPhone.put(phone, c);
        return session(c).get("access_token").getAsString();
    }

    /** Sets a customer's role ("Member", "Premium") and the customer who referred them (null for none), as the back office does. */
    public synchronized void setRole(String phone, String role, String referrerPhone) {
        Customer c = byPhone.get(phone);
        c.role = role;
        c.referredBy = referrerPhone == null ? "" : byPhone.get(referrerPhone).affiliateId;
    }

    /** Sets a customer's identity verification status, as the reviewer does (APPROVED, PROCESS, REJECTED). */
    public synchronized void setVerification(String phone, String status) {
        byPhone.get(phone).verifyStatus = status;
    }

    /** A customer's balance as the server holds it. */
    public synchronized long balance(String phone) {
        return byPhone.get(phone).balance;
    }

    /** Switches a feature flag of the flag host on or off, as its console does. */
    public synchronized void flag(String key, boolean on) {
        if (on) {
            flags.add(key);
        } else {
            flags.remove(key);
        }
    }

    /** Switches one of the app's add-ons (MIX_ADDON_ + key in the config) on or off, as the back office does. */
    public synchronized void addon(String key, boolean on) {
        if (on) {
            addonsOff.remove(key);
        } else {
            addonsOff.add(key);
        }
    }

    /** Switches the app's home to the server's web template (has_custom_template 1) or back to the native one. */
    public synchronized void useWebTemplate(boolean on) {
        customTemplate = on ? 1 : 0;
    }

    /** Switches Google sign-in on (config MOBILE_SIGNIN_GOOGLE ACTIVE with the server's client id) or off. */
    public synchronized void useGoogleSignIn(boolean on) {
        googleSignIn = on;
    }

    /** The e-mail address of a customer (the linked Google account's, once linked). */
    public synchronized String email(String phone) {
        return byPhone.get(phone).email;
    }

    /** The problem reports received so far, oldest first. */
    public synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    /** Takes the app's server down (every request answers 500, as in maintenance) or brings it back. */
    public synchronized void down(boolean down) {
        this.down = down;
    }

    /** The requests served so far, "METHOD host/path" each. */
    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    // ---- plumbing ------------------------------------------------------------------------------

    private static final class Reply extends RuntimeException {
        final int code;
        final JsonObject body;

        Reply(int code, JsonObject body) {
            super(null, null, false, false);
            this.code = code;
            this.body = body;
        }
    }

    private static Reply fail(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", false);
        body.addProperty("message", message);
        return new Reply(code, body);
    }

    private static JsonObject ok(String message, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("status", true);
        body.addProperty("message", message);
        if (data != null) {
            body.add("data", data);
        }
        return body;
    }

    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        }
        return o;
    }

    private static String str(JsonObject body, String key) {
        JsonElement e = body == null ? null : body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String need(JsonObject body, String key) {
        return required(str(body, key), key);
    }

    private static String required(String v, String key) {
        if (v == null || v.isEmpty()) {
            throw invalid(key, "The " + key + " field is required.");
        }
        return v;
    }

    /** A 422 with the field errors, the shape the forms' fillForm/fillMarkups read, when there are any. */
    private static void invalid(JsonObject errors) {
        if (errors.size() > 0) {
            JsonObject body = obj("status", false, "message", "The given data was invalid.");
            body.add("errors", errors);
            throw new Reply(422, body);
        }
    }

    /** Markups must be whole numbers up to the maximum the asset config names (MOBILE_MARKUP_DOWNLINE, 5000). */
    private static JsonObject markupErrors(JsonObject body, boolean required) {
        JsonObject errors = new JsonObject();
        for (String key : new String[]{"markup_prabayar", "markup_pascabayar"}) {
            String v = str(body, key);
            if ((required || v != null && !v.isEmpty()) && (v == null || !v.matches("\\d+") || Long.parseLong(v) > 5000)) {
                errors.add(key, GSON.toJsonTree(List.of("The " + key + " must be a number up to 5000.")));
            }
        }
        return errors;
    }

    /** A validation error on one field, as {message, errors: {key: [message]}}. */
    private static Reply invalid(String key, String message) {
        JsonObject errors = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(message);
        errors.add(key, list);
        JsonObject b = obj("status", false, "message", message);
        b.add("errors", errors);
        return new Reply(422, b);
    }

    private static final Pattern PART = Pattern.compile("name=\"([^\"]+)\"(?:; filename=\"([^\"]*)\")?\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n--", Pattern.DOTALL);

    /** A multipart form's parts: a text part's value, a file part's file name. */
    private static Map<String, String> parts(String text) {
        Map<String, String> parts = new HashMap<>();
        Matcher m = PART.matcher(text);
        while (m.find()) {
            parts.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
        }
        return parts;
    }

    /** A positive amount; anything else (0 included) is refused with the message the app shows. */
    private static long amount(String s) {
        long n = 0;
        try {
            n = Long.parseLong(s.replaceAll("[^0-9]", ""));
        } catch (RuntimeException e) {
            // not a number
        }
        if (n <= 0) {
            throw fail(422, "Nominal tidak valid");
        }
        return n;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject page(List<JsonObject> all, String query, String keywords) {
        return page(all, query, keywords, 10);
    }

    private static JsonObject page(List<JsonObject> all, String query, String keywords, int per) {
        Matcher m = PAGE.matcher(query == null ? "" : query);
        int page = m.find() ? Math.max(1, Integer.parseInt(m.group(1))) : 1;
        List<JsonObject> rows = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (keywords == null || keywords.isEmpty() || all.get(i).toString().toLowerCase().contains(keywords.toLowerCase())) {
                rows.add(all.get(i));
            }
        }
        int from = (page - 1) * per, to = Math.min(rows.size(), from + per);
        JsonArray data = new JsonArray();
        for (int i = from; i < to; i++) {
            data.add(rows.get(i));
        }
        JsonObject p = obj("current_page", page, "first_page_url", "?page=1", "from", from + 1, "path", "",
                "per_page", per, "prev_page_url", page > 1 ? "?page=" + (page - 1) : "", "to", to,
                "next_page_url", to < rows.size() ? "?page=" + (page + 1) : null);
        p.add("data", data);
        return p;
    }

    private static String param(String query, String key) {
        if (query == null) {
            return null;
        }
        for (String part : query.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).equals(key)) {
                return URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
        // The prayer-schedule host routes on the path as sent: an encoded slash (%2F) is no
        // separator there.
        String path = (host.equals("api.myquran.com") ? ex.getRequestURI().getRawPath() : ex.getRequestURI().getPath())
                .replaceAll("^/+", "");
        String query = ex.getRequestURI().getRawQuery();
        byte[] raw = ex.getRequestBody().readAllBytes();
        String text = new String(raw, StandardCharsets.UTF_8);
        int code = 200;
        String type = "application/json";
        String out;
        synchronized (this) {
            log.add(ex.getRequestMethod() + " " + host + "/" + path);
            if (path.startsWith("img/")) {
                ex.getResponseHeaders().set("Content-Type", "image/png");
                ex.sendResponseHeaders(200, PNG.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(PNG);
                }
                return;
            }
            try {
                JsonObject body = null;
                if (text.startsWith("{")) {
                    body = JsonParser.parseString(text).getAsJsonObject();
                }
                Object result = route(host, ex.getRequestMethod(), path, query, body, text,
                        ex.getRequestHeaders().getFirst("Authorization"));
                if (result instanceof String) {
                    out = (String) result;
                    type = out.startsWith("<") ? "text/html" : "application/json";
                } else {
                    out = result.toString();
                }
            } catch (Reply r) {
                code = r.code;
                out = r.body.toString();
            } catch (RuntimeException e) {
                code = 500;
                out = obj("status", false, "message", String.valueOf(e)).toString();
            }
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        if (path.equals("api/faq") || path.equals("api/tos")) {
            // The FAQ and terms pages are the app's file:// assets that fetch these answers.
            ex.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
        }
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Customer auth(String authorization) {
        String token = authorization == null ? "" : authorization.replaceFirst("^Bearer\\s+", "");
        Customer c = byToken.get(token);
        if (c == null) {
            throw fail(401, "Unauthenticated.");
        }
        return c;
    }

    private void checkPin(Customer c, JsonObject body) {
        String pin = need(body, "pin");
        if (!pin.equals(c.pin) && !pin.equals(c.pinTrx)) {
            throw fail(400, "PIN salah");
        }
    }

    private void debit(Customer c, long price) {
        if (c.balance < price) {
            throw fail(400, "Saldo tidak mencukupi");
        }
        c.balance -= price;
    }

    private JsonObject account(Customer c) {
        return obj("id", c.id, "role", c.role, "name", c.name, "phone", c.phone, "email", c.email,
                "balance", String.valueOf(c.balance), "komisi", String.valueOf(c.komisi), "referred_by", c.referredBy,
                "affiliate_id", c.affiliateId, "pin_trx", c.pinTrx, "last_login", now(), "status", "ACTIVE",
                "account_verified", "APPROVED".equals(c.verifyStatus) ? "YES" : "NO",
                "account_verified_status", c.verifyStatus, "email_verified", "YES", "created_at", now(),
                "updated_at", now(), "markup_prabayar", c.markupPrabayar, "markup_pascabayar", c.markupPascabayar,
                "image", "", "brand_image", c.brandImage);
    }

    private JsonObject session(Customer c) {
        String token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(token, c);
        JsonObject data = obj("access_token", token, "session_id", UUID.randomUUID().toString());
        data.add("customer", account(c));
        return data;
    }

    private String lastQuestion;

    private JsonObject challenge() {
        String key = UUID.randomUUID().toString();
        String challenge = Long.toHexString(random.nextLong());
        int a, b;
        String question;
        do { // two challenges in a row never ask the same
            a = 1 + random.nextInt(9);
            b = 1 + random.nextInt(9);
            question = a + " + " + b + " = ?";
        } while (question.equals(lastQuestion));
        lastQuestion = question;
        challenges.put(key, new String[]{challenge, String.valueOf(a + b)});
        return obj("challenge_key", key, "challenge_key_pow", key, "challenge", challenge, "difficulty", 2,
                "question", question);
    }

    /** The captcha answer must match; where a proof of work is sent it must hash to two zeros. */
    private void checkChallenge(JsonObject body) {
        String[] c = challenges.remove(String.valueOf(str(body, "challenge_key")));
        if (c == null) {
            JsonObject data = challenge();
            data.addProperty("err_code", "CHALENGE_EXPIRED");
            throw new Reply(200, ok("Challenge expired", data));
        }
        if (!c[1].equals(str(body, "answer"))) {
            JsonObject data = challenge();
            data.addProperty("err_code", "PASS_INVALID");
            throw new Reply(200, ok("Jawaban salah", data));
        }
        String solution = str(body, "solution");
        if (solution != null && !sha256(c[0] + solution).startsWith("00")) {
            throw fail(400, "Proof of work salah");
        }
    }

    private static String sha256(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The code is only kept in the otps map and printed to standard output; no SMS or e-mail goes
     * out, though the OTP request routes answer that it was sent.
     */
    private String sendOtp(String target) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        otps.put(target, code);
        System.out.println("stand-in server: OTP for " + target + " is " + code);
        return code;
    }

    // ---- catalogue -----------------------------------------------------------------------------

    private static final String[][] PREPAID_CATEGORIES = {{"1", "PULSA", "Pulsa", "YES"}, {"2", "DATA", "Paket Data", "YES"},
            {"3", "PLN", "Token Listrik", "NO"}, {"4", "BILLTV", "BILL TV Kabel", "NO"}, {"5", "INJ", "Voucher Fisik", "NO"}};
    private static final String[][] OPERATORS = {{"11", "1", "0811", "TSEL", "Telkomsel"}, {"12", "1", "0857", "ISAT", "Indosat"},
            {"21", "2", "0811", "TSELD", "Telkomsel Data"}, {"22", "2", "0857", "ISATD", "Indosat Data"}, {"31", "3", "", "PLN", "PLN Prabayar"}, {"41", "4", "", "TVK", "TV Kabel"},
            {"51", "5", "", "INJ", "Voucher Telkomsel"}};
    /** Deposit methods: group caption, type_payment, payment_id, name, vendor_payment, logo (a file name for INTERNAL). */
    private static final String[][] PAYMENTS = {{"Transfer Bank", "BANK", "BCA", "Bank BCA", "INTERNAL", "bca.png"},
            {"Pembayaran Online", "VA", "VA_BNI", "BNI Virtual Account", "XENDIT", "https://wlastipayagen.lanmerio.id/img/payment/bni.png"}};
    /** Where the stand-in serves the operators' omni pages. */
    private static final String OMNI = "https://wlastipayagen.lanmerio.id/omni/";
    private static final long[] NOMINALS = {5000, 10000, 20000, 50000};

    private JsonArray products(String operatorId) {
        JsonArray list = new JsonArray();
        for (String[] op : OPERATORS) {
            if (op[0].equals(operatorId)) {
                // A BILL operator has one product, whose nominal the customer types.
                for (int i = 0; i < (op[1].equals("4") ? 1 : NOMINALS.length); i++) {
                    long n = NOMINALS[i];
                    list.add(obj("id", Integer.parseInt(op[0]) * 100 + i, "cashback", 0, "description", op[4] + " " + n,
                            "price", n + 1500, "product_id", op[3] + (n / 1000), "product_name", op[4] + " " + n,
                            "status", "ACTIVE", "syarat", "", "zona", ""));
                }
            }
        }
        return list;
    }

    private JsonObject product(String productId) {
        for (String[] op : OPERATORS) {
            for (JsonElement p : products(op[0])) {
                JsonObject o = p.getAsJsonObject();
                if (o.get("product_id").getAsString().equals(productId) || o.get("id").getAsString().equals(productId)) {
                    return o;
                }
            }
        }
        throw fail(404, "Produk tidak ditemukan");
    }

    private static final String[][] BANKS = {{"BCA", "Bank BCA"}, {"BRI", "Bank BRI"}};

    private static final String[][] POSTPAID = {{"1", "PLNPASCA", "PLN Pascabayar"}, {"2", "PDAM", "PDAM"}, {"3", "BPJS", "BPJS Kesehatan"}};
    /** The products of each postpaid category: its id, product_id, name. */
    private static final String[][] POSTPAID_PRODUCTS = {{"1", "PLNPASCA", "PLN Pascabayar"}, {"2", "PDAMKOTA", "PDAM Kota"},
            {"2", "PDAMKAB", "PDAM Kabupaten"}, {"3", "BPJS", "BPJS Kesehatan"}};

    private static int postpaidId(String[] product) {
        return Arrays.asList(POSTPAID_PRODUCTS).indexOf(product) + 10 * Integer.parseInt(product[0]);
    }

    /** The code of the postpaid product the app names by its id (the check sends the id as product_id). */
    private static String postpaidProduct(String id) {
        for (String[] product : POSTPAID_PRODUCTS) {
            if (String.valueOf(postpaidId(product)).equals(id)) {
                return product[1];
            }
        }
        throw fail(404, "Produk tidak ditemukan");
    }

    private JsonObject bill(Customer c, String productId, String customerNo, String kind, Long nominal) {
        long tagihan = nominal != null ? nominal : 50000 + Math.abs(customerNo.hashCode() % 100) * 1000L, admin = 2500;
        String invoice = "INV" + (nextId++);
        JsonObject bill = obj("invoice", invoice, "no_pelanggan", customerNo, "nama_pelanggan", "Pelanggan " + customerNo,
                "periode", LocalDate.now().toString().substring(0, 7), "jumlah_tagihan", String.valueOf(tagihan),
                "biaya_admin", String.valueOf(admin), "total_tagihan", String.valueOf(tagihan + admin),
                "total_bayar", tagihan + admin, "fee", 0, "cashback", 0, "price", String.valueOf(tagihan + admin),
                "product_id", productId, "kind", kind, "customer_id", c.id);
        JsonArray detail = new JsonArray();
        detail.add(obj("key", "Tagihan", "value", String.valueOf(tagihan)));
        detail.add(obj("key", "Admin", "value", String.valueOf(admin)));
        bill.add("detail", detail);
        invoices.put(invoice, bill);
        return bill;
    }

    private JsonObject order(Customer c, String type, String productId, String productName, String destination, long price) {
        debit(c, price);
        JsonObject o = obj("id", nextId++, "type", type, "customer_id", c.id, "product_id", productId, "product_name", productName,
                "destination", destination, "no_pelanggan", destination, "price", price, "price_selling", price,
                "balance_before_trx", c.balance + price, "balance_after_trx", c.balance, "biaya_admin", 0, "cashback", 0,
                "profit", 0, "ref_id", "REF" + nextId, "sender", c.phone, "serial_number", "SN" + System.nanoTime() % 100000000L,
                "status", "SUCCESS", "message", "Transaksi berhasil", "vendor_id", "1", "vendor_replay", "", "via", "APP",
                "created_at", now(), "updated_at", now());
        orders.add(o);
        for (Customer up : byPhone.values()) {
            if (up.affiliateId.equals(c.referredBy)) {
                up.komisi += 100;
                komisi.add(obj("id", nextId++, "customer_id", up.id, "komisi", 100, "nominal", price, "type", "+",
                        "description", "Komisi transaksi " + c.name, "created_at", now(), "created_by", c.id, "updated_at", now()));
            }
        }
        return o;
    }

    private JsonObject find(List<JsonObject> list, String id) {
        for (JsonObject o : list) {
            if (o.get("id").getAsString().equals(id)) {
                return o;
            }
        }
        throw fail(404, "Data tidak ditemukan");
    }

    private List<JsonObject> mine(List<JsonObject> list, Customer c, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (o.get("customer_id").getAsInt() == c.id && (type == null || type.equals(str(o, "type")))) {
                out.add(o);
            }
        }
        return out;
    }

    // ---- routes --------------------------------------------------------------------------------

    private Object route(String host, String method, String path, String query, JsonObject b, String text, String authz) {
        if (host.startsWith("flags")) {
            return obj("flagKey", str(b, "flagKey"), "enabled", flags.contains(str(b, "flagKey")), "reason", "DEFAULT_EVALUATION_REASON");
        }
        if (host.equals("api.myquran.com")) {
            return prayer(path);
        }
        if (host.startsWith("api.provider")) {
            return radio();
        }
        if (path.startsWith("omni/")) {
            // The operator's omni page: its packages link to the omni payment URL with their payment code.
            return "<html><body><h1>Telkomsel Data</h1><a href=\"" + OMNI + "pay/OMNI25\">Paket 25 GB</a>"
                    + "<a href=\"" + OMNI + "pay/OMNI50\">Paket 50 GB</a></body></html>";
        }
        if (!host.contains("-api.")) {
            return "<html><body><h1>" + path + "</h1></body></html>";
        }
        if (down) {
            throw fail(500, "Server sedang dalam perbaikan");
        }
        if (path.startsWith("api/assets/")) {
            return path.endsWith(".css") ? "body { font-family: sans-serif; }" : "var home = true;";
        }
        String key = method + " " + path;
        switch (key) {
            case "GET api/v2/asset":
                return asset();
            case "GET api/care-center": {
                JsonArray list = new JsonArray();
                list.add(obj("id", 1, "id_number", "081100000001", "name", "WhatsApp CS", "url_redirect", "https://wa.me/6281100000001",
                        "created_at", now(), "updated_at", now(), "updated_by", "1"));
                return ok("OK", list);
            }
            case "GET api/setting":
                return ok("OK", obj("app_name", "Lanmerio Agen", "version", "1.0", "biaya_upgrade_premium", UPGRADE_PRICE,
                        "komisi_upgrade_premium_from_referral", UPGRADE_BONUS,
                        "komisi_transaction_referral_premium", PREMIUM_REFERRAL_COMMISSION,
                        "description", "Agen pembayaran", "phone", "081100000001", "email", "cs@lanmerio.id"));
            case "GET api/banner": {
                JsonArray list = new JsonArray();
                list.add(obj("id", 1, "banner", "banner1.png", "information_id", "1", "title", "Promo", "status", "ACTIVE",
                        "created_at", now(), "created_by", "1", "updated_at", now(), "updated_by", "1"));
                return ok("OK", list);
            }
            case "GET api/tos":
                return ok("OK", obj("content", "<p>Dengan memakai aplikasi ini Anda menyetujui ketentuan layanan agen.</p>"));
            case "GET api/faq": {
                JsonArray list = new JsonArray();
                list.add(obj("question", "Bagaimana cara deposit?", "answer", "Pilih Deposit, tentukan metode dan nominal."));
                list.add(obj("question", "Berapa lama transaksi diproses?", "answer", "Umumnya kurang dari satu menit."));
                return ok("OK", list);
            }
            case "GET api/report-categories": {
                JsonArray list = new JsonArray();
                list.add(obj("key", "TRX", "label", "Transaksi"));
                list.add(obj("key", "NOTIF", "label", "Notifikasi"));
                JsonObject r = obj("status", true);
                r.add("categories", list);
                return r;
            }
            case "GET api/auth/sender": {
                JsonArray list = new JsonArray();
                list.add(obj("id", 1, "name", "SMS"));
                list.add(obj("id", 2, "name", "Email"));
                return ok("OK", list);
            }
            case "GET api/v3/auth/otp-chalenge":
            case "GET api/v4/auth/otp-chalenge":
                return ok("OK", challenge());
            case "POST api/v2/auth/phone-number": {
                String phone = need(b, "phone_number");
                Customer c = byPhone.get(phone);
                return ok(c == null ? "Nomor belum terdaftar" : "Nomor terdaftar",
                        obj("registered", c != null, "has_password", c != null && c.password != null, "phone_number", phone));
            }
            case "POST api/v4/auth/register-check": {
                String phone = need(b, "phone_number");
                if (byPhone.containsKey(phone)) {
                    throw fail(422, "Nomor sudah terdaftar");
                }
                return ok("Nomor belum terdaftar", null);
            }
            case "POST api/v3/auth/register-otp-request":
            case "POST api/v4/auth/restore-otp-request": {
                checkChallenge(b);
                String phone = str(b, "phone_number"), email = str(b, "email");
                String target = phone != null && !phone.isEmpty() ? phone : need(b, "email");
                boolean restore = path.contains("restore");
                Customer existing = phone != null && !phone.isEmpty() ? byPhone.get(phone) : byEmail(email);
                if (restore == (existing == null)) {
                    throw fail(422, restore ? "Akun tidak ditemukan" : "Nomor sudah terdaftar");
                }
                sendOtp(target);
                return ok("Kode OTP terkirim", obj("target", target, "expired_in", 300));
            }
            case "POST api/v3/auth/register-otp-verify":
            case "POST api/v4/auth/restore-otp-verify": {
                String phone = str(b, "phone_number");
                String target = phone != null && !phone.isEmpty() ? phone : need(b, "email");
                if (!need(b, "code").equals(otps.get(target))) {
                    throw fail(400, "Kode OTP salah");
                }
                otps.remove(target);
                String token = UUID.randomUUID().toString();
                verified.put(token, target);
                return ok("OTP valid", obj("access_token", token));
            }
            case "POST api/v4/auth/register": {
                String phone = need(b, "phone_number");
                if (byPhone.containsKey(phone)) {
                    throw fail(422, "Nomor sudah terdaftar");
                }
                String token = str(b, "token");
                // The OTP proof names the number or the e-mail address the code went to.
                String proven = token == null ? null : verified.get(token);
                if (token != null && !token.isEmpty() && !phone.equals(proven) && (proven == null || !proven.equals(str(b, "email")))) {
                    throw fail(401, "Verifikasi OTP diperlukan");
                }
                Customer c = new Customer();
                c.id = nextId++;
                c.name = need(b, "full_name");
                c.phone = phone;
                c.email = str(b, "email");
                c.password = str(b, "password");
                c.pin = str(b, "pin");
                if (c.pin != null && !c.pin.equals(str(b, "pin_confirmation"))) {
                    throw fail(422, "Konfirmasi PIN tidak sama");
                }
                c.referredBy = str(b, "referrer_code") == null ? "" : str(b, "referrer_code");
                c.affiliateId = "REF" + c.id;
                byPhone.put(phone, c);
                return ok("Registrasi berhasil", session(c));
            }
            case "POST api/v4/auth/login": {
                checkChallenge(b);
                Customer c = byPhone.get(need(b, "phone_number"));
                if (c == null || c.password == null || !c.password.equals(str(b, "password"))) {
                    JsonObject data = challenge();
                    data.addProperty("err_code", "PASS_INVALID");
                    return ok("Nomor atau password salah", data);
                }
                return ok("Login berhasil", session(c));
            }
            case "POST api/v4/auth/restore": {
                String target = verified.remove(need(b, "token"));
                Customer c = target == null ? null : byPhone.containsKey(target) ? byPhone.get(target) : byEmail(target);
                if (c == null) {
                    throw fail(401, "Verifikasi OTP diperlukan");
                }
                if (!need(b, "password").equals(str(b, "password_confirmation"))) {
                    throw fail(422, "Konfirmasi password tidak sama");
                }
                c.password = str(b, "password");
                return ok("Password diubah", session(c));
            }
            case "POST api/v2/auth/pin": {
                if (str(b, "pin_trx") != null) {
                    Customer c = auth(authz);
                    c.pinTrx = str(b, "pin_trx");
                    return ok("PIN transaksi disimpan", account(c));
                }
                Customer c = byPhone.get(need(b, "phone_number"));
                if (c == null) {
                    throw fail(404, "Akun tidak ditemukan");
                }
                c.pin = need(b, "pin");
                return ok("PIN disimpan", session(c));
            }
            case "POST api/v3/auth/login-gmail": {
                // A Google account no customer has linked is not an error: the app offers sign-up.
                Customer c = byEmail(googleEmail(need(b, "gmail_token")));
                if (c == null) {
                    return obj("status", false, "message", "Email belum terdaftar", "data", obj("err_code", "ERR_EMAIL_NOT_REGISTERED"));
                }
                return ok("Login berhasil", session(c));
            }
            case "POST api/v3/auth/register-gmail": {
                String email = googleEmail(need(b, "gmail_token"));
                String phone = need(b, "phone_number");
                if (byEmail(email) != null || byPhone.containsKey(phone)) {
                    throw fail(422, byPhone.containsKey(phone) ? "Nomor sudah terdaftar" : "Email sudah terdaftar");
                }
                Customer c = new Customer();
                c.id = nextId++;
                c.name = need(b, "full_name");
                c.phone = phone;
                c.email = email;
                c.pin = need(b, "pin");
                if (!c.pin.equals(str(b, "pin_confirmation"))) {
                    throw fail(422, "Konfirmasi PIN tidak sama");
                }
                c.referredBy = str(b, "referrer_code") == null ? "" : str(b, "referrer_code");
                c.affiliateId = "REF" + c.id;
                byPhone.put(phone, c);
                return ok("Registrasi berhasil", session(c));
            }
            default:
                return authed(auth(authz), method, path, query, b, text);
        }
    }

    /** The e-mail claim of a Google ID token (header.payload.signature, the payload base64url JSON). */
    private static String googleEmail(String idToken) {
        String[] parts = idToken.split("\\.");
        try {
            String email = str(JsonParser.parseString(new String(java.util.Base64.getUrlDecoder().decode(parts[1]),
                    StandardCharsets.UTF_8)).getAsJsonObject(), "email");
            return required(email, "email");
        } catch (RuntimeException e) {
            throw fail(401, "Token Google tidak valid");
        }
    }

    private Customer byEmail(String email) {
        for (Customer c : byPhone.values()) {
            if (email != null && email.equalsIgnoreCase(c.email)) {
                return c;
            }
        }
        return null;
    }

    private JsonObject asset() {
        JsonObject data = obj("name_server", "Lanmerio Agen", "color_theme", "#1565C0", "icon", "img/icon.png",
                "logo_header_color", "img/logo.png", "logo_header_white", "img/logo_white.png", "phone", "081100000001",
                "email", "cs@lanmerio.id", "has_custom_template", customTemplate);
        JsonObject addon = new JsonObject();
        for (String f : new String[]{"MEMBER_PREMIUM", "DOWNLINE", "TRF_SALDO_MEMBER", "REPORT", "NOTIF", "VOUCHER_FISIK",
                "PRODUCT_MANUAL", "PRINT", "MULTI_VENDOR", "CUSTOM_GATEWAY_SENDER", "TRF_SALDO_BANK", "LIVE_CHAT", "CEKMUTASI", "CONTACT_FAV"}) {
            addon.addProperty("MIX_ADDON_" + f, !addonsOff.contains(f));
        }
        JsonArray config = new JsonArray();
        config.add(obj("config_id", "MOBILE_SIGNIN_PHONE", "status", "ACTIVE"));
        JsonObject google = obj("config_id", "MOBILE_SIGNIN_GOOGLE", "status", googleSignIn ? "ACTIVE" : "INACTIVE");
        google.add("value", obj("client_id", obj("name", "client_id", "value", "1234567890-stub.apps.googleusercontent.com")));
        config.add(google);
        config.add(obj("config_id", "MOBILE_CHALENGE_OTP", "status", "ACTIVE"));
        JsonObject markup = obj("config_id", "MOBILE_MARKUP_DOWNLINE", "status", "ACTIVE");
        markup.add("value", obj("max_prabayar", obj("name", "max_prabayar", "value", "5000", "description", "Markup prabayar maksimal"),
                "max_pascabayar", obj("name", "max_pascabayar", "value", "5000", "description", "Markup pascabayar maksimal"),
                "input_referral", obj("name", "input_referral", "status", "OPTIONAL", "description", "Kode referral")));
        config.add(markup);
        JsonObject r = obj("status", true);
        r.add("data", data);
        r.add("dataAddon", addon);
        r.add("dataConfiguration", config);
        return r;
    }

    /**
     * The station's played-songs page: a table whose first three rows are the station's name, the
     * stream's status and the column heads, then one row per song, newest first (played at, artist
     * - title).
     */
    private static String radio() {
        StringBuilder page = new StringBuilder("<html><body><table>"
                + "<tr><td colspan=\"2\">Radio An-Nashihah</td></tr>"
                + "<tr><td colspan=\"2\">Stream status: online</td></tr>"
                + "<tr><th>Played @</th><th>Song Title</th></tr>");
        // The song list is fixed, so every request gets the same three rows with the same times,
        // unlike a live station's page, whose rows follow what it actually plays.
        String[][] songs = {{"10:42:05", "Syaikh Ali Jaber - Murottal Al-Mulk"}, {"10:31:40", "Ustadz Abdul Somad - Kajian Subuh"},
                {"10:15:12", "Muzammil Hasballah - Murottal Ar-Rahman"}};
        for (String[] song : songs) {
            page.append("<tr><td>").append(song[0]).append("</td><td>").append(song[1]).append("</td></tr>");
        }
        return page.append("</table></body></html>").toString();
    }

    /** The cities the prayer-schedule host knows: id, name, and their times' offset in minutes from Jakarta's. */
    private static final String[][] CITIES = {{"1301", "KOTA JAKARTA", "0"}, {"1219", "KOTA BANDUNG", "-3"}};

    private Object prayer(String path) {
        if (path.endsWith("kota/semua")) {
            JsonArray list = new JsonArray();
            for (String[] city : CITIES) {
                list.add(obj("id", city[0], "lokasi", city[1]));
            }
            return obj("status", true, "data", list).toString();
        }
        Matcher m = Pattern.compile("jadwal/(\\w+)/(\\d{4})/(\\d{2})/(\\d{2})$").matcher(path);
        boolean found = m.find();
        String[] city = null;
        for (String[] c : CITIES) {
            if (found && c[0].equals(m.group(1))) {
                city = c;
            }
        }
        if (city == null) {
            throw fail(404, "Jadwal tidak ditemukan");
        }
        // Times for Jakarta-like latitudes, shifted a minute a day so each date gets its own, and
        // by the city's offset.
        int day = Integer.parseInt(m.group(4));
        // Times here come from one fixed table, moved by the day of the month modulo 7 and by the
        // city's offset, so day 10 in Bandung gives subuh 275 + 3 - 3 = 275 minutes, 04:35. The
        // real schedule host gives each city and date its own computed times, and it knows many
        // more cities than the two in CITIES.
        String[] names = {"imsak", "subuh", "terbit", "dhuha", "dzuhur", "ashar", "maghrib", "isya"};
        int[] minutes = {4 * 60 + 25, 4 * 60 + 35, 5 * 60 + 52, 6 * 60 + 20, 11 * 60 + 55, 15 * 60 + 15, 17 * 60 + 58, 19 * 60 + 10};
        String date = m.group(2) + "-" + m.group(3) + "-" + m.group(4);
        JsonObject jadwal = obj("tanggal", date, "date", date);
        for (int i = 0; i < names.length; i++) {
            int t = minutes[i] + day % 7 + Integer.parseInt(city[2]);
            jadwal.addProperty(names[i], String.format("%02d:%02d", t / 60, t % 60));
        }
        JsonObject data = obj("id", city[0], "lokasi", city[1], "daerah", "INDONESIA", "koordinat", obj("lat", -6.2, "lon", 106.8));
        data.add("jadwal", jadwal);
        return obj("status", true, "data", data).toString();
    }

    private Object authed(Customer c, String method, String path, String query, JsonObject b, String text) {
        String keywords = param(query, "keywords");
        String[] p = path.split("/");
        switch (method + " " + path) {
            case "GET api/customer":
                return ok("OK", account(c));
            case "POST api/update-firebase-token":
                c.firebaseToken = need(b, "firebase_token");
                return ok("Token disimpan", null);
            case "POST api/auth/logout":
                byToken.values().removeIf(x -> x == c);
                return ok("Logout berhasil", null);
            case "POST api/auth/delete":
                need(b, "reason");
                byToken.values().removeIf(x -> x == c);
                byPhone.remove(c.phone);
                return ok("Akun dihapus", null);
            case "POST api/upgrade":
                if ("Premium".equals(c.role)) {
                    throw fail(400, "Akun sudah Premium");
                }
                debit(c, UPGRADE_PRICE);
                c.role = "Premium";
                for (Customer up : byPhone.values()) {
                    if (up.affiliateId.equals(c.referredBy)) {
                        up.komisi += UPGRADE_BONUS;
                        komisi.add(obj("id", nextId++, "customer_id", up.id, "komisi", UPGRADE_BONUS, "nominal", UPGRADE_PRICE, "type", "+",
                                "description", "Komisi upgrade Premium " + c.name, "created_at", now(), "created_by", c.id, "updated_at", now()));
                    }
                }
                return ok("Upgrade berhasil", account(c));
            case "POST api/password":
                if (!need(b, "old_password").equals(c.password)) {
                    throw fail(400, "Password lama salah");
                }
                if (!need(b, "password").equals(str(b, "password_confirmation"))) {
                    throw fail(422, "Konfirmasi password tidak sama");
                }
                c.password = str(b, "password");
                return ok("Password diubah", null);
            case "POST api/v4/customer/pin/request-code":
                sendOtp(c.phone);
                c.pinCodeValid = false;
                return ok("Kode terkirim", null);
            case "POST api/v2/customer/pin/validate-code":
                if (!need(b, "code").equals(otps.get(c.phone))) {
                    throw fail(400, "Kode salah");
                }
                otps.remove(c.phone);
                c.pinCodeValid = true;
                return ok("Kode valid", null);
            case "POST api/v2/customer/pin/modify":
                if (!c.pinCodeValid) {
                    throw fail(403, "Kode verifikasi diperlukan");
                }
                c.pin = need(b, "pin");
                c.pinCodeValid = false;
                return ok("PIN diubah", null);
            case "POST api/v2/customer/pin-trx/request":
            case "POST api/v2/customer/pin-trx/modify":
                c.pinTrx = need(b, "pin");
                return ok("PIN transaksi disimpan", null);
            case "POST api/question":
                String pin = need(b, "pin");
                if (!pin.equals(c.pin) && !pin.equals(c.pinTrx)) {
                    throw invalid("pin", "PIN salah");
                }
                c.question = need(b, "security_question");
                c.answer = need(b, "security_answer");
                return ok("Pertanyaan keamanan disimpan", null);
            case "POST api/customer/gmail_sync": {
                String email = googleEmail(need(b, "gmail_token"));
                Customer owner = byEmail(email);
                if (owner != null && owner != c) {
                    throw fail(422, "Akun Google sudah dipakai akun lain");
                }
                c.email = email;
                return ok("Akun Google ditautkan", account(c));
            }
            case "POST api/verification/data-diri": {
                Map<String, String> form = parts(text);
                for (String key : new String[]{"nomor_ektp", "nama_ibu_kandung", "foto_ektp", "foto_wajah", "foto_ektp_wajah"}) {
                    required(form.get(key), key);
                }
                c.verifyStatus = "PROCESS";
                return ok("Verifikasi dikirim", account(c));
            }
            case "POST api/update-data-outlet": {
                Map<String, String> form = b != null ? new HashMap<>() : parts(text);
                c.name = b != null ? need(b, "name") : required(form.get("name"), "name");
                if (form.containsKey("image")) {
                    c.brandImage = "storage/customer-brand/" + c.id + "_" + required(form.get("image"), "image");
                } else if (b != null && b.has("is_delete_brand")) {
                    c.brandImage = "";
                }
                return ok("Data outlet disimpan", account(c));
            }
            case "POST api/markup-global": {
                invalid(markupErrors(b, true));
                c.markupPrabayar = str(b, "markup_prabayar");
                c.markupPascabayar = str(b, "markup_pascabayar");
                return ok("Markup disimpan", account(c));
            }
            case "POST api/referral/update": {
                String code = need(b, "affiliate_id");
                for (Customer other : byPhone.values()) {
                    if (other != c && code.equalsIgnoreCase(other.affiliateId)) {
                        invalid(obj("affiliate_id", List.of("The affiliate id has already been taken.")));
                    }
                }
                // The downline stays linked to its referrer under the new code.
                for (Customer d : byPhone.values()) {
                    if (c.affiliateId.equals(d.referredBy)) {
                        d.referredBy = code;
                    }
                }
                c.affiliateId = code;
                return ok("Kode referral disimpan", account(c));
            }
            case "POST api/withdrawal": {
                long n = amount(need(b, "nominal"));
                checkPin(c, b);
                if (n > c.komisi) {
                    throw fail(400, "Komisi tidak mencukupi");
                }
                c.komisi -= n;
                c.balance += n;
                JsonObject w = obj("id", nextId++, "customer_id", c.id, "nominal", n, "komisi_before", c.komisi + n,
                        "komisi_after", c.komisi, "created_at", now(), "updated_at", now());
                withdrawals.add(w);
                komisi.add(obj("id", nextId++, "customer_id", c.id, "komisi", n, "nominal", n, "type", "-",
                        "description", "Penarikan komisi ke saldo", "created_at", now(), "created_by", c.id, "updated_at", now()));
                return ok("Penarikan berhasil", w);
            }
            case "GET api/info": {
                // The page itself is the body: the app reads its data and next_page_url at the top.
                JsonObject r = page(infos, query, null, 2);
                r.addProperty("status", true);
                r.addProperty("message", "OK");
                return r;
            }
            case "GET api/v2/payment": {
                JsonArray groups = new JsonArray();
                for (String caption : new String[]{"Transfer Bank", "Pembayaran Online"}) {
                    JsonArray methods = new JsonArray();
                    for (String[] m : PAYMENTS) {
                        if (m[0].equals(caption)) {
                            methods.add(obj("type_payment", m[1], "payment_id", m[2], "payment_name", m[3], "payment_description", m[3],
                                    "status", "ACTIVE", "biaya_layanan", "0", "vendor_payment", m[4], "logo", m[5]));
                        }
                    }
                    JsonObject group = obj("caption", caption);
                    group.add("data", methods);
                    groups.add(group);
                }
                return ok("OK", groups);
            }
            case "POST api/v2/deposit": {
                long n = amount(need(b, "nominal"));
                String[] m = null;
                for (String[] row : PAYMENTS) {
                    m = row[2].equals(need(b, "payment_id")) ? row : m;
                }
                if (m == null) {
                    throw fail(404, "Metode pembayaran tidak ditemukan");
                }
                if (n < 10000) {
                    throw fail(422, "Minimal deposit 10.000");
                }
                // A bank transfer is booked at once; a gateway's deposit waits for its checkout page.
                boolean gateway = !m[4].equals("INTERNAL");
                long id = nextId++;
                String checkout = gateway ? "https://wlastipayagen.lanmerio.id/checkout/" + id : "";
                c.balance += gateway ? 0 : n;
                JsonObject payment = obj("id", 1, "automatic_mutation", "YES", "end_time", "23:59", "how_to_use", "Transfer ke rekening",
                        "max_topup", 10000000, "min_topup", 10000, "payment_id", m[2], "payment_logo", m[5],
                        "payment_name", m[3], "payment_number", "1234567890", "payment_owner", "PT Lanmerio",
                        "checkout_url", checkout, "start_time", "00:00", "status", "ACTIVE", "type_payment", m[1],
                        "unique_topup", "0", "qr_image", null);
                JsonObject d = obj("id", id, "customer_id", c.id, "nominal_request", n, "nominal_transfer", n,
                        "nominal_accepted", String.valueOf(n), "biaya_layanan", 0, "unique_topup", 0, "description", "Deposit",
                        "payment_id", 1, "payment_number", "1234567890", "saldo_before", c.balance - (gateway ? 0 : n), "saldo_after", c.balance,
                        "status", gateway ? "WAITING" : "SUCCESS", "expired_time", now(), "created_at", now(), "updated_at", now(), "updated_by", 1,
                        "type", gateway ? "gateway" : "internal", "checkout_url", checkout);
                d.add("payment", payment);
                deposits.add(d);
                return ok("Deposit berhasil", d);
            }
            case "GET api/v2/transaction/deposit":
                return ok("OK", page(mine(deposits, c, null), query, keywords));
            case "GET api/sendmoney/product": {
                JsonArray list = new JsonArray();
                for (int i = 0; i < BANKS.length; i++) {
                    list.add(obj("id", i + 1, "product_id", BANKS[i][0], "product_name", BANKS[i][1], "fee_admin", 2500, "status", "ACTIVE",
                            "logo", "img/" + BANKS[i][0].toLowerCase() + ".png"));
                }
                return ok("OK", list);
            }
            case "POST api/sendmoney/validate":
            case "POST api/sendmoney/send": {
                String rekening = need(b, "no_rekening");
                long n = amount(need(b, "nominal"));
                String bank = null;
                for (String[] row : BANKS) {
                    bank = row[0].equals(need(b, "product_id")) ? row[1] : bank;
                }
                if (bank == null) {
                    throw fail(404, "Bank tidak ditemukan");
                }
                if (path.endsWith("validate")) {
                    return ok("OK", obj("no_rekening", rekening, "account_holder", "Penerima " + rekening, "nominal", n,
                            "fee_admin", 2500, "total", n + 2500, "product_name", bank));
                }
                checkPin(c, b);
                debit(c, n + 2500);
                JsonObject t = obj("id", nextId++, "customer_id", c.id, "status", "SUCCESS", "product_name", bank, "no_rekening", rekening,
                        "nama_rekening", "Penerima " + rekening, "nominal", String.valueOf(n), "fee_admin", "2500",
                        "total", String.valueOf(n + 2500), "serial_number", "TF" + nextId, "message", "Transfer berhasil",
                        "created_at", now(), "updated_at", now());
                sendMoney.add(t);
                return ok("Transfer berhasil", t);
            }
            case "GET api/sendmoney/history":
                return ok("OK", page(mine(sendMoney, c, null), query, keywords));
            case "POST api/transfer/check":
            case "POST api/transfer": {
                Customer to = byPhone.get(need(b, "phone"));
                long n = amount(need(b, "nominal"));
                if (to == null || to == c) {
                    throw fail(404, "Penerima tidak ditemukan");
                }
                if (path.endsWith("check")) {
                    return ok("OK", obj("name", to.name, "phone", to.phone, "nominal", n, "fee", 0, "total", n));
                }
                checkPin(c, b);
                debit(c, n);
                to.balance += n;
                JsonObject t = obj("id", nextId++, "customer_id", c.id, "from_customer_id", String.valueOf(c.id),
                        "to_customer_id", String.valueOf(to.id), "date", now(), "time", now(), "transfer_method", "APP",
                        "fee", "0", "nominal", String.valueOf(n), "status", "Berhasil", "total", String.valueOf(n),
                        "id_transaction", "TRF" + nextId);
                t.add("from_customer", obj("id", c.id, "phone", c.phone, "name", c.name));
                t.add("to_customer", obj("id", to.id, "phone", to.phone, "name", to.name));
                transfers.add(t);
                return ok("Transfer berhasil", t);
            }
            case "GET api/transaction/transfer":
                return ok("OK", page(mine(transfers, c, null), query, keywords));
            case "POST api/prabayar/category": {
                JsonArray list = new JsonArray();
                for (String[] cat : PREPAID_CATEGORIES) {
                    list.add(obj("id", Integer.parseInt(cat[0]), "product_id", cat[1], "product_name", cat[2], "withPrefix", cat[3],
                            "icon", cat[1].toLowerCase() + ".png", "status", "ACTIVE", "available_for_demo", "YES",
                            "created_by", "1", "updated_by", "1", "created_at", now(), "updated_at", now()));
                }
                return ok("OK", list);
            }
            case "POST api/pascabayar/category": {
                JsonArray list = new JsonArray();
                for (String[] cat : POSTPAID) {
                    list.add(obj("id", Integer.parseInt(cat[0]), "product_id", cat[1], "product_name", cat[2], "icon",
                            cat[1].toLowerCase() + ".png", "status", "ACTIVE", "created_by", "1", "updated_by", "1",
                            "created_at", now(), "updated_at", now()));
                }
                return ok("OK", list);
            }
            case "POST api/prabayar/operator": {
                String category = need(b, "category_id"), prefix = str(b, "prefix");
                JsonArray list = new JsonArray();
                for (String[] op : OPERATORS) {
                    if (op[1].equals(category) && (prefix == null || prefix.isEmpty() || op[2].isEmpty() || prefix.startsWith(op[2]) || op[2].startsWith(prefix))) {
                        list.add(obj("id", Integer.parseInt(op[0]), "prabayar_category_id", Integer.parseInt(op[1]), "prefix", op[2],
                                "product_id", op[3], "product_name", op[4], "icon", "img/op.png", "max_digit", 13, "min_digit", 10,
                                "status", "ACTIVE", "created_at", now(), "updated_at", now(), "created_by", 1, "updated_by", 1,
                                "protect", null, "url_omni", op[0].equals("21") ? OMNI + "tseld" : null, "url_omni_payment", op[0].equals("21") ? OMNI + "pay" : null));
                    }
                }
                return ok("OK", list);
            }
            case "POST api/prabayar/product":
                return ok("OK", products(need(b, "operator_id")));
            case "POST api/pascabayar/product": {
                JsonArray list = new JsonArray();
                for (String[] prod : POSTPAID_PRODUCTS) {
                    if (prod[0].equals(need(b, "category_id"))) {
                        list.add(obj("id", postpaidId(prod), "product_id", prod[1], "product_name", prod[2], "status", "ACTIVE"));
                    }
                }
                return ok("OK", list);
            }
            case "POST api/prabayar/inquiry-pln": {
                String no = need(b, "no_pelanggan");
                return ok("OK", obj("no_pelanggan", no, "nama_pelanggan", "Pelanggan " + no, "tarif_daya", "R1/1300VA"));
            }
            case "POST api/prabayar/order": {
                checkPin(c, b);
                JsonObject prod = product(need(b, "product_id"));
                return ok("Transaksi berhasil", order(c, "prabayar", prod.get("product_id").getAsString(),
                        prod.get("product_name").getAsString(), need(b, "destination"), prod.get("price").getAsLong()));
            }
            case "POST api/pascabayar/checkbill":
                return ok("OK", bill(c, postpaidProduct(need(b, "product_id")), need(b, "no_pelanggan"), "pascabayar", null));
            case "POST api/prabayar-postpaid/check":
            case "POST api/omni/checkbill": {
                // A BILL product's bill is the nominal typed; an omni payment code's comes from its biller.
                JsonObject bill = path.endsWith("check") ? bill(c, need(b, "product_id"), need(b, "destination"), "prabayar", amount(need(b, "nominal")))
                        : bill(c, "OMNI", need(b, "payment_code"), "prabayar", null);
                // The inquiry answer sits at the top level (ResponseOmniinquiry), its price that of the bill.
                JsonObject r = obj("status", true, "message", "Tagihan " + str(bill, "nama_pelanggan"), "invoice", str(bill, "invoice"),
                        "price", str(bill, "price"), "description", str(bill, "product_id"));
                r.add("detail", bill.get("detail"));
                return r;
            }
            case "POST api/pascabayar/paybill":
            case "POST api/prabayar-postpaid/order":
            case "POST api/omni/order": {
                checkPin(c, b);
                JsonObject bill = invoices.remove(need(b, "invoice"));
                if (bill == null || bill.get("customer_id").getAsInt() != c.id) {
                    throw fail(404, "Tagihan tidak ditemukan");
                }
                JsonObject o = order(c, bill.get("kind").getAsString(), bill.get("product_id").getAsString(),
                        "Tagihan " + bill.get("product_id").getAsString(), bill.get("no_pelanggan").getAsString(),
                        Long.parseLong(bill.get("price").getAsString()));
                if ("pascabayar".equals(bill.get("kind").getAsString())) {
                    // A paid postpaid transaction carries its bill (DataPascabayar's bill_* fields) and reads PAID.
                    o.addProperty("status", "PAID");
                    o.addProperty("nama_pelanggan", str(bill, "nama_pelanggan"));
                    o.addProperty("bill_invoice", str(bill, "invoice"));
                    o.addProperty("bill_periode", str(bill, "periode"));
                    o.addProperty("bill_tagihan", str(bill, "jumlah_tagihan"));
                    o.addProperty("bill_admin", str(bill, "biaya_admin"));
                    o.addProperty("bill_fee", "0");
                    o.addProperty("bill_total_tagihan", str(bill, "total_tagihan"));
                    o.addProperty("bill_total_bayar", str(bill, "total_tagihan"));
                }
                return ok("Pembayaran berhasil", o);
            }
            case "GET api/transaction/summary": {
                // The number of the customer's transactions of the type (all purchases without one).
                String type = param(query, "type");
                int count = "send_money".equals(type) ? mine(sendMoney, c, null).size() : mine(orders, c, type).size();
                return ok("OK", GSON.toJsonTree(count));
            }
            case "GET api/cf/contacts":
                return ok("OK", page(mine(contacts, c, null), query, keywords));
            case "POST api/cf/contacts": {
                JsonObject ct = obj("id", nextId++, "customer_id", c.id, "key", need(b, "key"), "value", str(b, "value"),
                        "tag", str(b, "tag"), "updated_at", now(), "updated_by", c.id);
                String id = str(b, "id");
                if (id != null && !id.isEmpty() && !"0".equals(id)) {
                    ct.addProperty("id", Integer.parseInt(id));
                    contacts.set(contacts.indexOf(find(mine(contacts, c, null), id)), ct);
                } else {
                    contacts.add(ct);
                }
                return ok("Kontak disimpan", ct);
            }
            case "POST api/reports": {
                JsonObject r = obj("id", nextId++, "customer_id", c.id, "category", need(b, "category"), "content", need(b, "content"),
                        "created_at", now());
                reports.add(r);
                return ok("Laporan terkirim", r);
            }
            case "POST api/referral/create":
            case "POST api/downline": {
                if (!"Premium".equals(c.role)) {
                    throw fail(403, "Hanya member Premium yang dapat mendaftarkan downline");
                }
                JsonObject errors = markupErrors(b, false);
                String phone = str(b, "phone"), email = str(b, "email");
                for (String key : new String[]{"name", "phone"}) {
                    if (str(b, key) == null || str(b, key).isEmpty()) {
                        errors.add(key, GSON.toJsonTree(List.of("The " + key + " field is required.")));
                    }
                }
                if (phone != null && byPhone.containsKey(phone)) {
                    errors.add("phone", GSON.toJsonTree(List.of("The phone has already been taken.")));
                }
                if (email != null && !email.isEmpty() && (!email.contains("@") || byEmail(email) != null)) {
                    errors.add("email", GSON.toJsonTree(List.of(email.contains("@") ? "The email has already been taken." : "The email must be a valid email address.")));
                }
                invalid(errors);
                Customer d = new Customer();
                d.id = nextId++;
                d.name = str(b, "name");
                d.phone = phone;
                d.email = email;
                d.referredBy = c.affiliateId;
                d.affiliateId = "REF" + d.id;
                d.markupPrabayar = str(b, "markup_prabayar") == null || str(b, "markup_prabayar").isEmpty() ? "0" : str(b, "markup_prabayar");
                d.markupPascabayar = str(b, "markup_pascabayar") == null || str(b, "markup_pascabayar").isEmpty() ? "0" : str(b, "markup_pascabayar");
                byPhone.put(phone, d);
                return ok("Downline berhasil didaftarkan", account(d));
            }
            default:
                break;
        }
        if (p.length == 3 && path.startsWith("api/info/")) {
            JsonObject r = ok("OK", null);
            r.add("info", find(infos, p[2]));
            return r;
        }
        if (p.length == 3 && path.startsWith("api/referral/")) {
            if (p[2].equals("downline")) {
                List<JsonObject> rows = new ArrayList<>();
                for (Customer d : byPhone.values()) {
                    if (c.affiliateId.equals(d.referredBy)) {
                        JsonObject a = account(d);
                        a.addProperty("balance", d.balance);
                        a.addProperty("komisi", d.komisi);
                        rows.add(a);
                    }
                }
                return ok("OK", page(rows, query, null));
            }
            return ok("OK", page(mine(p[2].equals("komisi") ? komisi : withdrawals, c, null), query, null));
        }
        if (p.length == 5 && path.startsWith("api/cf/contacts/") && p[4].equals("delete")) {
            contacts.remove(find(mine(contacts, c, null), p[3]));
            return ok("Kontak dihapus", null);
        }
        if (path.startsWith("api/transaction/") && p.length == 3) {
            return ok("OK", page(mine(orders, c, p[2]), query, keywords));
        }
        if (path.startsWith("api/transaction/") && p.length == 4) {
            List<JsonObject> list = p[2].equals("transfer") ? mine(transfers, c, null) : mine(orders, c, p[2]);
            return ok("OK", find(list, p[3]));
        }
        if (path.startsWith("api/v2/transaction/deposit/") && p.length == 5) {
            return ok("OK", find(mine(deposits, c, null), p[4]));
        }
        if (path.startsWith("api/sendmoney/history/") && p.length == 4) {
            return ok("OK", find(mine(sendMoney, c, null), p[3]));
        }
        if (path.startsWith("api/print/") && p.length == 4) {
            List<JsonObject> list = p[2].equals("sendmoney") ? mine(sendMoney, c, null) : mine(orders, c, p[2]);
            JsonObject t = find(list, p[3]);
            JsonObject rows = new JsonObject();
            String[][] keys = p[2].equals("sendmoney")
                    ? new String[][]{{"Bank", "product_name"}, {"No. Rekening", "no_rekening"}, {"Nama", "nama_rekening"},
                            {"Nominal", "nominal"}, {"Biaya Admin", "fee_admin"}, {"Total", "total"}}
                    : new String[][]{{"Produk", "product_name"}, {"Tujuan", "destination"}, {"Harga", "price_selling"}};
            for (String[] k : keys) {
                rows.addProperty(k[0], str(t, k[1]));
            }
            JsonObject detail = obj("name", c.name, "datetime", str(t, "created_at"),
                    "title", p[2].equals("sendmoney") ? "TRANSFER BANK" : "PEMBELIAN " + p[2].toUpperCase(),
                    "sn", str(t, "serial_number"), "footer", "Terima kasih");
            detail.add("data", rows);
            JsonObject r = obj("status", true, "message", "OK");
            r.add("detail", detail);
            return r;
        }
        if (path.equals("api/webview")) {
            return webTemplate();
        }
        throw fail(404, "Route tidak ada: " + method + " " + path);
    }

    /** The home web template: the ids the app fills in and links with the app's keywords. */
    private static String webTemplate() {
        StringBuilder html = new StringBuilder("<html><head><link rel=\"stylesheet\" href=\"assets/home.css\">"
                + "<script src=\"assets/home.js\"></script></head><body><h1 id=\"MOBILE_AGEN\"></h1>");
        for (String id : new String[]{"MOBILE_BALANCE", "MOBILE_COMMISSION", "MOBILE_ROLE", "MOBILE_VERIFICATION_ACCOUNT",
                "MOBILE_TOTAL_TRANSACTION", "MOBILE_TOTAL_TRANSACTION_PRABAYAR", "MOBILE_TOTAL_TRANSACTION_PASCABAYAR",
                "MOBILE_TOTAL_TRANSACTION_TRANSFER_BANK"}) {
            html.append("<p id=\"").append(id).append("\"></p>");
        }
        String[][] links = {{"MOBILE_DEPOSIT", "Deposit"}, {"MOBILE_TRANSFER", "Transfer"}, {"MOBILE_HISTORY", "Riwayat"},
                {"MOBILE_PRABAYAR/1", "Pulsa"}, {"MOBILE_PASCABAYAR/1", "PLN Pascabayar"},
                {"MOBILE_PRAYER_TIME", "Jadwal Sholat"}, {"MOBILE_JF_RADIO", "Radio"}, {"MOBILE_FAQ", "FAQ"},
                {"MOBILE_CHAT", "Chat"}, {"MOBILE_REFRESH", "Muat ulang"}, {"MOBILE_PAGE_UPGRADE", "Upgrade"},
                {"MOBILE_PAGE_VERIFICATION", "Verifikasi"}, {"MOBILE_GET_COMMISSION", "Tarik Komisi"},
                {"MOBILE_CF_CONTACTFAVORITE", "Kontak"}, {"MOBILE_CF_CONTACTFAVORITE_NEW", "Kontak baru"},
                {"MOBILE_TF_BANK", "Transfer Bank"}, {"MOBILE_TF_PENGGUNA", "Transfer Pengguna"},
                {"MOBILE_INFORMATION", "Informasi"}, {"MOBILE_ACCOUNT", "Akun"}};
        for (String[] link : links) {
            html.append("<a href=\"").append(link[0]).append("\"><span id=\"MOBILE_FEATURE_").append(link[1].replace(' ', '_'))
                    .append("\">").append(link[1]).append("</span></a>");
        }
        return html.append("</body></html>").toString();
    }

    /** Takes an announcement off the server, as its admin would. */
    public synchronized void withdrawInfo(int id) {
        infos.removeIf(o -> o.get("id").getAsInt() == id);
    }

    private final List<JsonObject> infos = infos();

    private List<JsonObject> infos() {
        List<JsonObject> list = new ArrayList<>();
        list.add(obj("id", 1, "title", "Selamat datang", "content", "Selamat bergabung sebagai agen.", "image", "info1.png",
                "created_at", now(), "updated_at", now(), "created_by", 1, "updated_by", 1));
        list.add(obj("id", 2, "title", "Jadwal pemeliharaan", "content", "Layanan PLN libur Minggu pukul 23.00-01.00.",
                "image", "info2.png", "created_at", now(), "updated_at", now(), "created_by", 1, "updated_by", 1));
        list.add(obj("id", 3, "title", "Promo pulsa", "content", "Cashback pulsa semua operator pekan ini.",
                "image", "info3.png", "created_at", now(), "updated_at", now(), "created_by", 1, "updated_by", 1));
        return list;
    }
}
