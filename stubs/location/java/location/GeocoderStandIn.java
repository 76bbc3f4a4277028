/*
 * Only the location parameter of a request is read; the key parameter is never checked, so any key
 * or none gets the same answer, unlike a keyed web service, which refuses requests without a valid
 * key.
 */
package location;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the reverse-geocoding service GetLoctionTask calls, on 127.0.0.1 only (the
 * address in AppConfigConstants.LOCATION_GEOCODER_URL). It knows a few
 * countries as latitude/longitude boxes; a point in a box is answered with that country, any other
 * point with "no result". It keeps no state.
 *
 * <pre>
 * GET /ws/geocoder/v1/?location=LAT,LNG&amp;key=...        -> {"status":0,"result":{"ad_info":{"nation_code":"250"}}}
 * </pre>
 */
public class GeocoderStandIn {
    public static final int PORT = 18081;

    /** name, numeric nation code, south, north, west, east */
    private static final Object[][] PLACES = {
            {"France", "250", 42.3, 51.1, -4.8, 8.2},
            {"Japan", "392", 24.0, 45.6, 122.9, 145.8},
            {"United States", "840", 24.5, 49.4, -124.8, -66.9},
            {"Australia", "036", -43.7, -10.6, 113.1, 153.7},
    };

    private final HttpServer server;

    private GeocoderStandIn(HttpServer server) {
        this.server = server;
    }

    public static GeocoderStandIn start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ws/geocoder/v1", new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                Object[] place = find(query(ex.getRequestURI()).get("location"));
                reply(ex, place == null ? "{\"status\":347}"
                        : "{\"status\":0,\"result\":{\"ad_info\":{\"nation_code\":\"" + place[1] + "\"}}}");
            }
        });
        server.start();
        System.out.println("[geocoder] listening on 127.0.0.1:" + port);
        return new GeocoderStandIn(server);
    }

    public void stop() {
        server.stop(0);
    }

    private static Object[] find(String latlng) {
        if (latlng == null || !latlng.contains(",")) {
            return null;
        }
        double lat = Double.parseDouble(latlng.split(",")[0].trim());
        double lng = Double.parseDouble(latlng.split(",")[1].trim());
        for (Object[] p : PLACES) {
            if (lat >= (Double) p[2] && lat <= (Double) p[3] && lng >= (Double) p[4] && lng <= (Double) p[5]) {
                return p;
            }
        }
        return null;
    }

    private static Map<String, String> query(URI uri) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = uri.getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    private static void reply(HttpExchange ex, String json) throws IOException {
        System.out.println(String.format(Locale.US, "[geocoder] %s -> %s", ex.getRequestURI(), json));
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    /** Runs it by itself: java stubs/location/java/location/GeocoderStandIn.java [PORT] */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
    }
}
