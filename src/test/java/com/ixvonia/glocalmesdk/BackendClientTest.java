/*
 * Exercises the SDK's HTTP calls through GlocalMeClient against a local BackendServer loaded from
 * a seed file, under Robolectric. The first setUp starts the server, and every setUp rebuilds the
 * client configuration. Most tests work on a fresh account whose address includes
 * System.nanoTime(), so tests do not share users. SDK calls go through ok, err or first, which
 * pump the main looper until the SDK's callback reports completion or error. Mail links and SMS
 * codes are fetched back from the server's outbox over plain HTTP.
 */
package com.ixvonia.glocalmesdk;

import static com.ixvonia.glocalmesdk.GlocalMeClient.APP;
import static com.ixvonia.glocalmesdk.GlocalMeClient.PAY;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ixvonia.glocalmesdk.business_app.appmodol.*;
import com.ixvonia.glocalmesdk.business_app.apprequest.BannerData;
import com.ixvonia.glocalmesdk.business_app.apprequest.GoodsListBean;
import com.ixvonia.glocalmesdk.business_pay.paymodel.PaypalCurrencyVo;
import com.ixvonia.glocalmesdk.business_update.updateservice.UpdateService;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.ixvonia.glocalmesdk.common.callback.UCSubscription;
import com.ixvonia.glocalmesdk.common.util.MD5Util;

import backend.BackendServer;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The SDK's HTTP calls, through GlocalMeClient as the app calls them, against the backend stand-in (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE, application = Application.class)
public class BackendClientTest {
    /**
     * The password every test account is created with, and the server address that all SDK URLs in
     * setUp point at.
     */
    static final String PW = "secret123", BASE = "http://127.0.0.1:" + BackendServer.PORT + "/";
    /**
     * Static, so the server is started by the first test only.
     */
    static boolean serverUp;

    @Before
    public void setUp() throws Exception {
        if (!serverUp) {
            // A BindException means something already listens on the port; the tests then run
            // against that server.
            try { new BackendServer("stubs/backend/seed.json").start(BackendServer.PORT); } catch (BindException alreadyRunning) { }
            serverUp = true;
        }
        // the app's settings, as InitUtil.getGlocalMeConfig hands them to the SDK (values of AppConfigConstants)
        GlocalMeClient.getInstance().initConfig(new GlocalMeConfig().setApplication(RuntimeEnvironment.getApplication())
                .setBaseUrl(BASE).setDebug(false).setDebugTag("Sapphire").setClientId("app-client").setClientSecret("app-client-secret")
                .setOfficialMvnoCode("MVNO01").setEnterpriseCode("ENT01").setLangType("en-US").setChannelType("APP").setLoginType("PWD")
                .setPartnerCode("PARTNER01").setStreamNoPrefix("GCGRA").setPayUrlAliPay(BASE).setPayUrlPayPal(BASE).setPayUrlUnion(BASE)
                .setPayUrlWeixin(BASE).setPayUrlCys(BASE).setUpdateUrl(BASE + "update/").setUpdateSID("DHI_APP_FOR_ANDROID").setUpdateCFG("0.1.00")
                .setLocale(Locale.US).setPayWeixinAPPID("WEIXIN_APP_ID_PLACEHOLDER").setTerminalType("MIFI").setErorDescUrl(BASE));
    }

    /**
     * One signed-in user goes through profile edits, the base-pay flag, the flowAlarm threshold, a
     * password change and logout, then signs in again with the new password.
     */
    @Test
    public void account() {
        String email = signedIn();
        UserInfo user = ok(c -> APP.getUser(c));
        assertEquals(email, user.getUserCode());
        Map<String, String> change = new HashMap<>();
        change.put("nickname", "Ann");
        ok(c -> APP.updateUserInfo(change, c));
        ok(c -> APP.updateBasePayFlag(true, c));
        user = ok(c -> APP.getUser(c));
        assertEquals("Ann", user.getNickname());
        assertTrue(user.isBasePayFlag());
        CustProductInstVo alarm = ok(c -> APP.queryCustProductInst("flowAlarm", c));
        // The seed's flowAlarm threshold is 102400, read back as a string, as EmailAlertsActivity
        // receives it.
        assertEquals("102400", alarm.getAttrMap().get("flow_warn_threshold"));
        ok(c -> APP.updateCustProductInst("flowAlarm", "0", Collections.singletonMap("flow_warn_threshold", "250"), c));
        alarm = ok(c -> APP.queryCustProductInst("flowAlarm", c));
        assertEquals("250", alarm.getAttrMap().get("flow_warn_threshold"));
        // Passwords are sent as MD5 hashes. An old password hashed from "wrong" must be refused
        // with this code before the right one succeeds.
        assertEquals("01020007", err(c -> APP.updatePassword(MD5Util.GetMD5Code("wrong"), MD5Util.GetMD5Code("new-pw"), c)));
        ok(c -> APP.updatePassword(MD5Util.GetMD5Code(PW), MD5Util.GetMD5Code("new-pw"), c));
        ok(c -> APP.logout(c));
        assertEquals("00000007", err(c -> APP.queryBalance(c)));   // the token is refused after logout
        // Signing in with "new-pw" proves the change took effect; loginEmail is given the plain
        // text here.
        ok(c -> APP.loginEmail(email, "new-pw", c));
    }

    /**
     * Checks that an address is free before sign-up and taken after it. Sign-in is refused until
     * the activation link from the outbox is opened with a GET.
     */
    @Test
    public void registerAndActivate() {
        String email = "new" + System.nanoTime() + "@example.com";
        ok(c -> APP.checkUserCode(email, "", "EMAIL", c));
        ok(c -> APP.registerUserEmail("US", email, PW, c));
        assertEquals("01020040", err(c -> APP.checkUserCode(email, "", "EMAIL", c)));
        assertEquals("01020208", err(c -> APP.loginEmail(email, PW, c)));
        ok(c -> APP.sendActivationMail(email, c));
        http(link(email), null);
        LoggedInfo in = ok(c -> APP.loginEmail(email, PW, c));
        // After a successful login the SDK keeps the user id in GlocalMeDataManger.
        assertEquals(in.getUserId(), GlocalMeDataManger.getInstance().getUserId());
        String mobile = phoneUser();
        LoggedInfo phone = ok(c -> APP.loginMobile(mobile, PW, "44", c));
        // The phone account's username is the country code followed by the number, e.g. "44" +
        // "7234567891".
        assertEquals("44" + mobile, phone.getUsername());
    }

    @Test
    public void forgottenPassword() {
        String email = "forgot" + System.nanoTime() + "@example.com";
        registered(email);
        ok(c -> APP.sendResetPasswordMail("EMAIL", "", email, c));
        // Appending &password= to the mailed reset link sets the new password; after that the old
        // PW must fail.
        http(link(email) + "&password=by-mail-1", null);
        assertEquals("01131025", err(c -> APP.loginEmail(email, PW, c)));
        ok(c -> APP.loginEmail(email, "by-mail-1", c));
        String mobile = phoneUser();
        ok(c -> APP.getSmsCodeForForgetPwd("44", mobile, c));
        String code = code("+44" + mobile);
        // The SMS reset takes the number with its country code and an MD5 hash of the new
        // password.
        ok(c -> APP.resetPasswordBySMS("44" + mobile, code, MD5Util.GetMD5Code("by-sms-1"), c));
        ok(c -> APP.loginMobile(mobile, "by-sms-1", "44", c));
    }

    /**
     * Checks the read-only catalogue queries against the seed data: countries, rates, offers,
     * recommendations, currency rate, enterprise configs, dictionaries, MVNO params and banners.
     */
    @Test
    public void catalogue() {
        List<CoverCountryVo> all = first(APP.queryAllCoverCountyInfoOb()), shown = first(APP.queryCoverCountyInfoOb());
        // The full country list has exactly one more entry than the list shown to users.
        assertEquals(all.size() - 1, shown.size());
        List<RateVo> rates = ok(c -> APP.queryRateList("JP", c));
        assertEquals("Japan", rates.get(0).getCountry());
        List<GoodVo> japan = ok(c -> APP.queryOfferList("JP", "DISC", "", c)), single = ok(c -> APP.queryOfferListForSingle("EU-5G-30D", c));
        assertEquals(asList("JP-1G-7D", "GL-10G-30D"), codes(japan));
        assertEquals("G1001", single.get(0).getGoodsId());
        List<GoodVo> asia = ok(c -> APP.queryRecommendOfferList(null, "ASIA", c));
        assertEquals(asList("AS-3G-15D", "JP-1G-7D"), codes(asia));
        List<GroupLowPriceData> low = ok(c -> APP.queryRecommendLowPrice(c));
        // The third argument to assertEquals is the allowed difference for doubles, so 0 demands
        // an exact 600.
        assertEquals(600, low.stream().filter(g -> "ASIA".equals(g.getGroupDicKey())).findFirst().get().getLowPrice(), 0);
        assertNotNull(ok(c -> APP.queryGoodsRateInfo("G1001", c)));
        CurrencyRate rate = ok(c -> APP.queryCurrencyRateInfo("USD", "EUR", c));
        assertEquals(0.92, rate.getCurrencyRate(), 1e-9);
        List<EnterpriseConfigVo> ent = ok(c -> APP.queryEnterpriseConfigList(c));
        assertTrue(ent.stream().anyMatch(e -> e.getIso2List().contains("JP") && "JPY".equals(e.getCurrencyType())));
        List<DictionaryValueListInfoVo> groups = ok(c -> APP.queryDictionaryListInfo("REGION", c)), hot = ok(c -> APP.queryDictionaryListInfoForLocation("US", c));
        assertEquals(4, groups.size());
        assertTrue(hot.get(0).getValue().contains("JP"));
        MvnoParamInfo param = ok(c -> APP.queryMvnoParamInfo("product_default_attr_value", c));
        assertEquals("500", MvnoParamInfo.getBalanceThreshold(param.getParamValue()).getBalance_threshold());
        List<BannerData> banners = ok(c -> APP.queryBanner("US", c)), inter = ok(c -> APP.queryInterstitial("US", c));
        assertEquals(2, banners.size());
        assertEquals("I1", inter.get(0).getId());
    }

    /**
     * Two G1001 with coupon WELCOME10 cost 4500. A balance payment fails until a voucher is
     * redeemed. Paying leaves 500, and cancelling restores 5000, so cancelling refunds the whole
     * 4500.
     */
    @Test
    public void orderPaidFromBalance() {
        signedIn();
        PreCalcOrderVo pre = ok(c -> APP.preCalcOrderVo(goods("G1001", 2), "USD", "WELCOME10", c));
        assertEquals(4500, pre.getPayPrice(), 0);
        CreateOrderRes order = ok(c -> APP.createOrder("G1001", 2, "PAYPAL", "BUYPKG", "USD", "WELCOME10", c));
        assertEquals(4500, order.getAmount(), 0);
        PaypalCurrencyVo cur = ok(c -> PAY.getPaypalCurrencyType(c));
        assertEquals("USD", cur.getCurrencyType());
        err(c -> PAY.pay(null, "PAYPAL", "Europe", "USD", order.getOrderSN(), order.getAmount(), c));   // the gateway never completes
        // The order whose other payment never finished is still listed as pending.
        List<OrderVo> pending = ok(c -> APP.queryPendingOrderList("", c));
        assertEquals(order.getOrderSN(), pending.get(0).getOrderSN());
        // Paying from the balance before any top-up is refused, since the new account has nothing
        // to spend.
        assertEquals("01070030", err(c -> PAY.pay(null, "ACCOUNT_AMOUNT", "Europe", "USD", order.getOrderSN(), order.getAmount(), c)));
        ok(c -> APP.topUpByVoucher("VCH-USD-5000-B", false, c));
        ok(c -> PAY.pay(null, "ACCOUNT_AMOUNT", "Europe", "USD", order.getOrderSN(), order.getAmount(), c));
        // The balance is read through the zipped Observable, and 500 is what is left after paying
        // 4500.
        ZipUserBalance zip = first(APP.queryZipUserBalance());
        assertEquals(500, zip.getBalanceInfo().getBalance(), 0);
        List<OrderVo> paid = ok(c -> APP.queryOrderList(order.getOrderSN(), c));
        assertEquals("FINISHED", paid.get(0).getOrderStatus());
        List<OrderRelationVo> packages = ok(c -> APP.queryUserOfferList("FR", "0", c));
        assertEquals(2, packages.size());
        OrderRealtionShipInfoVo info = ok(c -> APP.checkOrderRealtionShipCancel(packages.get(0).getOrderId(), packages.get(0).getRelationId(), c));
        assertTrue(info.isOrderCancelFlag());
        ok(c -> APP.cancelOrder(packages.get(0).getOrderId(), null, c));
        // Once cancelled, the same order and relation can no longer be checked for cancellation.
        assertEquals("01070064", err(c -> APP.checkOrderRealtionShipCancel(packages.get(0).getOrderId(), packages.get(0).getRelationId(), c)));
        BalanceInfo balance = ok(c -> APP.queryBalance(c));
        assertEquals(5000, balance.getBalance(), 0);
        List<AccountChangeVo> log = ok(c -> APP.queryAccountChangeLogList(1, c));
        // The change log is newest first: the refund, then the payment, then the top-up.
        assertEquals(asList("REVERSE_PACKAGE", "ORDER", "TOPUP_RECHARGE"), asList(log.stream().map(AccountChangeVo::getHandleType).toArray()));
    }

    @Test
    public void voucherTopUp() {
        signedIn();
        assertEquals("01140042", err(c -> APP.topUpByVoucher("VCH-EUR-1000-D", false, c)));   // other currency: confirm first
        // Passing true accepts the currency conversion, and the account is credited the converted
        // target amount.
        RechargeCardVo card = ok(c -> APP.topUpByVoucher("VCH-EUR-1000-D", true, c));
        assertEquals(1087, card.getTargetAmount(), 0);
        // The same voucher cannot be redeemed twice, and an unknown code gets its own error.
        assertEquals("01140007", err(c -> APP.topUpByVoucher("VCH-EUR-1000-D", true, c)));
        assertEquals("01140005", err(c -> APP.topUpByVoucher("NO-SUCH-CODE", true, c)));
        BalanceInfo balance = ok(c -> APP.queryBalance(c));
        // The account is fresh, so its balance is just the one converted top-up.
        assertEquals(1087, balance.getBalance(), 0);
    }

    @Test
    public void coupons() {
        signedIn();
        List<PromotionVo> mine = ok(c -> APP.queryPromotionInst(c)), auto = ok(c -> APP.queryAutoPublicPromotion(asList("G1002"), c));
        assertEquals("WELCOME10", mine.get(0).getPromotionCode());
        assertEquals("WELCOME10", auto.get(0).getPromotionCode());
        List<GoodVo> saveGoods = ok(c -> APP.getGoodsListByPromotionCode("SAVE5", c));
        assertEquals(asList("EU-5G-30D", "GL-10G-30D"), codes(saveGoods));
        List<ActBean> acts = ok(c -> APP.queryActDetailListByGoodsCode("EU-5G-30D", c));
        assertEquals(3, acts.get(0).getActLanguageList().size());
        assertEquals("01150002", err(c -> APP.getPromotionInfo(asList("G1002"), "SAVE5", c)));
        PromotionVo save = ok(c -> APP.getPromotionInfo(asList("G1001"), "SAVE5", c));
        assertEquals("P02", save.getPromotionMode());
        CustPromotionVo europe = ok(c -> APP.queryCustPromotionByGoods(goods("G1001", 1), c)), asia = ok(c -> APP.queryCustPromotionByGoods(goods("G1002", 1), c));
        assertEquals(2, europe.getAvailableList().size());
        assertEquals("SAVE5", asia.getUnAvailableList().get(0).getPromotionCode());
    }

    /**
     * One device goes through a failed bind, a bind, a takeover by a second user and an unbind.
     */
    @Test
    public void deviceBinding() {
        String imei = "867530000000025", key = "87654321";
        signedIn();
        // A new user with no device gets an error, not an empty result.
        assertEquals("01080014", err(c -> APP.queryBindingDevice(c)));
        // A wrong key is refused; only the key that belongs to this IMEI binds.
        assertEquals("01020131", err(c -> APP.bindDevice(imei, "00000000", false, c)));
        ok(c -> APP.bindDevice(imei, key, false, c));
        TerminalActivationVo bound = ok(c -> APP.queryBindingDevice(c));
        assertEquals(imei, bound.getImei());
        // Signing in again switches the session to a second, new user while the device stays bound
        // to the first.
        signedIn();
        assertEquals("01080009", err(c -> APP.bindDevice(imei, key, false, c)));
        // The second user can take the device only when the third argument is true.
        ok(c -> APP.bindDevice(imei, key, true, c));
        ok(c -> APP.unBindDevice(imei, "", false, c));
        // Unbinding an IMEI that is no longer bound fails.
        assertEquals("01080014", err(c -> APP.unBindDevice(imei, "", false, c)));
    }

    /**
     * Buys a Japan package from the balance, reports 50 MB of traffic through the server's usage
     * endpoint, and then checks remaining data, online state, history, daily totals and pinning a
     * package to the top.
     */
    @Test
    public void usage() {
        String imei = "867530000000033";
        signedIn();
        ok(c -> APP.bindDevice(imei, "11223344", false, c));
        ok(c -> APP.topUpByVoucher("VCH-USD-3000-E", false, c));
        CreateOrderRes order = ok(c -> APP.createOrder("G1003", 1, "ACCOUNT_AMOUNT", "BUYPKG", "USD", "", c));
        ok(c -> PAY.pay(null, "ACCOUNT_AMOUNT", "Japan", "USD", order.getOrderSN(), order.getAmount(), c));
        http(BASE + "stub/usage", "{\"imei\":\"" + imei + "\",\"mcc\":\"440\",\"bytes\":52428800}");   // the network reports 50 MB in Japan
        QueryUsingGoodsInfoVo using = ok(c -> APP.queryUsingGoodsInfo("JP", c));
        // Remaining data after the reported 50 MB, with a tolerance for double rounding.
        assertEquals(974, using.getSurplusFlowbyte(), 1e-6);
        TerminalOnLineInfo online = ok(c -> APP.queryOnlineTerminal(c));
        assertTrue(online.isOnline());
        assertEquals("JP", online.getIso2());
        List<FlowRecordVo> history = ok(c -> APP.queryFlowHistory(0, System.currentTimeMillis() + 1000, 1, c));
        assertEquals(1, history.size());
        java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyy-MM-dd");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));   // days are UTC days, as in the app's JodaTimeUtil
        String today = utc.format(new Date());
        // Asks for one day only, today in UTC, so the 50 MB reported above must appear as that
        // day's total.
        List<FlowStatistical> days = ok(c -> APP.queryFlowStatistical(today, today, 31, 1, c));
        assertEquals(50, days.get(0).getDayFlowSize(), 1e-6);
        List<OrderRelationVo> packages = ok(c -> APP.queryUserOfferList("JP", "0", c));
        // Passing "1" marks the first package as pinned, and the zipped home query below must
        // report the same flag.
        ok(c -> APP.topPackageInst(packages.get(0).getRelationId(), "1", c));
        ZipUserOffListBean home = first(APP.queryUserOfferListAndUsingGoodsInfo("JP", "0", "JP"));
        assertEquals("1", home.getOrderRelationVoList().get(0).getTopFlag());
        assertTrue(home.getTerminalOnLineInfo().isOnline());
    }

    /**
     * The version check stores its result in static SDK state, which is read back here as the
     * version and the file name.
     */
    @Test
    public void updateCheck() throws Exception {
        ResponseBody body = ok(c -> GlocalMeClient.UPDATE.checkVersion(c));
        assertTrue(body.string().startsWith("DESC=Faster package purchase"));
        assertEquals("2.1.0", UpdateService.getVersionCode());
        assertEquals("app-release-2.1.0.apk", GlocalMeDataManger.getInstance().getUpdateFileInfo().getFtpFile());
    }

    /**
     * Loads the Spanish error texts and installs them as the HTTP error map. Later SDK errors then
     * carry the localised message instead of just the code.
     */
    @Test
    public void errorTexts() {
        // Only this test's configuration changes, because setUp builds a new GlocalMeConfig before
        // each test.
        GlocalMeClient.getInstance().getConfig().setLangType("es_MX");
        HashMap<String, String> texts = first(GlocalMeClient.ERRORDESC.GetI18n());
        assertEquals("La cuenta no esta activada", texts.get("01020208"));
        GlocalMeClient.getInstance().getConfig().setHttpErrorMap(texts);
        String email = "texts" + System.nanoTime() + "@example.com";
        ok(c -> APP.registerUserEmail("US", email, PW, c));
        // await, not err, because the test needs the Throwable's message and not just the code.
        Result r = await(c -> APP.loginEmail(email, PW, c));
        assertEquals("La cuenta no esta activada", r.error.getMessage());
    }

    // ---------------------------------------------------------------- helpers

    interface Call { UCSubscription run(UCCallback cb); }

    /**
     * Collects one SDK job's outcome. The fields are volatile because the SDK may write them on
     * another thread while idleUntil polls.
     */
    static class Result implements UCCallback<Object> {
        volatile Object value; volatile String code; volatile Throwable error; volatile boolean done;
        public void onSuccess(Object data) { value = data; }
        /**
         * An error ends the job at once; onCompleted is not expected after it.
         */
        public void onError(String errcode, Throwable throwable) { code = errcode; error = throwable; done = true; }
        /**
         * onSuccess does not set done, so a job counts as finished only when onCompleted or
         * onError arrives.
         */
        public void onCompleted() { done = true; }
    }

    /** Runs one SDK job and idles the main looper (where the SDK calls back) until it has finished. */
    static Result await(Call call) {
        // A fresh Result per call keeps each job's outcome separate.
        Result r = new Result();
        call.run(r);
        // The SDK calls back on the main looper, which Robolectric runs only when it is told to
        // idle, so waiting without pumping would never finish.
        idleUntil(() -> r.done);
        return r;
    }

    /**
     * Returns the success value cast to whatever type the caller assigns it to; a wrong type fails
     * there with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    static <T> T ok(Call call) {
        Result r = await(call);
        // The SDK's error code goes into the message, and the original Throwable is kept as the
        // cause.
        if (r.error != null) throw new AssertionError("failed with " + r.code, r.error);
        return (T) r.value;
    }

    /**
     * Requires the call to fail and returns its error code, which may be null if the SDK gave
     * none.
     */
    static String err(Call call) {
        Result r = await(call);
        assertNotNull("expected an error", r.error);
        return r.code;
    }

    /**
     * Subscribes to an Observable the same way ok waits on a callback.
     */
    @SuppressWarnings("unchecked")
    static <T> T first(Observable<T> o) {
        Result r = new Result();
        // Each emitted value overwrites r.value, so what is returned is the last value before
        // completion; for a single-value Observable that is its only value.
        o.subscribe(v -> r.value = v, e -> r.onError(null, e), r::onCompleted);
        idleUntil(() -> r.done);
        if (r.error != null) throw new AssertionError(r.error);
        return (T) r.value;
    }

    /**
     * Alternates pumping the main looper with short sleeps until done is true, failing after 15
     * seconds.
     */
    static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("no answer from the SDK", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // The 5 ms pause gives the SDK's network threads time to run between looper passes.
            LockSupport.parkNanos(5_000_000);
        }
    }

    /**
     * Creates an account and opens its activation link, so the address can sign in at once.
     */
    static void registered(String email) {
        ok(c -> APP.registerUserEmail("US", email, PW, c));
        http(link(email), null);
    }

    static String signedIn() {
        // System.nanoTime() makes the address unique for each call, so repeated runs against the
        // same server do not collide.
        String email = "user" + System.nanoTime() + "@example.com";
        registered(email);
        ok(c -> APP.loginEmail(email, PW, c));
        return email;
    }

    /** A phone account registered with the SMS code the stand-in wrote out. */
    static String phoneUser() {
        // A ten-digit number starting with 7; for example, nanoTime 1 234 567 890 gives 234 567
        // 891 after the modulus, so the number is 7 234 567 891.
        String mobile = String.valueOf(7_000_000_000L + System.nanoTime() % 999_999_999L);
        ok(c -> APP.getSmsCodeForReg("44", mobile, c));
        String code = code("+44" + mobile);
        // Choosing "111111" when the real code is "000000", and "000000" otherwise, guarantees
        // that the first check uses a wrong code.
        assertEquals("01020108", err(c -> APP.checkSmsCode(mobile, "44", code.equals("000000") ? "111111" : "000000", "1", c)));
        ok(c -> APP.checkSmsCode(mobile, "44", code, "1", c));
        ok(c -> APP.registerUserMobile("44", "GB", mobile, code, PW, c));
        return mobile;
    }

    /**
     * The order calls take a list of goods lines; this builds a list with one line.
     */
    static List<GoodsListBean> goods(String id, int quantity) {
        GoodsListBean b = new GoodsListBean();
        b.setGoodsId(id);
        b.setQuanity(quantity);
        return Collections.singletonList(b);
    }

    /**
     * Turns the offers into their codes, in order, so that lists can be compared with asList.
     */
    static List<String> codes(List<GoodVo> goods) {
        List<String> codes = new ArrayList<>();
        for (GoodVo g : goods) codes.add(g.getGoodsCode());
        return codes;
    }

    /** The latest mail or SMS the stand-in wrote for this address. */
    static String message(String to) {
        // The address is URL-encoded, so the "+" of a phone number is not read as a space and "@"
        // survives in the query.
        try { return http(BASE + "stub/outbox?to=" + URLEncoder.encode(to, "UTF-8"), null); } catch (java.io.UnsupportedEncodingException e) { throw new AssertionError(e); }
    }

    /**
     * Returns the first http URL in the latest mail to the address.
     */
    static String link(String email) { return find("http://\\S+", message(email)); }

    /**
     * Returns the first run of six digits in the latest SMS.
     */
    static String code(String phone) { return find("\\d{6}", message(phone)); }

    static String find(String regex, String text) {
        Matcher m = Pattern.compile(regex).matcher(text);
        // Fails with the whole text when nothing matches, which shows what the server actually
        // sent.
        assertTrue("nothing in " + text, m.find());
        return m.group();
    }

    /**
     * Sends a GET, or a POST when json is given, and returns the body as UTF-8. Any status other
     * than 200 fails the test.
     */
    static String http(String url, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (json != null) {
                // Enabling output makes HttpURLConnection send a POST with the JSON body.
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, c.getResponseCode());
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                // Copies in 4 KB chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
