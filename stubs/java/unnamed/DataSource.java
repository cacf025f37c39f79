// Plain stand-in for media3's SeekMap (argument of ExtractorOutput.seekMap in CodecHelper's dummy-output role) (a renamed library internal): only what the core calls.
package unnamed;

public interface DataSource {
}
