package unnamed;

/**
 * Stand-in for Glide's DecodeJob.DiskCacheProvider (renamed internal).
 */
public interface OutputSink {
}
