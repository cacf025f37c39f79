// Stand-in for media3's SeekMap.
package unnamed;

public interface DataSource {
}
