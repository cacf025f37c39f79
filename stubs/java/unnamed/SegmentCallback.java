// Plain stand-in for media3's MediaPeriod.Callback (MergingMediaPeriod role of ObjectWrapper) (a renamed library internal): only what the core calls.
package unnamed;

public interface SegmentCallback {
    void dispatchCallback(Callback callback);
}
