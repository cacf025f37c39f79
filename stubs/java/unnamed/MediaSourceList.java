package unnamed;

/**
 * Stand-in for media3's MediaSourceList (package-private in the library): holds its playlist
 * refresh listener and the handler its load events are posted to.
 */
public class MediaSourceList {
    public Object refreshListener;
    public TaskQueue taskQueue;
}
