/*
 * Drives GlocalMeClient.DEVICE end to end against a DeviceStandIn started for each test on
 * loopback, asserting on each typed reply. setUp points the Wi-Fi gateway at loopback and
 * configures the SDK. powerOn starts the device in a chosen protocol, and tearDown stops it and
 * closes DeviceManager so the next test connects afresh. Every call goes through ok or await. They
 * idle the main looper, where the SDK delivers callbacks, in a polling loop. The loop ends once
 * Reply records completion, an error or, for polls, a first value, and gives up after 20 s.
 */
package com.ixvonia.glocalmesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.ixvonia.glocalmesdk.common.callback.UCSubscription;
import com.ixvonia.glocalmesdk.common.mina.DeviceManager;
import com.ixvonia.glocalmesdk.common.mina.msg.*;

import device.DeviceStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * GlocalMeClient.DEVICE against the device stand-in (stubs/device) on loopback. The SDK finds the
 * device at the Wi-Fi gateway it reads from WifiManager; the host's side (Robolectric's shadow)
 * reports 127.0.0.1 there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE, application = Application.class)
public class DeviceClientTest {
    /**
     * The IMEI the device reports in its default state; deviceAuth rejects "000" but succeeds with
     * this value in statusFeaturesAndLogin.
     */
    static final String IMEI = "867530000000017";
    /**
     * Set by powerOn; it stays null in a test that fails before powering on, hence the null check
     * in tearDown.
     */
    private DeviceStandIn device;

    /** The SDK set up with the app's configuration (InitUtil.getGlocalMeConfig, AppConfigConstants). */
    static void initSdkAsTheApp(Application app) {
        // Every URL the config takes points at this loopback address; the update URL adds
        // "update/".
        String local = "http://127.0.0.1:18080/";
        // setUp calls this on the same singleton before every test, so each test runs under
        // identical settings.
        GlocalMeClient.getInstance().initConfig(new GlocalMeConfig()
                .setApplication(app).setBaseUrl(local).setDebug(false).setDebugTag("Sapphire")
                .setClientId("app-client").setClientSecret("app-client-secret").setOfficialMvnoCode("MVNO01")
                .setEnterpriseCode("ENT01").setLangType("en").setChannelType("APP").setLoginType("PWD")
                .setPartnerCode("PARTNER01").setStreamNoPrefix("GCGRA").setPayUrlAliPay(local).setPayUrlPayPal(local)
                .setPayUrlUnion(local).setPayUrlWeixin(local).setPayUrlCys(local).setUpdateUrl(local + "update/")
                .setUpdateSID("DHI_APP_FOR_ANDROID").setUpdateCFG("0.1.00").setLocale(Locale.ENGLISH)
                .setPayWeixinAPPID("WEIXIN_APP_ID_PLACEHOLDER").setTerminalType("MIFI").setErorDescUrl(local));
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007f;   // 127.0.0.1, first octet in the lowest byte as Android keeps it
        // Must run before any DEVICE call, since the SDK takes the device's address from this
        // gateway.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        initSdkAsTheApp(app);
    }

    @After
    public void tearDown() {
        if (device != null) device.stop();
        // Closing the SDK's connection keeps a socket to the stopped device from carrying over
        // into the next test, which powers on a new one.
        DeviceManager.get().close();
    }

    private void powerOn(DeviceStandIn.Protocol protocol) throws Exception {
        // Each test starts from DEFAULT_STATE, which is why values such as the SSID "MIFI_0017"
        // and battery level 76 hold in every test.
        device = DeviceStandIn.start(DeviceStandIn.DEFAULT_STATE, protocol);
    }

    @Test
    public void statusFeaturesAndLogin() throws Exception {
        powerOn(DeviceStandIn.Protocol.G2);
        // A method reference fits Function<UCCallback<T>, ?> because deviceInfo takes the
        // callback; its return value is ignored.
        G2DeviceInfoRsp info = ok(G2DeviceInfoRsp.class, GlocalMeClient.DEVICE::deviceInfo);
        assertEquals(IMEI, info.getDeviceIMEI());
        assertEquals(76, info.getBatteryLevel());
        assertEquals(3, info.getSignalLevel());
        assertEquals(2, info.getDataState());
        assertTrue(info.isDefaultAccount());
        assertTrue(ok(G2SupportFerturesRsp.class, GlocalMeClient.DEVICE::getSupportFertures)
                .getSupportFertures().contains("WIFI_SET"));

        // Auth with a wrong identity still completes normally: the rejection is carried in the
        // status, so ok does not throw.
        assertEquals(G2AuthRsp.STATUS_REJECTED, ok(G2AuthRsp.class, cb -> GlocalMeClient.DEVICE.deviceAuth("000", cb)).getStatus());
        // the login sequence: info, auth with the device's IMEI, info, [logout], login
        G2LoginRsp login = ok(G2LoginRsp.class, cb -> GlocalMeClient.DEVICE.deviceLogin("traveller@example.com", "secret", "86", cb));
        assertEquals(G2LoginRsp.STATUS_SUCCESS, login.getStatus());
        info = ok(G2DeviceInfoRsp.class, GlocalMeClient.DEVICE::deviceInfo);
        assertEquals("traveller@example.com", info.getAccountName());
        // After login the account is no longer the default one; the logout below with the auth
        // token restores it.
        assertFalse(info.isDefaultAccount());

        // auth is captured by the logout lambda further down; its token is the one logout accepts.
        G2AuthRsp auth = ok(G2AuthRsp.class, cb -> GlocalMeClient.DEVICE.deviceAuth(IMEI, cb));
        assertEquals(G2AuthRsp.STATUS_SUCCESS, auth.getStatus());
        // A token that no auth issued yields STATUS_FAILURE in the reply rather than an error
        // callback.
        assertEquals(G2LogoutRsp.STATUS_FAILURE, ok(G2LogoutRsp.class, cb -> GlocalMeClient.DEVICE.deviceLogout("stale", cb)).getStatus());
        assertEquals(G2LogoutRsp.STATUS_ACCEPTED, ok(G2LogoutRsp.class, cb -> GlocalMeClient.DEVICE.deviceLogout(auth.getToken(), cb)).getStatus());
        assertTrue(ok(G2DeviceInfoRsp.class, GlocalMeClient.DEVICE::deviceInfo).isDefaultAccount());
    }

    @Test
    public void wifiReadAndChange() throws Exception {
        powerOn(DeviceStandIn.Protocol.G2);
        assertWifi("MIFI_0017", "standin8");
        // The reply body is not inspected; the change is verified by reading the Wi-Fi info back.
        ok(G2WifiSetRsp.class, cb -> GlocalMeClient.DEVICE.deviceResetWifi("Travel", "newpass99", cb));
        assertWifi("Travel", "newpass99");
        ok(G2WifiSetRsp.class, cb -> GlocalMeClient.DEVICE.deviceResetWifi("Travel2", "short", cb));   // refused: WPA2 needs 8+
        // The refusal shows only as unchanged settings, because the call itself completed without
        // error.
        assertWifi("Travel", "newpass99");
    }

    @Test
    public void connectedClientsAndBlacklist() throws Exception {
        powerOn(DeviceStandIn.Protocol.G2);
        // Both clients are connected in the default state, listed phone first.
        String phone = "3C:22:FB:10:20:30", laptop = "F0:18:98:40:50:60";
        assertEquals(list(phone, laptop), macs(ok(G2ConnectedDeviceInfoRsp.class, GlocalMeClient.DEVICE::connectedDeviceInfo).getDeviceMac()));
        // Blacklisting the phone removes it from the connected list.
        ok(G2AddBlackListRsp.class, cb -> GlocalMeClient.DEVICE.addBlackList(phone, cb));
        assertEquals(list(laptop), macs(ok(G2ConnectedDeviceInfoRsp.class, GlocalMeClient.DEVICE::connectedDeviceInfo).getDeviceMac()));
        assertEquals(list(phone), macs(ok(G2BlackDeviceRsp.class, GlocalMeClient.DEVICE::blackDeviceInfo).getBlacklistList()));
        ok(G2RemoveBlackListRsp.class, cb -> GlocalMeClient.DEVICE.removeBlackList(phone, cb));
        assertEquals(list(), macs(ok(G2BlackDeviceRsp.class, GlocalMeClient.DEVICE::blackDeviceInfo).getBlacklistList()));
        // After it leaves the blacklist the phone comes back at the end of the list; these
        // comparisons depend on order.
        assertEquals(list(laptop, phone), macs(ok(G2ConnectedDeviceInfoRsp.class, GlocalMeClient.DEVICE::connectedDeviceInfo).getDeviceMac()));
    }

    @Test
    public void simCardStateAndSet() throws Exception {
        powerOn(DeviceStandIn.Protocol.G2);
        G2SimCardStateRsp sim = ok(G2SimCardStateRsp.class, GlocalMeClient.DEVICE::simcardState);
        // Default state: data on channel 0, only SIM 1 present.
        assertEquals(0, sim.getDataChannel());
        assertEquals(1, sim.getSim1Exist());
        assertEquals(0, sim.getSim2Exist());
        // as SelectSimCardActivity sends it: SIM 1 for data, SIM 2 disabled
        ok(G2SimCardSetRsp.class, cb -> GlocalMeClient.DEVICE.simcardSet(1, 0, 2, cb));
        ok(G2SimCardSetRsp.class, cb -> GlocalMeClient.DEVICE.simcardSet(2, 2, 0, cb));   // refused: no SIM 2
        sim = ok(G2SimCardStateRsp.class, GlocalMeClient.DEVICE::simcardState);
        // Both values match the first two arguments of the accepted simcardSet(1, 0, 2); the
        // refused call changed nothing.
        assertEquals(1, sim.getDataChannel());
        assertEquals(0, sim.getSim1Cfg());
    }

    @Test
    public void trafficProtection() throws Exception {
        powerOn(DeviceStandIn.Protocol.G2);
        assertEquals(0, ok(G2TrafficProtectStateRsp.class, GlocalMeClient.DEVICE::trafficProtectState).getState());
        // STATE_OPEN reads back as state 1.
        ok(G2TrafficProtectSetRsp.class, cb -> GlocalMeClient.DEVICE.trafficProtectSet(G2TrafficProtectSetReq.STATE_OPEN, cb));
        assertEquals(1, ok(G2TrafficProtectStateRsp.class, GlocalMeClient.DEVICE::trafficProtectState).getState());

        // a state read while the device page's Wi-Fi query still waits: each call gets its own reply
        Reply<G2DeviceWifiInfoRsp> wifi = new Reply<>();
        // Two callbacks of different types are outstanding at once, so a reply routed to the wrong
        // callback would fail the getters or values below.
        Reply<G2TrafficProtectStateRsp> state = new Reply<>();
        synchronized (device) {   // the stand-in answers under this lock, so both requests go out first
            GlocalMeClient.DEVICE.deviceWifiInfo(wifi);
            GlocalMeClient.DEVICE.trafficProtectState(state);
            // Holding the lock for 300 ms gives the SDK time to send both requests before either
            // is answered.
            Thread.sleep(300);
        }
        // A null job makes await only wait, since both calls were issued above.
        assertEquals("MIFI_0017", await(wifi, null).data.getSsid());
        assertEquals(1, await(state, null).data.getState());
    }

    /** Reset restores the starting state; after shutdown no device answers and the call fails. */
    @Test
    public void resetRestartShutdownThenNoDevice() throws Exception {
        powerOn(DeviceStandIn.Protocol.G2);
        ok(G2WifiSetRsp.class, cb -> GlocalMeClient.DEVICE.deviceResetWifi("Changed", "changed99", cb));
        // The factory reset undoes the Wi-Fi change made just before it.
        ok(G2ResetFactorRsp.class, GlocalMeClient.DEVICE::resetFactor);
        Thread.sleep(300);   // reset and restart reboot the device, which drops the connection
        assertWifi("MIFI_0017", "standin8");
        ok(G2RestartDeviceRsp.class, GlocalMeClient.DEVICE::restartDevice);
        Thread.sleep(300);
        // deviceInfo succeeding here shows the SDK reconnected after the restart.
        assertEquals(IMEI, ok(G2DeviceInfoRsp.class, GlocalMeClient.DEVICE::deviceInfo).getDeviceIMEI());
        ok(G2ShutdownDeviceRsp.class, GlocalMeClient.DEVICE::shutdownDevice);

        // Uses await rather than ok because an error is expected, and ok would throw on it.
        Reply<G2DeviceInfoRsp> r = await(new Reply<>(), GlocalMeClient.DEVICE::deviceInfo);
        assertNotNull("expected an error", r.error);
        // The message text is compared exactly, so rewording it in the SDK breaks this test.
        assertEquals("device is not connected", r.error.getMessage());
    }

    /** A Fota device (8001 only): the diagnosis poll, whose first request goes out after 10 s. */
    @Test
    public void networkDiagnosisOverFota() throws Exception {
        powerOn(DeviceStandIn.Protocol.FOTA);
        // true because the poll may not complete on its own; its first value is enough to end the
        // wait.
        Reply<FotaDiagNetworkRsp> r = new Reply<>(true);
        UCSubscription poll = GlocalMeClient.DEVICE.queryDeviceNetWorkSingle(r);
        // The 10 s delay before the first request fits inside await's 20 s limit.
        await(r, null);
        // Cancelled so the poll stops sending requests once the test has its value.
        poll.cancel();
        assertEquals(null, r.error);
        assertEquals("18,99", r.data.getCSQ());
        assertEquals("0,1", r.data.getCGREG());
        assertEquals("LTE", r.data.getSYSMOD());
    }

    private void assertWifi(String ssid, String password) throws Exception {
        G2DeviceWifiInfoRsp wifi = ok(G2DeviceWifiInfoRsp.class, GlocalMeClient.DEVICE::deviceWifiInfo);
        assertEquals(ssid, wifi.getSsid());
        assertEquals(password, wifi.getPassword());
    }

    private static List<String> list(String... s) {
        // Builds an ArrayList so that equals compares it with the SDK's list element by element,
        // in order.
        List<String> l = new ArrayList<>();
        for (String x : s) l.add(x);
        return l;
    }

    private static List<String> macs(List<DeviceInfoBean> beans) {
        List<String> l = new ArrayList<>();
        // Reduces each bean to its MAC so that lists compare by address only.
        for (DeviceInfoBean b : beans) l.add(b.getMac());
        return l;
    }

    // ------------------------------------------------------------------ callback plumbing

    /** Collects a job's answer; done once the job completes or fails (or, for a poll, on its first value). */
    static final class Reply<T> implements UCCallback<T> {
        /**
         * When true, onSuccess alone ends the wait; otherwise only onCompleted or onError do.
         */
        final boolean firstValueEnough;
        /**
         * volatile so values written by a callback are seen by await's polling loop.
         */
        volatile T data;
        volatile Throwable error;
        volatile boolean done;
        Reply() { this(false); }
        Reply(boolean firstValueEnough) { this.firstValueEnough = firstValueEnough; }
        /**
         * |= never clears done once set; data is overwritten by each later value, so after
         * completion it holds the last one.
         */
        @Override public void onSuccess(T d) { data = d; done |= firstValueEnough; }
        /**
         * An error ends the wait whatever firstValueEnough says.
         */
        @Override public void onError(String code, Throwable t) { error = t; done = true; }
        @Override public void onCompleted() { done = true; }
    }

    /** Starts the job (if any) and idles the main looper, where callbacks arrive, until it is done. */
    static <T> Reply<T> await(Reply<T> r, Function<UCCallback<T>, ?> job) throws InterruptedException {
        // job is null when the caller has already started the call.
        if (job != null) job.apply(r);
        long end = System.currentTimeMillis() + 20_000;
        while (!r.done && System.currentTimeMillis() < end) {
            // Runs callbacks queued on the main looper; without this, done would not change and
            // the loop would run until the limit.
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        // A timeout fails the test with this message instead of hanging.
        assertTrue("no answer within 20 s", r.done);
        return r;
    }

    static <T> T ok(Class<T> type, Function<UCCallback<T>, ?> job) throws InterruptedException {
        Reply<T> r = await(new Reply<>(), job);
        // An error callback becomes an AssertionError with the SDK's Throwable as its cause.
        if (r.error != null) throw new AssertionError("call failed", r.error);
        // cast throws ClassCastException if the reply has another type; null data passes through
        // unchanged.
        return type.cast(r.data);
    }
}
