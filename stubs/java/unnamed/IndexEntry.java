// Plain stand-in for media3's DASH RangedUri (returned by SingleSegmentIndex.getSegmentUrl) (a renamed library internal): only what the core calls.
package unnamed;

public class IndexEntry {
}
