package unnamed;

/**
 * Stand-in for DanmakuFlameMaster's IDanmakuFilter (not served).
 */
public interface Processor {

    boolean process(Object request, int mode, Object options, boolean last, Config settings);
}
