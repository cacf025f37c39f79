// Stand-in for media3's DataSource.
package unnamed;

public class StateSnapshot {
}
