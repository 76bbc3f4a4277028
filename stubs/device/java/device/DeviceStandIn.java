/*
 * STAND-IN, NOT A DEVICE. A plain stand-in for the user's mobile hotspot that the SDK's
 * GlocalMeClient.DEVICE drives over TCP (common/mina). It exists so that the SDK's own code
 * (DeviceManager, MinaClient, FotaMessageEncoder/Decoder, DeviceService) can run against something
 * in tests and local runs; it rebuilds nothing of a real device.
 *
 * Listens on loopback only: 127.0.0.1:8012 (G2 JSON protocol) or 127.0.0.1:8001 (Fota binary
 * protocol), one of the two, like a device that speaks one protocol. Every answer is computed from
 * the request and the stand-in's own state, which lives in memory between requests and starts from
 * stubs/device/device.json (read again on factory reset).
 *
 * Run by itself (from the project root; needs only fastjson):
 *   java -cp ~/.m2/repository/com/alibaba/fastjson/1.2.83/fastjson-1.2.83.jar \
 *        stubs/device/java/device/DeviceStandIn.java [g2|fota] [state-file]
 */
package device;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

public class DeviceStandIn {

    /** The protocol the stand-in speaks; the SDK tries G2 (8012) first, then Fota (8001). */
    public enum Protocol {
        G2(8012), FOTA(8001);
        public final int port;
        Protocol(int port) { this.port = port; }
    }

    public static final Path DEFAULT_STATE = Paths.get("stubs/device/device.json");
    private static final int MAX_FRAME = 1 << 20;

    private final Path stateFile;
    private final Protocol protocol;
    private final Set<Socket> sockets = ConcurrentHashMap.newKeySet();
    private final Set<String> tokens = new HashSet<>();   // auth tokens issued since power-on
    private final CountDownLatch poweredOff = new CountDownLatch(1);
    private ServerSocket server;
    private JSONObject state;

    private DeviceStandIn(Path stateFile, Protocol protocol) throws IOException {
        this.stateFile = stateFile;
        this.protocol = protocol;
        this.state = readState();
    }

    /** Powers the stand-in on: loads the starting state and listens on 127.0.0.1. */
    public static DeviceStandIn start(Path stateFile, Protocol protocol) throws IOException {
        DeviceStandIn d = new DeviceStandIn(stateFile, protocol);
        d.server = new ServerSocket();
        d.server.setReuseAddress(true);
        d.server.bind(new java.net.InetSocketAddress(InetAddress.getLoopbackAddress(), protocol.port));
        Thread t = new Thread(d::acceptLoop, "device-" + protocol);
        t.setDaemon(true);
        t.start();
        log("on (" + protocol + ") at 127.0.0.1:" + protocol.port + ", state from " + stateFile);
        return d;
    }

    /** Powers the stand-in off: stops listening and drops every connection. */
    public void stop() {
        try { if (server != null) server.close(); } catch (IOException ignored) { }
        dropConnections();
        poweredOff.countDown();
    }

    public static void main(String[] args) throws Exception {
        Protocol p = args.length > 0 ? Protocol.valueOf(args[0].toUpperCase()) : Protocol.G2;
        Path file = args.length > 1 ? Paths.get(args[1]) : DEFAULT_STATE;
        DeviceStandIn d = start(file, p);
        Runtime.getRuntime().addShutdownHook(new Thread(d::stop));
        d.poweredOff.await();   // a shutdown request (code 83) ends the process
        log("off");
    }

    // ---------------------------------------------------------------- connections and framing

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                sockets.add(s);
                Thread t = new Thread(() -> serve(s), "device-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;   // closed by stop()
            }
        }
    }

    private void serve(Socket s) {
        try (Socket socket = s) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            while (true) {
                int len = in.readInt();
                if (len < 0 || len > MAX_FRAME) throw new IOException("bad frame length " + len);
                if (protocol == Protocol.G2) {
                    // G2 frame (FotaMessageEncoder): [int length of the JSON][JSON], no check word
                    byte[] json = new byte[len];
                    in.readFully(json);
                    if (!answerG2(new String(json, StandardCharsets.UTF_8), out)) break;
                } else {
                    // Fota frame: [int total length incl. itself][payload][int check word]
                    if (len < 12) throw new IOException("short Fota frame " + len);
                    byte[] rest = new byte[len - 4];
                    in.readFully(rest);
                    answerFota(ByteBuffer.wrap(rest).getInt(), out);
                }
            }
        } catch (EOFException e) {
            // the client closed the connection
        } catch (IOException | RuntimeException e) {   // includes a request that is not JSON
            if (!s.isClosed()) log("connection dropped: " + e);
        } finally {
            sockets.remove(s);
        }
    }

    private void dropConnections() {
        for (Socket s : sockets) {
            try { s.close(); } catch (IOException ignored) { }
        }
        sockets.clear();
    }

    private static void writeFrame(DataOutputStream out, byte[] frame) throws IOException {
        out.write(frame);   // one write per reply, so a reply never arrives in pieces on loopback
        out.flush();
    }

    // ---------------------------------------------------------------- G2 (JSON, port 8012)

    /** Answers one G2 request; returns false when the connection must end (power or reset). */
    private boolean answerG2(String text, DataOutputStream out) throws IOException {
        JSONObject req = JSON.parseObject(text);
        int code = req.getIntValue("code");
        String token = req.getString("token");
        Object rawData = req.get("data");   // the SDK nests data as a JSON string
        JSONObject in = rawData instanceof String ? JSON.parseObject((String) rawData)
                : rawData instanceof JSONObject ? (JSONObject) rawData : null;
        if (in == null) in = new JSONObject();

        JSONObject data;
        int replyCode = code + 1;
        String after = null;
        synchronized (this) {
            switch (code) {
                case 1: data = deviceInfo(); break;
                case 3: data = auth(in.getString("deviceImei")); break;
                case 5: data = login(token, in); break;
                case 7: data = logout(token); break;
                case 66: data = wifiInfo(); break;
                case 39: data = wifiSet(in.getString("ssid"), in.getString("password")); break;
                case 68: data = list("deviceMac", state.getJSONArray("clients")); break;
                case 70: data = list("blacklistList", state.getJSONArray("blacklist")); break;
                case 74: data = blacklistAdd(in.getString("mac")); break;
                case 76: data = blacklistRemove(in.getString("mac")); break;
                case 78: data = result(0).fluentPut("state", state.getIntValue("trafficProtect")); break;
                case 72: data = trafficProtectSet(in.getInteger("state")); break;
                case 25: data = simState(); break;
                case 21: data = simSet(in); break;
                case 84: data = features(); break;
                case 82: replyCode = 86; data = result(0); after = "restart"; break;
                case 83: replyCode = 87; data = result(0); after = "shutdown"; break;
                case 51: data = result(0); after = "reset"; break;
                default: data = result(1);
            }
        }
        JSONObject reply = new JSONObject(true);
        reply.put("code", replyCode);
        reply.put("version", 1);
        reply.put("token", token);
        reply.put("index", 0);
        reply.put("data", data.toJSONString());
        byte[] json = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        writeFrame(out, ByteBuffer.allocate(4 + json.length).putInt(json.length).put(json).array());
        log("G2 " + code + " " + in + " -> " + replyCode + " " + data);
        if (after == null) return true;
        powerEvent(after);
        return false;
    }

    private void powerEvent(String what) throws IOException {
        synchronized (this) {
            tokens.clear();   // a reboot forgets the sessions it handed out
            if (what.equals("reset")) state = readState();
        }
        log(what);
        if (what.equals("shutdown")) {
            stop();
        } else {
            dropConnections();   // restart / reset reboot the device: clients reconnect afterwards
        }
    }

    private JSONObject deviceInfo() {
        JSONObject d = new JSONObject(true);
        d.putAll(state.getJSONObject("info"));
        String account = state.getString("account");
        d.put("localImei", state.getString("imei"));
        d.put("accountName", account);
        d.put("defaultAccount", account.isEmpty());
        d.put("loginStatus", state.getIntValue("loginStatus"));
        return d;
    }

    private JSONObject auth(String imei) {
        if (imei == null || !imei.equals(state.getString("imei"))) {
            return new JSONObject().fluentPut("status", 1);   // rejected: not this device's IMEI
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        return new JSONObject().fluentPut("status", 2).fluentPut("token", token);
    }

    private JSONObject login(String token, JSONObject in) {
        String account = in.getString("accountName");
        String password = in.getString("password");
        JSONObject d = new JSONObject();
        if (!tokens.contains(token)) return d.fluentPut("status", 3).fluentPut("errorCode", 13);
        if (account == null || account.isEmpty()) return d.fluentPut("status", 3).fluentPut("errorCode", 1);
        if (password == null || password.isEmpty()) return d.fluentPut("status", 3).fluentPut("errorCode", 2);
        state.put("account", account);
        state.put("loginStatus", 2);
        return d.fluentPut("status", 2).fluentPut("errorCode", 0);
    }

    private JSONObject logout(String token) {
        JSONObject d = new JSONObject();
        if (!tokens.contains(token)) return d.fluentPut("status", 3).fluentPut("errorCode", 13);
        state.put("account", "");   // back on the device's default account
        state.put("loginStatus", 0);
        return d.fluentPut("status", 1).fluentPut("errorCode", 0);
    }

    private JSONObject wifiInfo() {
        JSONObject w = state.getJSONObject("wifi");
        return new JSONObject().fluentPut("ssid", w.getString("ssid")).fluentPut("password", w.getString("password"));
    }

    /** WPA2 rules: SSID 1-32 bytes, passphrase 8-63 characters; anything else is refused. */
    private JSONObject wifiSet(String ssid, String password) {
        if (ssid == null || ssid.isEmpty() || ssid.getBytes(StandardCharsets.UTF_8).length > 32
                || password == null || password.length() < 8 || password.length() > 63) {
            return result(1);
        }
        state.getJSONObject("wifi").fluentPut("ssid", ssid).fluentPut("password", password);
        return result(0);
    }

    private static JSONObject list(String key, JSONArray items) {
        return new JSONObject().fluentPut(key, items);
    }

    /** The blocked client leaves the connected list; an unknown MAC is blocked all the same. */
    private JSONObject blacklistAdd(String mac) {
        if (mac == null || mac.isEmpty()) return result(1);
        JSONArray black = state.getJSONArray("blacklist");
        if (indexOf(black, mac) >= 0) return result(0);
        JSONArray clients = state.getJSONArray("clients");
        int i = indexOf(clients, mac);
        black.add(i >= 0 ? clients.remove(i) : new JSONObject().fluentPut("mac", mac.toUpperCase()));
        return result(0);
    }

    /** An unblocked client joins again, so it is back in the connected list. */
    private JSONObject blacklistRemove(String mac) {
        JSONArray black = state.getJSONArray("blacklist");
        int i = mac == null ? -1 : indexOf(black, mac);
        if (i < 0) return result(1);
        state.getJSONArray("clients").add(black.remove(i));
        return result(0);
    }

    private static int indexOf(JSONArray items, String mac) {
        for (int i = 0; i < items.size(); i++) {
            if (mac.equalsIgnoreCase(items.getJSONObject(i).getString("mac"))) return i;
        }
        return -1;
    }

    private JSONObject trafficProtectSet(Integer value) {
        if (value == null || (value != 0 && value != 1)) return result(1);
        state.put("trafficProtect", value);
        return result(0);
    }

    private JSONObject simState() {
        JSONObject d = new JSONObject(true);
        d.putAll(state.getJSONObject("sim"));
        return d;
    }

    /** dataChannel 0 = cloud SIM, 1/2 = local SIM 1/2 (must be present); cfg 0-2, 2 = disabled. */
    private JSONObject simSet(JSONObject in) {
        JSONObject sim = state.getJSONObject("sim");
        Integer ch = in.getInteger("dataChannel"), c1 = in.getInteger("sim1Cfg"), c2 = in.getInteger("sim2Cfg");
        boolean ok = ch != null && c1 != null && c2 != null && ch >= 0 && ch <= 2
                && c1 >= 0 && c1 <= 2 && c2 >= 0 && c2 <= 2
                && (ch == 0 || sim.getIntValue("sim" + ch + "Exist") == 1);
        if (!ok) return result(1);
        sim.put("dataChannel", ch);
        sim.put("sim1Cfg", c1);
        sim.put("sim2Cfg", c2);
        return result(0);
    }

    private JSONObject features() {
        return new JSONObject().fluentPut("supportFeatures", state.getString("supportFeatures"));
    }

    private static JSONObject result(int r) {
        return new JSONObject().fluentPut("result", r);
    }

    // ---------------------------------------------------------------- Fota (binary, port 8001)

    private void answerFota(int cmd, DataOutputStream out) throws IOException {
        String text;
        int item;
        synchronized (this) {
            JSONObject info = state.getJSONObject("info");
            if (cmd == 0x5210) {   // network state diagnosis -> item 4007 (main board)
                item = 4007;
                int signal = info.getIntValue("signalLevel");
                text = "CSQ=" + Math.min(31, signal * 6) + ",99"
                        + ";COPS=" + info.getString("networkOperatorName")
                        + ";CGREG=" + (info.getIntValue("dataState") == 2 ? "0,1" : "0,2")
                        + ";SYSMOD=" + info.getString("networkType");
            } else {
                log("Fota 0x" + Integer.toHexString(cmd) + " not answered");
                return;
            }
        }
        // reply: [int total][int 21004][long time][int item][text][int check word = total]
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        int total = 24 + body.length;
        writeFrame(out, ByteBuffer.allocate(total).putInt(total).putInt(21004)
                .putLong(System.currentTimeMillis()).putInt(item).put(body).putInt(total).array());
        log("Fota 0x" + Integer.toHexString(cmd) + " -> " + item + " " + text);
    }

    // ---------------------------------------------------------------- state file

    private JSONObject readState() throws IOException {
        return JSON.parseObject(new String(Files.readAllBytes(stateFile), StandardCharsets.UTF_8));
    }

    private static void log(String s) {
        System.out.println("[device stand-in] " + s);
    }
}
