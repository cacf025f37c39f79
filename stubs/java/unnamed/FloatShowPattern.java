package unnamed;

/**
 * Stand-in for EasyFloat's ShowPattern (not served).
 */
public enum FloatShowPattern {
    ALL_TIME
}
