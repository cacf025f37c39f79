/*
 * A fixed mobile Chrome User-Agent; the startup test expects it among the common HTTP headers.
 */
package unnamed;

public class UserAgent {

    public static final String userAgent = "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36";
}
