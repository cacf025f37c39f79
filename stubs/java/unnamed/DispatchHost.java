package unnamed;

/**
 * Stand-in for DanmakuFlameMaster's DanmakusRetainer.AlignBottomRetainer (not served): the
 * retainer that its steps stop for while it is disabled.
 */
public class DispatchHost {
    public boolean disabled;
}
