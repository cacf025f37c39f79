package unnamed;

/**
 * Stand-in for DanmakuFlameMaster's DanmakuFilters (not served).
 */
public class ProcessorChain {

    public Config config;
    public Object options;
}
