/*
 * Tests the My device screens against a backend and a local device server started through
 * DeviceStandIn, which the SDK reaches through the Wi-Fi gateway set before each test. Each test
 * signs up a new user with AccountScreensTest.signedInAccount and binds the device, through the
 * SDK or through the screens. It then opens My device and checks what the device reports and what
 * changes after taps and dialogs. The running device server is kept in a field so that powerOff
 * can stop it and close DeviceManager's connection. Tests that change settings read them back from
 * a newly opened page, or straight from the device through GlocalMeClient.DEVICE.
 */
package com.lanrotor.glocalme.view.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.ixvonia.glocalmesdk.common.mina.DeviceManager;
import com.ixvonia.glocalmesdk.common.mina.msg.G2BlackDeviceRsp;
import com.lanrotor.glocalme.AppTestSupport;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.model.util.UserDataManager;
import com.lanrotor.glocalme.util.InitUtil;
import com.lanrotor.glocalme.view.account.AccountScreensTest;
import com.lanrotor.glocalme.view.device.manual_bind.ManualBindingActivity;
import com.lanrotor.glocalme.view.scan.ZbarScanPage;

import device.DeviceStandIn;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Device (bind, my device, Wi-Fi, blacklist, SIM, unbind) through the screens, against the
 * backend stand-in and the device stand-in, which the SDK reaches at the Wi-Fi gateway (loopback).
 */
public class DeviceScreensTest extends AppTestSupport {
    /** The device stand-in's IMEI (stubs/device/device.json) and its key in the backend's seed. */
    static final String IMEI = "867530000000017", KEY = "12345678";
    /**
     * Null until a test starts the device; powerOff stops it only when set.
     */
    private DeviceStandIn device;

    @Before
    public void gatewayIsLoopback() {
        Application app = RuntimeEnvironment.getApplication();
        // The gateway goes into the WifiManager's DhcpInfo before any screen runs, so the SDK
        // looks for the device at that address. The camera permission lets the scan screen open.
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007f;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void powerOff() {
        settle();   // lets the clicks' debounce reset run, which later tests' clicks wait for
        if (device != null) device.stop();
        // DeviceManager.get() is shared across tests, so its connection is closed after each one
        // and the next test opens its own.
        DeviceManager.get().close();
    }

    /**
     * The first user binds by scanned code. A second user then binds the same IMEI by hand and
     * must be asked to force the bind, which bound checks with mustAsk true.
     */
    @Test
    public void bindByScanThenByHandAsksToForce() throws Exception {
        device = DeviceStandIn.start(DeviceStandIn.DEFAULT_STATE, DeviceStandIn.Protocol.G2);
        UserDeviceActivity page = myDevice();
        idleUntil(() -> shown(page, R.id.layout_no_device));
        page.findViewById(R.id.bt_bind).performClick();
        ZbarScanPage scan = awaitNext(page);
        // Feeds the scanner a bind link that carries IMEI and KEY, as a scanned code would.
        QRCodeView.deliverScanResult("https://example.com/bind?imei=" + IMEI + "&pwd=" + KEY);
        // next(scan) is the bind screen that the scan started. With false, either path passes,
        // since the device may have no owner yet.
        bound(next(scan), false);
        idleUntil(() -> shown(page, R.id.layout_has_device));          // the success page's broadcast reloads it
        idleUntil(() -> text(page, R.id.tv_imei_num).equals(page.getString(R.string.imei, IMEI)));   // the device that answers

        // myDevice signs up another new user, so the IMEI is now held by the first account.
        UserDeviceActivity other = myDevice();                          // someone else binds the same device by hand
        idleUntil(() -> shown(other, R.id.layout_no_device));
        other.findViewById(R.id.bt_bind).performClick();
        ZbarScanPage scan2 = awaitNext(other);
        scan2.findViewById(R.id.bt_bind).performClick();                // "enter details manually"
        ManualBindingActivity manual = next(scan2);
        ((EditText) manual.findViewById(R.id.edit_imei)).setText(IMEI);
        ((EditText) manual.findViewById(R.id.edit_device_pwd)).setText(KEY);
        manual.findViewById(R.id.btn_bind_now).performClick();
        bound(manual, true);
    }

    @Test
    public void myDeviceShowsItsStateAndChangesItsSettings() throws Exception {
        UserDeviceActivity page = myConnectedDevice();
        assertEquals("76%", text(page, R.id.tv_power_info));
        assertEquals("standin8", text(page, R.id.tv_wifi_pwd));
        page.findViewById(R.id.img_reset_wifi).performClick();
        // The edit dialog is taken right after the tap, so it must be shown inside the click
        // handler.
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edit_device_name)).setText("Travel");
        ((EditText) edit.findViewById(R.id.edit_device_pwd)).setText("newpass99");
        edit.findViewById(R.id.dialog_qa_btn_ok).performClick();
        awaitToast(page, R.string.set_succeed);

        page.findViewById(R.id.tv_traffic_protect).performClick();       // off: turn it on
        idleUntil(() -> question() != null);
        // The question's message states the current setting, which is off before the change.
        assertEquals(page.getString(R.string.dev_traffic_protect_off), text(question(), R.id.dialog_qa_tv_msg));
        question().findViewById(R.id.dialog_qa_btn_ok).performClick();
        awaitToast(page, R.string.set_succeed);

        // A new page built from an intent reads the settings again from the device, so these
        // checks show that the changes were stored, not just displayed.
        UserDeviceActivity again = myDevicePage();                       // read back
        idleUntil(() -> text(again, R.id.tv_wifi_name).equals("Travel"));
        assertEquals("newpass99", text(again, R.id.tv_wifi_pwd));
        again.findViewById(R.id.tv_traffic_protect).performClick();
        // Tapping again now shows the dev_traffic_protect_on message, so the toggle took effect.
        idleUntil(() -> question() != null && text(question(), R.id.dialog_qa_tv_msg).equals(again.getString(R.string.dev_traffic_protect_on)));
    }

    /**
     * Blocks both connected clients from the client list, always taking row 0, then unblocks both
     * from the blacklist and checks that the device's own list is empty.
     */
    @Test
    public void blacklistTwoClientsThenRemoveBoth() throws Exception {
        UserDeviceActivity page = myConnectedDevice();
        page.findViewById(R.id.tv_device_has_connected).performClick();
        DeviceListActivity clients = next(page);
        RecyclerView list = clients.findViewById(R.id.deviceRecyclerView);
        // rows lays the list out and counts its children, so it counts the rows that fit, which is
        // enough for two.
        idleUntil(() -> rows(list) == 2);
        assertEquals(clients.getString(R.string.connected_devices_apple), rowText(list, 0, R.id.tv_company_name));   // from maclist.sqlite
        // left runs from 1 down to 0, the row count expected after each block. Row 0 is always the
        // next client to block, since each blocked row leaves the list.
        for (int left = 1; left >= 0; left--) {
            settle();
            row(list, 0).findViewById(R.id.tv_add_blacklist).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_qa_btn_ok).performClick();
            // Copied into an effectively final local so the lambda can read it.
            int rows = left;
            idleUntil(() -> rows(list) == rows);
        }

        clients.findViewById(R.id.base_tv_right).performClick();
        BlacklistActivity blacklist = next(clients);
        RecyclerView blocked = blacklist.findViewById(R.id.deviceRecyclerView);
        idleUntil(() -> rows(blocked) == 2);
        // The first blocked client is expected at row 0 with this MAC.
        assertEquals("3C:22:FB:10:20:30", rowText(blocked, 0, R.id.tv_mac));
        for (int left = 1; left >= 0; left--) {
            settle();
            // No confirm dialog is clicked here, so unblocking must act on the tap alone.
            row(blocked, 0).findViewById(R.id.tv_add_blacklist).performClick();
            int rows = left;
            idleUntil(() -> rows(blocked) == rows);
        }
        List<?>[] onDevice = {null};
        // Queries the device directly. onError throws an AssertionError, and onSuccess stores the
        // list that the wait below checks for.
        GlocalMeClient.DEVICE.blackDeviceInfo(new UCCallback<G2BlackDeviceRsp>() {
            @Override public void onSuccess(G2BlackDeviceRsp rsp) { onDevice[0] = rsp.getBlacklistList(); }
            @Override public void onError(String code, Throwable t) { throw new AssertionError(code, t); }
            @Override public void onCompleted() { }
        });
        idleUntil(() -> onDevice[0] != null);
        assertEquals(0, onDevice[0].size());                            // both unblocked on the device itself
        blacklist.findViewById(R.id.base_iv_back).performClick();
        // Going back must leave RESULT_OK for the client list.
        assertEquals(Activity.RESULT_OK, shadowOf(blacklist).getResultCode());
    }

    @Test
    public void switchTheSimDataChannel() throws Exception {
        // Parses the default device state, sets only sim.sim1Cfg to 0 and writes the copy to a
        // temp file that the device is started with, so the other tests keep the default.
        JSONObject state = JSON.parseObject(new String(Files.readAllBytes(DeviceStandIn.DEFAULT_STATE), StandardCharsets.UTF_8));
        state.getJSONObject("sim").put("sim1Cfg", 0);                   // SIM 1 inserted and enabled, cloud SIM in use
        Path file = Files.createTempFile("device", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, state.toJSONString().getBytes(StandardCharsets.UTF_8));
        UserDeviceActivity page = myConnectedDevice(file);
        page.findViewById(R.id.tv_set_sim_card).performClick();
        SelectSimCardActivity sim = next(page);
        // The cloud radio is checked at first, and card_one must be clickable before it is chosen.
        idleUntil(() -> ((RadioButton) sim.findViewById(R.id.card_cloud)).isChecked());
        assertTrue(sim.findViewById(R.id.card_one).isClickable());
        sim.findViewById(R.id.card_one).performClick();
        sim.findViewById(R.id.btn_submit).performClick();
        // The screen finishing after submit marks the change as accepted. The reopened page then
        // shows card_one checked, as read back from the device.
        idleUntil(sim::isFinishing);
        page.findViewById(R.id.tv_set_sim_card).performClick();
        SelectSimCardActivity reopened = next(page);
        idleUntil(() -> ((RadioButton) reopened.findViewById(R.id.card_one)).isChecked());
    }

    @Test
    public void unbindTheDevice() throws Exception {
        UserDeviceActivity page = myConnectedDevice();
        page.findViewById(R.id.btn_unbind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_qa_btn_ok).performClick();
        idleUntil(() -> shown(page, R.id.layout_no_device));
        // After the unbind, UserDataManager holds no device for the user.
        assertNull(UserDataManager.getInstance().getDeviceInfoByUserid());
    }

    /** No device answers: first the server is unreachable too (network error, retry), then only the device is missing. */
    @Test
    public void noDeviceAnsweringShowsTheNetworkError() {
        Application app = RuntimeEnvironment.getApplication();
        signedInWithDevice();
        GlocalMeClient.getInstance().initConfig(InitUtil.getGlocalMeConfig(app).setBaseUrl("http://127.0.0.1:9/"));
        UserDeviceActivity page = myDevicePage();
        idleUntil(() -> shown(page, R.id.layout_net_error));
        GlocalMeClient.getInstance().initConfig(InitUtil.getGlocalMeConfig(app));
        page.findViewById(R.id.btn_refresh).performClick();
        // After the refresh the backend answers but no device server was started, so the page
        // shows the device layout with its not-connected part.
        idleUntil(() -> shown(page, R.id.layout_has_device) && shown(page, R.id.layout_no_connect_device));
        // The IMEI field must be empty and not left over from an earlier read.
        idleUntil(() -> text(page, R.id.tv_imei_num).isEmpty());     // no stale device number
        assertTrue(!shown(page, R.id.layout_wifi) && !shown(page, R.id.layout_one));
    }

    // ------------------------------------------------------------------ helpers

    /** A new signed-in user's My device page, opened from My account. */
    private static UserDeviceActivity myDevice() {
        // Signs up a new user and opens My device from My account.
        return myDevicePage(AccountScreensTest.signedInAccount());
    }

    private static UserDeviceActivity myDevicePage(Activity account) {
        account.findViewById(R.id.tv_my_device).performClick();
        return next(account);
    }

    private static UserDeviceActivity myDevicePage() {
        // Opens My device directly from an intent, without My account, so that the page reads
        // everything afresh.
        return open(new Intent(RuntimeEnvironment.getApplication(), UserDeviceActivity.class));
    }

    /** The device stand-in on, a new user with it bound, on My device once its Wi-Fi is read. */
    private UserDeviceActivity myConnectedDevice() throws Exception {
        return myConnectedDevice(DeviceStandIn.DEFAULT_STATE);
    }

    private UserDeviceActivity myConnectedDevice(Path state) throws Exception {
        // The device is started before the bind and the page, so the first read finds it; the
        // field keeps it for powerOff.
        device = DeviceStandIn.start(state, DeviceStandIn.Protocol.G2);
        UserDeviceActivity page = myDevicePage(signedInWithDevice());
        // MIFI_0017 is expected from both the default state and its SIM copy; waiting for it shows
        // that the page has read the device.
        idleUntil(() -> text(page, R.id.tv_wifi_name).equals("MIFI_0017"));
        return page;
    }

    private static Activity signedInWithDevice() {
        Activity account = AccountScreensTest.signedInAccount();
        forceBind();
        return account;
    }

    private static void forceBind() {
        // force is true, so an earlier owner of IMEI does not block this bind.
        ok((UCCallback<Object> c) -> GlocalMeClient.APP.bindDevice(IMEI, KEY, true, c));
    }

    /** The bind screen's request ends on the success page; a device bound to someone else asks to force first. */
    private static void bound(ManualBindingActivity manual, boolean mustAsk) {
        // Waits for either outcome of the bind request: a started success page, peeked so the
        // intent is left for awaitNext, or a confirm question.
        idleUntil(() -> shadowOf(manual).peekNextStartedActivity() != null || question() != null);
        // If a question shows, its OK forces the bind; if none shows, mustAsk must be false.
        if (question() != null) {
            question().findViewById(R.id.dialog_qa_btn_ok).performClick();
        } else {
            assertTrue("expected the force question", !mustAsk);
        }
        DeviceBindSuccessActivity success = awaitNext(manual);
        success.findViewById(R.id.btn_ok).performClick();
        assertTrue(success.isFinishing());
    }

    /** The confirm dialog on screen, if any (not the loading dialog). */
    private static Dialog question() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a showing dialog with dialog_qa_btn_ok counts, so a loading dialog or a dismissed
        // one gives null.
        return d != null && d.isShowing() && d.findViewById(R.id.dialog_qa_btn_ok) != null ? d : null;
    }

    private static <T extends Activity> T awaitNext(Activity from) {
        // Unlike AccountScreensTest.awaitNext, this does not advance the clock. It peeks, so next
        // can still take the intent.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    private static void awaitToast(Activity activity, int text) {
        // The reset comes before the wait, so a toast already shown does not match. A toast shown
        // before this call is dropped too.
        ShadowToast.reset();
        idleUntil(() -> activity.getString(text).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        // isShown is false if the view or any ancestor is not visible, so a view inside a hidden
        // layout reads as not shown.
        return activity.findViewById(id).isShown();
    }

    private static int rows(RecyclerView list) {
        // RecyclerView adds row views only during layout, so the list is measured and laid out at
        // a fixed 1080 by 1920 first. getChildCount then counts the rows that fit, not the
        // adapter's items.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildCount();
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // must lay the list out first (as rows does), or itemView throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
