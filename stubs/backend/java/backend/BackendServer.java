/*
 * STAND-IN for the service's backend servers (accounts, catalogue, orders, coupons, devices, the
 * payment gateways and the update server) that the SDK's Retrofit interfaces call. Test and
 * development use only: it binds 127.0.0.1, keeps all state in memory and computes every reply
 * from the request, its own state and the seed file stubs/backend/seed.json.
 * Mails and SMS are not sent: their text (activation / reset links, codes) is written to stdout
 * and kept in an outbox (GET /stub/outbox?to=ADDRESS gives the latest). POST /stub/usage
 * {imei, iso2|mcc, bytes} plays the mobile network reporting a device's traffic. The banners'
 * pictures are plain placeholders (one solid colour each) and their links are offer pages it serves.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class BackendServer {
    public static final int PORT = 18080;
    static final String OK = "00000000";
    static final long MB = 1048576L, DAY = 86400000L;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        new BackendServer(args.length > 1 ? args[1] : "stubs/backend/seed.json").start(port);
        System.out.println("[backend] listening on http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }

    /** A refused request: the code is one the app knows, the text comes from the seed's error texts. */
    static class Fail extends RuntimeException {
        final String code;
        Fail(String code, String detail) { super(detail); this.code = code; }
    }

    interface H { Object on(Req q); }

    /** One request: JSON body (or query parameters), language and the caller's session. */
    class Req {
        final JSONObject b; final String lang, cookieToken;
        JSONObject user;
        Req(JSONObject b, String lang, String cookieToken) {
            this.b = b; this.lang = lang; this.cookieToken = cookieToken;
        }
        String s(String k) { String v = b.getString(k); return v == null ? "" : v.trim(); }
        String token() {
            for (String t : new String[]{cookieToken, s("accessToken"), s("authCode")}) if (t != null && !t.isEmpty() && !"null".equals(t)) return t;
            return "";
        }
        /** The caller's account, from the access token (cookie, or body for gateway calls). */
        JSONObject user() {
            if (user != null) return user;
            String tok = token();
            if (tok.isEmpty()) throw fail("00000006");
            JSONObject t = tokens.get(tok);
            if (t == null) throw fail(revoked.contains(tok) ? "00000007" : "00000008");
            if (now() > t.getLongValue("expires")) throw fail("00000007");
            String claimed = s("loginCustomerId");
            if (!claimed.isEmpty() && !claimed.equals(t.getString("userId"))) throw fail("00000008");
            return user = users.get(t.getString("userId"));
        }
    }

    private final JSONObject seed;
    private final Map<String, Object[]> routes = new HashMap<>();
    private final Map<String, JSONObject> users = new LinkedHashMap<>(), tokens = new HashMap<>(), mailKeys = new HashMap<>(),
            sms = new HashMap<>(), devices = new LinkedHashMap<>(), orders = new LinkedHashMap<>(), relations = new LinkedHashMap<>(),
            payOrders = new LinkedHashMap<>(), countries = new LinkedHashMap<>(), goods = new LinkedHashMap<>(), promotions = new LinkedHashMap<>(),
            vouchers = new HashMap<>();
    private final Set<String> revoked = new HashSet<>();
    private final List<JSONObject> changes = new ArrayList<>(), usage = new ArrayList<>(), coupons = new ArrayList<>();
    private final List<String[]> outbox = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final long started = System.currentTimeMillis();
    private long seq = 1000;
    private HttpServer http;

    public BackendServer(String seedPath) throws IOException {
        seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8));
        for (JSONObject c : list(seed, "countries")) countries.put(c.getString("iso2"), c);
        for (JSONObject g : list(seed, "goods")) goods.put(g.getString("goodsId"), g);
        for (JSONObject p : list(seed, "promotions")) {
            p.put("effectiveDate", started - DAY);
            p.put("expiryDate", started + p.getLongValue("validDays") * DAY);
            promotions.put(p.getString("promotionCode"), p);
        }
        for (JSONObject v : list(seed, "vouchers")) vouchers.put(v.getString("voucherCode"), copy(v));
        for (JSONObject d : list(seed, "devices")) devices.put(d.getString("imei"), copy(d));
        for (JSONObject u : list(seed, "users")) {
            JSONObject user = newUser(u.getString("registerType"), u.getString("userCode"), u.getString("password"), "", u.getString("registerCountry"), null);
            user.put("active", u.getBooleanValue("active"));
            user.put("balance", u.getLongValue("balance"));
            user.put("nickname", u.getString("nickname"));
            if (u.containsKey("imei")) { devices.get(u.getString("imei")).put("userId", user.getString("userId")); devices.get(u.getString("imei")).put("bindTime", started); }
        }
        routes();
    }

    public synchronized BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "backend-standin"); t.setDaemon(true); return t; }));
        http.start();
        return this;
    }

    public synchronized void stop() { if (http != null) http.stop(0); http = null; }

    /** The latest mail or SMS text written for this recipient (email address or +number), or null. */
    private synchronized String lastMessageTo(String to) {
        for (int i = outbox.size() - 1; i >= 0; i--) if (outbox.get(i)[0].equalsIgnoreCase(to)) return outbox.get(i)[1];
        return null;
    }

    // ------------------------------------------------------------------ routing

    private void on(String path, char kind, H h) { routes.put(path.replaceAll("^/+", ""), new Object[]{kind, h}); }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/+", "/");
        Object[] r = routes.get(path);
        if (r == null) { send(ex, 404, "text/plain", "no such endpoint: " + path); return; }
        char kind = (Character) r[0];
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        String raw = read(ex.getRequestBody()), ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String cookie = null, hdr = ex.getRequestHeaders().getFirst("Cookie");
        if (hdr != null) for (String part : hdr.split(";")) if (part.trim().startsWith("access_token=")) cookie = part.trim().substring(13);
        String lang = ex.getRequestHeaders().getFirst("Accept-Language");
        Object out; boolean failed = false; String code = OK, desc = "success";
        try {
            JSONObject body;
            if (ctype.contains("form")) { body = new JSONObject(); body.putAll(form(raw)); }
            else body = raw.trim().isEmpty() ? new JSONObject() : JSON.parseObject(raw);
            if (body == null) body = new JSONObject();
            for (Map.Entry<String, String> e : query.entrySet()) body.putIfAbsent(e.getKey(), e.getValue());
            Req q = new Req(body, langOf(body.getString("langType") != null ? body.getString("langType") : lang), cookie);
            synchronized (this) {
                if (needsAuth(path)) q.user();
                out = ((H) r[1]).on(q);
            }
            lang = q.lang;
        } catch (Fail f) {
            failed = true; code = f.code; out = null;
            desc = text(langOf(lang), f.code) + (f.getMessage() == null ? "" : " (" + f.getMessage() + ")");
        } catch (RuntimeException e) {
            failed = true; code = "00000002"; out = null; desc = text(langOf(lang), code) + " (" + e + ")";
        }
        String json;
        switch (kind) {
            case 'P':
                if (failed) send(ex, 404, "text/plain", code + " " + desc);
                else send(ex, 200, "image/png", (byte[]) out);
                return;
            case 'T': case 'W':
                send(ex, failed ? 400 : 200, kind == 'W' ? "text/html; charset=utf-8" : "text/plain; charset=utf-8", failed ? code + " " + desc : String.valueOf(out));
                return;
            case 'C': {
                JSONObject o = o("code", failed ? code : "0000", "msg", failed ? desc : "success");
                if (out instanceof Map) o.putAll((Map) out);
                json = o.toJSONString();
                break;
            }
            case 'B': {
                JSONObject o = o("resultCode", code, "resultDesc", desc);
                if (out instanceof Map) o.putAll((Map) out);
                json = o.toJSONString();
                break;
            }
            default:
                json = JSON.toJSONString(failed ? o("resultCode", code, "resultDesc", desc) : o("resultCode", code, "resultDesc", desc, "data", out),
                        SerializerFeature.DisableCircularReferenceDetect);
        }
        send(ex, 200, "application/json; charset=utf-8", json);
    }

    private static boolean needsAuth(String p) {
        return !(p.contains("noauth/") || p.startsWith("webmps/") || p.startsWith("update/") || p.startsWith("mail/") || p.startsWith("stub/")
                || p.startsWith("page/") || p.startsWith("img/") || p.equals("payment/gateway"));
    }

    private void routes() {
        // accounts
        on("bss/app/noauth/CheckUserCode", 'B', q -> {
            if (find(q.s("registerType"), q.s("userCode"), q.s("countryCode")) != null) throw fail("01020040");
            return null;
        });
        on("bss/app/noauth/GetVerificationCodeBySMS", 'D', this::sendSms);
        on("bss/dsds/noauth/VerifyVerificationCodeFromDSDS", 'B', q -> { checkSms(number(q.s("phone"), q.s("nationNum")), q.s("businessType"), q.s("msgCode")).put("verified", true); return null; });
        on("bss/app/noauth/RegisterUser", 'D', this::register);
        on("bss/app/noauth/SendActivationMail", 'D', q -> {
            JSONObject u = existing(find("EMAIL", q.s("userCode"), ""));
            if (!u.getBooleanValue("active")) mail(u, "activate", "Activate your account: ");
            return null;
        });
        on("mail/activate", 'W', q -> {
            JSONObject k = mailKey(q.s("key"), "activate");
            users.get(k.getString("userId")).put("active", true);
            return "<p>Your account is activated. You can sign in now.</p>";
        });
        on("bss/app/noauth/QuickUserLogin", 'B', this::login);
        on("bss/app/user/QueryUserInfo", 'D', q -> userInfo(q.user()));
        on("bss/app/user/UpdateUserInfo", 'D', q -> {
            for (String k : new String[]{"nickname", "firstname", "lastname", "identification", "identificationType", "gender", "countryName", "province",
                    "city", "area", "street", "address", "company", "registerCountry", "countryCode", "email", "phone"})
                if (q.b.get(k) != null) q.user().put(k, q.s(k));
            if (q.b.get("zipcode") != null) q.user().put("zipCode", q.s("zipcode"));
            String from = q.user().getString("currencyType"), to = currencyOf(q.user().getString("registerCountry"));
            if (q.b.get("registerCountry") != null && !to.equals(from)) {   // converted at the rate QueryCurrencyRateInfo gives the app
                q.user().put("balance", convert(q.user().getLongValue("balance"), from, to));
                q.user().put("currencyType", to);
            }
            return null;
        });
        on("bss/app/user/UpdatePassword", 'D', q -> {
            if (!q.user().getString("password").equalsIgnoreCase(q.s("oldPwd"))) throw fail("01020007");
            q.user().put("password", required(q, "newPwd"));
            return null;
        });
        on("bss/app/noauth/SendResetPasswordMail", 'D', q -> { mail(existing(find(q.s("registerType"), q.s("userCode"), q.s("countryCode"))), "reset", "Reset your password: "); return null; });
        on("mail/resetPassword", 'W', q -> {
            if (q.s("password").isEmpty()) { mailKey(q.s("key"), null); return "<form method=post><input type=hidden name=key value=\"" + q.s("key") + "\"><input name=password type=password><button>Set</button></form>"; }
            JSONObject k = mailKey(q.s("key"), "reset");
            users.get(k.getString("userId")).put("password", md5(q.s("password")));
            return "<p>Your password is changed.</p>";
        });
        on("bss/app/noauth/ResetPasswordBySMS", 'D', q -> {
            JSONObject u = existing(find("", q.s("userCode"), ""));
            JSONObject c = sms.get(u.getString("account") + "|2");
            boolean ok = c != null && now() < c.getLongValue("expires") && (q.s("randomKey").equals(c.getString("code"))
                    || (c.getBooleanValue("verified") && q.s("randomKey").equals(c.getString("randomKey"))));
            if (!ok) throw fail(c == null || now() >= c.getLongValue("expires") ? "01020109" : "01020108");
            sms.remove(u.getString("account") + "|2");
            u.put("password", required(q, "password"));
            return null;
        });
        on("bss/app/user/UserLogout", 'D', q -> { q.user(); tokens.remove(q.token()); revoked.add(q.token()); return null; });
        on("bss/app/user/UpdateBasePayFlag", 'D', q -> { q.user().put("basePayFlag", q.b.getBooleanValue("basePayFlag")); return null; });
        on("bss/app/product/QueryCustProductInst", 'D', q -> custProduct(q.user(), required(q, "productCode")));
        on("bss/app/product/UpdateCustProductInst", 'D', q -> {
            JSONObject p = custProduct(q.user(), required(q, "productCode"));
            p.put("status", q.s("status"));
            if (q.b.getJSONObject("attrMap") != null) p.getJSONObject("attrMap").putAll(q.b.getJSONObject("attrMap"));
            q.user().getJSONObject("products").put(p.getString("productCode"), p);
            return null;
        });
        // catalogue
        on("bss/app/noauth/QueryCoverCountyInfo", 'D', q -> countries.values().stream()
                .filter(c -> match(q.s("iso2"), c.getString("iso2")) && match(q.s("coverFlag"), c.getString("coverFlag")) && match(q.s("continent"), c.getString("continent")))
                .map(c -> o("iso2", c.get("iso2"), "iso3", c.get("iso3"), "countryName", c.get("countryName"), "continent", c.get("continent"), "coverFlag", c.get("coverFlag"),
                        "pinyinFirstLetter", c.getString("countryName").substring(0, 1), "smsFlag", c.get("smsFlag"), "sendFlag", c.get("sendFlag"), "telprex", c.get("telprex")))
                .collect(Collectors.toList()));
        on("bss/app/noauth/QueryRateList", 'D', q -> page(q, countries.values().stream()
                .filter(c -> "SHOW".equals(c.getString("coverFlag")) && match(q.s("iso2"), c.getString("iso2")))
                .map(c -> o("country", c.get("countryName"), "iso2", c.get("iso2"), "price", c.get("ratePrice"),
                        "createTime", started, "mvnoId", mvno().get("mvnoId"), "remark", "per MB")).collect(Collectors.toList())));
        on("bss/app/noauth/QueryOfferList", 'D', q -> {
            String where = iso2Of(q.s("mcc"));
            return page(q, goodsWhere(g -> match(q.s("goodsCode"), g.getString("goodsCode")) && match(q.s("categoryCode"), g.getString("categoryCode"))
                    && ("ALL".equals(q.s("goodsType")) || match(q.s("goodsType"), g.getString("goodsType"))) && covers(g, where)));
        });
        on("bss/app/noauth/QueryRecommendOfferList", 'D', q -> goodsWhere(g -> isPackage(g) && covers(g, iso2Of(q.s("iso2"))) && match(q.s("groupDicKey"), g.getString("groupDicKey"))));
        on("bss/app/noauth/QueryRecommendLowPrice", 'D', q -> {
            List<JSONObject> out = new ArrayList<>();
            String type = q.s("groupDicType").isEmpty() ? "REGION" : q.s("groupDicType");
            for (JSONObject d : dictionary(type, "")) {
                List<JSONObject> gs = goodsWhere(g -> isPackage(g) && d.getString("key").equals(g.getString("groupDicKey")));
                gs.stream().min(Comparator.comparingLong(g -> g.getLongValue("goodsPrice"))).ifPresent(g -> out.add(o("groupDicKey", d.get("key"), "groupKeyName", d.get("name"),
                        "currencyType", g.get("currencyType"), "lowPrice", g.get("goodsPrice"), "groupType", type)));
            }
            return out;
        });
        on("bss/app/noauth/queryGoodsRateInfo", 'D', q -> {
            JSONObject g = goodsOf(required(q, "goodsId"));
            return o("goodsId", g.get("goodsId"));
        });
        on("bss/app/promotion/getGoodsListBypromotionCode", 'D', q -> {
            JSONObject p = promotion(required(q, "promotionCode"));
            return page(q, goodsWhere(g -> isPackage(g) && applies(p, g)));
        });
        on("bss/app/act/actDetailListByGoodsCode", 'D', q -> list(seed, "acts").stream().filter(a -> a.getJSONArray("goodsCodes").contains(q.s("goodsCode")))
                .map(a -> o("actCode", a.get("actCode"), "goodsCode", q.s("goodsCode"), "actLanguageList", a.get("actLanguageList"))).collect(Collectors.toList()));
        on("bss/app/noauth/QueryCurrencyRateInfo", 'D', q -> o("currencyRate", rate(q.s("targetCurrency")) / rate(q.s("sourceCurrency"))));
        on("bss/app/noauth/queryEnterpriseConfigList", 'D', q -> list(seed, "enterpriseConfigs").stream().filter(e -> match(q.s("enterpriseCode"), e.getString("enterpriseCode"))).collect(Collectors.toList()));
        on("bss/app/noauth/dictionary/QueryDictionaryValueListInfo", 'D', q -> dictionary(q.s("type"), q.s("key")));
        on("bss/app/noauth/QueryMvnoParamInfo", 'D', q -> {
            JSONObject m = mvno();
            JSONObject p = list(seed, "mvnoParams").stream().filter(x -> x.getString("paramCode").equals(q.s("paramCode")) && match(q.s("mvnoCode"), x.getString("mvnoCode")))
                    .findFirst().orElseThrow(() -> fail("01010039"));
            return o("id", p.getString("mvnoCode") + ":" + p.getString("paramCode"), "langType", q.lang, "mvnoId", m.get("mvnoId"), "mvnoName", m.get("mvnoName"),
                    "paramCode", p.get("paramCode"), "paramName", p.get("paramName"), "paramValue", p.get("paramValue"), "remark", "");
        });
        H banners = q -> list(seed, "banners").stream().filter(x -> "ON".equals(x.getString("status")) && match(q.s("position_code"), x.getString("position_code"))
                && match(q.s("region_code"), x.getString("region_code")) && (q.s("lang").isEmpty() || langOf(q.s("lang")).equals(langOf(x.getString("lang"))) || "en".equals(x.getString("lang"))))
                .sorted(Comparator.comparing(x -> x.getString("sequence"))).map(x -> { JSONObject c = copy(x); c.put("mvno_code", q.s("mvno_code")); c.put("channel_code", q.s("channel_code")); c.remove("color"); return c; })
                .collect(Collectors.toList());
        on("webmps/marketing/banner/queryAll", 'D', banners);
        on("webmps/marketing/interstitial/queryAll", 'D', banners);
        // the banners' pictures, one solid colour each, and the offer pages that they link to
        for (JSONObject b : list(seed, "banners")) {
            Color fill = Color.decode(b.getString("color"));
            on(URI.create(b.getString("res_uri")).getPath(), 'P', q -> png(fill));
        }
        on("page/offer", 'W', q -> {
            JSONObject g = goods.values().stream().filter(x -> x.getString("goodsCode").equals(q.s("goodsCode"))).findFirst().orElseThrow(() -> fail("01040010", q.s("goodsCode")));
            return "<h1>" + g.getString("goodsName") + "</h1><p>" + g.getJSONObject("attrMap").getString("pkDesc") + "</p><p>"
                    + String.format(Locale.US, "%s %.2f", g.getString("currencyType"), g.getLongValue("goodsPrice") / 100.0) + "</p><p>"
                    + coverage(g.getJSONArray("iso2List")).stream().map(String::valueOf).collect(Collectors.joining(", ")) + "</p>";
        });
        on("webmps/app/get_i18n", 'D', q -> {
            String l = q.s("lang").isEmpty() ? q.lang : langOf(q.s("lang"));
            Map<String, Object> m = new TreeMap<>(seed.getJSONObject("errors").getJSONObject("en"));
            if (seed.getJSONObject("errors").containsKey(l)) m.putAll(seed.getJSONObject("errors").getJSONObject(l));
            return m;
        });
        // money, orders, packages
        on("bss/app/user/QueryBalanceInfo", 'D', q -> o("balance", q.user().getLongValue("balance"), "preGrantAmout", q.user().getLongValue("preGrantAmout"), "currencyType", q.user().get("currencyType")));
        on("bss/app/topup/TopUpByVoucher", 'D', this::topUp);
        on("bss/app/topup/QueryAccountChangeLogList", 'D', q -> page(q, reversed(changes, c -> c.getString("userId").equals(q.user().getString("userId")))));
        on("bss/app/order/PreCalcOrder", 'D', q -> {
            JSONObject p = price(q.user(), q.b.getJSONArray("goodsList"), q.s("payCurrencyType"), q.s("promotionCode"));
            return o("payPrice", p.get("pay"), "payCurrencyType", p.get("currency"), "goodsList", p.get("lines"));
        });
        on("bss/app/order/CreateOrder", 'D', this::createOrder);
        on("bss/app/order/DoPayByBalance", 'D', this::payByBalance);
        on("bss/app/order/QueryOrderList", 'D', q -> page(q, reversed(new ArrayList<>(orders.values()), x -> x.getString("userId").equals(q.user().getString("userId"))
                && match(q.s("orderSN"), x.getString("orderSN")) && match(q.s("orderStatus"), x.getString("orderStatus")))));
        on("bss/app/order/CancelOrder", 'D', this::cancelOrder);
        on("bss/app/orderRelation/checkOrderRealtionShipCancel", 'D', q -> {
            JSONObject r = relation(q.user(), q.s("orderRelationId"));
            if (!live(r)) throw fail("01070064");
            JSONObject order = orders.get(r.getString("orderSN"));
            return o("buyFlag", goods.containsKey(r.getString("goodsId")), "orderCancelFlag", "FINISHED".equals(order.getString("orderStatus")) && cancellable(order));
        });
        on("bss/app/orderRelation/QueryUserOfferList", 'D', q -> {
            String f = q.s("flag"), where = iso2Of(q.s("iso2"));
            List<JSONObject> mine = relations.values().stream().filter(r -> r.getString("userId").equals(q.user().getString("userId")) && covers(r, where)
                    && ("2".equals(f) || live(r) == !"1".equals(f))).map(this::relationView).collect(Collectors.toList());
            mine.sort(Comparator.comparing((JSONObject r) -> r.getString("topFlag")).reversed().thenComparing(r -> -r.getLongValue("createTime")));
            return page(q, mine);
        });
        on("bss/app/orderRelation/QueryUsingGoodsInfo", 'D', q -> {
            String iso2 = iso2Of(q.s("iso2")), cur = q.user().getString("currencyType");
            JSONObject r = inUse(q.user(), iso2), c = countries.get(iso2);
            // with no package in use: the pay-as-you-go price per MB there, in the user's currency
            JSONObject v = r != null ? relationView(r) : o("currencyType", cur,
                    "price", c == null ? 0 : convert(c.getLongValue("ratePrice"), seed.getString("defaultCurrency"), cur));
            JSONObject d = device(q.user());
            v.put("terminalType", d == null ? "" : d.get("terminalType"));
            v.put("balance", q.user().getLongValue("balance"));
            return v;
        });
        on("bss/app/orderRelation/TopPackageInst", 'D', q -> {
            JSONObject top = relation(q.user(), q.s("relationId"));
            relations.values().stream().filter(r -> r.getString("userId").equals(q.user().getString("userId"))).forEach(r -> r.put("topFlag", r == top ? "1" : "0"));
            return null;
        });
        on("bss/app/user/QueryFlowHistory", 'D', q -> {
            long from = q.b.getLongValue("bgTime"), to = q.b.getLongValue("endTime") <= 0 ? Long.MAX_VALUE : q.b.getLongValue("endTime");
            return page(q, reversed(usage, x -> x.getString("userId").equals(q.user().getString("userId")) && x.getLongValue("time") >= from && x.getLongValue("time") <= to));
        });
        on("bss/dsds/user/QueryFlowDetailDay", 'D', q -> {
            long from = day(q.s("startTime")), to = day(q.s("endTime")) + DAY;
            TreeMap<Long, Long> byDay = new TreeMap<>();
            for (JSONObject x : usage) if (x.getString("userId").equals(q.user().getString("userId")) && x.getLongValue("time") >= from && x.getLongValue("time") < to)
                byDay.merge(x.getLongValue("time") / DAY * DAY, x.getLongValue("flowSize"), Long::sum);
            List<Object> days = byDay.entrySet().stream().map(e -> o("dayTime", e.getKey(), "dayFlowSize", Math.round(e.getValue() * 100.0 / MB) / 100.0)).collect(Collectors.toList());
            return page(q, days).getJSONArray("dataList");
        });
        on("bss/app/terminal/QueryOnlineTerminal", 'D', q -> {
            JSONObject d = device(q.user());
            if (d == null) return o("imei", "", "online", false);
            return o("imei", d.get("imei"), "mcc", d.get("mcc"), "iso2", d.get("iso2"),
                    "online", now() - d.getLongValue("lastSeen") < seed.getLongValue("onlineWindowMinutes") * 60000L);
        });
        // coupons
        on("bss/app/promotion/queryPromotionInst", 'D', q -> page(q, myCoupons(q.user()).stream().map(this::couponView).map(BackendServer::languageMap).collect(Collectors.toList())));
        on("bss/app/promotion/GetPromotionInfo", 'D', q -> {
            JSONObject p = promotion(required(q, "promotionCode"));
            for (Object id : q.b.getJSONArray("goodsList")) if (!applies(p, goodsOf(String.valueOf(id)))) throw fail("01150002");
            JSONObject c = myCoupons(q.user()).stream().filter(x -> x.getString("promotionCode").equals(p.getString("promotionCode"))).findFirst().orElse(null);
            if (c == null) c = grant(q.user(), p);
            if (!"AVAILABLE".equals(couponView(c).getString("status"))) throw fail("01150003");
            return couponView(c);
        });
        on("bss/app/promotion/queryCustPromotionByGoods", 'D', q -> {
            JSONArray items = q.b.getJSONArray("goodsList");
            List<Object> ok = new ArrayList<>(), no = new ArrayList<>();
            for (JSONObject c : myCoupons(q.user())) {
                boolean usable;
                try { price(q.user(), items, "", c.getString("promotionCode")); usable = true; } catch (Fail f) { usable = false; }
                (usable ? ok : no).add(couponView(c));
            }
            return o("availableList", ok, "unAvailableList", no);
        });
        on("bss/app/promotion/QueryAutoPublicPromotion", 'D', q -> myCoupons(q.user()).stream().map(this::couponView)
                .filter(c -> "AVAILABLE".equals(c.getString("status")) && c.getBooleanValue("autoPublic")
                        && q.b.getJSONArray("goodsList").stream().allMatch(id -> goods.containsKey(String.valueOf(id)) && applies(c, goods.get(String.valueOf(id)))))
                .collect(Collectors.toList()));
        // devices
        on("bss/app/terminal/QueryDeviceBindingInfo", 'D', q -> {
            JSONObject d = device(q.user());
            if (d == null) throw fail("01080014");
            return o("imei", d.get("imei"), "terminalType", d.get("terminalType"));
        });
        on("bss/app/terminal/HandleDeviceBinding", 'D', this::binding);
        on("stub/usage", 'D', q -> recordUsage(required(q, "imei"), q.s("iso2").isEmpty() ? q.s("mcc") : q.s("iso2"), q.b.getLongValue("bytes"),
                q.b.getLongValue("time") > 0 ? q.b.getLongValue("time") : now()));
        on("stub/outbox", 'T', q -> { String m = lastMessageTo(q.s("to")); return m == null ? "" : m; });
        // payment gateways: credentials are computed and the pay order recorded; nothing ever pays it
        on("paypal/GetPaypalCurrencyType", 'D', q -> o("currencyType", q.user().get("currencyType")));
        on("paypal/GetPaypalCredential", 'D', q -> {
            JSONObject p = payOrder(q, "PAYPAL", q.s("orderSN"), q.b.getDoubleValue("amount"), q.s("currencyType"));
            JSONObject pay = seed.getJSONObject("payment");
            return o("invoice", p.get("payOrderNo"), "custom", p.get("orderSN"), "amount", q.b.getDoubleValue("amount"), "currency_code", p.get("currencyType"),
                    "item_name", q.s("orderDesc"), "business", pay.get("paypalBusiness"), "cmd", "_xclick", "upload", "1", "add", "1", "charset", "UTF-8",
                    "notify_url", base() + "paypal/notify", "return_url", q.s("returnUrl"), "paypal_environment", "sandbox");
        });
        on("alipay/GetAlipayCredential", 'D', q -> {
            JSONObject p = payOrder(q, "ALIPAY", q.s("orderSN"), q.b.getDoubleValue("amount"), q.s("currencyType"));
            String content = o("out_trade_no", p.get("payOrderNo"), "total_amount", String.format(Locale.US, "%.2f", q.b.getDoubleValue("amount")),
                    "subject", q.s("orderDesc"), "currency", p.get("currencyType")).toJSONString();
            Map<String, String> m = new TreeMap<>();
            m.put("app_id", "2021000000000000"); m.put("method", "alipay.trade.app.pay"); m.put("charset", "utf-8"); m.put("biz_content", content);
            m.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            // Alipay's app payment expects this order string to carry sign_type and an RSA
            // signature made with the merchant's private key. Here there is no sign_type, and sign
            // is a URL-encoded Base64 HMAC-SHA256 keyed with the seed's cysAccessKey, under a
            // fixed app_id.
            return o("orderString", query(m) + "&sign=" + enc(hmac(query(m))));
        });
        on("weixin/GetWeixinCredential", 'D', q -> {
            JSONObject p = payOrder(q, "WEIXIN", q.s("orderSN"), q.b.getDoubleValue("amount"), q.s("currencyType"));
            Map<String, String> m = new TreeMap<>();
            m.put("appid", seed.getJSONObject("payment").getString("weixinAppId")); m.put("partnerid", "1900000109");
            m.put("prepayid", "wx" + p.getString("payOrderNo")); m.put("package", "Sign=WXPay");
            m.put("noncestr", Long.toHexString(random.nextLong())); m.put("timestamp", String.valueOf(now() / 1000));
            JSONObject o = new JSONObject(new LinkedHashMap<>(m));
            o.put("sign", md5(query(m) + "&key=" + seed.getJSONObject("payment").getString("cysAccessKey")).toUpperCase());
            return o;
        });
        on("union/GetUnionCredential", 'D', q -> {
            JSONObject p = payOrder(q, "UNIONPAY", q.s("orderSN"), q.b.getDoubleValue("amount"), q.s("currencyType"));
            Map<String, String> m = new TreeMap<>();
            m.put("version", "5.1.0"); m.put("encoding", "UTF-8"); m.put("txnType", "01"); m.put("txnSubType", "01"); m.put("bizType", "000201");
            m.put("channelType", "08"); m.put("accessType", "0"); m.put("signMethod", "01"); m.put("certId", "68759663125");
            m.put("merId", seed.getJSONObject("payment").getString("unionMerId")); m.put("orderId", p.getString("payOrderNo"));
            m.put("txnAmt", String.valueOf(p.getLongValue("amount"))); m.put("currencyCode", numericCurrency(p.getString("currencyType")));
            m.put("txnTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())); m.put("reqReserved", p.getString("orderSN"));
            m.put("frontUrl", base() + "union/front"); m.put("backUrl", base() + "union/back");
            JSONObject o = new JSONObject(new LinkedHashMap<>(m));
            o.put("signature", hmac(query(m)));
            o.put("union_environment", "01");
            return o;
        });
        on("payment/gateway", 'C', this::cybersource);
        // update server
        on("update/VersionCheck", 'T', q -> {
            JSONObject app = seed.getJSONObject("app");
            String r = "VER=" + app.getString("version");
            return newer(q.s("VER")) ? r + "&ftpUrl=" + app.getString("ftpUrl") + "&ftpWorkingDir=" + app.getString("ftpWorkingDir") + "&ftpFile=" + app.getString("ftpFile") : r;
        });
        on("update/VersionDescribe", 'T', q -> {
            JSONObject app = seed.getJSONObject("app"), desc = app.getJSONObject("desc");
            String l = langOf(q.s("REG"));
            return newer(q.s("VER")) ? "DESC=" + desc.getString(desc.containsKey(l) ? l : "en") + "&SIZE=" + app.getLongValue("size") + "&VER=" + app.getString("version")
                    : "VER=" + app.getString("version");
        });
    }

    // ------------------------------------------------------------------ accounts

    private JSONObject newUser(String type, String userCode, String password, String countryCode, String registerCountry, String mvnoCode) {
        String id = "U" + (++seq);
        String cur = currencyOf(registerCountry);
        JSONObject m = mvno();
        JSONObject u = o("userId", id, "userCode", account(type, userCode, countryCode), "account", account(type, userCode, countryCode), "password", password,
                "registerType", type, "countryCode", countryCode, "registerCountry", registerCountry, "active", false, "balance", 0L, "currencyType", cur,
                "mvnoCode", mvnoCode == null || mvnoCode.isEmpty() ? m.get("mvnoCode") : mvnoCode, "orgCode", m.get("orgCode"), "basePayFlag", false,
                "createTime", now(), "products", new JSONObject());
        u.put("PHONE".equals(type) ? "phone" : "email", "PHONE".equals(type) ? userCode : userCode.toLowerCase());
        users.put(id, u);
        for (JSONObject p : promotions.values()) if (p.getBooleanValue("autoPublic")) grant(u, p);
        return u;
    }

    private static String account(String type, String userCode, String countryCode) {
        if (userCode.contains("@")) return userCode.trim().toLowerCase();
        String digits = userCode.replaceAll("\\D", "");
        return "PHONE".equals(type) ? countryCode.replaceAll("\\D", "") + digits : digits;
    }

    private JSONObject find(String type, String userCode, String countryCode) {
        if (userCode.isEmpty()) throw fail("00000002", "userCode");
        String a = account(type, userCode, countryCode == null ? "" : countryCode);
        return users.values().stream().filter(u -> u.getString("account").equals(a)).findFirst().orElse(null);
    }

    private JSONObject existing(JSONObject u) { if (u == null) throw fail("01020204"); return u; }

    /** Calling code and subscriber number, whichever of the two fields carries which. */
    private static String number(String phone, String nationNum) {
        String p = phone.replaceAll("\\D", ""), n = nationNum.replaceAll("\\D", "");
        return p.length() <= 3 && n.length() > 3 ? p + n : n + p;
    }

    private Object sendSms(Req q) {
        String num = number(q.s("phone"), q.s("nationNum")), type = q.s("businessType");
        if (num.length() < 6) throw fail("00000002", "phone");
        boolean exists = users.values().stream().anyMatch(u -> u.getString("account").equals(num));
        if ("1".equals(type) && exists) throw fail("01020040");
        if ("2".equals(type) && !exists) throw fail("01020204");
        JSONObject last = sms.get(num + "|" + type);
        if (last != null && now() - last.getLongValue("sent") < seed.getLongValue("smsIntervalSeconds") * 1000) throw fail("01020202");
        String code = String.format("%06d", random.nextInt(1000000)), key = Long.toHexString(random.nextLong());
        sms.put(num + "|" + type, o("code", code, "randomKey", key, "sent", now(), "expires", now() + seed.getLongValue("smsCodeTtlSeconds") * 1000));
        out("+" + num, "Your verification code is " + code);
        return o("randomKey", key);
    }

    private JSONObject checkSms(String num, String type, String code) {
        JSONObject c = sms.get(num + "|" + type);
        if (c == null || now() > c.getLongValue("expires")) throw fail("01020109");
        if (!c.getString("code").equals(code)) throw fail("01020108");
        return c;
    }

    private Object register(Req q) {
        String type = q.s("registerType"), userCode = required(q, "userCode"), password = required(q, "password");
        if (!"PHONE".equals(type) && !userCode.contains("@")) throw fail("00000002", "userCode");
        if (find(type, userCode, q.s("countryCode")) != null) throw fail("01020040");
        if ("PHONE".equals(type)) { checkSms(account(type, userCode, q.s("countryCode")), "1", q.s("msgCode")); sms.remove(account(type, userCode, q.s("countryCode")) + "|1"); }
        JSONObject u = newUser(type, userCode, password, q.s("countryCode"), q.s("registerCountry"), q.s("mvnoCode"));
        if ("PHONE".equals(type)) u.put("active", true);
        else mail(u, "activate", "Activate your account: ");
        return o("userId", u.get("userId"), "userCode", u.get("userCode"), "activeFlag", u.getBooleanValue("active"));
    }

    private void mail(JSONObject u, String kind, String text) {
        String key = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        mailKeys.put(key, o("kind", kind, "userId", u.get("userId"), "expires", now() + DAY));
        out(u.getString("email"), text + base() + "mail/" + ("activate".equals(kind) ? "activate" : "resetPassword") + "?key=" + key);
    }

    private JSONObject mailKey(String key, String consume) {
        JSONObject k = mailKeys.get(key);
        if (k == null || now() > k.getLongValue("expires")) throw fail("00000002", "link is not valid any more");
        if (consume != null) { if (!consume.equals(k.getString("kind"))) throw fail("00000002", "link"); mailKeys.remove(key); }
        return k;
    }

    private Object login(Req q) {
        if (list(seed, "clients").stream().noneMatch(c -> c.getString("clientId").equals(q.s("clientId")) && c.getString("clientSecret").equals(q.s("clientSecret"))))
            throw fail("01121045");
        JSONObject u = find("", q.s("userCode"), "");
        if (u == null || !u.getString("password").equalsIgnoreCase(q.s("password"))) throw fail("01131025");
        if (!u.getBooleanValue("active")) throw fail("01020208");
        String tok = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(tok, o("userId", u.get("userId"), "expires", now() + seed.getLongValue("tokenTtlMinutes") * 60000L));
        return o("accessToken", tok, "userId", u.get("userId"), "mvnoCode", u.get("mvnoCode"), "username", u.get("userCode"),
                "currencyType", u.get("currencyType"));
    }

    private JSONObject userInfo(JSONObject u) {
        JSONObject v = copy(u);
        for (String k : new String[]{"password", "account", "products", "balance", "active"}) v.remove(k);
        return v;
    }

    private JSONObject custProduct(JSONObject u, String code) {
        JSONObject p = u.getJSONObject("products").getJSONObject(code);
        if (p != null) return p;
        JSONObject attrs = new JSONObject();
        list(seed, "mvnoParams").stream().filter(x -> "product_default_attr_value".equals(x.getString("paramCode"))).flatMap(x -> JSON.parseArray(x.getString("paramValue"), JSONObject.class).stream())
                .filter(x -> code.equals(x.getString("productCode"))).forEach(x -> attrs.putAll(JSON.parseObject(x.getString("productAttr"))));
        return o("productCode", code, "status", "0", "attrMap", attrs);
    }

    // ------------------------------------------------------------------ catalogue helpers

    private JSONObject mvno() { return list(seed, "mvnos").get(0); }

    private List<JSONObject> dictionary(String type, String key) {
        return list(seed, "dictionary").stream().filter(d -> match(type, d.getString("type")) && match(key, d.getString("key"))).collect(Collectors.toList());
    }

    private String iso2Of(String where) {
        if (where.isEmpty() || countries.containsKey(where.toUpperCase())) return where.toUpperCase();
        return countries.values().stream().filter(c -> c.getJSONArray("mcc").contains(where)).map(c -> c.getString("iso2")).findFirst().orElseThrow(() -> fail("01010006", where));
    }

    private static boolean covers(JSONObject g, String iso2) {
        return iso2.isEmpty() || g.getJSONArray("iso2List").isEmpty() || g.getJSONArray("iso2List").contains(iso2);
    }

    private static boolean isPackage(JSONObject g) { return "DISC".equals(g.getString("goodsType")) || "PKAG".equals(g.getString("goodsType")); }

    private List<JSONObject> goodsWhere(Predicate<JSONObject> p) {
        Set<String> inActs = list(seed, "acts").stream().flatMap(a -> a.getJSONArray("goodsCodes").stream()).map(String::valueOf).collect(Collectors.toSet());
        return goods.values().stream().filter(p).map(g -> {
            JSONObject v = copy(g);
            v.put("mccList", coverage(g.getJSONArray("iso2List")));
            v.put("mccFlag", "WHITE");
            v.put("promotionFlag", inActs.contains(g.getString("goodsCode")));
            v.put("createTime", started);
            return v;
        }).collect(Collectors.toList());
    }

    /** What the app shows of each covered country, paired by index with iso2List (GoodsUtil.getRegionFilterFormat). */
    private List<Object> coverage(JSONArray iso2List) {
        return iso2List.stream().map(i -> countries.get(i).get("countryName")).collect(Collectors.toList());
    }

    /** A country's currency, from the enterprise config that lists it: the table the app reads (CountryUtil.setCountryCurrency). */
    private String currencyOf(String iso2) {
        return list(seed, "enterpriseConfigs").stream().filter(e -> e.getJSONArray("iso2List").contains(iso2)).map(e -> e.getString("currencyType"))
                .findFirst().orElse(seed.getString("defaultCurrency"));
    }

    private JSONObject goodsOf(String id) { JSONObject g = goods.get(id); if (g == null) throw fail("01040010", id); return g; }

    private double rate(String cur) {
        Double r = seed.getJSONObject("currencyRates").getDouble(cur);
        if (r == null) throw fail("01010029", cur);
        return r;
    }

    private long convert(long amount, String from, String to) { return from.equals(to) ? amount : Math.round(amount * rate(to) / rate(from)); }

    // ------------------------------------------------------------------ coupons

    private JSONObject promotion(String code) { JSONObject p = promotions.get(code); if (p == null) throw fail("01150001", code); return p; }

    private static boolean applies(JSONObject p, JSONObject g) {
        JSONArray codes = p.getJSONArray("goodsCodes");
        return isPackage(g) && (codes == null || codes.isEmpty() || codes.contains(g.getString("goodsCode")));
    }

    private JSONObject grant(JSONObject u, JSONObject p) {
        JSONObject c = o("couponId", "C" + (++seq), "userId", u.get("userId"), "promotionCode", p.get("promotionCode"), "status", "AVAILABLE", "grantTime", now());
        coupons.add(c);
        return c;
    }

    private List<JSONObject> myCoupons(JSONObject u) {
        return coupons.stream().filter(c -> c.getString("userId").equals(u.getString("userId"))).collect(Collectors.toList());
    }

    private JSONObject couponView(JSONObject c) {
        JSONObject v = copy(promotions.get(c.getString("promotionCode")));
        v.remove("validDays");
        v.put("promotionInstId", c.get("couponId"));
        v.put("status", "AVAILABLE".equals(c.getString("status")) && now() > v.getLongValue("expiryDate") ? "EXPIRE" : c.getString("status"));
        return v;
    }

    /** The coupon list gives its texts by language, {"en-US":"..."}, which My coupons picks from (MyCouponAdapter.getPromotionString). */
    private static JSONObject languageMap(JSONObject coupon) {
        for (String k : new String[]{"promotionName", "promotionTitle", "promotionRemark"})
            if (coupon.getString(k) != null) coupon.put(k, o("en-US", coupon.getString(k)).toJSONString());
        return coupon;
    }

    // ------------------------------------------------------------------ money and orders

    /** Price of goods lines in one currency, less the caller's coupon. */
    private JSONObject price(JSONObject u, JSONArray items, String currency, String promotionCode) {
        if (items == null || items.isEmpty()) throw fail("00000002", "goodsList");
        List<JSONObject> lines = new ArrayList<>();
        long total = 0;
        for (int i = 0; i < items.size(); i++) {
            JSONObject it = items.getJSONObject(i), g = goodsOf(it.getString("goodsId"));
            int qty = it.getIntValue("quanity");
            if (qty < 1) throw fail("00000002", "quanity");
            if (currency.isEmpty()) currency = g.getString("currencyType");
            long unit = convert(g.getLongValue("goodsPrice"), g.getString("currencyType"), currency);
            total += unit * qty;
            lines.add(o("goodsId", g.get("goodsId"), "goodsCode", g.get("goodsCode"), "goodsName", g.get("goodsName"), "goodsType", g.get("goodsType"),
                    "categoryCode", g.get("categoryCode"), "quanity", qty, "price", unit, "amount", unit * qty));
        }
        long discount = 0;
        JSONObject coupon = null;
        if (!promotionCode.isEmpty()) {
            JSONObject p = promotion(promotionCode);
            coupon = myCoupons(u).stream().filter(c -> c.getString("promotionCode").equals(promotionCode)).findFirst().orElseThrow(() -> fail("01150001", promotionCode));
            if (!"AVAILABLE".equals(couponView(coupon).getString("status"))) throw fail("01150003");
            for (JSONObject l : lines) if (!applies(p, goods.get(l.getString("goodsId")))) throw fail("01150002");
            if (total < p.getLongValue("minAmount")) throw fail("01150002", "minimum " + p.getLongValue("minAmount"));
            String mode = p.getString("promotionMode");
            discount = "P01".equals(mode) || "P03".equals(mode) ? Math.round(total * p.getDoubleValue("quota") / 100) : Math.round(p.getDoubleValue("quota") * 100);
            discount = Math.min(discount, total);
            long left = discount;
            for (int i = 0; i < lines.size(); i++) {
                long share = i == lines.size() - 1 ? left : discount * lines.get(i).getLongValue("amount") / Math.max(total, 1);
                left -= share;
                lines.get(i).put("mktInfo", o("actName", p.get("promotionName"), "discount", share, "promotionCode", promotionCode));
            }
        }
        return o("lines", lines, "total", total, "discount", discount, "pay", total - discount, "currency", currency, "coupon", coupon);
    }

    private Object createOrder(Req q) {
        JSONObject u = q.user();
        JSONObject p = price(u, q.b.getJSONArray("goodsList"), q.s("currencyType"), q.s("promotionCode"));
        String type = q.s("orderType");
        for (JSONObject l : list(p, "lines")) {
            boolean fits = "TOPUP".equals(type) ? "CZME".equals(l.getString("categoryCode")) : "BUYPKG".equals(type) && isPackage(goods.get(l.getString("goodsId")));
            if (!fits) throw fail("01040015", l.getString("goodsCode") + " in " + type);
        }
        JSONObject coupon = p.getJSONObject("coupon");
        if (coupon != null) coupon.put("status", "USED");
        String sn = "SN" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + (++seq);
        JSONObject order = o("orderId", "O" + seq, "orderSN", sn, "userId", u.get("userId"), "orderStatus", "PENDING", "orderType", type, "payMethod", q.s("payMethod"),
                "currencyType", p.get("currency"), "totalAmount", p.get("total"), "discount", p.get("discount"), "amount", p.get("pay"),
                "promotionCode", q.s("promotionCode"), "couponId", coupon == null ? null : coupon.get("couponId"), "createTime", now(), "orderItems", p.get("lines"));
        orders.put(sn, order);
        return o("orderSN", sn, "amount", order.get("amount"), "currencyType", order.get("currencyType"));
    }

    private JSONObject order(JSONObject u, String idOrSn) {
        JSONObject o = orders.values().stream().filter(x -> !idOrSn.isEmpty() && (x.getString("orderSN").equals(idOrSn) || x.getString("orderId").equals(idOrSn))).findFirst().orElse(null);
        if (o == null || !o.getString("userId").equals(u.getString("userId"))) throw fail("01070027", idOrSn);
        return o;
    }

    private void change(JSONObject u, String handleType, long amount, String payMethod, JSONObject order) {
        changes.add(o("userId", u.get("userId"), "handleType", handleType, "amount", amount, "currencyType", u.get("currencyType"), "payMethod", payMethod,
                "orderSN", order == null ? null : order.get("orderSN"), "createTime", now(), "balance", u.getLongValue("balance"),
                "goodsNameList", order == null ? null : list(order, "orderItems").stream().map(l -> l.getString("goodsName")).toArray()));
    }

    private Object payByBalance(Req q) {
        JSONObject u = q.user(), order = order(u, q.s("orderSN"));
        if (!"PENDING".equals(order.getString("orderStatus"))) throw fail("01070031", order.getString("orderStatus"));
        if (!"BUYPKG".equals(order.getString("orderType"))) throw fail("01040015", "balance pays packages only");
        long need = convert(order.getLongValue("amount"), order.getString("currencyType"), u.getString("currencyType"));
        if (u.getLongValue("balance") < need) throw fail("01070030");
        u.put("balance", u.getLongValue("balance") - need);
        order.put("orderStatus", "FINISHED"); order.put("payMethod", "ACCOUNT_AMOUNT"); order.put("paidAmount", need); order.put("payTime", now());
        change(u, "ORDER", need, "ACCOUNT_AMOUNT", order);
        for (JSONObject l : list(order, "orderItems")) for (int i = 0; i < l.getIntValue("quanity"); i++) newRelation(u, order, goods.get(l.getString("goodsId")), l.getLongValue("price"));
        return null;
    }

    private Object cancelOrder(Req q) {
        JSONObject u = q.user(), order = order(u, q.s("orderId").isEmpty() ? q.s("orderSN") : q.s("orderId"));
        switch (order.getString("orderStatus")) {
            case "PENDING":
                coupons.stream().filter(c -> c.getString("couponId").equals(order.getString("couponId"))).forEach(c -> c.put("status", "AVAILABLE"));
                break;
            case "FINISHED":
                if (!cancellable(order)) throw fail("01070064");
                u.put("balance", u.getLongValue("balance") + order.getLongValue("paidAmount"));
                change(u, "REVERSE_PACKAGE", order.getLongValue("paidAmount"), "ACCOUNT_AMOUNT", order);
                relations.values().stream().filter(r -> r.getString("orderSN").equals(order.getString("orderSN"))).forEach(r -> r.put("status", "UNSUBSCRIBE"));
                break;
            default:
                throw fail("01070031", order.getString("orderStatus"));
        }
        order.put("orderStatus", "CANCEL");
        return null;
    }

    /** A paid order can be taken back while none of its packages has carried traffic. */
    private boolean cancellable(JSONObject order) {
        return relations.values().stream().filter(r -> r.getString("orderSN").equals(order.getString("orderSN")))
                .allMatch(r -> live(r) && r.getLongValue("usedBytes") == 0);
    }

    private Object topUp(Req q) {
        JSONObject u = q.user(), v = vouchers.get(required(q, "voucherCode"));
        if (v == null) throw fail("01140005");
        if (v.containsKey("usedBy")) throw fail("01140007");
        String from = v.getString("currencyType"), to = u.getString("currencyType");
        long credit = convert(v.getLongValue("amount"), from, to);
        if (!from.equals(to) && !q.b.getBooleanValue("conversion"))
            throw fail("01140042", String.format(Locale.US, "%s %.2f -> %s %.2f", from, v.getLongValue("amount") / 100.0, to, credit / 100.0));
        v.put("usedBy", u.get("userId")); v.put("usedTime", now());
        u.put("balance", u.getLongValue("balance") + credit);
        change(u, "TOPUP_RECHARGE", credit, "VOUCHER", null);
        return o("topupCodeAmount", v.getLongValue("amount"), "topupCodeCurrencyType", from, "targetAmount", credit, "targetCurrencyType", to);
    }

    // ------------------------------------------------------------------ packages and usage

    private void newRelation(JSONObject u, JSONObject order, JSONObject g, long price) {
        JSONObject a = g.getJSONObject("attrMap");
        boolean now = !"ACTIVATION".equals(a.getString("effType"));
        long total = Long.parseLong(a.getString("flowSize"));
        JSONObject attr = copy(a);
        attr.put("flowSize", total);
        JSONObject r = o("relationId", "R" + (++seq), "orderId", order.get("orderId"), "orderSN", order.get("orderSN"), "userId", u.get("userId"),
                "goodsId", g.get("goodsId"), "goodsCode", g.get("goodsCode"), "goodsName", g.get("goodsName"), "goodsType", g.get("goodsType"),
                "categoryCode", g.get("categoryCode"), "status", now ? "VALID" : "NOT_ACTIVATED", "topFlag", "0", "mccFlag", "WHITE",
                "period", g.get("period"), "periodUnit", g.get("periodUnit"), "createTime", now(), "effectiveTime", now ? now() : 0,
                "expiryTime", now ? now() + g.getLongValue("period") * DAY : 0, "activeDeadline", 180, "flowByte", g.get("flowByte"), "totalBytes", total,
                "usedBytes", 0L, "price", price, "currencyType", order.get("currencyType"), "iso2List", g.get("iso2List"), "attrMap", attr);
        relations.put(r.getString("relationId"), r);
    }

    /** Still usable: moves VALID / NOT_ACTIVATED packages past their end to EXPIRE first. */
    private boolean live(JSONObject r) {
        String s = r.getString("status");
        if ("VALID".equals(s) && now() > r.getLongValue("expiryTime")) r.put("status", s = "EXPIRE");
        if ("NOT_ACTIVATED".equals(s) && now() > r.getLongValue("createTime") + r.getLongValue("activeDeadline") * DAY) r.put("status", s = "EXPIRE");
        return "VALID".equals(s) || "NOT_ACTIVATED".equals(s);
    }

    private JSONObject relation(JSONObject u, String id) {
        JSONObject r = relations.get(id);
        if (r == null || !r.getString("userId").equals(u.getString("userId"))) throw fail("01070027", id);
        return r;
    }

    private JSONObject relationView(JSONObject r) {
        live(r);
        JSONObject v = copy(r);
        double totalMb = r.getLongValue("totalBytes") / (double) MB, usedMb = r.getLongValue("usedBytes") / (double) MB;
        v.put("surplusFlowbyte", totalMb - usedMb);
        v.put("accumulatedFlowList", Collections.singletonList(o("accumulatedFlow", usedMb, "totalFlow", totalMb, "limitFlag", r.getLongValue("usedBytes") >= r.getLongValue("totalBytes"))));
        v.put("mccList", coverage(r.getJSONArray("iso2List")));
        return v;
    }

    /** The package traffic in this country goes to: the pinned one first, then the one ending soonest. */
    private JSONObject inUse(JSONObject u, String iso2) {
        return relations.values().stream().filter(r -> r.getString("userId").equals(u.getString("userId")) && live(r) && covers(r, iso2)
                && r.getLongValue("usedBytes") < r.getLongValue("totalBytes"))
                .min(Comparator.comparing((JSONObject r) -> !"1".equals(r.getString("topFlag"))).thenComparing(r -> "VALID".equals(r.getString("status")) ? 0 : 1)
                        .thenComparingLong(r -> r.getLongValue("expiryTime"))).orElse(null);
    }

    private JSONObject device(JSONObject u) {
        return devices.values().stream().filter(d -> u.getString("userId").equals(d.getString("userId"))).findFirst().orElse(null);
    }

    /** Traffic of a bound device in a country, charged to the user's package in use there. */
    private synchronized JSONObject recordUsage(String imei, String where, long bytes, long time) {
        JSONObject d = devices.get(imei);
        if (d == null) throw fail("01080001", imei);
        if (d.getString("userId") == null) throw fail("01080014", imei);
        String iso2 = iso2Of(where);
        JSONObject c = countries.get(iso2), u = users.get(d.getString("userId"));
        d.put("lastSeen", time); d.put("iso2", iso2); d.put("mcc", c.getJSONArray("mcc").getString(0));
        JSONObject r = inUse(u, iso2);
        long charged = 0;
        if (r != null) {
            if ("NOT_ACTIVATED".equals(r.getString("status"))) {
                r.put("status", "VALID"); r.put("effectiveTime", time); r.put("expiryTime", time + r.getLongValue("period") * DAY);
            }
            charged = Math.min(bytes, r.getLongValue("totalBytes") - r.getLongValue("usedBytes"));
            r.put("usedBytes", r.getLongValue("usedBytes") + charged);
            if (r.getLongValue("usedBytes") >= r.getLongValue("totalBytes")) r.put("status", "USE_END");
        }
        JSONObject rec = o("userId", u.get("userId"), "flowSize", bytes, "time", time);
        usage.add(rec);
        return rec;
    }

    // ------------------------------------------------------------------ devices

    private Object binding(Req q) {
        JSONObject u = q.user(), d = devices.get(required(q, "imei"));
        if ("1".equals(q.s("operateType"))) {
            if (d == null || !u.getString("userId").equals(d.getString("userId"))) throw fail("01080014");
            d.remove("userId"); d.remove("bindTime");
            return null;
        }
        if (d == null) throw fail("01080001");
        if (!d.getString("key").equals(q.s("password"))) throw fail("01020131");
        if (u.getString("userId").equals(d.getString("userId"))) throw fail("01080008");
        if (d.getString("userId") != null && !q.b.getBooleanValue("forceFlag")) throw fail("01080009");
        JSONObject old = device(u);
        if (old != null) { old.remove("userId"); old.remove("bindTime"); }
        d.put("userId", u.get("userId")); d.put("bindTime", now());
        return null;
    }

    // ------------------------------------------------------------------ payment gateways

    /** Checks that the caller may pay this order this way and records the gateway's pay order (unpaid). */
    private JSONObject payOrder(Req q, String gateway, String orderSN, double amountMajor, String currency) {
        JSONObject order = order(q.user(), orderSN);
        if (!"PENDING".equals(order.getString("orderStatus"))) throw fail("01070031", order.getString("orderStatus"));
        if (Math.abs(amountMajor * 100 - order.getLongValue("amount")) >= 0.5) throw fail("00000002", "amount");
        if (!currency.isEmpty() && !currency.equals(order.getString("currencyType"))) throw fail("00000002", "currency");
        String no = "P" + (++seq);
        JSONObject p = o("payOrderNo", no, "orderSN", orderSN, "gateway", gateway, "amount", order.getLongValue("amount"), "currencyType", order.get("currencyType"),
                "status", "UNPAID", "userId", order.get("userId"), "createTime", now());
        payOrders.put(no, p);
        order.put("payMethod", gateway);
        return p;
    }

    private Object cybersource(Req q) {
        String m = q.s("apiMethod");
        q.user();
        if ("cybersource.pay.getcurrencycode".equals(m)) return o("currencyCode", q.user().get("currencyType"), "currencyType", q.user().get("currencyType"));
        if ("task.consumer.callback".equals(m)) {
            JSONObject p = payOrders.get(q.s("outTradeNo"));
            if (p == null || !p.getString("userId").equals(q.user().getString("userId"))) throw fail("3002", q.s("outTradeNo"));
            throw fail("3001", p.getString("payOrderNo") + " " + p.getString("status"));
        }
        if (!"cybersource.pay.getcredential".equals(m)) throw fail("1001", m);
        JSONObject p = payOrder(q, "CYBERSOURCE", q.s("orderSn"), q.b.getLongValue("totalAmount") / 100.0, q.s("currencyCode"));
        JSONObject pay = seed.getJSONObject("payment");
        Map<String, String> f = new TreeMap<>();
        f.put("access_key", pay.getString("cysAccessKey")); f.put("profile_id", pay.getString("cysProfileId"));
        f.put("amount", String.format(Locale.US, "%.2f", p.getLongValue("amount") / 100.0)); f.put("currency", p.getString("currencyType"));
        f.put("locale", "en-us"); f.put("reference_number", p.getString("orderSN")); f.put("transaction_type", "sale");
        f.put("transaction_uuid", p.getString("payOrderNo")); f.put("signed_date_time", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(new Date()));
        f.put("override_backoffice_post_url", base() + "payment/cybersource/notify"); f.put("override_custom_receipt_page", q.s("returnUrl"));
        f.put("override_custom_cancel_page", q.s("cancelUrl"));
        f.put("signed_field_names", String.join(",", f.keySet()) + ",signed_field_names");
        // CyberSource Secure Acceptance keys this HMAC-SHA256 with the profile's secret key, a
        // value apart from access_key. This stub keys it with cysAccessKey, the same value it
        // sends as access_key.
        f.put("signature", hmac(Arrays.stream(f.get("signed_field_names").split(",")).map(k -> k + "=" + f.get(k)).collect(Collectors.joining(","))));
        f.put("unsigned_field_names", "");
        return o("outTradeNo", p.get("payOrderNo"), "formAction", base() + "payment/cybersource/pay", "formInput", JSON.toJSONString(f));
    }

    private static String numericCurrency(String c) {
        switch (c) { case "USD": return "840"; case "EUR": return "978"; case "GBP": return "826"; case "JPY": return "392"; case "HKD": return "344"; default: return "156"; }
    }

    // ------------------------------------------------------------------ update

    private boolean newer(String callerVersion) {
        String[] a = seed.getJSONObject("app").getString("version").split("\\D+"), b = callerVersion.split("\\D+");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length && !a[i].isEmpty() ? Integer.parseInt(a[i]) : 0, y = i < b.length && !b[i].isEmpty() ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x > y;
        }
        return false;
    }

    // ------------------------------------------------------------------ small shared helpers

    private Fail fail(String code) { return new Fail(code, null); }

    private Fail fail(String code, String detail) { return new Fail(code, detail); }

    private String text(String lang, String code) {
        JSONObject all = seed.getJSONObject("errors"), l = all.getJSONObject(lang);
        String t = l == null ? null : l.getString(code);
        return t != null ? t : all.getJSONObject("en").getString(code) != null ? all.getJSONObject("en").getString(code) : "error " + code;
    }

    private static String langOf(String l) { return l == null || l.length() < 2 ? "en" : l.substring(0, 2).toLowerCase(); }

    private static boolean match(String want, String have) { return want == null || want.isEmpty() || want.equalsIgnoreCase(have); }

    private String required(Req q, String k) { if (q.s(k).isEmpty()) throw fail("00000002", k); return q.s(k); }

    private static long now() { return System.currentTimeMillis(); }

    private String base() { return "http://127.0.0.1:" + (http == null ? PORT : http.getAddress().getPort()) + "/"; }

    private static long day(String yyyyMMdd) {
        try { SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd"); f.setTimeZone(TimeZone.getTimeZone("UTC")); return f.parse(yyyyMMdd.replace('/', '-')).getTime(); }
        catch (Exception e) { throw new Fail("00000002", "date " + yyyyMMdd); }
    }

    private void out(String to, String text) { outbox.add(new String[]{to, text}); System.out.println("[backend] to " + to + ": " + text); }

    /** Shallow copy (fastjson's JSONObject(Map) would wrap, not copy). */
    static JSONObject copy(Map<String, Object> x) { JSONObject c = new JSONObject(true); c.putAll(x); return c; }

    static JSONObject o(Object... kv) { JSONObject o = new JSONObject(true); for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]); return o; }

    static List<JSONObject> list(JSONObject o, String k) {
        Object v = o.get(k);
        if (v instanceof List) return ((List<?>) v).stream().map(x -> x instanceof JSONObject ? (JSONObject) x : (JSONObject) JSON.toJSON(x)).collect(Collectors.toList());
        return Collections.emptyList();
    }

    private static <T> List<T> reversed(List<T> all, Predicate<T> p) {
        List<T> l = all.stream().filter(p).collect(Collectors.toList()); Collections.reverse(l); return l;
    }

    private static JSONObject page(Req q, List<?> all) {
        int per = q.b.getIntValue("perPageCount") > 0 ? q.b.getIntValue("perPageCount") : 1000, cur = Math.max(1, q.b.getIntValue("currentPage"));
        List<?> part = all.subList(Math.min(all.size(), (cur - 1) * per), Math.min(all.size(), cur * per));
        return o("dataList", new ArrayList<>(part), "totalCount", all.size(), "currentPage", cur, "perPageCount", per, "totalPage", (all.size() + per - 1) / per);
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    private String hmac(String s) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(seed.getJSONObject("payment").getString("cysAccessKey").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    private static byte[] png(Color fill) {
        BufferedImage img = new BufferedImage(750, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(fill);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new IllegalStateException(e); }
        return out.toByteArray();
    }

    private static String enc(String s) { try { return URLEncoder.encode(s, "UTF-8"); } catch (Exception e) { throw new IllegalStateException(e); } }

    private static String query(Map<String, String> m) { return m.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&")); }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) try { m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8")); } catch (Exception ignored) { }
        }
        return m;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }
}
