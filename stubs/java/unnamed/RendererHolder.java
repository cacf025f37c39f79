package unnamed;

/**
 * Stand-in for Glide's Engine.DecodeJobFactory (renamed internal).
 */
public class RendererHolder {

    public Object sink, trackInfo;
}
