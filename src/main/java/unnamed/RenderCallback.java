package unnamed;

/**
 * Told when an audio track is set up or released, with its config; TaggedHolder's
 * onCompletion(MultiAdapter) and notifyAdapter(MultiAdapter) are its two methods, declared here
 * once MultiAdapter joins the build.
 */
public interface RenderCallback {
}
