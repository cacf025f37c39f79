// Stand-in for media3's DASH RangedUri.
package unnamed;

public class IndexEntry {
}
