package unnamed;

import java.util.LinkedHashMap;

/**
 * Replacement for OkGo's HttpHeaders (OkGo is not served): ordered request headers.
 */
public class HeaderMap {

    public final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
    }

    public void put(HeaderMap other) {
        if (other != null) headers.putAll(other.headers);
    }
}
