package unnamed;

/**
 * Stand-in for DanmakuFlameMaster's DanmakuUtils hit test (not served): an item may be placed when
 * it starts at or past the end of the last item (its offset plus its size).
 */
public final class DispatchRules {
    public static boolean canDispatch(DispatchSession session, StartupEntry item, StartupEntry last,
                                      float lastOffset, float lastSize) {
        return item.position.offset >= lastOffset + lastSize;
    }
}
