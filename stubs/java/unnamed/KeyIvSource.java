package unnamed;

/**
 * Stand-in for Facebook Conceal's KeyChain (not served).
 */
public interface KeyIvSource {

    byte[] getKey();

    byte[] getIv();
}
