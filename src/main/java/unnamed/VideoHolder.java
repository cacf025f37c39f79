package unnamed;

/**
 * Holds the owner of a video's pending tasks.
 */
public class VideoHolder {

    /**
     * Public and unset until a caller assigns it, so it may be null.
     */
    public ObjectWrapperHolder argument;
}
