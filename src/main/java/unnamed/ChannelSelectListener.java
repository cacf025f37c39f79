package unnamed;

/**
 * The live screen's channel callback role (MultiTypeCallback takes it too); the live listeners
 * call none of its members.
 */
public interface ChannelSelectListener {
}
