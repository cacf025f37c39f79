package unnamed;

/**
 * The live screen's channel callback role; LivePlayListener calls none of its members.
 */
public interface ChannelSelectListener {
}
