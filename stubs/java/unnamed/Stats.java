// Stand-in for media3's TsPayloadReader.TrackIdGenerator.
package unnamed;

public class Stats {
}
