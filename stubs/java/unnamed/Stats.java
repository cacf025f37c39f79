// Plain stand-in for media3's TsPayloadReader.TrackIdGenerator (a renamed library internal): only what the core calls.
package unnamed;

public class Stats {
}
