package com.ixvonia.glocalmesdk.common.http.model;

import java.util.LinkedHashMap;

/**
 * Headers that RxNetClient adds to every request, kept in insertion order.
 */
public class HttpHeaders {
    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    /**
     * A null key or value is not stored, since such a header cannot be sent.
     */
    public void put(String key, String value) {
        if (key != null && value != null) {
            // Putting a key again replaces its value but keeps the position of its first
            // insertion.
            headersMap.put(key, value);
        }
    }
}
