// Stand-in for media3's CeaDecoder.
package unnamed;

public class Batch {
    public final java.util.ArrayDeque<Buffer> items = new java.util.ArrayDeque<>();
}
