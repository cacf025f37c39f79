// Plain stand-in for media3's CeaDecoder (pool of available output buffers) (a renamed library internal): only what the core calls.
package unnamed;

public class Batch {
    public final java.util.ArrayDeque<Buffer> items = new java.util.ArrayDeque<>();
}
