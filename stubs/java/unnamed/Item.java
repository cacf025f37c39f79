// Stand-in for media3's TrackGroup.
package unnamed;

public class Item {
}
