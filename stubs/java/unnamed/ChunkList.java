// Plain stand-in for media3's MediaLoadData (onLoadError event argument, MultiTypeCallback kind 5) (a renamed library internal): only what the core calls.
package unnamed;

public class ChunkList {
    public Object items;
}
