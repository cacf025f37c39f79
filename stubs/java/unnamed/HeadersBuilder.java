// Stand-in for media3's RtspOptionsResponse.
package unnamed;

/**
 * Holds only the supported methods, unlike RtspOptionsResponse, which also keeps the status code.
 */
public class HeadersBuilder {
    public final java.util.List supportedMethods;

    public HeadersBuilder(java.util.List supportedMethods) {
        this.supportedMethods = supportedMethods;
    }
}
