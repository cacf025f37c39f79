// Plain stand-in for media3's RtspOptionsResponse (supported methods) (a renamed library internal): only what the core calls.
package unnamed;

public class HeadersBuilder {
    public final java.util.List supportedMethods;

    public HeadersBuilder(java.util.List supportedMethods) {
        this.supportedMethods = supportedMethods;
    }
}
