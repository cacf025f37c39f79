/*
 * Mutable start, end and speed; the constructor sets both ends to one position and speed 1.
 */
package unnamed;

public final class PlaybackPosition implements Cloneable {
    public long startTime;
    public long endTime;
    public float speed;

    public PlaybackPosition(long position) {
        this.startTime = position;
        this.endTime = position;
        this.speed = 1.0f;
    }
}
