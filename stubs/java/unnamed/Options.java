package unnamed;

/**
 * Stand-in for DanmakuFlameMaster's DanmakuTimer as the danmaku filter chain passes it on to each
 * filter (ObjectWrapper.dispatchToListeners); the danmaku engine is not rebuilt.
 */
public class Options {
}
