/*
 * Tests SDK rules that sit below the app: the device codec from FotaMessageCodecFactory, run over
 * an in-memory ProtocolCodecSession, then PAY.pay's routing by payment mode, then how failed
 * error-description replies turn into error codes. The codec test encodes requests and reads back
 * their bytes. It also feeds hand-built frames to the decoder in uneven pieces. The other tests go
 * through the SDK client, using the helpers imported from BackendClientTest: signedIn, ok, await,
 * err, idleUntil and Result. Frames built here are a 4-byte length followed by the body.
 */
package com.ixvonia.glocalmesdk;

import static com.ixvonia.glocalmesdk.BackendClientTest.*;
import static com.ixvonia.glocalmesdk.GlocalMeClient.APP;
import static com.ixvonia.glocalmesdk.GlocalMeClient.PAY;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvonia.glocalmesdk.business_app.appmodol.CreateOrderRes;
import com.ixvonia.glocalmesdk.business_app.appmodol.OrderVo;
import com.ixvonia.glocalmesdk.common.callback.UCCallbackWrapper;
import com.ixvonia.glocalmesdk.common.mina.FotaMessageCodecFactory;
import com.ixvonia.glocalmesdk.common.mina.msg.*;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.service.DefaultTransportMetadata;
import org.apache.mina.core.session.IoSessionConfig;
import org.apache.mina.filter.codec.ProtocolCodecSession;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolEncoder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Rules of the SDK the client tests don't reach: the device codec, PAY.pay's routing, and how failed replies map to error codes. */
@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE, application = Application.class)
public class SdkRulesTest {

    /**
     * Runs BackendClientTest's per-test setup before each test, since the statically imported
     * helpers come from that class.
     */
    @Before
    public void setUp() throws Exception { new BackendClientTest().setUp(); }

    /** Encoder framing for both protocols; the decoder over a TCP-like session: split G2 frame, then an unreadable one, then a good one. */
    @Test
    public void deviceCodec() throws Exception {
        ProtocolCodecSession s = new ProtocolCodecSession();
        // Not connectionless and with fragmentation on, so the decoder meets a stream in which one
        // frame can arrive over several decode calls.
        s.setTransportMetadata(new DefaultTransportMetadata("mina", "tcp", false, true, SocketAddress.class, IoSessionConfig.class, Object.class));
        FotaMessageCodecFactory codec = new FotaMessageCodecFactory();
        ProtocolEncoder enc = codec.getEncoder(s);
        enc.encode(s, new G2AuthReq("867530000000017"), s.getEncoderOutput());
        enc.encode(s, new FotaGetBatteryReq(), s.getEncoderOutput());
        // Both encoded messages land in the encoder output queue in the order they were encoded,
        // so the first poll is the G2 request and the second the Fota one.
        IoBuffer g2 = (IoBuffer) s.getEncoderOutputQueue().poll(), fota = (IoBuffer) s.getEncoderOutputQueue().poll();
        int len = g2.getInt();
        assertEquals(g2.remaining(), len);   // G2: the length leaves out its own 4 bytes, no check word
        byte[] body = new byte[len];
        g2.get(body);
        JSONObject req = JSON.parseObject(new String(body, UTF_8));
        // The G2 request is a JSON envelope whose numeric code tells the message kind; the IMEI
        // travels inside a nested JSON string under data.
        assertEquals(3, req.getIntValue("code"));
        assertEquals("867530000000017", JSON.parseObject(req.getString("data")).getString("deviceImei"));
        // The Fota frame is three 4-byte ints, and its length of 12 counts the whole frame, the
        // length field included, unlike the G2 length above.
        assertEquals(Arrays.asList(12, FotaMsg.CMD_REQ_GET_BATTERY, 12), Arrays.asList(fota.getInt(), fota.getInt(), fota.getInt()));   // Fota: len, cmd, check
        assertFalse(fota.hasRemaining());

        ProtocolDecoder dec = codec.getDecoder(s);
        Queue<Object> out = s.getDecoderOutputQueue();
        // The codes 4, 2 and 67 are chosen so the decoder yields G2AuthRsp, G2DeviceInfoRsp and
        // G2DeviceWifiInfoRsp, as the casts below show.
        byte[] auth = g2Frame(4, "{\"status\":2,\"token\":\"T1\"}"), info = g2Frame(2, "{\"batteryLevel\":76}");
        // This frame has a correct length prefix, so only its body fails to parse.
        byte[] bad = frame("<html>not json</html>".getBytes(UTF_8)), wifi = g2Frame(67, "{\"ssid\":\"Travel\"}");
        // The first read holds the whole auth frame and all of the info frame but its last 3
        // bytes.
        dec.decode(s, IoBuffer.wrap(concat(auth, Arrays.copyOf(info, info.length - 3))), s.getDecoderOutput());
        assertEquals("T1", ((G2AuthRsp) out.poll()).getToken());
        assertTrue("a frame 3 bytes short waits for the rest", out.isEmpty());
        // The second read supplies those 3 bytes, then the bad frame, then the Wi-Fi frame, all in
        // one buffer.
        dec.decode(s, IoBuffer.wrap(concat(Arrays.copyOfRange(info, info.length - 3, info.length), bad, wifi)), s.getDecoderOutput());
        assertEquals(76, ((G2DeviceInfoRsp) out.poll()).getBatteryLevel());
        assertEquals("Travel", ((G2DeviceWifiInfoRsp) out.poll()).getSsid());   // the unreadable frame is dropped, the next stays in step
        assertTrue(out.isEmpty());
    }

    /** Each gateway mode reaches its own gateway with the order's amount and currency, and ends unpaid; an unknown mode does nothing. */
    @Test
    public void payModesRouting() {
        signedIn();
        ok(c -> APP.getUser(c));   // as the app does: the profile's mvnoCode picks Cybersource's platAppId
        ok(c -> PAY.getCysCurrencyType(c));
        assertEquals("0000", GlocalMeDataManger.getInstance().getCysCurrencyVo().getCode());   // cached before the callback
        // PAY.pay takes an Activity, so a real one is built and set up for the gateway modes.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CreateOrderRes order = ok(c -> APP.createOrder("G1001", 1, "ACCOUNT_AMOUNT", "BUYPKG", "USD", "", c));
        Result unknown = new Result();
        // Uses a separate Result that is never awaited, so a callback from the unknown mode can
        // only show up through its fields, checked at the end.
        PAY.pay(activity, "BITCOIN", "Europe", "USD", order.getOrderSN(), order.getAmount(), unknown);
        // The order keeps the payment method it was created with, so the unknown mode did not
        // touch it.
        assertEquals("ACCOUNT_AMOUNT", state(order).getPayMethod());
        for (String mode : Arrays.asList("ALIPAY", "WEIXIN", "UNIONPAY", "CYBERSOURCE")) {
            // await blocks until the gateway's callback arrives, so each mode's order state is
            // read only after that mode has finished.
            Result r = await(c -> PAY.pay(activity, mode, "Europe", "USD", order.getOrderSN(), order.getAmount(), c));
            assertEquals(mode, "payment cancelled", r.error.getMessage());   // the gateway accepted the request; the billing stand-in cancels
            OrderVo o = state(order);
            assertEquals(mode, o.getPayMethod());
            assertEquals("PENDING", o.getOrderStatus());
        }
        assertEquals("3001", err(c -> PAY.callbackCys(c)));   // the backend never saw the Cybersource payment completed
        assertEquals("PENDING", state(order).getOrderStatus());
        // Checked last, after every loop pass has idled the looper, so a late callback from
        // BITCOIN would have had time to arrive.
        assertFalse("unknown mode called back", unknown.done || unknown.value != null);
    }

    /** A failed reply reaches UCCallback.onError (through UCCallbackWrapper, as the app subscribes) with the code of its kind. */
    @Test
    public void failedRepliesGiveErrorCodes() throws Exception {
        // Port 0 lets the system pick a free loopback port, read back through getAddress below.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", ex -> {
            byte[] b = "<html>Service unavailable</html>".getBytes(UTF_8);
            // Paths under /500/ get status 500; any other path gets 200, both with the same HTML
            // body, which is not JSON.
            ex.sendResponseHeaders(ex.getRequestURI().getPath().startsWith("/500/") ? 500 : 200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        http.start();
        int closed;
        // Takes a free port and closes the socket right away, so nothing listens there and a
        // connection to it is refused.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) { closed = free.getLocalPort(); }
        String local = "http://127.0.0.1:" + http.getAddress().getPort();
        try {
            // A 500 reply gives 1003, a 200 reply with a non-JSON body gives 1001, and a refused
            // connection gives 1002.
            assertEquals("1003", i18nError(local + "/500/"));
            assertEquals("1001", i18nError(local + "/text/"));
            assertEquals("1002", i18nError("http://127.0.0.1:" + closed + "/"));
        } finally {
            http.stop(0);
        }
    }

    // ---------------------------------------------------------------- helpers

    private static String i18nError(String url) {
        // Re-initialises the client with the same config and only the error-description URL
        // changed.
        GlocalMeClient.getInstance().initConfig(GlocalMeClient.getInstance().getConfig().setErorDescUrl(url));
        Result r = new Result();
        // The wrapper turns the Result callback into the three handlers the observable's subscribe
        // takes, in onNext, onError, onComplete order.
        UCCallbackWrapper<Object> w = new UCCallbackWrapper<>(r);
        GlocalMeClient.ERRORDESC.GetI18n().subscribe(w.getOnNext(), w.getOnError(), w.getOnComplete());
        // Waits until done is set, then returns the code that Result recorded.
        idleUntil(() -> r.done);
        return r.code;
    }

    private static OrderVo state(CreateOrderRes order) {
        // Looks up the order list by the order's serial number and takes the first entry; an empty
        // list makes get(0) throw.
        List<OrderVo> l = ok(c -> APP.queryOrderList(order.getOrderSN(), c));
        return l.get(0);
    }

    private static byte[] g2Frame(int code, String data) {
        // data is itself a JSON string nested in the envelope, with version fixed at 1.
        return frame(JSON.toJSONString(new JSONObject().fluentPut("code", code).fluentPut("version", 1).fluentPut("data", data)).getBytes(UTF_8));
    }

    /**
     * IoBuffer is big-endian by default, so a 10-byte body gets the prefix 00 00 00 0A; array()
     * returns the buffer's 4-byte backing array.
     */
    private static byte[] frame(byte[] body) { return concat(IoBuffer.allocate(4).putInt(body.length).array(), body); }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        // Parts are copied in argument order.
        for (byte[] p : parts) o.write(p, 0, p.length);
        return o.toByteArray();
    }
}
