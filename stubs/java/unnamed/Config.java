package unnamed;

/**
 * Stand-in for DanmakuFlameMaster's DanmakuContext (not served): the filter chain's settings.
 */
public class Config {

    public ProcessorArray processors = new ProcessorArray();
    public State state = new State();

    public static class State {
        public int code;
    }
}
