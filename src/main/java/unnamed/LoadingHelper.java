package unnamed;

/**
 * The shared holder of the loading dialog, which TaggedHolder.dismissLoading closes.
 */
public class LoadingHelper {

    /**
     * One shared holder, created with tag 0 when the class loads.
     */
    public static TaggedHolder loadingHolder = new TaggedHolder(0);
}
