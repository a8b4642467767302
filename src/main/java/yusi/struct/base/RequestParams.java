/*
 * Collects query parameters in insertion order and turns them into a suffix for the request URL.
 */
package yusi.struct.base;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query parameters, sent in the order they were put. A null value is sent empty.
 */
public class RequestParams {
    private final Map<String, String> params = new LinkedHashMap<String, String>();

    public void put(String key, long value) {
        params.put(key, String.valueOf(value));
    }

    public void put(String key, String value) {
        params.put(key, value == null ? "" : value);
    }

    /**
     * Each parameter as "&key=value", the value URL-encoded.
     */
    String encode() throws UnsupportedEncodingException {
        // Keys are not encoded and every pair starts with '&', so the URL must already hold a '?'.
        // Example: page=2 and keyword 'a b' give '&page=2&keyword=a+b'; no parameters give an
        // empty string. Putting a key again replaces its value but keeps its first position.
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            query.append('&').append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return query.toString();
    }
}
