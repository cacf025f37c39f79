// Plain stand-in for media3's LoadEventInfo (MediaSourceEventListener callbacks) (a renamed library internal): only what the core calls.
package unnamed;

public class MediaData {
}
