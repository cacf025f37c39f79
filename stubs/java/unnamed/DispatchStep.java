package unnamed;

/**
 * Stand-in for DanmakuFlameMaster's IDanmakus.Consumer (not served): one step run over the shown
 * items, that takes each item in turn and is reset before a new pass.
 */
public abstract class DispatchStep {
    public abstract void reset();

    public abstract int tryDispatch(StartupEntry item);
}
