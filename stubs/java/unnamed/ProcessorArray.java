package unnamed;

/**
 * Stand-in for DanmakuFlameMaster's filter array holder (not served).
 */
public class ProcessorArray {

    public Object items = new Processor[0];
}
