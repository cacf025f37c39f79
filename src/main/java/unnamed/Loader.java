package unnamed;

import java.util.HashMap;

/**
 * parse works from a URL and its parameters; load reports a boolean result.
 */
public interface Loader {
    ParseResult parse(String url, HashMap<String, String> params);

    boolean load(ConfigSource source, String key);
}
